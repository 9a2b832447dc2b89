/*
 * Drives the account screen: it fills the avatar, masked phone number and verified identity from
 * the cached user and the launching intent, then handles replacing the avatar. Tapping the avatar
 * passes a storage check and opens a bottom popup offering gallery, camera or cancel; each choice
 * leads to a square crop written to headcrop.jpeg. When the crop result arrives, sendFile polls
 * until that file has content, then uploads it as Base64. The returned server path is sent in a
 * second request, and its success updates the cached user, reloads the avatar and broadcasts a
 * refresh. Shared fields carry paths between these steps, so the activity must pass its activity
 * and permission results into the public handlers.
 */
package com.peltero.cp.me.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityMyAccountBinding;
import com.peltero.cp.shop.model.GlideRoundTransform;
import com.peltero.cp.shop.model.ImageUp;
import com.peltero.cp.me.ui.MyAccountActivity;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class MyAccountPresenter extends BasePresenter {

    /**
     * Each request code is distinct so onActivityResult can route a result; CAMERA_REQUEST is used
     * only for the runtime camera permission request.
     */
    final int PHONE_CROP = 103;
    final int SCAN_OPEN_PHONE = 101;
    final int PHONE_CAMERA = 104;
    final int CAMERA_REQUEST = 105;

    /**
     * Crop output path, set as a side effect of getCropFile and read by sendFile, so a crop intent
     * must be built before any upload.
     */
    private String filePath;
    /**
     * Camera capture path, set in cameraPic and read again when the PHONE_CAMERA result arrives.
     */
    private String headPath;
    /**
     * File Uri of the crop output, set while a crop intent is built and reopened once the photo is
     * saved.
     */
    private Uri mCutUri;
    /**
     * Server path returned by the first upload; it is sent in the second request and then stored
     * as the user's photo.
     */
    private String headUrl;
    MyAccountActivity mContext;
    /**
     * Dimming overlay; a new one is created on each show and only the latest is removed on
     * dismiss.
     */
    private View v_bg_mask;
    /**
     * Every use calls get() without a null check, so the binding must stay reachable elsewhere
     * while the presenter is in use.
     */
    private WeakReference<ActivityMyAccountBinding> mBinding;
    View root;
    /**
     * Counts sendFile calls for the current crop; it is reset to 0 when a crop result arrives.
     */
    int uploadAttempts = 0;
    private PopupWindow mPopupWindow;
    /**
     * Stays null when the launching intent has no "authUserInfo" extra, and then a tap on the top
     * layout does nothing.
     */
    private AuthUserInfo authUserInfo;

    public MyAccountPresenter(MyAccountActivity activityContext, ActivityMyAccountBinding binding) {
        super(activityContext);
        this.mContext = activityContext;
        //初始化mBinding
        this.mBinding = new WeakReference(binding);
        //获取根布局
        this.root = binding.getRoot();
        // Listeners read authUserInfo only when clicked, so filling it in afterwards in initData
        // is enough.
        initView();
        initData();
    }

    private void initData() {
        // 头像获取
        if (UserInstance.get().getUserInfo().getUserPhoto() != null && !TextUtils.isEmpty(UserInstance.get().getUserInfo().getUserPhoto())) {
            // A stored photo URL is loaded with a rounded transform of radius 8 and hides the
            // status marker; an empty or null URL falls back to the placeholder background.
            Glide.with(mContext).load(UserInstance.get().getUserInfo().getUserPhoto())
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 8)})
                    .into(mBinding.get().myAccountHead);
            mBinding.get().myAccountHeadStatus.setVisibility(View.GONE);
        } else {
            mBinding.get().myAccountHead.setBackgroundResource(AppResourceIds.Mipmap.my_head_login);
        }
        // 手机号
        mBinding.get().myAccountPhone.setText(BizUtil.maskPhone(UserInstance.get().getUserInfo().getPhoneNumber()));
        // 获取认证结果
        if (mContext != null && mContext.getIntent() != null && mContext.getIntent().getExtras() != null) {
            // The extra is cast straight to AuthUserInfo, so any other Serializable under this key
            // would throw here.
            authUserInfo = (AuthUserInfo) mContext.getIntent().getExtras().getSerializable("authUserInfo");
            if (authUserInfo != null) {
                // Only a verified user gets the masked name and ID card and loses the certify
                // entry; an unverified user keeps the layout's defaults.
                if (authUserInfo.isAuth()) {
                    mBinding.get().myAccountName.setText(BizUtil.maskName(authUserInfo.getUserName()));
                    mBinding.get().myAccountIdCard.setText(BizUtil.maskIdcard(authUserInfo.getIdCard()));
                    mBinding.get().myAccountIdCard.setVisibility(View.VISIBLE);
                    mBinding.get().myAccountGoToCertify.setVisibility(View.GONE);
                    mBinding.get().myAccountCertifyStatus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initView() {
        mBinding.get().myAccountTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 如果authUserInfo存在并且认证成功，不跳转
                if (null != authUserInfo) {
                    // Verified users stay on this screen; only a known but unverified user is
                    // routed to certification.
                    if (!authUserInfo.isAuth()) {
                        navigation("/certify/CertificationVC");
                    }
                }
            }
        });
        mBinding.get().myAccountHead.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup opens only when the storage check passes; otherwise that check shows
                // its own toast.
                if (checkExtsdPermission()) {
                    showPopupWindow();
                }
            }
        });
        mBinding.get().myAccountEditPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/user/ModifyPasswordVC");
            }
        });
    }

    /**
     * Second-stage handler, called after the server accepts headUrl as the user's photo.
     */
    private YListener uploadListener = new YListener() {
        @Override
        public void preExecute(String tag) {
            showLoading(false, tag);
        }

        @Override
        public void postExecute(String tag, String response) {
            closeLoading();
            UserInfo userInfo = UserInstance.get().getUserInfo();
            userInfo.setUserPhoto(headUrl);
            // The cached UserInfo is changed and then serialized back, so the stored JSON also
            // carries the new photo URL.
            UserInstance.get().setUserInfo(JsonConverter.toJson(userInfo));
            try {
                BitmapFactory.decodeStream(mContext.getContentResolver()
                        .openInputStream(mCutUri));
                // The avatar is reloaded from the server URL rather than from the local crop file.
                Glide.with(mContext).load(headUrl).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 8)}).into(mBinding.get().myAccountHead);
                mBinding.get().myAccountHeadStatus.setVisibility(View.GONE);
                // Other screens listening for this action string can refresh their copy of the
                // user.
                mContext.sendBroadcast(new Intent("broad_cast_me_refresh"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void postExecuteFail(String tag, Pair<String, String> error) {
            showToast(error.second);
            closeLoading();
        }
    };


    /**
     * First-stage handler: it parses the upload response as ImageUp, keeps its file path and
     * chains the second request; a parse error is caught and shows the same failure toast.
     */
    private YListener listener = new YListener() {
        @Override
        public void preExecute(String tag) {
            showLoading(false, tag);
        }

        @Override
        public void postExecute(String tag, String response) {
            closeLoading();
            try {
                ImageUp uploadResult = JsonConverter.fromJson(response, ImageUp.class);
                LogUtil.i("uploadResult getFiles " + uploadResult.getFiles());
                if (uploadResult == null) {
                    LogUtil.i("uploadResult is null ");
                    showToast("头像上传失败，请重试");
                } else {
                    headUrl = uploadResult.getFilePath();
                    LogUtil.i("uploadResult headUrl " + headUrl);
                    // The second request reuses headUrl, which uploadListener later writes into
                    // the cached user.
                    HttpUtil.send(ApiUtil.sendHeadFile(headUrl), uploadListener);
                }
            } catch (Exception e) {
                LogUtil.i("uploadResult Exception " + e.toString());
                showToast("头像上传失败，请重试");
            }
        }

        // This handler closes the loading shown in preExecute after a failure here.
        @Override
        public void postExecuteFail(String tag, Pair<String, String> error) {
            showToast(error.second);
            closeLoading();
        }
    };

    /**
     * 上传文件
     */
    private void sendFile() {
        // The counter is reset when a crop finishes, so once it passes 4 the upload of that crop
        // fails at once.
        uploadAttempts++;
        // Trace: calls 1 to 4 check the file; if it stays under 1000 bytes each one waits 3000 ms,
        // so the fifth call fails after about 12 seconds.
        if (uploadAttempts > 4) {
            closeLoading();
            showToast("头像上传失败");
        } else {
            try {
                File f = new File(filePath);
                // A crop file under 1000 bytes is taken as not yet written, so the check is
                // retried on the root view's handler instead of uploading a partial image.
                if (f.length() < 1000) {
                    LogUtil.i("等待时间" + uploadAttempts);
                    root.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendFile();
                        }
                    }, 3000);
                } else {
                    // The whole file is Base64-encoded in memory and sent under the fixed name
                    // headcrop.jpeg.
                    String img64 = FileUtil.fileToBase64(filePath);
                    HttpUtil.send(ApiUtil.uploadImg("headcrop.jpeg", "1", img64), listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("头像上传失败");
            }
        }

    }


    /**
     * 检测是否已经打开存储权限
     *
     * @return true为打开了
     */
    private boolean checkExtsdPermission() {
        int writePermission = PackageManager.PERMISSION_GRANTED;//默认打开
        boolean flag = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            writePermission = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            showToast("请检查是否打开存储权限");
            flag = false;
        }

        return flag;
    }

    /**
     * Returns true only when the camera permission is already granted. On M and above it requests
     * the permission and returns false, and the answer arrives in onRequestPermissionsResult,
     * which opens the camera on a grant.
     */
    private boolean checkCameraPermission() {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showToast("请检查相机权限是否开启");
                flag = false;
            } else {
                mContext.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
                flag = false;
            }

        }
        return flag;
    }

    // 拍摄图片
    private void cameraPic() {
        // The target file is recreated empty each time, and its path is kept in headPath because
        // the capture result carries no file reference.
        File takerFile = getTakeCameraFile();
        headPath = takerFile.getAbsolutePath();
        Uri mtakerUri;
        LogUtil.i("headPath: " + headPath);
        try {
            if (takerFile.exists()) {
                takerFile.delete();
            }
            takerFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.i("Build.VERSION.SDK_INT " + Build.VERSION.SDK_INT);
        // From Android N, file Uris cannot be passed to other apps, so a content Uri is built from
        // the FileProvider authority packageName + ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            mtakerUri = FileProvider.getUriForFile(mContext, mContext.getPackageName()+".fileprovider", takerFile);
        } else {
            mtakerUri = Uri.fromFile(takerFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mtakerUri);
        mContext.startActivityForResult(intent, PHONE_CAMERA);
    }

    /**
     * The picked image's Uri comes back in the result Intent under SCAN_OPEN_PHONE.
     */
    private void fromPic() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.startActivityForResult(intent, SCAN_OPEN_PHONE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, capture or crop leaves all state and the retry counter untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SCAN_OPEN_PHONE:
                // The request code is only known here, so a missing data Intent throws;
                // CutForPhoto may also return null despite @NonNull, and then no crop starts.
                Intent intentCrop = CutForPhoto(data.getData());
                if (intentCrop != null) {
                    mContext.startActivityForResult(intentCrop, PHONE_CROP);
                }
                break;
            case PHONE_CAMERA:
                // Relies on headPath having been set by cameraPic on this same presenter.
                Intent intentC = CutForCamera(headPath);
                if (intentC != null) {
                    mContext.startActivityForResult(intentC, PHONE_CROP);
                }
                break;
            case PHONE_CROP:
                showLoading(false, "");
                // A fresh crop gets a full set of polling attempts in sendFile.
                uploadAttempts = 0;
                sendFile();
                break;
        }
    }

    @NonNull
    private Intent CutForCamera(String path) {
        try {
            //设置裁剪之后的图片路径文件
            File cutfile = getCropFile();
            if (cutfile.exists()) { //如果已经存在，则先删除
                cutfile.delete();
            }
            cutfile.createNewFile();

            //初始化 uri
            Uri imageUri = null;
            Uri outputUri = null;
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(path);

            //版本适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The crop app needs this read grant to open the FileProvider content Uri of the
                // captured photo.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            // The output stays a plain file Uri on every version, and mCutUri and filePath point
            // at that same file.
            outputUri = Uri.fromFile(cutfile);

            //赋值给全局变量
            mCutUri = outputUri;
            LogUtil.i("mCameraUri: " + mCutUri);
            //设置参数
            intent.putExtra("crop", true);       // 允许裁切
            intent.putExtra("aspectX", 1);      //宽高比，1：1
            intent.putExtra("aspectY", 1);
            // Example: at density 2.0, dip2px(200) asks for a 400 by 400 pixel output.
            intent.putExtra("outputX", dip2px(200));   //指定宽高
            intent.putExtra("outputY", dip2px(200));
            intent.putExtra("scale", true);     //是否保留比例
            intent.putExtra("return-data", false);      //裁剪后数据是否包含在 Intent 返回的 Bitmap 中
            if (imageUri != null) {
                intent.setDataAndType(imageUri, "image/*");  //数据的 Uri 的类型 及路径
            }
            if (outputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);   //裁剪后图片的保存路径
            }
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //设置为图片格式
            return intent;

        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i("IOException " + e.toString());
            return null;
        }
    }
    
    @NonNull
    private Intent CutForPhoto(Uri uri) {
        try {
            //直接裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");
            //设置裁剪之后的图片路径文件
            File cutfile = getCropFile();
            if (cutfile.exists()) { //如果已经存在，则先删除
                cutfile.delete();
            }
            cutfile.createNewFile();
            LogUtil.i("CutForPhoto: " + cutfile);


            Uri outputUri = null;//输出路径
            LogUtil.i("CutForPhoto: " + cutfile);
            //初始化 uri
            Uri imageUri = uri;  //获取图片的路径
            outputUri = Uri.fromFile(cutfile);

            //赋值给全局变量
            mCutUri = outputUri;   //图片最终路径
            LogUtil.i("mCameraUri: " + mCutUri);

            intent.putExtra("crop", true);       // 允许裁切
            intent.putExtra("aspectX", 1);      //宽高比，1：1
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", dip2px(200));   //指定宽高
            intent.putExtra("outputY", dip2px(200));
            intent.putExtra("scale", true);     //是否保留比例
            intent.putExtra("return-data", false);      //裁剪后数据是否包含在 Intent 返回的 Bitmap 中
            if (imageUri != null) {
                intent.setDataAndType(imageUri, "image/*");  //数据的 Uri 的类型 及路径
            }
            if (outputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);   //裁剪后图片的保存路径
            }
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //设置为图片格式

            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Assumes the root view is a RelativeLayout; a full-size translucent view is added on top of
     * it and later removed.
     */
    private void backGroundDim(boolean dim) {
        if (dim) {
            v_bg_mask = new View(mContext);
            v_bg_mask.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(AppResourceIds.Color2.tran_gray_medium)));
            ((RelativeLayout) root).addView(v_bg_mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ((RelativeLayout) root).removeView(v_bg_mask);
        }
    }


    private File getCropFile() {
        // Side effect: every crop setup refreshes filePath, which is the file sendFile uploads.
        filePath = FileUtil.getExternal(mContext, "headcrop.jpeg");
        return new File(filePath);
    }

    private File getTakeCameraFile() {
        return new File(FileUtil.getExternal(mContext, "head.jpeg"));
    }

    /**
     * Rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 + 0.5 = 2.0, so 2 px.
     */
    public final int dip2px(float dpValue) {
        float scale = activityWeakReference.get().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 弹出框
    private void showPopupWindow() {
        // The popup is built once and reused; each option dismisses it first, and the dismiss
        // listener clears the dim.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(AppResourceIds.Layout.select_pic_type, null);
            view.findViewById(AppResourceIds.Id.tv_local).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mPopupWindow.dismiss();
                    fromPic();
                }
            });

            view.findViewById(AppResourceIds.Id.tv_take).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mPopupWindow.dismiss();
                    // A denied or pending permission leaves the camera closed here; a later grant
                    // opens it from onRequestPermissionsResult.
                    if(checkCameraPermission()){
                        cameraPic();
                    }
                }
            });
            view.findViewById(AppResourceIds.Id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置可获取焦点才能相应返回键
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backGroundDim(false);
                }
            });
        }

        // Prevents a second show while it is already open, which would add a second overlay.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(root, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Reports the same show call to the analytics SDK with identical arguments.
            VdsAgent.showAtLocation(mPopupWindow, root, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            backGroundDim(true);
        }
    }

    //处理用户权限申请结果
    protected boolean hasAllPermissionGranted(String[] per, @NonNull int[] grantResults) {
        // Any denied result gives false; an empty result array gives true.
        for (int grantResult : grantResults) {
            LogUtil.i("per " + per + " grantResult " + grantResult);
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.i("requestCode" + requestCode + " permissions " + permissions.length + " grantResults " + grantResults.length);
        // The camera opens only for the camera request code when every result is granted.
        if (CAMERA_REQUEST == requestCode && hasAllPermissionGranted(permissions, grantResults)) {
            cameraPic();
        } else {
            showToast("请开启相机权限");
        }

    }
}
