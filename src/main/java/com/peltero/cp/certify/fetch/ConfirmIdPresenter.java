/*
 * Drives the identity confirmation screen. It prefills the phone number from user info and the
 * name and ID number from a cached OCR result. On the next button it uploads the confirmed name
 * and ID together with OCR image URLs, validity dates and any cached location. Both cached OCR
 * results, the ID card and the handheld photo, must load, or the ID capture screen is reopened. On
 * success the reply replaces the cached merchant info, the edited name is saved back into the ID
 * OCR pref, and the flow moves on to bank card capture.
 */
package com.peltero.cp.certify.fetch;

import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.LocationBean;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.model.HandleIdcardBean;
import com.peltero.cp.certify.model.OcrIdcardBean;
import com.peltero.cp.certify.ui.ConfirmIdActivity;
import com.peltero.cp.databinding.ActivityConfirmIdBinding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class ConfirmIdPresenter extends BasePresenter implements View.OnClickListener {

    private WeakReference<ConfirmIdActivity> activityRef;
    private WeakReference<ActivityConfirmIdBinding> bindingRef;

    private OcrIdcardBean idcardBean;
    private HandleIdcardBean handleIdcardBean;


    public ConfirmIdPresenter(ConfirmIdActivity activity, ActivityConfirmIdBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        bindListeners();
        loadSavedData();
    }


    /**
     * Inserts spaces after the 6th, 10th and 14th characters. The offsets 11 and 16 include the
     * spaces already added. Example: "110101199003071234" becomes "110101 1990 0307 1234", and an
     * 8-character "11010119" becomes "110101 19".
     */
    private String formatIdNumber(String id) {
        if (id == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(id);
        if (id.length() > 6) {
            sb.insert(6, " ");   // 地址码后添加空格
        }
        if (id.length() > 10) {
            sb.insert(11, " ");   // 年份后添加空格
        }
        if (id.length() > 14) {
            sb.insert(16, " ");   // 月日后添加空格
        }
        return sb.toString();
    }

    private void bindListeners() {
        if (bindingRef.get() != null) {
            bindingRef.get().btnCerNext.setOnClickListener(this);
        }
    }

    private void loadSavedData() {
        if (activityRef.get() == null) {
            return;
        }
        // When user info has a phone number it is shown and locked; otherwise the field stays
        // editable.
        if (StringUtil.isNotEmpty(UserInstance.get().getUserInfo().getPhoneNumber())) {
            bindingRef.get().cerEtPhone.setText(UserInstance.get().getUserInfo().getPhoneNumber());
            bindingRef.get().cerEtPhone.setEnabled(false); //手机号码不由更改
        }

        // Both OCR results are cached per merchant number.
        String idcardJson = activityRef.get()
                .getPrefString("ocr_idcard_pref_key" +
                        UserInstance.get().getUserInfo().getMerchantNo());
        String handleIdJson = activityRef.get()
                .getPrefString("handle_idcard_pref_key" +
                        UserInstance.get().getUserInfo().getMerchantNo());

        if (!idcardJson.isEmpty()) {
            idcardBean = JsonConverter.fromJson(idcardJson, OcrIdcardBean.class);
            if (idcardBean != null) {
                bindingRef.get().cerEtName.setText(idcardBean.getIdcardFrontJson().getIdcardName()); //缓存姓名
                bindingRef.get().cerTvId.setText(formatIdNumber(idcardBean.getIdcardFrontJson().getIdcardNum())); //缓存身份证号码
                // An id number read by OCR cannot be edited; one the OCR did not read is typed.
                if (StringUtil.isNotEmpty(idcardBean.getIdcardFrontJson().getIdcardNum())) {
                    bindingRef.get().cerTvId.setEnabled(false);
                }
            }
        }

        // Only the handheld photo URL is taken from this bean, at upload time.
        if (!handleIdJson.isEmpty()) {
            handleIdcardBean = JsonConverter.fromJson(handleIdJson, HandleIdcardBean.class);
        }

    }

    /**
     * This needs both OCR beans. If either pref is empty or unparsable, the ID capture step is
     * opened again. Location fields are sent as empty strings when no location is cached.
     */
    private void uploadBasicInfo() {
        if (idcardBean == null || handleIdcardBean == null) {
            openIdCertify();
            return;
        }
        // 上传身份证信息
        String locationJs = getPrefString("pref_location_key_");
        LocationBean locationBean = null;
        if (StringUtil.isNotEmpty(locationJs)) {
            locationBean = JsonConverter.fromJson(locationJs, LocationBean.class);
        }
        // The ID number is sent without the display spaces. The location pref read above is the
        // lbsLocation reply that OpenShopPresenter stores.
        send(ApiUtil.uploadBasicInfo(
                bindingRef.get().cerEtName.getText().toString(),
                bindingRef.get().cerTvId.getText().toString().replace(" ", ""),
                idcardBean.getIdcardBackJson().getValidDateBegin(),
                idcardBean.getIdcardBackJson().getValidDateEnd(),
                idcardBean.getIdcardFrontJson().getIdcardImgUrl(),
                idcardBean.getIdcardBackJson().getIdcardImgUrl(),
                handleIdcardBean.getHandleIdcardUrl(),
                bindingRef.get().cerEtPhone.getText().toString(),
                locationBean != null ? locationBean.getResultMap().getMerAddress() : "",
                locationBean != null ? locationBean.getResultMap().getMerProvince() : "",
                locationBean != null ? locationBean.getResultMap().getMerCity() : "",
                locationBean != null ? locationBean.getResultMap().getMerDistrict() : ""
        ));
    }

    /**
     * Closes this screen after opening capture, so returning does not land back here.
     */
    public void openIdCertify() {
        navigation("/ocr/MTCertifyIdVC");
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The next button is the only registered view, so every click goes to the upload.
        uploadBasicInfo();
    }

    @Override
    protected void onFail(String api, Pair<String, String> errorMsg) {
        // These codes are matched whatever API failed. The first pair only shows the server
        // message, and the second pair offers a retake that reopens ID capture.
        if ("C10018".equals(errorMsg.first) || "C10020".equals(errorMsg.first)) {
            dialogAlert(errorMsg.second);
        } else if ("C10019".equals(errorMsg.first) || "C10021".equals(errorMsg.first)) {
            dialogConfirm2(errorMsg.second, false, new OnDialogClickListener2() {
                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onPositiveClick() {
                    navigation("/ocr/MTCertifyIdVC");
                    finish();
                }

                @Override
                public String getNegative() {
                    // This label is fixed and is not read from resources, and its button does
                    // nothing.
                    return "取消";
                }

                @Override
                public String getPositive() {
                    return activityRef.get().getResources().getString(R.string.cer_dialog_retake);
                }
            });
        } else {
            super.onFail(api, errorMsg);
        }
    }

    @Override
    protected void onSuccess(String api, String data) {
        super.onSuccess(api, data);
        // The whole reply replaces the cached merchant info.
        UserInstance.get().setMerchantInfo(data); // save certify data
        UserInstance.get().setAuthUserInfo(""); // real name certification success, clear cache
        // The confirmed name goes where the bank card step reads the holder's name.
        idcardBean.getIdcardFrontJson().setIdcardName(bindingRef.get().cerEtName.getText().toString());
        savePrefString("ocr_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo(), JsonConverter.toJson(idcardBean));
        navigation("/ocr/MTCertifyBankCardVC");
        finish();
    }
}
