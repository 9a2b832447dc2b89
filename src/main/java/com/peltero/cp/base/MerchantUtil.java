/*
 * Checks whether the current parent merchant number equals one fixed merchant number.
 */
package com.peltero.cp.base;

/**
 * 特定商户相关业务处理
 */

public class MerchantUtil {

    /**
     * 当前父商户号是否为指定商户
     */
    public static boolean isMamMuth() {
        return "1078231595".equals(ApiUtil.getParentMerchantNo());
    }
}
