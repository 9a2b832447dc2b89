/*
 * Loads the consultant once, at construction, and fills the page from the reply. Five buttons
 * share one listener, which does nothing until that reply has arrived. The presenter holds the
 * binding and the activity only through weak references. It keeps the parsed consultant in a field
 * that the click handlers and the permission callback read. A call first checks CALL_PHONE; if the
 * permission is missing, it asks for it, and the activity must pass the result to
 * onRequestPermissionsResult, which then retries the call.
 */
package com.peltero.cp.shop.presenter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityCustomerServiceBinding;
import com.peltero.cp.shop.ui.CustomerServiceActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

/**
 * The merchant's exclusive consultant (counselor_info/query_counselor_info): shows who it is, copies
 * the WeChat id, calls (asking for the call permission first) and saves the consultant as a contact.
 * Without a WeChat id the page shows the plain call / save row instead of the QR code.
 */
public class CustomerServicePresenter extends BasePresenter {
    /**
     * Request code given to requestPermissions; onRequestPermissionsResult ignores any other code,
     * so both places must use this value.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 110;

    /**
     * Weak references, so the presenter does not by itself keep the activity or its views alive;
     * each use goes through get().
     */
    private WeakReference<ActivityCustomerServiceBinding> bindingRef;
    private WeakReference<CustomerServiceActivity> activityRef;
    /**
     * Null until onSuccess parses the reply; the shared click listener returns early while it is
     * null, so taps made before the reply do nothing.
     */
    private CounselorInfo counselor;

    public CustomerServicePresenter(CustomerServiceActivity activity, ActivityCustomerServiceBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);
        // Listeners are set before the request goes out, so the buttons are wired however fast the
        // reply comes; the null check on counselor covers the gap.
        bindClickListeners();
        send(ApiUtil.queryCounselorInfo());
    }

    private void bindClickListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (counselor == null) {
                    return;
                }
                ActivityCustomerServiceBinding binding = bindingRef.get();
                // Buttons are told apart by identity against the binding's views; any view that is
                // neither copy nor a call button falls through to saveCard, which covers both
                // save-card buttons.
                if (v == binding.customerServiceCopy) {
                    ClipboardManager clipboard = (ClipboardManager) activityRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("wechat", counselor.wechat));
                    showToast("微信号已复制");
                } else if (v == binding.customerServiceCallPhone || v == binding.customerServiceNoWechatCallPhone) {
                    callPhone();
                } else {
                    saveCard();
                }
            }
        };
        ActivityCustomerServiceBinding binding = bindingRef.get();
        binding.customerServiceCopy.setOnClickListener(listener);
        binding.customerServiceCallPhone.setOnClickListener(listener);
        binding.customerServiceNoWechatCallPhone.setOnClickListener(listener);
        binding.customerServiceSaveCard.setOnClickListener(listener);
        binding.customerServiceNoWechatSaveCard.setOnClickListener(listener);
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        // This presenter sends only one request, so requestName is not checked and any reply is
        // taken as the consultant.
        counselor = JsonConverter.fromJson(response, CounselorInfo.class);
        ActivityCustomerServiceBinding binding = bindingRef.get();
        binding.customerServiceName.setText(counselor.name);
        binding.customerServiceJobNumber.setText("工号：" + counselor.jobNumber);
        binding.customerServicePhoneNumber.setText(counselor.phoneNumber);
        binding.customerServiceLandlineNumber.setText(counselor.landlineNumber);
        binding.customerServiceDescription.setText(counselor.description);
        if (!StringUtil.isEmpty(counselor.headUrl)) {
            Glide.with(activityRef.get()).load(counselor.headUrl).into(binding.customerServiceHead);
        }
        // The WeChat id alone picks the row: an empty id hides customerServiceWechatLayout and
        // shows the no-WeChat layout with its own call and save buttons.
        boolean hasWechat = !StringUtil.isEmpty(counselor.wechat);
        binding.customerServiceWechat.setText(counselor.wechat);
        binding.customerServiceWechatLayout.setVisibility(hasWechat ? View.VISIBLE : View.GONE);
        binding.customerServiceNoWechatLayout.setVisibility(hasWechat ? View.GONE : View.VISIBLE);
        // The QR code is loaded only when the WeChat row is the visible one and its address is
        // non-empty.
        if (hasWechat && !StringUtil.isEmpty(counselor.qrCodeUrl)) {
            Glide.with(activityRef.get()).load(counselor.qrCodeUrl).into(binding.customerServiceQrCode);
        }
    }

    private void callPhone() {
        // Without the permission this asks for it and returns; the call is made later from
        // onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activityRef.get(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return;
        }
        // The mobile number wins, and the landline is dialled only when the mobile is empty:
        // phoneNumber "" with a landline set gives tel: plus the landline.
        String number = StringUtil.isEmpty(counselor.phoneNumber) ? counselor.landlineNumber : counselor.phoneNumber;
        activityRef.get().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    private void saveCard() {
        // Opens the system insert-contact screen prefilled with the name, the mobile as first
        // phone and the landline as second; the user confirms there.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, counselor.name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, counselor.phoneNumber);
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, counselor.landlineNumber);
        activityRef.get().startActivity(intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CALL_PHONE_REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as on a cancelled request, counts as refused and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            showToast("未获得拨打电话权限");
        }
    }

    /**
     * The consultant as query_counselor_info answers.
     */
    static class CounselorInfo {
        String name;
        String jobNumber;
        String phoneNumber;
        String landlineNumber;
        String wechat;
        String description;
        String headUrl;
        String qrCodeUrl;
    }
}
