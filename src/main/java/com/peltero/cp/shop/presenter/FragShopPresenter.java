/*
 * Drives the shop fragment. The constructor first wires the click handlers and loads the banner,
 * then requests the shop data. onSuccess parses the reply into shopInfo and picks one of three
 * header states from its VIP fields. The click handlers read that same shopInfo, so what they open
 * depends on the last reply that parsed. setUnLoginView puts the header back to defaults and
 * clears shopInfo.
 */
package com.peltero.cp.shop.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.databinding.FragShopBinding;
import com.peltero.cp.shop.model.GlideRoundTransform;
import com.peltero.cp.shop.model.ShopInfo;
import com.peltero.cp.shop.ui.FragShop;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NetUtil;

import java.lang.ref.WeakReference;

public class FragShopPresenter extends BasePresenter {
    /**
     * Every use calls get() without a null check, so each method here expects the binding and the
     * fragment to still be alive.
     */
    private WeakReference<FragShopBinding> bindingRef;
    private WeakReference<FragShop> fragmentRef;

    /**
     * Null before the first reply, after setUnLoginView, or when the reply parses to null. If
     * fromJson throws, the earlier value stays.
     */
    private ShopInfo shopInfo;

    /**
     * The references must be set before initClickListeners, which dereferences them at once. The
     * fragment must already be attached, because its activity is cast to BaseActivity here.
     */
    public FragShopPresenter(FragShop fragment, FragShopBinding binding) {
        super((BaseActivity) fragment.getActivity());
        bindingRef = new WeakReference<>(binding);
        fragmentRef = new WeakReference<>(fragment);
        initClickListeners();
        getData();
    }

    private void initClickListeners() {
        bindingRef.get().shopTvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation("/vip/OpenVIPVC");
            }
        });
        bindingRef.get().shopTvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != shopInfo) {
                    // The name is concatenated with an empty string, so a null shop name goes to
                    // the next screen as the text "null".
                    build("/shop/MTShopNameVC").a("flag", "shopName").a("shopName", shopInfo.getShopName() + "").a(Intent.FLAG_ACTIVITY_SINGLE_TOP).a(fragmentRef.get().getActivity());
                } else {
                    build("/shop/MTShopNameVC").a("flag", "shopName").a(Intent.FLAG_ACTIVITY_SINGLE_TOP).a(fragmentRef.get().getActivity());
                }
            }
        });

        bindingRef.get().shopInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (shopInfo != null){
                    Bundle bundle=new Bundle();
                    // The whole current shopInfo goes to the info screen in a Bundle; with no info
                    // yet, the screen opens without one.
                    bundle.putSerializable("shopInfo",shopInfo);
                    build("/shop/MTShopInfoVC").a(bundle).a(Intent.FLAG_ACTIVITY_SINGLE_TOP).a(fragmentRef.get().getActivity());
                }else {
                    navigation("/shop/MTShopInfoVC");
                }
            }
        });
        bindingRef.get().shopGathering.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/collect/DealVC"));
            }
        });
        bindingRef.get().shopRecordOfReceipts.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                build("/trade/EssayTradeVC").a("ORDER_ENTRANCE", "ORDER_ENTRANCE_SHOP").a(fragmentRef.get().getActivity());
            }
        });
        bindingRef.get().shopMyLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (shopInfo != null) {
                    // The VIP center opens only for a non-empty expiry time. Otherwise, as when no
                    // info has loaded, a web page opens with the member-center address,
                    // JSON-encoded under H5_ADDRESS.
                    if (shopInfo.getVipExpireTime() != null && !TextUtils.isEmpty(shopInfo.getVipExpireTime()))
                        navigation("/vip/VIPCenterVC");
                    else navigation(build("/webact/MTNeedOpenShopVC")
                                .a("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getMemberCenter())));
                } else {
                    navigation(build("/webact/MTNeedOpenShopVC")
                            .a("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getMemberCenter())));
                }
            }
        });

        bindingRef.get().shopCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                 VdsAgent.onClick(this, v);
                 navigation("/me/CouponListVC");
            }
        });

        bindingRef.get().fragShopBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webVerify/MTWebviewVC")
                        .a("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteHome())));
            }
        });
        // The banner image is loaded once at setup, with corners rounded by GlideRoundTransform
        // using the value 10.
        Glide.with(fragmentRef.get().getActivity()).load(AppResourceIds.Mipmap.shop_banner)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(fragmentRef.get().getActivity(),10)})
                .into(bindingRef.get().fragShopBanner);
    }

    /**
     * Confirming closes the screen through finish(); the negative button does nothing.
     */
    private void showErrorDialog(String msg) {
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
             @Override
            public void onPositiveClick() {
                        finish();
              }
             @Override
            public void onNegativeClick() {

           }
        });
    }

    /**
     * Rounds half up for positive input: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which
     * becomes 28 px.
     */
    public final int dip2px(float dp) {
        float density = this.fragmentRef.get().getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5F);
    }

    @Override
    protected void onPreExectue(String requestTag, boolean reload) {

    }

    public void getData() {
        // With no network, an error dialog is shown and nothing is sent. When logged out, nothing
        // is sent and the view is left as it is.
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            showErrorDialog(activityWeakReference.get().getResources().getString(AppResourceIds.string.net_unavailable));
        } else if (!notLogin()) {
                send(ApiUtil.queryShopInfo());
        }
    }

    @Override
    protected void onFail(String requestTag, Pair<String, String> errMessage) {
        super.onFail(requestTag, errMessage);
    }

    @Override
    protected void onSuccess(String requestTag, String results) {
        super.onSuccess(requestTag, results);
        try {
            // shopInfo is assigned before any view work, so if a later step throws, the click
            // handlers still see the new data.
            shopInfo = JsonConverter.fromJson(results, ShopInfo.class);

            if (shopInfo != null) {
                //是否开过VIP
                if (Double.valueOf(shopInfo.getParentOpenVip()) > 0) {
                    //是否有效VIP
                    if (shopInfo.getVipExpireTime() != null&& !TextUtils.isEmpty(shopInfo.getVipExpireTime())) {
                        showMerchantOpenView();
                        bindingRef.get().shopTvVipTime.setText("有效期至："+DateUtil.parse2(shopInfo.getVipExpireTime()));
                    } else {
                        showMerchantNoVipView();
                    }
                } else {
                    showOperatorNoVipView();
                }
                //店铺名称
                if (shopInfo.getShopName() != null && !TextUtils.isEmpty(shopInfo.getShopName()))
                    bindingRef.get().shopTvUser.setText(shopInfo.getShopName());
                //头像
                if (shopInfo.getShopPhoto() != null && !TextUtils.isEmpty(shopInfo.getShopPhoto())) {
                    Glide.with(fragmentRef.get().getActivity()).load(shopInfo.getShopPhoto()).into(bindingRef.get().shopIvHeadImg);
                }
            }

        } catch (Exception e) {
            // Failures are only printed; the user sees no error.
            e.printStackTrace();
        }
    }

    public void setUnLoginView() {
        /*shopInfo 设置为null、VIP区域隐藏、设置默认标题及头像*/
        showOperatorNoVipView();
        bindingRef.get().shopTvUser.setText("设置店铺名称");
        Glide.with(fragmentRef.get().getActivity())
                .load(AppResourceIds.Mipmap.shop_head)
                .into(bindingRef.get().shopIvHeadImg);
        // Cleared last, so any click after this takes the no-info branches.
        shopInfo=null;
    }

    /**
     * 拥有商户，没有开通会员VIP
     */
    public void showMerchantNoVipView() {
        // Of the three header states, this is the only one that shows the open-VIP button.
        bindingRef.get().shopTvUser.setTextColor(fragmentRef.get().getResources().getColor(AppResourceIds.Color2.white));
        bindingRef.get().shopTvVipTime.setVisibility(View.GONE);
        bindingRef.get().shopTvOpenVip.setVisibility(View.VISIBLE);
        bindingRef.get().shopVipIcon.setVisibility(View.GONE);
        bindingRef.get().shopVipBac.setVisibility(View.GONE);
    }

    /**
     * 拥有商户，已开通会员VIP
     */
    public void showMerchantOpenView() {

        bindingRef.get().shopTvUser.setTextColor(fragmentRef.get().getResources().getColor(AppResourceIds.Color2.white));
        // Only this state shows the expiry text, the VIP icon and the VIP background.
        bindingRef.get().shopTvVipTime.setVisibility(View.VISIBLE);
        bindingRef.get().shopTvOpenVip.setVisibility(View.GONE);
        bindingRef.get().shopVipIcon.setVisibility(View.VISIBLE);
        bindingRef.get().shopVipBac.setVisibility(View.VISIBLE);
    }

    /**
     * 未开通店铺，未开通VIP
     */
    public void showOperatorNoVipView() {

        // Hides all four VIP views; setUnLoginView uses this state as well.
        bindingRef.get().shopTvUser.setTextColor(fragmentRef.get().getResources().getColor(AppResourceIds.Color2.white));
        bindingRef.get().shopTvVipTime.setVisibility(View.GONE);
        bindingRef.get().shopTvOpenVip.setVisibility(View.GONE);
        bindingRef.get().shopVipIcon.setVisibility(View.GONE);
        bindingRef.get().shopVipBac.setVisibility(View.GONE);
    }

}
