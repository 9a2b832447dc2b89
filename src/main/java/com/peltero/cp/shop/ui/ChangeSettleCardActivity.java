/*
 * Formats a bank card number as the user types and submits it as the new settlement card. A text
 * watcher strips the spaces, regroups the digits in blocks of four and writes the result back into
 * the same field. It remembers that text in formattedCardNo so the echo from its own setText is
 * ignored. On confirm, the name and the spaceless number are checked and sent by HttpUtil. After
 * success, the raw response is returned to the caller with result code 164.
 */
package com.peltero.cp.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityChangeSettleCardBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.StringUtil;

/**
 * 更换结算卡
 */
public class ChangeSettleCardActivity extends BaseAbActivity implements View.OnClickListener {

    private ActivityChangeSettleCardBinding binding;

    /**
     * Holds the last text the formatter wrote into the card field, which the re-entry guard
     * compares against; it only changes when the stripped text is not empty.
     */
    private String formattedCardNo;

    private void bindListeners() {
        binding.btnChangeSettleCardConfirm.setOnClickListener(this);
        binding.changeSettleCardBankCard.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Any exception while reformatting is printed and swallowed, so a bad edit
                    // does not escape the watcher callback.
                    formatBankCard(s, start, count > 0 ? 0 : before);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 格式化银行卡
     * @param cs    要格式化的文本
     * @param start 该文本开始的位置
     * @param cd    改变的位数
     */
    private void formatBankCard(CharSequence cs, int start, int cd){
        // setText below fires onTextChanged again with exactly formattedCardNo, so returning here
        // ends that second pass instead of reformatting forever.
        if(cs.toString().equals(formattedCardNo)){
            return;
        }

        char[] ca;
        String newStr = cs.toString().replaceAll(" ", "");
        ca = newStr.toCharArray();
        // If stripping leaves nothing, for example after deleting the last digit, the field is
        // left as it is and formattedCardNo keeps its old value.
        if(ca != null && ca.length > 0){
            StringBuilder sb = new StringBuilder();


            for (int i = 0, len = ca.length; i < len; i++) {
                // A space goes before the 5th, 9th, 13th and 17th character, so "12345678901"
                // becomes "1234 5678 901"; digits after the 20th get no further spaces.
                if (i == 4 || i == 8 || i == 12
                        || i == 16) {
                    sb.append(" ");
                }

                sb.append(ca[i]);

            }

            formattedCardNo = sb.toString();
            binding.changeSettleCardBankCard.setText(formattedCardNo);

            // cd is the count of removed characters, 0 when any were typed, so it is positive only
            // on a deletion; the cursor then stays near the edit instead of jumping to the end.
            if(cd > 0) {
                int idx = sb.length();
                // The lengths 4, 9, 14 and 19 are exactly 4, 8, 12 or 16 digits with their spaces,
                // meaning the text ends right at a group boundary.
                if (idx == 4 || idx == 9 || idx == 14 || idx == 19) {

                    // Deleting the digit after a trailing space, as "1234 5" to "1234 " with start
                    // 5, leaves "1234" of length 4, so start equals idx + 1 and the cursor goes to
                    // 4, since 5 would be past the end.
                    if (start == idx + 1) {
                        int tmp = start - 1;
                        if (tmp < 0) {
                            tmp = 0;
                        }
                        binding.changeSettleCardBankCard.setSelection(tmp);
                    }else{
                        binding.changeSettleCardBankCard.setSelection(start);
                    }

                }else{
                    // A deletion inside the number keeps the cursor at the edit, as deleting "3"
                    // from "1234 5678" at start 2 gives "1245 678" with the cursor at 2.
                    binding.changeSettleCardBankCard.setSelection(start);
                }
            }else{
                // After typing, the cursor goes to the end, so "12345" shows as "1234 5" with the
                // cursor at 6.
                binding.changeSettleCardBankCard.setSelection(sb.length());
            }
        }
    }

    private void showUserName(){
        AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
        if(authUserInfo != null){
            binding.activityChangeSettleCardName.setText(authUserInfo.getUserName());
        }
    }
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if(id == AppResourceIds.Id.btn_change_settle_card_confirm){
            // The name field is filled by showUserName from the cached user info, and an empty
            // name stops submission before any request is sent.
            if(StringUtil.isEmpty(binding.activityChangeSettleCardName.getText().toString())){
                showToast("姓名不能为空");
                return;
            }

            // The group spaces added by the formatter are removed, so the request carries the bare
            // number.
            final String bankCardNo = binding.changeSettleCardBankCard.getText().toString().replace(" ", "");
            if(StringUtil.isEmpty(bankCardNo)){
                showToast("请输入银行卡号");
                return;
            }

            HttpUtil.send(ApiUtil.changeSettleCard(bankCardNo), new YListener(){
                @Override
                public void preExecute(String desc) {
                    showLoading(false, "");
                }
                @Override
                public void postExecute(String desc, final String result) {
                    closeLoading();
                    binding.changeSettleCardView.setVisibility(View.VISIBLE);
                    binding.changeSettleCardSuccess.setVisibility(View.VISIBLE);
                    // The success views stay up for 1000 ms. The response string then goes back
                    // unparsed under "changeSettleCardResult" with result code 164, which
                    // ShopCertifyInfoActivity checks for.
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ChangeSettleCardActivity.this, ShopCertifyInfoActivity.class);
                            intent.putExtra("changeSettleCardResult", result);
                            setResult(164, intent);
                            finish();
                        }
                    }, 1000);
                }
                @Override
                public void postExecuteFail(String desc, Pair<String, String> error) {
                    closeLoading();
                    // The message in error.second is shown in an alert whose button only dismisses
                    // it, leaving the screen open for another try.
                    showAlert(error.second, true, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                        }
                    });
                }
            });
        }else if(id == AppResourceIds.Id.change_settle_card_view){
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding has to be set before bindListeners and showUserName, which both use it.
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_change_settle_card);
        setHeadTitle("更换结算卡");

        bindListeners();
        showUserName();
    }
}
