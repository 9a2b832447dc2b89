/*
 * Drives the bank card step after a card has been scanned. submitBankcard stores the scan result
 * and either queries card BIN info for the recognized number or, if no number was found, uploads
 * the card photo directly. onSuccess tells the BIN query apart by its API path and treats every
 * other success as the photo upload reply. A credit card or a card without settlement support ends
 * in a dialog, and a supported debit card goes on to the upload. After the upload, the image URL
 * is added to the scan JSON, the JSON is cached in preferences per merchant, and the confirm page
 * opens with the BIN info.
 */
package com.peltero.cp.ocr.presenter;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.CardBinInfo;
import com.peltero.cp.base.bean.CardTypeEnum;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.model.OcrIdcardBean;
import com.peltero.cp.databinding.ActivityCameraOcrBinding;
import com.peltero.cp.shop.model.ImageUp;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardOcrPresenter extends BasePresenter {


    /**
     * Weak references let the activity and binding be collected while requests are in flight, so
     * each use goes through get(), which returns null once they are gone.
     */
    private WeakReference<CameraActivityB> activityRef;
    private WeakReference<ActivityCameraOcrBinding> bindingRef;

    /**
     * Set by submitBankcard, then read by uploadBankcardImage for "bankcardImgPath", so
     * submitBankcard must run before any upload or retry.
     */
    private JSONObject ocrJson;
    /**
     * Forwarded to the confirm page; when no card number was recognized the query is skipped, so
     * it stays null unless an earlier query set it.
     */
    private CardBinInfo cardBinInfo;

    public BankCardOcrPresenter(CameraActivityB context, ActivityCameraOcrBinding userDataBinding) {
        super(context);
        this.activityRef = new WeakReference<>(context);
        this.bindingRef = new WeakReference<>(userDataBinding);
    }

    @Override
    protected void onFail(String apiCode, Pair<String, String> errData) {
        // A failed BIN query offers only a rescan; any other failure is an upload and offers a
        // rescan or a retry of the same photo.
        if ("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info".equals(apiCode)){
            dialogAlertCallback(errData.second, false, new OnDialogClickListener() {
                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onPositiveClick() {
                    activityRef.get().scanAgain();
                }
            });
        }else if (activityRef.get() != null){
            // The server's error text is joined directly to the retry prompt; if the activity is
            // already gone no dialog is shown.
            dialogConfirm(errData.second+activityRef.get().getResources().getString(AppResourceIds.string.ocr_please_retry), false, new OnDialogClickListener() {
                @Override
                public void onNegativeClick() {
                    activityRef.get().scanAgain();
                }

                @Override
                public void onPositiveClick() {
                    uploadBankcardImage();
                }
            });
        }
    }

    @Override
    protected void onSuccess(String apiCode, String responseJson) {
        super.onSuccess(apiCode, responseJson);
        // Only this path is checked, so every other success reaching here is handled as the image
        // upload reply.
        if ("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info".equals(apiCode)) {
            cardBinInfo = JsonConverter.fromJson(responseJson, CardBinInfo.class);
            // An unparseable BIN reply ends here with no dialog and no upload, leaving the user on
            // the scan screen.
            if (cardBinInfo == null){
                return;
            }

            // Compares the server's card type string to the enum constant's name, e.g. "CREDIT";
            // credit cards are refused and the user can only rescan.
            if (CardTypeEnum.CREDIT.name().equals(cardBinInfo.getCardType())){
                dialogAlertCallback(activityRef.get().getResources().getString(AppResourceIds.string.cer_dialog_use_debit), false, new OnDialogClickListener() {
                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onPositiveClick() {
                        activityRef.get().scanAgain();
                    }
                });
            }else {
                if (cardBinInfo.isSupportSettle()){
                    uploadBankcardImage();
                }else {
                    // The negative button, labeled with the support-banks text, opens the
                    // supported bank list; the positive button rescans.
                    dialogConfirm2(activityRef.get().getResources().getString(AppResourceIds.string.cer_dialog_not_support), false, new OnDialogClickListener2() {
                        @Override
                        public void onNegativeClick() {
                            navigation("/certify/supportBanks");
                        }

                        @Override
                        public void onPositiveClick() {
                            activityRef.get().scanAgain();
                        }

                        @Override
                        public String getNegative() {
                            return activityRef.get().getResources().getString(
                                    AppResourceIds.string.cer_dialog_support_banks);
                        }

                        @Override
                        public String getPositive() {
                            return "确定";
                        }
                    });
                }
            }
        }else {
            // Upload reply: nothing happens if it does not parse into an ImageUp.
            ImageUp imageBean = JsonConverter.fromJson(responseJson, ImageUp.class);
            if (imageBean != null){
                try {
                    // Writes the uploaded URL into the same JSON that holds the local image path,
                    // so the cached string carries both.
                    ocrJson.put("bankcardImgUrl", imageBean.getFilePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (activityRef.get() != null){
                    // The key ends with the merchant number, so each merchant gets its own cached
                    // bank card result.
                    FileUtil.putPres(activityRef.get(), "ocr_bankcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo(), ocrJson.toString());

                    Bundle data = new Bundle();
                    data.putSerializable("CardBinInfo", cardBinInfo);
                    build("/certify/bank_confirm").with(data).navigation(activityRef.get());
                }
            }
        }
    }

    /**
     * Shows the capture button and builds the hint from the cardholder name in the cached ID card
     * result. That result is saved by IdCardOcrPresenter under the same key pattern. Without a
     * cache, the merchant's legal name is used instead. If the cache does not parse, the hint text
     * is left unchanged.
     */
    public void refreshHint(){
        if (activityRef.get() != null){
            bindingRef.get().imbtnTakepic.setVisibility(View.VISIBLE);
            String cache = activityRef.get().getPrefString("ocr_idcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo());
            if (!cache.isEmpty()){
                OcrIdcardBean cacheJson = JsonConverter.fromJson(cache, OcrIdcardBean.class);
                if (cacheJson != null)
                    bindingRef.get().tvRejectRecog.setText(activityRef.get().getResources().getString(AppResourceIds.string.ocr_please_take)+cacheJson.getIdcardFrontJson().getIdcardName()+activityRef.get().getResources().getString(AppResourceIds.string.ocr_debit_suffix));
            }else {
                bindingRef.get().tvRejectRecog.setText(activityRef.get().getResources().getString(AppResourceIds.string.ocr_please_take)+UserInstance.get().getMerchantInfo().getLegalName()+activityRef.get().getResources().getString(AppResourceIds.string.ocr_debit_suffix));
            }
        }
    }

    /**
     * 银行卡照片上传
     */
    private void uploadBankcardImage(){
        try {
            String filePath = ocrJson.getString("bankcardImgPath");
            LogUtil.i("sendImgBankcard filePath = " + filePath);
            // Keeps the text after the last slash, e.g. "/data/ocr/card.jpg" becomes "card.jpg";
            // with no slash, lastIndexOf gives -1 and the whole path is kept.
            String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
            send(ApiUtil.uploadImg(fileName, "4", FileUtil.fileToBase64(filePath)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询银行卡
     */
    public void submitBankcard(JSONObject ocrResultStr){
        this.ocrJson = ocrResultStr;
        // optString yields "" for a missing key, and spaces from the scan grouping are removed,
        // e.g. "6222 0000 1234" becomes "622200001234".
        String cardNo = ocrJson.optString("cardNum").replaceAll(" ","");
        if (StringUtil.isNotEmpty(cardNo)){
            send(ApiUtil.queryCardBin(cardNo));
        }else {
            uploadBankcardImage();
        }
    }
}
