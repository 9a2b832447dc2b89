/*
 * Stateless static helpers for display text: money formatting (fixed decimals, thousands commas,
 * and a Chinese-unit form of an amount), card-number shortening and masking of card, ID, name,
 * merchant and phone values. Also builds drawable names from bank or pay codes and looks them up,
 * and tests whether two millisecond times are more than seven days apart. The constant tables are
 * used only by getBigAmount.
 */
package com.peltero.cp.utils;

import android.content.Context;

import java.math.BigDecimal;

public class BizUtil {

    /**
     * getBigAmount compares the last unit it appended with this marker so that a run of zeros
     * produces a single marker.
     */
    private static final String LING = "零";
    /**
     * Twelve positional units, highest first, with the ones unit last. Integer digits are
     * right-aligned onto this table, so up to twelve digits get a unit each.
     */
    private static final String[] UNIT = new String[] { "仟", "佰", "拾", "亿", "仟", "佰", "拾", "万", "仟", "佰", "拾", "元" };
    /**
     * Units for the first and second decimal digits. A tail with more than two digits needs every
     * digit after the second to be zero, or the index runs past this table.
     */
    private static final String[] UNIT_TAIL = new String[] { "角", "分" };

    /**
     * 两位小数金额内容处理
     *
     * @param amount
     * @return 如果有小数，小数精确到两位，如果没有小数，则不用处理。
     */
    public static String disposeAmount(String amount) {
        // Example: "12.50" and "12.5" both give "12.50", while "12.00" gives "12". Text ending in
        // a bare point has no split[1], so a digit must follow the point.
        if (null != amount && amount.contains(".")) {
            String[] split = amount.split("\\.");
            if (Integer.parseInt(split[1]) > 0) {
                amount = String.format("%.2f", new BigDecimal(amount));
            } else {
                amount = split[0];
            }
        }
        return amount;
    }

    /**
     * 银行卡尾号处理
     *
     * @param cardNo
     * @return 尾号XXXX格式
     */
    public static String disposeBankCard(String cardNo) {
        // Card numbers of four characters or fewer, and empty ones, are returned unchanged.
        if (!StringUtil.isEmpty(cardNo) && cardNo.length() > 4) {
            int len = cardNo.length();
            cardNo = "尾号" + cardNo.substring(len - 4, len);
        }
        return cardNo;
    }

    /**
     * 银行卡尾号处理
     *
     * @param cardNo
     * @return (XXXX)格式
     */
    public static String disposeBankCard2(String cardNo) {
        if (!StringUtil.isEmpty(cardNo) && cardNo.length() > 4) {
            int len = cardNo.length();
            cardNo = "(" + cardNo.substring(len - 4, len) + ")";
        }
        return cardNo;
    }

    /**
     * 大内容金额内容处理
     *
     * @param amount
     * @return xxx,xxx.00 格式
     */
    public static String disposeDouAmount(String amount) {
        if (StringUtil.isEmpty(amount)) {
            return amount;
        }
        // position is the number of integer digits. The comma at position-3 is inserted first so
        // that position-6, further left, keeps its index: "1234567.89" becomes "1234,567.89", then
        // "1,234,567.89". Only two commas are ever added, so "1234567890" gives "1234,567,890".
        int position = 0;
        if (amount.contains(".")) {
            position = amount.indexOf(".");
        } else {
            position = amount.length();
        }
        if (position > 6) {
            StringBuilder res_amount = new StringBuilder(amount);
            res_amount.insert(position - 3, ",");
            amount = res_amount.insert(position - 6, ",").toString();
        } else if (position > 3) {
            StringBuilder res_amount = new StringBuilder(amount);
            amount = res_amount.insert(position - 3, ",").toString();
        }
        return amount;
    }

    /**
     * 转换为百分比
     *
     * @param rate
     *            费率
     * @return 两位小数的百分比
     */
    public static String disposeRate(double rate) {
        // Example: a rate of 0.0055 gives "0.55%".
        return String.format("%.2f", rate * 100) + "%";
    }

    /**
     * BigDecimal(double) keeps the exact binary value and %.2f then rounds it, so 0.1 gives
     * "0.10". A failure yields "".
     */
    public static String formatAmount(double amount) {
        String result = "";
        try {
            result = String.format("%.2f", new BigDecimal(amount));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Null or non-numeric text makes the BigDecimal constructor throw, and the result is then "".
     */
    public static String formatAmount(String amount) {
        String result = "";
        try {
            result = String.format("%.2f", new BigDecimal(amount));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 处理金额千位逗号分隔
     *
     * @param amount
     */
    public static String getAmount(String amount) {
        if (null != amount && !StringUtil.isEmpty(amount)) {
            // The value is rounded to two decimals before grouping, so "1234567.891" becomes
            // "1,234,567.89". A null or empty input returns "".
            String result = String.format("%.2f", Double.parseDouble(amount));
            String head = result;
            String tail = "";
            if (result.contains(".")) {
                String[] split = result.split("\\.");
                head = split[0];
                tail = split[1];
            }
            StringBuilder res = new StringBuilder();
            char[] chars = head.toCharArray();
            int size = chars.length;
            for (int i = 0; i < size; i++) {
                int len = size - i;

                // len counts the digits still to write. A comma goes before each digit that starts
                // a group of three, and never before the first digit.
                if (i != 0 && len % 3 == 0) {
                    res.append(",");
                }
                res.append(chars[i]);
            }
            return res.toString() + "." + tail;
        }
        return "";
    }

    /**
     * 大金额格式化
     *
     * @param amount
     * @return 中文大写金额形式
     */
    public static String getBigAmount(String amount) {
        LogUtil.i("getBigAmount " + amount);
        String amountTail = "";
        if (amount.contains(".")) {
            String[] split = amount.split("\\.");
            amount = split[0];
            if (split.length > 1) {
                amountTail = split[1];
            }
        }
        StringBuilder sb = new StringBuilder();
        char[] chars = amount.toCharArray();
        // The offset aligns the last digit with "元". More than twelve integer digits gives a
        // negative offset, and non-zero digits are then dropped.
        int tmp = UNIT.length - chars.length;
        String lastUnit = "";
        // Records whether the current ten-thousand or hundred-million group has written a non-zero
        // digit, so that a zero landing on that group's unit still writes the unit.
        boolean groupHasDigit = false;
        for (int j = 0; j < chars.length; j++) {
            String numStr = Character.toString(chars[j]);
            if ("0".equals(numStr)) {
                String unit = tmp >= 0 ? UNIT[tmp + j] : "";
                if (groupHasDigit && ("万".equals(unit) || "亿".equals(unit))) {
                    // Example "1000000": "1佰", then a zero marker, then the 万 position removes the
                    // marker, giving "1佰万". The trailing zeros and the final step give "1佰万元".
                    if (lastUnit.equals(LING)) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    lastUnit = unit;
                    sb.append(unit);
                    groupHasDigit = false;
                } else if (!lastUnit.equals(LING)) {
                    lastUnit = LING;
                    sb.append(LING);
                }
            } else {
                if (tmp >= 0) {
                    lastUnit = UNIT[tmp + j];
                    sb.append(numStr).append(UNIT[tmp + j]);
                    // A digit that sits on a group unit has already written that unit, so the flag
                    // is cleared. For example, "50000" yields "5万" and then "5万元".
                    groupHasDigit = !("万".equals(lastUnit) || "亿".equals(lastUnit));
                }
            }
        }
        // A result ending in the zero marker gets it swapped for the ones unit, as in "1005"
        // giving "1仟零5元". The integer part must contain at least one character, or this substring
        // has no last character to read.
        int start = sb.length();
        String substring = sb.substring(start - 1, start);
        if (LING.equals(substring)) {
            sb.delete(start - 1, start);
            sb.append(UNIT[UNIT.length - 1]);
        }

        LogUtil.i("amountTail " + amountTail);

        // The tail is used only when it parses above zero, and zero digits in it are skipped.
        // ".05" adds "5分" and ".50" adds "5角".
        if (StringUtil.isNotEmpty(amountTail) && Integer.parseInt(amountTail) > 0) {
            char[] tailChars = amountTail.toCharArray();
            for (int i = 0; i < tailChars.length; i++) {
                String numStr = Character.toString(tailChars[i]);
                if (!"0".equals(numStr)) {
                    sb.append(numStr).append(UNIT_TAIL[i]);
                }
            }
        }
        return sb.toString();
    }

    public static int getDrawableById(Context context, String icon) {
        // Resources.getIdentifier returns 0 when no drawable with that name exists in the app
        // package.
        return context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
    }

    public static int getDrawableBybankCode(Context context, String bankCode) {
        String icon = getIconDrawableName(bankCode);
        return context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
    }

    public static String getIconDrawableName(String bankCode) {
        // Example: "ICBC" gives "bank_icbc". A null code throws here.
        return "bank_" + bankCode.toLowerCase();
    }

    public static String getPayWayIconDrawableName(String code){
        return "pay_" + code.toLowerCase();
    }

    /**
     * 是否超过七天
     *
     * @param start
     * @param end
     * @return 超过，true，否则false
     */
    public static boolean isBeyondSeven(long start, long end) {
        long oneHourMillisecond = 3600 * 1000;
        // Integer division truncates to whole hours, and only more than 168 of them count. 168
        // hours 59 minutes gives false, 169 hours gives true.
        long hour = (end - start) / oneHourMillisecond;
        if (hour > 7 * 24) {
            return true;
        }
        return false;
    }

    /**
     * 银行卡号脱敏
     *
     * @param bankcardNo
     * @return 前六位+******+最后四位
     */
    public static String maskBankCard(String bankcardNo) {
        if (bankcardNo != null) {
            int length = bankcardNo.length();
            StringBuilder sb = new StringBuilder();
            // Numbers of 15 or more characters keep the first six and last four, while 6 to 14
            // keep three at each end. Shorter values come back unchanged, and null stays null.
            if (length >= 15) {
                sb.append(bankcardNo.substring(0, 6));
                sb.append("******");
                sb.append(bankcardNo.substring(length - 4, length));
            } else if (length >= 6) {
                sb.append(bankcardNo.substring(0, 3));
                sb.append("****");
                sb.append(bankcardNo.substring(length - 3, length));
            } else {
                return bankcardNo;
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * 身份证号脱敏
     *
     * @param idcardNo
     * @return 首位+**** **** **** ****+最后一位
     */
    public static String maskIdcard(String idcardNo) {
        if (idcardNo != null) {
            int length = idcardNo.length();
            // The star groups are fixed whatever the length, so 15- and 18-character numbers mask
            // to the same shape. Shorter input is returned unchanged.
            if (length >= 15) {
                StringBuilder sb = new StringBuilder();
                sb.append(idcardNo.substring(0, 1));
                sb.append("**** **** **** ****");
                sb.append(idcardNo.substring(length - 1, length));
                return sb.toString();
            }
        }
        return idcardNo;
    }

    /**
     * 姓名脱敏
     *
     * @param name
     * @return 首位*+剩余不变
     */
    public static String maskName(String name) {
        if (name != null) {
            int length = name.length();
            // Example: "AB" gives "*B". Null and empty input both return "".
            if (length >= 1) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    sb.append("*");
                }
                sb.append(name.substring(1, length));
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * 外部商户编号脱敏
     *
     * @param merchantNo
     * @return 前三位+*****+最后3位
     */
    public static String maskOutMerchantNo(String merchantNo) {
        if (merchantNo != null) {
            int length = merchantNo.length();
            // For lengths 4 and 5, the kept prefix and suffix overlap, so "ABCD" gives
            // "ABC*****BCD".
            if (length >= 4) {
                StringBuilder sb = new StringBuilder();
                sb.append(merchantNo.substring(0, 3));
                for (int i = 0; i < 5; i++) {
                    sb.append("*");
                }
                sb.append(merchantNo.substring(length - 3, length));
                return sb.toString();
            }
        }
        return merchantNo != null ? merchantNo : "";
    }

    /**
     * 手机号脱敏
     *
     * @param phoneNumber
     * @return 前三位+****+最后四位
     */
    public static String maskPhone(String phoneNumber) {
        if (phoneNumber != null) {
            int length = phoneNumber.length();
            // Example: "13812345678" gives "138****5678". Inputs shorter than 11 characters are
            // returned unchanged.
            if (length >= 11) {
                StringBuilder sb = new StringBuilder();
                sb.append(phoneNumber.substring(0, 3));
                for (int i = 0; i < length - 7; i++) {
                    sb.append("*");
                }
                sb.append(phoneNumber.substring(7, length));
                return sb.toString();
            }
        }
        return phoneNumber != null ? phoneNumber : "";
    }

    /**
     * 处理银行卡号显示效果 1234 1234 1234 1234
     *
     * @param bankcardNo
     */
    public static String sepBankcardWithSpace(String bankcardNo) {
        StringBuilder builder = new StringBuilder(bankcardNo);
        if (bankcardNo.length() > 4) {
            // The insert indices 4, 9, 14 and 19 allow for the spaces already added, so 19 digits
            // group as 4-4-4-4-3. A null number throws at the StringBuilder constructor.
            builder.insert(4, " ");
        }
        if (bankcardNo.length() > 8) {
            builder.insert(9, " ");
        }
        if (bankcardNo.length() > 12) {
            builder.insert(14, " ");
        }
        if (bankcardNo.length() > 16) {
            builder.insert(19, " ");
        }
        return builder.toString();
    }
}
