package com.peltero.cp.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the banks the server names by code.
 */
public class CacheUtil {
    /**
     * Keys are all upper case, because getBankName upper-cases the code before the lookup.
     */
    private static final Map<String, String> BANK_NAMES = new HashMap<>();

    static {
        BANK_NAMES.put("ICBC", "工商银行");
        BANK_NAMES.put("ABC", "农业银行");
        BANK_NAMES.put("BOC", "中国银行");
        BANK_NAMES.put("CCB", "建设银行");
        BANK_NAMES.put("BOCO", "交通银行");
        BANK_NAMES.put("CMBCHINA", "招商银行");
        BANK_NAMES.put("CMBC", "民生银行");
        BANK_NAMES.put("CIB", "兴业银行");
        BANK_NAMES.put("ECITIC", "中信银行");
        BANK_NAMES.put("CEB", "光大银行");
        BANK_NAMES.put("HXB", "华夏银行");
        BANK_NAMES.put("SPDB", "浦发银行");
        BANK_NAMES.put("PINGAN", "平安银行");
        BANK_NAMES.put("GDB", "广发银行");
        BANK_NAMES.put("POST", "邮储银行");
        BANK_NAMES.put("BCCB", "北京银行");
        BANK_NAMES.put("SHB", "上海银行");
    }

    /**
     * The bank's name, or the code itself when it is not a known one ("" for none).
     */
    public static String getBankName(Context context, String bankCode) {
        // A null code gives "" rather than null.
        if (bankCode == null) {
            return "";
        }
        // The lookup ignores case: "icbc" finds 工商银行. An unknown code such as "xyz" comes back
        // exactly as given.
        String name = BANK_NAMES.get(bankCode.toUpperCase());
        return name == null ? bankCode : name;
    }
}
