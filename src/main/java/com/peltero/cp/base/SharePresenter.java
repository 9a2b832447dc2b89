/*
 * Fetches share pictures for a ShareGood from the server and opens the system share chooser with
 * them. getShare stores the goods and checks storage permission; if it is already granted the
 * request goes out at once, otherwise the host must pass the permission result to
 * onRequestPermissionsResult, which sends the same request on a grant. On success the response is
 * parsed as GoodsInfo, its base64 pictures are saved to files through FileUtil, and the file paths
 * reach the share intent on the UI thread. A single picture uses ACTION_SEND and several use
 * ACTION_SEND_MULTIPLE.
 */
package com.peltero.cp.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Pair;

import com.peltero.cp.base.bean.GoodsInfo;
import com.peltero.cp.base.bean.ShareGood;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.network.YRequest;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharePresenter extends BasePresenter {

    /**
     * Set by getShare and read by request, including the deferred request after a permission
     * grant, so getShare must run before any request.
     */
    private ShareGood shareGood;

    /**
     * Null when the one-argument constructor is used; the permission request then goes to the
     * activity, and its result arrives through the activity's callback.
     */
    private Fragment fragment;
    private Activity activity;

    public SharePresenter(BaseActivity activity, Fragment fragment) {
        super(activity);

        this.activity = activity;
        this.fragment = fragment;
    }

    public SharePresenter(BaseActivity activity) {
        super(activity);

        this.activity = activity;
    }

    /**
     * 跳转到系统权限设置界面
     */
    private void gotoSetting() {
        Intent intent = new Intent();
        // The flag is added on every API level.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Together the two branches cover every API level, since GINGERBREAD is 9 and FROYO is 8:
        // level 9 and above opens this package's app details screen, and level 8 and below starts
        // the settings activity by explicit class name, with the package name passed as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);

            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(intent);
    }

    /**
     * Called from the FileUtil listeners. It closes the loading indicator on both outcomes and
     * shares only on success, so on failure filePathList is null and is never read.
     */
    private void gotoShare(final boolean success, final List<String> filePathList) {
        if (filePathList != null && !filePathList.isEmpty()) {
            LogUtil.i(" filePathList size : " + filePathList.size() + " index 0 : " + filePathList.get(0));
        }
        // Runs closing and sharing through runOnUiThread, so they reach the UI thread whichever
        // thread the save callback fires on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeLoading();

                if (success) sharePics(filePathList);
            }
        });
    }

    private void request() {

        // The share target is fixed to "WX_FRIEND", and false becomes the show flag that
        // sendRequest passes to onPreExectue.
        sendRequest(ApiUtil2.getShareGoods(shareGood.getGoodsList(), shareGood.getPictureLayout(), shareGood.getShareSource(),
                "WX_FRIEND", shareGood.getRaisePrice(), shareGood.getTransportCharge(), UserInstance.get().getMallToken()), false);
    }

    private void sharePic(String filePath) {
        LogUtil.i("filePath " + filePath);

        File file = new File(filePath);
        LogUtil.i("file 2 : " + file.length());

        // Builds a file-scheme Uri straight from the saved path and attaches it as EXTRA_STREAM.
        Uri imageUri = Uri.fromFile(file);

        //设置intent的Action属性
        Intent intent_1 = new Intent(Intent.ACTION_SEND);
        intent_1.setType("image/*");
        intent_1.putExtra(Intent.EXTRA_STREAM, imageUri);
        activity.startActivity(Intent.createChooser(intent_1, "Share"));
    }

    private void sharePics(List<String> list) {
        // Expects a non-null list. A list of one goes to ACTION_SEND; an empty list falls into the
        // multiple branch with an empty Uri list.
        if (list.size() == 1) sharePic(list.get(0));
        else {
            ArrayList<Uri> uris = new ArrayList<>();

            for (String filePath : list) {
                File file = new File(filePath);

                Uri imageUri = Uri.fromFile(file);

                LogUtil.i("imageUri " + imageUri.toString());

                uris.add(imageUri);
            }

            //当有多张图片要进行分享时需要用到ACTION_SEND_MULTIPLE，并且调用的是putParcelableArrayListExtra（）；
            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("image/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            activity.startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }

    protected boolean checkStorgePermission() {
        boolean b = true;
        // -1 is PackageManager.PERMISSION_DENIED. The request uses code 0 and its result comes
        // back asynchronously, so false here means wait for onRequestPermissionsResult.
        if (-1 == ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            b = false;
            // The fragment is asked first so that its own onRequestPermissionsResult receives the
            // answer.
            if (fragment != null)
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            else ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);

        }
        return b;
    }

    public void getShare(ShareGood shareGood) {
        if (shareGood != null) {
            this.shareGood = shareGood;
            if (checkStorgePermission()) request();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LogUtil.i("SharePresenter onRequestPermissionsResult presenter ");

        // Only one permission is requested, so only the first result is read, and requestCode is
        // not checked.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            request();
        } else {
            // 判断用户是否勾选了不再询问，将信息显示到界面上
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The dialog's positive button leads to the app settings screen through
                // gotoSetting; getNegative returns null and onNegativeClick does nothing.
                dialogConfirm1("请到应用管理中去开启存储权限", false, new OnDialogClickListener2() {
                    @Override
                    public String getNegative() {
                        return null;
                    }

                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onPositiveClick() {
                        gotoSetting();
                    }

                    @Override
                    public String getPositive() {
                        return "去设置";
                    }
                });
            } else
                showToast("请允许开启存储权限");
        }
    }

    @Override
    protected void onSuccess(String tag, String result) {
        super.onSuccess(tag, result);

        // A null parse result or a null list takes the final else branch, which shows a toast and
        // closes the loading indicator.
        GoodsInfo goodsInfo = JsonConverter.fromJson(result, GoodsInfo.class);
        LogUtil.i("SharePresenter onSuccess ");

        if (goodsInfo != null && goodsInfo.getGoodsInfoList() != null) {
            // A single item shares all of its pictures. Several items share only the first picture
            // of each: three goods with four pictures each give three files.
            if (goodsInfo.getGoodsInfoList().size() == 1) {
                GoodsInfo.GoodsInfoListBean goodsInfoList = goodsInfo.getGoodsInfoList().get(0);
                if (goodsInfoList == null) showToast("商品有误");
                else {
                    FileUtil.saveDataByBase64List(activity, goodsInfoList.getPictureByteList(), new FileUtil.FileListener() {
                        @Override
                        public void onFail() {
                            gotoShare(false, null);
                        }

                        @Override
                        public void onSuccess(List<String> list) {
                            gotoShare(true, list);
                        }
                    });
                }
            } else {
                // An empty list also lands here, and an empty path list is handed to FileUtil.
                List<String> stringList = new ArrayList<>();

                for (GoodsInfo.GoodsInfoListBean dataBean : goodsInfo.getGoodsInfoList()) {
                    stringList.add(dataBean.getPictureByteList().get(0));
                }

                FileUtil.saveDataByBase64List(activity, stringList, new FileUtil.FileListener() {
                    @Override
                    public void onFail() {
                        gotoShare(false, null);
                    }

                    @Override
                    public void onSuccess(List<String> list) {
                        gotoShare(true, list);
                    }
                });

            }

        } else {
            showToast("商品有误");
            closeLoading();
        }
    }

    /**
     * Sends the request and routes its callbacks. Success goes to this class's onSuccess; failure
     * closes the loading indicator before onFail; preExecute passes the show flag to onPreExectue.
     */
    protected void sendRequest(YRequest request, final boolean show) {
        HttpUtil.send(request, new YListener() {
            @Override
            public void postExecute(String tag, String result) {
                onSuccess(tag, result);
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> message) {
                closeLoading();
                onFail(tag, message);
            }

            @Override
            public void preExecute(String tag) {
                onPreExectue(tag, show);
            }
        });
    }
}
