/*
 * Drives a bank card confirmation screen. It fills the card number from a cached OCR result and
 * the holder name from cached merchant info, and groups the typed digits into blocks of four.
 * Tapping the bank name field looks up the card's bank by BIN, and the settlement details can be
 * uploaded only once a bank name is filled. Any edit to the card number clears the bank name and
 * code, so a lookup must run again before submit is accepted. Server replies come back through
 * onSuccess and onFail, keyed by API path: the BIN reply fills in or rejects the bank, and the
 * upload reply updates the cached merchant and shop info, then moves on to the main tab screen.
 */
package com.peltero.cp.certify.fetch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.CardBinInfo;
import com.peltero.cp.base.bean.CardTypeEnum;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.model.OcrBankcardBean;
import com.peltero.cp.certify.ui.ConfirmBankActivity;
import com.peltero.cp.databinding.ActivityConfirmBankBinding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmBankPresenter extends BasePresenter implements View.OnClickListener {

    /**
     * Both references are held weakly and dereferenced with get() at each use.
     */
    private WeakReference<ConfirmBankActivity> activityRef;
    private WeakReference<ActivityConfirmBankBinding> bindingRef;

    /**
     * Holds the last text formatCardNumber wrote. The incoming text is compared with it so that
     * the watcher's own setText, which fires onTextChanged again, stops after one round instead of
     * recursing.
     */
    private String mTempBankNum; //卡号临时对象
    private OcrBankcardBean mOcrBankcardBean;

    public ConfirmBankPresenter(ConfirmBankActivity activity, ActivityConfirmBankBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        // Listeners are bound before loadSavedData. The cached card number therefore passes
        // through the watcher, gets formatted and clears the bank fields, and only then is the
        // intent's CardBinInfo applied, so that bank name survives.
        bindListeners();
        loadSavedData();
    }

    private void bindListeners() {
        if (bindingRef.get() != null) {
            bindingRef.get().btnCerConfirm.setOnClickListener(this);
            bindingRef.get().cerBankName.setOnClickListener(this);
            bindingRef.get().cerCardPhoto.setOnClickListener(this);
            // The holder name comes from the cached merchant info and cannot be edited here.
            bindingRef.get().cerBankAccount.setEnabled(false);
            bindingRef.get().cerBankCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // The retake photo button shows only while the card field is empty.
                        if (s.length() > 0) {
                            if (bindingRef.get().cerCardPhoto.getVisibility() == View.VISIBLE) {
                                bindingRef.get().cerCardPhoto.setVisibility(View.GONE);
                            }
                        } else {
                            if (bindingRef.get().cerCardPhoto.getVisibility() != View.VISIBLE) {
                                bindingRef.get().cerCardPhoto.setVisibility(View.VISIBLE);
                            }
                        }
                        // A count above zero means characters were inserted, so 0 is passed and
                        // the caret moves to the end. On a pure deletion the deleted length is
                        // passed, so the caret stays near the edit.
                        formatCardNumber(s, start, count > 0 ? 0 : before);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after every change, including the text the watcher writes back and the
                // number set by loadSavedData, so any bank shown before an edit is dropped.
                @Override
                public void afterTextChanged(Editable s) {
                    // 卡号修改后，清空银行
                    clearBankInfo();
                }
            });

        }
    }

    /**
     * Strips spaces and puts one before digit positions 4, 8, 12 and 16. For example, 19 digits
     * 6222021234567890123 become "6222 0212 3456 7890 123" (23 characters), and nothing past the
     * 20th digit gets another space.
     */
    private void formatCardNumber(CharSequence s, int start, int before) {
        // On the re-entrant call caused by setText below, s already equals mTempBankNum, so the
        // method does nothing.
        if (!s.toString().equals(mTempBankNum)) {
            char[] c = s.toString().replaceAll(" ", "").toCharArray();
            // When every character has been deleted nothing is rewritten, and mTempBankNum keeps
            // its last value.
            if ((c != null) && (c.length > 0)) {
                StringBuilder sb = new StringBuilder();

                int len = c.length;
                for (int i = 0; i < len; i++) {
                    if ((i == 4) || (i == 8) || (i == 12) || (i == 16)) {
                        sb.append(" ");
                    }
                    sb.append(c[i]);
                }

                mTempBankNum = sb.toString();

                // This setText fires the watcher again: onTextChanged returns through the guard,
                // and afterTextChanged clears the bank fields.
                bindingRef.get().cerBankCard.setText(mTempBankNum);

                if (before > 0) {
                    int currentLength = sb.length();
                    // The lengths 4, 9, 14 and 19 are formatted texts ending exactly at a block
                    // boundary. Example: deleting the 5 in "1234 5" gives s = "1234 " with start
                    // 5, which reformats to "1234" (length 4). Since start is 4 + 1, the caret
                    // goes to 4 and not past the end of the text.
                    if ((currentLength == 4) || (currentLength == 9) || (currentLength == 14) ||
                            (currentLength == 19)) {
                        if (start == currentLength + 1) {
                            int index = start - 1;
                            index = index >= 0 ? index : 0;
                            bindingRef.get().cerBankCard.setSelection(index);
                        } else {
                            bindingRef.get().cerBankCard.setSelection(start);
                        }
                    } else {
                        bindingRef.get().cerBankCard.setSelection(start);
                    }
                } else {
                    // After an insertion or paste the caret goes to the end of the formatted
                    // number.
                    bindingRef.get().cerBankCard.setSelection(sb.length());
                }
            }
        }
    }

    //将可以更新的merchant的属性合并到现有信息中去
    private void mergeMerchantInfo(String info) {
        // With no cached merchant info the reply is discarded and nothing is stored.
        String curInfo = UserInstance.get().getMerchantInfoStr();//当前缓存的merchantInfo
        if (!StringUtil.isNotEmpty(curInfo)) {
            return;
        }
        try {
            JSONObject oriObject = new JSONObject(curInfo);
            JSONObject newObject = new JSONObject(info);
            // Each top-level key of the reply overwrites the cached one, and keys missing from the
            // reply keep their cached values. For example, cached {"a":"1","opStatus":"INIT"} plus
            // reply {"opStatus":"BASIC"} gives {"a":"1","opStatus":"BASIC"}. If either text is not
            // a JSON object, the exception is printed and the cache is left unchanged.
            Iterator iterator=newObject.keys();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // getString coerces non-string values, so numbers or nested objects are stored as
                // their string form.
                oriObject.put(key, newObject.getString(key));
            }

            UserInstance.get().setMerchantInfo(oriObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadSavedData() {
        if (activityRef.get() == null) {
            return;
        }
        // The OCR bank card result is cached per merchant number.
        String bankCardJson = activityRef.get().getPrefString("ocr_bankcard_pref_key" + UserInstance.get().getUserInfo().getMerchantNo());
        bindingRef.get().cerBankAccount.setText(UserInstance.get().getMerchantInfo().getLegalName());

        if (!bankCardJson.isEmpty()) {
            mOcrBankcardBean = JsonConverter.fromJson(bankCardJson, OcrBankcardBean.class);
            if (mOcrBankcardBean != null) {
                // The cached card number goes through the text watcher, so it shows formatted.
                bindingRef.get().cerBankCard.setText(mOcrBankcardBean.getCardNum());
            }
        }

        Intent intent = activityRef.get().getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // A bank passed in the launching intent is applied last, after the watcher has already
        // cleared the bank fields.
        CardBinInfo bankCardInfo = (CardBinInfo) bundle.getSerializable("CardBinInfo");
        if (bankCardInfo != null) {
            bindingRef.get().cerBankName.setText(bankCardInfo.getBankName());
            bindingRef.get().cerBankCode.setText(bankCardInfo.getBankCode());
        }
    }

    /**
     * 获取BIN
     *
     * @param cardNum 卡号
     */
    private void queryCardBin(String cardNum) {
        // The reply is handled by the BIN branch of onSuccess.
        send(ApiUtil.queryCardBin(cardNum), true);
    }


    /**
     * 提交
     */
    private void submitSettleInfo() {
        // 检查指定字段
        if (bindingRef.get().cerBankCard.getText().toString().length() > 0) {
            // The bank name is filled only by a BIN lookup or the intent extra and is cleared on
            // every card edit, so this check forces a fresh lookup after any change.
            if (bindingRef.get().cerBankName.getText().toString().length() > 0) {
                // The card number is sent without spaces. Without a loaded OCR result the image
                // URL is sent empty.
                send(ApiUtil.uploadSettleInfo(
                        bindingRef.get().cerBankAccount.getText().toString(),
                        bindingRef.get().cerBankCard.getText().toString().replace(" ", ""),
                        bindingRef.get().cerBankName.getText().toString(),
                        bindingRef.get().cerBankCode.getText().toString(),
                        "", "", "", "", "", "",
                        mOcrBankcardBean != null ? mOcrBankcardBean.getBankcardImgUrl() : ""));
            } else {
                showToast(activityRef.get().getResources().getString(R.string.cer_please_select_bankname));
            }
        } else {
            showToast(activityRef.get().getResources().getString(R.string.cer_please_input_bankcard));
        }
    }


    /**
     * 清空银行信息重新输入
     */
    private void clearBankInfo() {
        // Runs after each card number change and before the screen closes to retake the photo.
        if (StringUtil.isNotEmpty(bindingRef.get().cerBankName.getText().toString())) {
            bindingRef.get().cerBankName.setText("");
        }
        if (StringUtil.isNotEmpty(bindingRef.get().cerBankCode.getText().toString())) {
            bindingRef.get().cerBankCode.setText("");
        }
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The third registered view is the bank name field, so any click that is neither confirm
        // nor photo triggers a BIN lookup.
        if (view.getId() == R.id.btn_cer_confirm) {
            submitSettleInfo(); //提交所有数据
        } else if (R.id.cer_card_photo == view.getId()) {
            clearBankInfo();
            finish(); //返回进行拍照
        } else {
            String cardNum = bindingRef.get().cerBankCard.getText().toString().replaceAll(" ", "");
            // More than 8 digits are required once spaces are removed: "6222 0212" (8 digits)
            // shows the toast, and a ninth digit allows the lookup.
            if (cardNum.length() > 8) {
                queryCardBin(cardNum); //查询BIN
            } else {
                showToast(activityRef.get().getResources().getString(R.string.cer_please_input_bankcard));
            }
        }
    }

    @Override
    protected void onFail(String api, Pair<String, String> errorMsg) {
        if ("/rest/v1.0/mt-merchant/merchant/uploadSettleInfo".equals(api)) {
            // For the settlement upload only, these two codes show the server message in an alert,
            // and all other errors go to the base handling.
            if ("MER10101".equals(errorMsg.first) || "MER20070".equals(errorMsg.first)) {
                dialogAlert(errorMsg.second);
            } else {
                super.onFail(api, errorMsg);
            }
        } else {
            super.onFail(api, errorMsg);
        }
    }

    @Override
    protected void onSuccess(String api, String data) {
        // Every path other than the BIN query is treated as the settlement upload reply.
        if ("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info".equals(api)) {
            CardBinInfo cardBin = JsonConverter.fromJson(data, CardBinInfo.class);
            if (cardBin != null) {
                // A credit card is rejected with a dialog, and its positive button closes the
                // screen so the card can be retaken.
                if (CardTypeEnum.CREDIT.name().equals(cardBin.getCardType())) {
                    dialogConfirm(activityRef.get().getResources().getString(R.string.cer_dialog_use_debit),
                            false, new OnDialogClickListener() {
                                @Override
                                public void onNegativeClick() {
                                }

                                @Override
                                public void onPositiveClick() {
                                    finish();
                                }
                            });

                } else if (cardBin.isSupportSettle()) {
                    bindingRef.get().cerBankName.setText(cardBin.getBankName());
                    bindingRef.get().cerBankCode.setText(cardBin.getBankCode());
                } else {
                    // For an unsupported bank, the negative button opens the supported bank list
                    // and the positive button closes the screen to retake the photo.
                    dialogConfirm2(activityRef.get().getResources().getString(R.string.cer_dialog_not_support),
                            false, new OnDialogClickListener2() {
                                @Override
                                public void onNegativeClick() {
                                    navigation("/certify/supportBanks");
                                }

                                @Override
                                public void onPositiveClick() {
                                    finish();
                                }

                                @Override
                                public String getNegative() {
                                    return activityRef.get().getResources().getString(R.string.cer_dialog_support_banks);
                                }

                                @Override
                                public String getPositive() {
                                    return activityRef.get().getResources().getString(R.string.cer_dialog_retake);
                                }
                            });

                }
            }
        } else {
            //更新缓存的商户信息
            mergeMerchantInfo(data);

            // This is read after the merge, so it carries the opStatus the upload returned.
            MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();

            //同时更新cached 店铺状态
            if (!StringUtil.isEmpty(UserInstance.get().getShopVip())) {
                ShopVip shopVip = JsonConverter.fromJson(UserInstance.get().getShopVip(), ShopVip.class);
                // The cached shop status is kept in step with the merchant's new opStatus.
                shopVip.setShopStatus(merchantInfo.getOpStatus());
                String shopVipStr = JsonConverter.toJson(shopVip);
                LogUtil.i("shopVipStr " + shopVipStr);
                UserInstance.get().setShopVip(shopVipStr);
            }
            // The broadcast is sent after both caches are written, so receivers reading
            // UserInstance see the new status.
            activityWeakReference.get().sendBroadcast(new Intent("broad_cast_shop_vip_alert"));
            navigation("/app/CloudTabbarVC");
            finish();
        }
    }
}
