/*
 * Drives the open-shop guide screen. Its submit button, once camera and storage permissions are
 * granted, routes to the certification step matching the cached merchant opStatus, and its
 * protocol link opens a web page. Construction also asks for coarse location, starts a location
 * fix and posts the result quietly. The reply is saved as the location pref that the ID upload
 * reads later. Permission results arrive through onRequestPermissionsResult and are told apart by
 * two request codes.
 */
package com.peltero.cp.certify.fetch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.OpenShopGuideActivity;
import com.peltero.cp.databinding.ActivityOpenShopStep1Binding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;

import java.lang.ref.WeakReference;

public class OpenShopPresenter extends BasePresenter {

    private WeakReference<ActivityOpenShopStep1Binding> bindingRef;
    private WeakReference<OpenShopGuideActivity> activityRef;

    /**
     * Request code for the camera and storage request; location uses locationRequestCode (35).
     */
    private final int requestCode = 136;
    static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public OpenShopPresenter(OpenShopGuideActivity activity, ActivityOpenShopStep1Binding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);
        setupListeners();
        // A merchant already at BASIC sees both status rows and a button labelled to continue
        // binding the debit card.
        updateSubmitButton();
        requestLocationPermission();
    }

    private void setupListeners() {
        CustomerServiceAnimUtil.creatWindow(activityRef.get());
        bindingRef.get().openShopSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // If any permission is missing it is requested and the click ends here. After a
                // full grant, onRequestPermissionsResult always opens ID capture, whatever the
                // opStatus is.
                if (!checkPermissions()) {
                    return;
                }
                MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
                // BASIC goes to bank card capture; INREVIEW, INIT and an empty status go to ID
                // capture; any other status goes to the audit screen.
                if (StringUtil.isNotEmpty(merchantInfo.getOpStatus())) {
                    if ("BASIC".equals(merchantInfo.getOpStatus())) {
                        navigation("/ocr/MTCertifyBankCardVC");
                    } else if ("INREVIEW".equals(merchantInfo.getOpStatus())) {
                        navigation("/ocr/MTCertifyIdVC");
                    } else if ("INIT".equals(merchantInfo.getOpStatus())) {
                        navigation("/ocr/MTCertifyIdVC");
                    } else {
                        navigation("/certify/MTCertifyAuditVC");
                    }
                } else {
                    navigation("/ocr/MTCertifyIdVC");
                }

            }
        });

        bindingRef.get().openShopProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTStaticWebVC").
                        withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getPayPro())));
            }
        });

    }

    private void updateSubmitButton() {
        MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
        if (StringUtil.isNotEmpty(merchantInfo.getOpStatus()) && "BASIC".equals(merchantInfo.getOpStatus())) {
            bindingRef.get().openShopStatus1.setVisibility(View.VISIBLE);
            bindingRef.get().openShopStatus2.setVisibility(View.VISIBLE);
            bindingRef.get().openShopSubmit.setText("继续绑定储蓄卡");
        }
    }


    private int locationRequestCode = 35;

    private void requestLocationPermission() {
        // Below Android 6.0 permissions are granted at install, so location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationStatus = 0;
                startLocation();
            } else {
                // On a grant, onRequestPermissionsResult calls this method again, and the check
                // above then starts location.
                ActivityCompat.requestPermissions(activityRef.get(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
            }
        } else {
            startLocation();
        }
    }

    private int locationStatus = 0;

    private void startLocation() {
        YLocationManager.startLocation(MyApplication.instance, new YLocationManager.LocationListener() {
            @Override
            public void onLocation(String errorMsg, String[] locStr) {
                // errorMsg is ignored, and locStr is sent whether or not the fix succeeded.
                sendQuietly(ApiUtil.lbsLocation(locStr));
            }
        });
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (OpenShopPresenter.this.requestCode == requestCode) {
            // An empty result array, as when the request is cancelled, counts as a denial and
            // shows the dialog pointing to settings.
            if (grantResults.length > 0 && allGranted(grantResults)) {
                navigation("/ocr/MTCertifyIdVC");
            } else {
                dialogAlertCallback(
                        "请检查摄像头及写存储卡权限！",
                        true,
                        new OnDialogClickListener() {
                            @Override
                            public void onNegativeClick() {

                            }

                            @Override
                            public void onPositiveClick() {
                                openAppSettings();
                            }
                        });
            }
        } else if (locationRequestCode == requestCode && grantResults.length > 0 && allGranted(grantResults)) {
            requestLocationPermission();
        }
    }

    /**
     * The first denied permission triggers a request for the whole array and returns false.
     */
    protected boolean checkPermissions() {
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(activityRef.get(), permission)) {
                ActivityCompat.requestPermissions(activityRef.get(), permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * An empty array returns true, so callers check its length first.
     */
    protected boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) return false;
        }
        return true;
    }

    protected void openAppSettings() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD and later open the app details page by package URI, and FROYO and earlier
        // use the older settings activity. Exactly one branch matches. NEW_TASK is added on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activityRef.get().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activityRef.get().getPackageName());
        }
        activityRef.get().startActivity(localIntent);
    }

    @Override
    protected void onSuccess(String api, String data) {
        super.onSuccess(api, data);
        // The lbsLocation call is this presenter's only request, so each success reply is stored
        // as the cached location.
        savePrefString("pref_location_key_", data);
    }

}
