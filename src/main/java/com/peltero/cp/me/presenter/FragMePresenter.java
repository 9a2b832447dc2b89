/*
 * Drives the "me" screen: it wires each entry's click to a route or web page, paints labels and
 * the avatar from the cached AuthUserInfo, and when logged in requests the agent flag and fresh
 * user info, whose replies update the same views in onSuccess. The constructor runs initView
 * before initData. The fragment and its binding are held only through weak references. The
 * authUserInfo field is set by initData and onSuccess and cleared by setUnLoginView; the account
 * and wallet handlers read it to pick their navigation.
 */
package com.peltero.cp.me.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.VipInfo;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.MeFragMeBinding;
import com.peltero.cp.shop.model.GlideRoundTransform;
import com.peltero.cp.me.ui.FragMe;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;

public class FragMePresenter extends BasePresenter {
    /**
     * Every use calls get() without a null check, so the presenter must only be driven while the
     * fragment and binding are still reachable.
     */
    private WeakReference<FragMe> mFrag;
    private WeakReference<MeFragMeBinding> mBinding;
    /**
     * Null means no cached info or a logged-out state; this decides whether the account page gets
     * a bundle and which wallet mode opens.
     */
    private AuthUserInfo authUserInfo;
    public VipInfo vipInfo;


    /**
     * getActivity() must be non-null here and must be a BaseActivity for the cast to succeed, so
     * build this only once the fragment is attached.
     */
    public FragMePresenter(FragMe me, MeFragMeBinding binding) {
        super((BaseActivity) me.getActivity());
        mFrag = new WeakReference<>(me);
        mBinding = new WeakReference<>(binding);
        initView();
        initData();
    }

    /**
     * Falls back to the cached shop VIP JSON when the response is null or empty. Example:
     * parentOpenVip 0 shows the first toast; parentOpenVip 1 with an empty expire time shows the
     * VIP-only toast; parentOpenVip 1 with an expire time opens the static web page.
     */
    private void gotoApplyCard(String shopReceipt) {
        ShopVip member   = null;
        if (shopReceipt != null && !TextUtils.isEmpty(shopReceipt)) {
            member = JsonConverter.fromJson(shopReceipt, ShopVip.class);
        } else {
            member = JsonConverter.fromJson(UserInstance.get().getShopVip(), ShopVip.class);
        }
        if (member == null) {
            showToast("敬请期待");
        } else {
            // Only a positive parentOpenVip continues to the expiry check; zero and negatives fall
            // to the toast in the else branch.
            if (member.getParentOpenVip()>0) {
                String vipExpTime = member.getVipExpireTime();
                if (vipExpTime == null|| TextUtils.isEmpty(vipExpTime)){
                    showToast("此功能仅提供VIP用户");
                }else{
                    // The apply-card address is serialized to JSON and passed as the H5_ADDRESS
                    // extra, as every web entry in this class does.
                    String address = JsonConverter.toJson(WebAddressUtil.getApplyCard());
                    navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", address));

                }
            }else{
                showToast("敬请期待");

            }
        }

    }

    private void initView() {
        // Sets up the customer-service window on the hosting activity before any listeners are
        // bound.
        CustomerServiceAnimUtil.creatWindow(mFrag.get().getActivity());

        mBinding.get().fragMeLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With cached info, the object travels as a Serializable in the bundle, and
                // FLAG_ACTIVITY_SINGLE_TOP reuses an account screen already on top instead of
                // stacking another.
                if (authUserInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("authUserInfo", authUserInfo);
                    build("/me/MTMyAccountVC").with(bundle).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(mFrag.get().getActivity());
                } else {
                    navigation("/me/MTMyAccountVC");
                }

            }
        });

        mBinding.get().fragMeMyAgentWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getAgentWithDraw())));
            }
        });

        // Fetches the shop receipt info first; yListener then opens the apply-card page
        mBinding.get().fragMeMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HttpUtil.send(ApiUtil2.getShopReceiptInfo(), yListener);
            }
        });

        mBinding.get().fragMeMyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Unlike the other web entries, this one builds a WebAddress itself with only the
                // URL set.
                WebAddress address = new WebAddress();
                address.setUrl(WebAddressUtil.getLoanWebAddress());
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(address)));
            }
        });
        mBinding.get().fragMeMySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/me/SettingVC");
            }
        });

        mBinding.get().fragMeWalletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The wallet_cmd extra selects the wallet mode; a null authUserInfo also takes the
                // "wallet_cmd_open" branch.
                if (authUserInfo != null && authUserInfo.isRelationWallet()) {
                    navigation(build("/invite/walletPre").withString("wallet_cmd",
                            "wallet_cmd_me"));
                } else {
                    navigation(build("/invite/walletPre").withString("wallet_cmd",
                            "wallet_cmd_open"));
                }
            }
        });

        mBinding.get().fragMeTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(WebAddressUtil.getActivityHome())));
            }
        });

        mBinding.get().fragMeInviateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // This entry goes through the "/webVerify/MTWebviewVC" route rather than the
                // "/webact" route that the other web entries use.
                navigation(build("/webVerify/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(WebAddressUtil.getInviteHome())));

            }
        });

        mBinding.get().fragMeMyProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(WebAddressUtil.getUserAllPro())));

            }
        });


    }

    /**
     * Used only by the order entry's request. A loading indicator keyed by apiId is shown before
     * the call and closed on both success and failure.
     */
    private YListener yListener = new YListener() {
        @Override
        public void preExecute(String apiId) {
            showLoading(true, apiId);
        }

        @Override
        public void postExecute(String apiId, String jsonResult) {
            closeLoading();
            // The raw JSON result is handed over as-is and parsed as a ShopVip in gotoApplyCard.
            gotoApplyCard(jsonResult);
        }

        @Override
        public void postExecuteFail(String apiId, Pair<String, String> retObj) {
            closeLoading();
            // A failure code of "99001023" shows the token-invalid string through the forced-login
            // dialog; any other failure shows the second element of the pair as an alert.
            if ("99001023".equals(retObj.first)) {
                diaAndForceToLogin(MyApplication.instance.getResources().getString(R.string.user_token_invalid), false);
            } else {
                dialogAlert(retObj.second);
            }
        }
    };

    /**
     * Paints from the cached info first so labels appear without waiting on the network; then,
     * only when logged in, sends the agent-flag and user-info requests whose replies arrive in
     * onSuccess. It is public, so the fragment can call it again to refresh.
     */
    public void initData() {

        authUserInfo = UserInstance.get().getAuthUserInfo();
        if (authUserInfo != null) {
            // The same promoter, real-name and wallet label rules are repeated in onSuccess; keep
            // the two copies in step when changing either.
            if (authUserInfo.isPromoter()) {
                mBinding.get().fragMeInviate.setText("我的邀请");
            } else {
                mBinding.get().fragMeInviate.setText("开通邀请");
            }

            if (authUserInfo.isAuth()) {
                mBinding.get().fragMeNameStatus.setText("已实名");
                mBinding.get().fragMeNameStatus.setVisibility(View.VISIBLE);
            } else {
                mBinding.get().fragMeNameStatus.setVisibility(View.GONE);
            }
            if (authUserInfo.isRelationWallet()) {
                mBinding.get().fragMeWallet.setText("我的钱包");
            } else {
                mBinding.get().fragMeWallet.setText("开通钱包");
            }
        }

        if (!notLogin()) {
            send(ApiUtil.queryAgentIsShow());
            // The phone number is shown masked through BizUtil.maskPhone, not raw.
            mBinding.get().fragMeName.setText(BizUtil.maskPhone(
                    UserInstance.get().getUserInfo().getPhoneNumber()));
            if (UserInstance.get().getUserInfo().getUserPhoto() != null &&
                    !TextUtils.isEmpty(UserInstance.get().getUserInfo().getUserPhoto())) {
                // A non-empty photo URL is loaded with a GlideRoundTransform given 8; a null or
                // empty URL falls back to the logged-in default head image.
                Glide.with(mFrag.get().getActivity())
                        .load(UserInstance.get().getUserInfo().getUserPhoto())
                        .transform(new GlideRoundTransform(mFrag.get().getActivity(), 8))
                        .into(mBinding.get().fragMeHead);
            } else {
                Glide.with(mFrag.get().getActivity())
                        .load(AppResourceIds.Mipmap.my_head_login)
                        .into(mBinding.get().fragMeHead);
            }

            send(ApiUtil2.getUserInfo());
        }
    }

    /**
     * Left empty, so nothing runs here before requests sent through send().
     */
    @Override
    protected void onPreExectue(String service, boolean noLoading) {

    }

    @Override
    protected void onSuccess(String service, String data) {
        super.onSuccess(service, data);
        // Replies are routed by service path: only the sale-man flag check goes to this branch.
        if ("/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag".equalsIgnoreCase(service)) {
            AuthUserInfo authUser = JsonConverter.fromJson(data, AuthUserInfo.class);
            // An empty or unparsable response for this service hides the withdraw entry.
            if (authUser != null && authUser.isWithdrawAbility()) {
                mBinding.get().fragMeMyAgentWithdraw.setVisibility(View.VISIBLE);
            } else {
                mBinding.get().fragMeMyAgentWithdraw.setVisibility(View.GONE);
            }
        } else {
            // Every other service's reply is treated as user info, so any new request sent through
            // send() would also be parsed as AuthUserInfo here.
            authUserInfo = JsonConverter.fromJson(data, AuthUserInfo.class);
            // The raw data is cached before the null check, so even a reply that parses to null
            // replaces the stored value.
            UserInstance.get().setAuthUserInfo(data);
            if (authUserInfo != null) {

                mBinding.get().fragMeName.setText(BizUtil.maskPhone(
                        UserInstance.get().getUserInfo().getPhoneNumber()));
                if (authUserInfo.isPromoter()) {
                    mBinding.get().fragMeInviate.setText("我的邀请");
                } else {
                    mBinding.get().fragMeInviate.setText("开通邀请");
                }

                if (authUserInfo.isAuth()) {
                    mBinding.get().fragMeNameStatus.setText("已实名");
                    mBinding.get().fragMeNameStatus.setVisibility(View.VISIBLE);
                } else {
                    mBinding.get().fragMeNameStatus.setVisibility(View.GONE);
                }
                if (authUserInfo.isRelationWallet()) {
                    mBinding.get().fragMeWallet.setText("我的钱包");
                } else {
                    mBinding.get().fragMeWallet.setText("开通钱包");
                }
                if (UserInstance.get().getUserInfo().getUserPhoto() != null &&
                        !TextUtils.isEmpty(UserInstance.get().getUserInfo().getUserPhoto())) {
                    Glide.with(mFrag.get().getActivity())
                            .load(UserInstance.get().getUserInfo().getUserPhoto())
                            .transform(new GlideRoundTransform(mFrag.get().getActivity(), 8))
                            .into(mBinding.get().fragMeHead);
                } else {
                    Glide.with(mFrag.get().getActivity())
                            .load(AppResourceIds.Mipmap.my_head_login)
                            .into(mBinding.get().fragMeHead);
                }
            }
        }
    }

    /**
     * Resets the header to the logged-out look. Clearing authUserInfo makes the wallet entry open
     * in "wallet_cmd_open" mode and the account entry navigate without a bundle. The withdraw
     * entry's visibility is left unchanged.
     */
    public void setUnLoginView() {
        authUserInfo = null;
        mBinding.get().fragMeInviate.setText("开通邀请");
        mBinding.get().fragMeWallet.setText("开通钱包");
        mBinding.get().fragMeNameStatus.setVisibility(View.GONE);
        mBinding.get().fragMeName.setText("未登录");
        Glide.with(mFrag.get().getActivity())
                .load(AppResourceIds.Mipmap.my_head_unlogin)
                .into(mBinding.get().fragMeHead);
    }

}
