/*
 * Runs the shop-info screen. It loads the shop record from the JSON cached in UserInstance, or
 * requests it with send() when nothing is cached, and fills the bound views. Name and introduction
 * edits go to ShopNameActivity, and their results come back through onActivityResult, which
 * updates both the views and the cache. A new shop photo goes through a chain of steps: a storage
 * check, a bottom popup offering gallery, camera or cancel, then a pick or a capture into
 * head.jpeg, then a CROP intent writing headcrop.jpeg, then size polling and a Base64 upload, and
 * finally modifyShopInfo with the returned path. The hosting activity must forward
 * onActivityResult and onRequestPermissionsResult, and the steps share headPath, cropPath,
 * cameraUri and retryCount between calls.
 */
package com.peltero.cp.shop.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityShopInfoBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.shop.model.ImageUp;
import com.peltero.cp.shop.model.ShopInfo;
import com.peltero.cp.shop.ui.ShopInfoActivity;
import com.peltero.cp.shop.ui.ShopNameActivity;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ShopInfoPresenter extends BasePresenter {

    /**
     * These go to startActivityForResult as request codes for ShopNameActivity and are matched
     * against requestCode in onActivityResult, not against resultCode.
     */
    public static final int SHOP_INFO_NAME_ACTIVITY_RESULT_CODE = 166;
    public static final int SHOP_INFO_INTRODUCE_ACTIVITY_RESULT_CODE = 167;

    /**
     * These constants must stay final with constant initialisers, because onActivityResult uses
     * them as switch case labels, which only compile with constant values.
     */
    final int cropRequestCode = 103;
    final int pickRequestCode = 101;
    final int cameraRequestCode = 104;
    final int permissionRequestCode = 105;

    /**
     * Set only when loadShopInfo finds cached JSON, because onSuccess does not assign it. When it
     * is null, the editor intents are sent without prefilled extras and the result handlers skip
     * it.
     */
    private ShopInfo shopInfo;
    private WeakReference<ActivityShopInfoBinding> bindingRef;
    private WeakReference<ShopInfoActivity> activityRef;
    /**
     * Cast to RelativeLayout in toggleMask. It also anchors the popup and runs the delayed upload
     * retries through postDelayed.
     */
    private View rootView;
    private PopupWindow popupWindow;
    /**
     * A new instance is created on each show, so removeView on hide only removes the mask added
     * most recently.
     */
    private View maskView;

    /**
     * Absolute path of the camera output file. takePhoto stores it before launching the camera,
     * and the camera result handler reads it back.
     */
    private String headPath;
    /**
     * Written as a side effect of getCropFile and read by retryUpload, so it stays null until a
     * crop intent has been built.
     */
    private String cropPath;
    /**
     * Server file path taken from the upload response and sent in the SHOP_PHOTO update.
     */
    private String headUrl;

    /**
     * The binding must be non-null here, because getRoot and the listener setup dereference it at
     * once. Loading happens before the listeners are bound.
     */
    public ShopInfoPresenter(ShopInfoActivity activity, ActivityShopInfoBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);
        this.rootView = bindingRef.get().getRoot();
        loadShopInfo();
        bindClickListeners();
    }

    /**
     * A cache hit fills the views with no network call. A miss sends queryShopInfo, whose response
     * arrives in onSuccess.
     */
    private void loadShopInfo() {
        String shopInfoJson = UserInstance.get().getShopInfo();
        if (shopInfoJson == null || TextUtils.isEmpty(shopInfoJson)) {
            send(ApiUtil.queryShopInfo());
        } else {
            shopInfo = JsonConverter.fromJson(shopInfoJson, ShopInfo.class);
            showShopInfo(shopInfo);
        }
    }

    /**
     * Each field is written only when it is non-empty, so the layout's default status text stays
     * for missing values. When any photo exists, the photo status text is cleared.
     */
    private void showShopInfo(ShopInfo info) {
        if (info != null) {
            if (info.getShopName() != null && !TextUtils.isEmpty(info.getShopName())) {
                bindingRef.get().shopInfoShopNameStatus.setText(info.getShopName());
            }
            if (info.getShopDesc() != null && !TextUtils.isEmpty(info.getShopDesc())) {
                bindingRef.get().shopInfoShopIntroduceStatus.setText(info.getShopDesc());
            }
            if (info.getShopPhoto() != null && !TextUtils.isEmpty(info.getShopPhoto())) {
                bindingRef.get().shopInfoShopHeadImgStatus.setText("");
            }
        }
    }

    /**
     * The raw response is cached before it is parsed, so the next loadShopInfo uses it instead of
     * asking again. The key is ignored, so every request sent through send() lands here. Uploads
     * use HttpUtil.send with their own listeners and do not arrive here.
     */
    @Override
    protected void onSuccess(String key, String result) {
        super.onSuccess(key, result);
        UserInstance.get().setShopInfo(result);
        showShopInfo(JsonConverter.fromJson(result, ShopInfo.class));
    }

    /**
     * Showing adds a full-size view tinted with a translucent colour on top of the root. Hiding
     * removes that view. Each show must be paired with exactly one hide: showPicPopup shows the
     * mask only when the popup is not already open, and the popup's dismiss listener hides it.
     */
    private void toggleMask(boolean needShow) {
        if (needShow) {
            maskView = new View(activityRef.get());
            maskView.setBackgroundDrawable(new ColorDrawable(activityRef.get().getResources().getColor(AppResourceIds.Color2.tran_gray_medium)));
            ((RelativeLayout) rootView).addView(maskView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ((RelativeLayout) rootView).removeView(maskView);
        }
    }

    /**
     * The name and introduction rows open the same ShopNameActivity, told apart by the "flag"
     * extra, and each uses its own request code so the results can be routed separately.
     */
    private void bindClickListeners() {
        bindingRef.get().shopInfoShopNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(activityRef.get(), ShopNameActivity.class);
                intent.putExtra("flag", "shopName");
                if (shopInfo != null) {
                    intent.putExtra("shopName", "" + shopInfo.getShopName());
                }
                activityRef.get().startActivityForResult(intent, SHOP_INFO_NAME_ACTIVITY_RESULT_CODE);
            }
        });

        bindingRef.get().shopInfoShopIntroduceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(activityRef.get(), ShopNameActivity.class);
                intent.putExtra("flag", "shopIntroduce");
                if (shopInfo != null) {
                    intent.putExtra("shopIntroduce", "" + shopInfo.getShopDesc());
                }
                activityRef.get().startActivityForResult(intent, SHOP_INFO_INTRODUCE_ACTIVITY_RESULT_CODE);
            }
        });

        bindingRef.get().shopInfoShopHeadimgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The photo popup opens only when checkStoragePermission returns true.
                if (checkStoragePermission()) {
                    showPicPopup();
                }
            }
        });

        // The certification and receivables-services rows only navigate to fixed routes.
        this.bindingRef.get().shopInfoShopCertifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/shop/MTShopCertifyInfoVC");
            }
        });

        this.bindingRef.get().shopInfoReceivablesServicesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/shop/MTShopReceivablesServicesVC");
            }
        });

        this.bindingRef.get().shopInfoReceivablesAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The pay-protocol address is serialised to JSON and handed to the static web
                // route as the H5_ADDRESS extra.
                String url = JsonConverter.toJson(WebAddressUtil.getPayPro());
                navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", url));
            }
        });
    }

    /**
     * 检查存储权限
     */
    private boolean checkStoragePermission() {
        // Below Android M the permission is checked, and the method returns false with a toast
        // when it is not granted. On M and above it returns true without any check or request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activityRef.get(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                showToast("请检查是否打开存储权限");
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The popup is built lazily on the first tap and reused after that. Each button dismisses it
     * first, so the dismiss listener removes the mask before the next step starts.
     */
    private void showPicPopup() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(activityRef.get())
                    .inflate(AppResourceIds.Layout.select_pic_type, null);
            contentView.findViewById(AppResourceIds.Id.tv_local)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            popupWindow.dismiss();
                            pickPhotoFromGallery();
                        }
                    });
            contentView.findViewById(AppResourceIds.Id.tv_take)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            popupWindow.dismiss();
                            // On M and above, when the camera permission is missing, a permission
                            // request is made here and takePhoto resumes from
                            // onRequestPermissionsResult.
                            if (checkCameraPermission()) {
                                takePhoto();
                            }
                        }
                    });
            contentView.findViewById(AppResourceIds.Id.tv_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            popupWindow.dismiss();
                        }
                    });
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置点击空白，关闭窗口
            popupWindow.setFocusable(true);
            // A background drawable together with setFocusable lets a touch outside the popup
            // dismiss it, and the dismiss listener then removes the mask.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleMask(false);
                }
            });
        }
        // This guard stops a second showAtLocation and a second mask view while the popup is
        // already open.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            VdsAgent.showAtLocation(popupWindow, rootView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            toggleMask(true);
        }
    }

    /**
     * 本地相册选取,注意一些版本兼容性问题
     */
    private void pickPhotoFromGallery() {
        // The picker returns the chosen image's Uri in data.getData(), which the pickRequestCode
        // branch of onActivityResult passes to createCropIntent.
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activityRef.get().startActivityForResult(pickIntent, pickRequestCode);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The file is deleted and recreated empty so the camera always writes to the same known
        // path. headPath is saved first because, once EXTRA_OUTPUT is set, the camera's result
        // intent does not carry the path.
        File getFile = getHeadFile();
        headPath = getFile.getAbsolutePath();
        LogUtil.i("headPath: " + headPath);
        try {
            if (getFile.exists()) {
                getFile.delete();
            }
            getFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri;
        LogUtil.i("Build.VERSION.SDK_INT " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activityRef.get(),
                    activityRef.get().getPackageName() + ".fileprovider", getFile);
        } else {
            uri = Uri.fromFile(getFile);
        }
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activityRef.get().startActivityForResult(cameraIntent, cameraRequestCode);
    }

    /**
     * File Uri of the crop output. Both crop builders set it and pass it as EXTRA_OUTPUT, so the
     * cropped image lands at cropPath.
     */
    Uri cameraUri;

    /**
     * 生成裁剪图片
     */
    @NonNull
    private Intent createCropIntent(Uri uri) {
        // Builds the crop request for a gallery pick. It uses the picker's Uri as the source,
        // resets headcrop.jpeg as the destination and asks for a 1:1 crop scaled to dip2px(200)
        // square, for example 600×600 px at density 3.0. Setting return-data to false makes the
        // crop app write the image to the file instead of returning a bitmap in the intent.
        Intent intent = null;
        try {
            intent = new Intent("com.android.camera.action.CROP");
            File imageCropFile = getCropFile();
            if (imageCropFile.exists()) {
                imageCropFile.delete();
            }
            imageCropFile.createNewFile();
            LogUtil.i("CutForPhoto: " + imageCropFile);
            LogUtil.i("CutForPhoto: " + imageCropFile);
            cameraUri = Uri.fromFile(imageCropFile);
            LogUtil.i("mCameraUri: " + cameraUri);
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", dip2px(200));
            intent.putExtra("outputY", dip2px(200));
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the method returns null despite @NonNull, and no crop is started.
            intent = null;
        }
        return intent;
    }

    @NonNull
    private Intent createCropIntentFromPath(String fileName) {
        Intent intent = null;
        File dstFile;
        File f;
        try {
            File imageCropFile = getCropFile();
            if (imageCropFile.exists()) {
                imageCropFile.delete();
            }
            imageCropFile.createNewFile();
            intent = new Intent("com.android.camera.action.CROP");
            f = new File(fileName);

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The crop app needs read access to the FileProvider content Uri of the captured
                // photo, or it cannot open the image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(activityRef.get(),
                        activityRef.get().getPackageName() + ".fileprovider", f);
            } else {
                uri = Uri.fromFile(f);
            }

            dstFile = imageCropFile;
            cameraUri = Uri.fromFile(dstFile);
            LogUtil.i("mCameraUri: " + cameraUri);
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", dip2px(200));
            intent.putExtra("outputY", dip2px(200));
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i("IOException " + e.toString());
        }
        return intent;
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it returns false after
     * requesting the permission on M and above, or after showing a toast on older versions.
     */
    private boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(activityRef.get(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activityRef.get().requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
        } else {
            showToast("请检查相机权限是否开启");
        }
        return false;
    }

    /**
     * The file name is fixed, so each capture overwrites the previous one.
     */
    private File getHeadFile() {
        String path = FileUtil.getExternal(activityRef.get(), "head.jpeg");
        return new File(path);
    }

    /**
     * Setting cropPath here is what lets retryUpload find the crop output later.
     */
    private File getCropFile() {
        cropPath = FileUtil.getExternal(activityRef.get(), "headcrop.jpeg");
        return new File(cropPath);
    }

    /**
     * The host activity must forward this callback. Any request code other than the camera one, or
     * any denial, ends in the same toast.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LogUtil.i("requestCode" + requestCode + " permissions "
                + permissions.length + " grantResults "
                + grantResults.length);

        if (permissionRequestCode == requestCode && isPermissionGranted(permissions, grantResults)) {
            takePhoto();
        } else {
            showToast("请开启相机权限");
        }
    }

    /**
     * 获取权限结果
     */
    protected boolean isPermissionGranted(String[] permissions,
                                          int[] grantResults) {
        boolean allowed = true;
        for (int grantResult : grantResults) {
            LogUtil.i("per " + permissions + " grantResult " + grantResult);
            allowed = grantResult != PackageManager.PERMISSION_DENIED;
            if (!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * Results that are not OK, such as a cancelled pick, crop or edit, are ignored. The photo flow
     * goes pick → crop → upload or camera → crop → upload. Only the pick and editor branches read
     * data, so the camera branch works even when data is null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case pickRequestCode:
                Intent pickCrop = createCropIntent(data.getData());
                if (pickCrop != null) {
                    activityRef.get().startActivityForResult(pickCrop, cropRequestCode);
                }
                break;
            case cropRequestCode:
                // Loading is shown and the counter is reset before the first attempt, because the
                // crop file may not be fully written when this result arrives.
                showLoading(false, "");
                retryCount = 0;
                retryUpload();
                break;
            case cameraRequestCode:
                Intent cameraCrop = createCropIntentFromPath(headPath);
                if (cameraCrop != null) {
                    activityRef.get().startActivityForResult(cameraCrop, cropRequestCode);
                }
                break;
            case SHOP_INFO_NAME_ACTIVITY_RESULT_CODE:
                String shopName = data.getStringExtra("result");
                bindingRef.get().shopInfoShopNameStatus.setText(shopName);

                // The cached JSON in UserInstance is updated alongside the view so that later
                // loadShopInfo calls show the edit. A missing cache makes userShopInfo null, and
                // then only the view is updated.
                ShopInfo userShopInfo = JsonConverter.fromJson(UserInstance.get().getShopInfo(), ShopInfo.class);
                if (userShopInfo != null) {
                    userShopInfo.setShopName(shopName);
                    UserInstance.get().setShopInfo(JsonConverter.toJson(userShopInfo));
                }

                // The in-memory copy is updated as well, so the next tap on the name row prefills
                // the edited name.
                if (shopInfo != null) {
                    shopInfo.setShopName(data.getStringExtra("result"));
                }
                break;
            case SHOP_INFO_INTRODUCE_ACTIVITY_RESULT_CODE:
                String shopDesc = data.getStringExtra("result");
                bindingRef.get().shopInfoShopIntroduceStatus.setText(shopDesc);

                // Same cache update as the name branch, applied to the description.
                ShopInfo userShopInfo2 = JsonConverter.fromJson(UserInstance.get().getShopInfo(), ShopInfo.class);
                if (userShopInfo2 != null) {
                    userShopInfo2.setShopDesc(shopDesc);
                    UserInstance.get().setShopInfo(JsonConverter.toJson(userShopInfo2));
                }

                // Keeps the in-memory copy in step, so the next tap on the introduction row
                // prefills the new text.
                if (shopInfo != null) {
                    shopInfo.setShopDesc(shopDesc);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts upload attempts across the delayed retries. The crop result branch resets it to zero
     * before the first call.
     */
    int retryCount = 0;

    //上传头像，裁剪文件尚未写好时延时重试
    private void retryUpload() {
        // A crop file under 1000 bytes is treated as not yet written, and the check is retried
        // after 3000 ms. For example, attempts 1 to 4 each find 0 bytes and schedule the next
        // call, and the fifth call exceeds 4, closes loading and shows a failure toast, about 12 s
        // after the first check. If attempt 2 finds 45000 bytes, the file is sent as Base64 under
        // the name "shophead.jpeg", and the result goes to uploadListener.
        retryCount++;
        if (retryCount > 4) {
            closeLoading();
            showToast("头像上传失败");
            return;
        }
        try {
            File cropFile = new File(cropPath);
            boolean flag;
            long fileLength = cropFile.length();
            if (fileLength < 1000) {
                flag = false;
            } else {
                flag = true;
            }
            if (flag) {
                HttpUtil.send(
                        ApiUtil.uploadImg("shophead.jpeg", "1", FileUtil.fileToBase64(cropPath)),
                        uploadListener);
            } else {
                LogUtil.i("等待时间" + retryCount);
                // The retry runs on the view's thread, the main thread, so the loading and toast
                // calls it leads to stay on the UI thread.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryUpload();
                    }
                }, 3000);
            }
        } catch (Exception e) {
            showToast("头像上传失败");
        }
    }

    /**
     * Converts dp to px with the display density, adding 0.5 to round to the nearest pixel. For
     * example, 200 dp at density 2.75 gives 550.0 + 0.5 = 550.5, which truncates to 550.
     */
    public final int dip2px(float dipValue) {
        float scale = this.activityRef.get().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5F);
    }

    /**
     * Chains the second request: the path returned by the upload is sent as the SHOP_PHOTO field
     * through modifyShopInfo, with the result going to updateListener. Any exception while parsing
     * ends in a retry toast instead of propagating.
     */
    private YListener uploadListener = new YListener() {
        public void postExecute(String tag, String jsonString) {
            closeLoading();
            try {
                ImageUp uploadResult = JsonConverter.fromJson(jsonString, ImageUp.class);
                LogUtil.i("uploadResult getFiles " + uploadResult.getFiles());
                if (uploadResult == null) {
                    LogUtil.i("uploadResult is null ");
                    showToast("头像上传失败，请重试");
                } else {
                    headUrl = uploadResult.getFilePath();
                    LogUtil.i("uploadResult headUrl " + headUrl);
                    HttpUtil.send(ApiUtil
                            .modifyShopInfo("SHOP_PHOTO", headUrl), updateListener);
                }
            } catch (Exception e) {
                LogUtil.i("uploadResult Exception " + e.toString());
                showToast("头像上传失败，请重试");
            }
        }

        public void postExecuteFail(String tag, Pair<String, String> error) {
            showToast(error.second);
            closeLoading();
        }

        public void preExecute(String tag) {
            showLoading(false, tag);
        }
    };

    /**
     * After the photo field is saved, it broadcasts "broad_cast_shop_refresh" so listeners can
     * reload the shop, and it clears the photo status text the same way showShopInfo does.
     */
    private YListener updateListener = new YListener() {
        public void postExecute(String tag, String jsonString) {
            closeLoading();
            activityRef.get().sendBroadcast(new Intent("broad_cast_shop_refresh"));
            bindingRef.get().shopInfoShopHeadImgStatus.setText("");
            showToast("头像设置成功");
        }

        public void postExecuteFail(String tag, Pair<String, String> error) {
            showToast(error.second);
            closeLoading();
        }

        public void preExecute(String tag) {
            showLoading(false, tag);
        }
    };
}
