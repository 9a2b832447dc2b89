package com.peltero.cp.base.bean;

import com.peltero.cp.model.Vip;

import java.util.List;

/**
 * The merchant's VIP state (vipInfo/query), kept under main_vip_info: whether it is a VIP, its
 * plan and expiry, and the fee privileges the plan gives.
 */
public class VipInfo {
    /**
     * Amounts and the expiry are kept as strings; this class never parses them.
     */
    private boolean vipFlag;
    private String vipName;
    private String vipExpireTime;
    private String payFeeAmount;
    /**
     * The fee privileges reuse the element type of the Vip model's plan list.
     */
    private List<Vip.VipModelInfosBean.vipFeeInfoBean> vipFeeInfoList;

    public boolean isVipFlag() {
        return vipFlag;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public String getPayFeeAmount() {
        return payFeeAmount;
    }

    public List<Vip.VipModelInfosBean.vipFeeInfoBean> getVipFeeInfoList() {
        return vipFeeInfoList;
    }
}
