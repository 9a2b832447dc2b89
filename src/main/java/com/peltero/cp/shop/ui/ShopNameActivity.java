/*
 * One screen edits either the shop name or its introduction, chosen once from the flag extra. The
 * title, the prefill and the save button all use that choice, held in introduce. Saving trims the
 * text, refuses it when empty and sends it to the server. Only a successful reply sets RESULT_OK
 * with the saved text and closes the page. A failure leaves the editor open behind an alert.
 */
package com.peltero.cp.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityShopNameBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.StringUtil;

/**
 * 小店名称 / 小店简介: edits the text named by the extra "flag" (shopName or shopIntroduce), saves
 * it through modifyShopInfo and hands it back as the extra "result".
 */
public class ShopNameActivity extends BaseAbActivity {

    private ActivityShopNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_shop_name);

        // Any flag other than shopIntroduce, including none at all, edits the name.
        final boolean introduce = "shopIntroduce".equals(getIntent().getStringExtra("flag"));
        setHeadTitle(introduce ? "小店简介" : "小店名称");
        // Callers prefix the old value with "", so a missing one arrives as the text "null".
        String old = getIntent().getStringExtra(introduce ? "shopIntroduce" : "shopName");
        if (!StringUtil.isEmpty(old) && !"null".equals(old)) {
            binding.shopNameEt.setText(old);
            // Puts the cursor at the end of the prefilled text.
            binding.shopNameEt.setSelection(old.length());
        }

        binding.shopNameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The clear button only empties the field; nothing is saved until 保存 is pressed.
                binding.shopNameEt.setText("");
            }
        });

        setRight("保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                save(introduce);
            }
        });
    }

    private void save(boolean introduce) {
        // Surrounding spaces are dropped, so a field holding only spaces counts as empty.
        final String text = binding.shopNameEt.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            showToast(introduce ? "请输入小店简介" : "请输入小店名称");
            return;
        }
        // The field key sent to modifyShopInfo follows the same introduce choice as the title.
        HttpUtil.send(ApiUtil.modifyShopInfo(introduce ? "SHOP_DESC" : "SHOP_NAME", text), new YListener() {
            @Override
            public void preExecute(String tag) {
                showLoading(false, tag);
            }

            @Override
            public void postExecute(String tag, String result) {
                closeLoading();
                // The caller gets back the trimmed text, not the raw field.
                setResult(RESULT_OK, new Intent().putExtra("result", text));
                finish();
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> error) {
                closeLoading();
                // Shows the server's message; the button only dismisses, so the user can edit and
                // save again.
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
    }
}
