/*
 * Shows the merchant's VIP state. The constructor sets the fixed title and the buy and bills
 * actions, then sends one vipInfo request. onSuccess hands the reply to UserInstance, which parses
 * and keeps it. It then fills in the plan name, expiry and buy-button label. It also rebuilds the
 * fee-rate rows and, when present, the per-payment fast-settlement fee.
 */
package com.peltero.cp.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.RouterConfig;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.VipInfo;
import com.peltero.cp.databinding.ActivityVipBinding;
import com.peltero.cp.model.Vip;
import com.peltero.cp.ui.VipActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.StringUtil;

/**
 * The VIP centre: the merchant's plan and expiry from vipInfo/query (kept in UserInstance), the
 * fee privileges, the way to buy or renew, and the title bar's way to the VIP bills.
 */
public class VipCenterPresenter extends BasePresenter {
    private final VipActivity activity;
    private final ActivityVipBinding binding;

    public VipCenterPresenter(VipActivity activity, ActivityVipBinding binding) {
        super(activity);
        this.activity = activity;
        this.binding = binding;
        binding.vipCenterTitle.setText("——— VIP会员特权 ———");
        binding.vipCenterBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation(RouterConfig.VIP_BUY);
            }
        });
        // The title bar's right action opens the VIP bills list.
        activity.setRight("购买记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation(RouterConfig.VIP_HISTORY);
            }
        });
        // Info is requested once, at construction; returning to the screen does not request it
        // again.
        send(ApiUtil.vipInfo());
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        super.onSuccess(requestName, response);
        // setVipInfo both stores and parses the reply. A null result leaves the screen as the
        // constructor left it.
        VipInfo vipInfo = UserInstance.get().setVipInfo(response);
        if (vipInfo == null) {
            return;
        }
        // A VIP sees its plan name, its expiry and a renew label. Anyone else sees a not-opened
        // label, an empty expiry and an open label.
        if (vipInfo.isVipFlag()) {
            binding.vipName.setText(vipInfo.getVipName());
            binding.vipTime.setText("有效期至" + DateUtil.parse2(vipInfo.getVipExpireTime()));
            binding.vipCenterBuy.setText("立即续费");
        } else {
            binding.vipName.setText("未开通VIP");
            binding.vipTime.setText("");
            binding.vipCenterBuy.setText("立即开通");
        }
        // Old rows are cleared first, so a second reply replaces the rows instead of adding to
        // them.
        binding.vipCenterLl.removeAllViews();
        if (vipInfo.getVipFeeInfoList() != null) {
            for (Vip.VipModelInfosBean.vipFeeInfoBean fee : vipInfo.getVipFeeInfoList()) {
                // The icon is looked up by drawable name. If no drawable has that name,
                // getIdentifier returns 0 and setBackgroundResource(0) leaves no background.
                LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.item_vip_pay_way, null);
                ((TextView) layout.findViewById(R.id.buy_vip_pay_way_name)).setText(fee.getFeeProductName());
                ((TextView) layout.findViewById(R.id.buy_vip_pay_way_feerate)).setText(fee.getFeeRate());
                ((ImageView) layout.findViewById(R.id.buy_vip_pay_way_icon)).setBackgroundResource(activity.getResources()
                        .getIdentifier(BizUtil.getPayWayIconDrawableName(fee.getFeeProduct()), "drawable", activity.getPackageName()));
                binding.vipCenterLl.addView(layout);
            }
        }
        // With no amount in the reply, the fast-settlement text keeps whatever the layout already
        // holds.
        if (!StringUtil.isEmpty(vipInfo.getPayFeeAmount())) {
            binding.vipCenterQuickFeeAmount.setText("快速到账：" + vipInfo.getPayFeeAmount() + "元/笔");
        }
    }
}
