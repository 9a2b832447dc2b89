/*
 * Builds display strings for amounts and bank cards; describeCard reuses translateCardType, and
 * the methods share no state.
 */
package com.peltero.walletsdk.util;

import android.text.TextUtils;

import com.peltero.walletsdk.model.card.CardInfo;

import java.math.BigDecimal;

public class FormatUtils
{
    /**
     * %.2f rounds the exact BigDecimal value half-up, e.g. 12.5 gives ￥12.50; NaN or infinity
     * makes BigDecimal throw, which leaves ￥0.00.
     */
    public static String formatYuan(double yuan)
    {
        String ret = "￥0.00";
        try {
            ret = "￥" + String.format("%.2f", new BigDecimal(yuan));
        } catch (Exception e) {
            // keep the zero amount
        }
        return ret;
    }

    /**
     * Empty parts are skipped, and the four-digit tail is added only for a number longer than four
     * characters, e.g. 6222001234 adds （1234）.
     */
    public static String describeCard(CardInfo card)
    {
        if (card == null)
        {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(card.getBankName()))
        {
            builder.append(card.getBankName());
        }

        if (!TextUtils.isEmpty(card.getCardType()))
        {
            builder.append(translateCardType(card.getCardType()));
        }

        if (!TextUtils.isEmpty(card.getBankCardNo()) && card.getBankCardNo().length() > 4)
        {
            int len = card.getBankCardNo().length();
            builder.append("（" + card.getBankCardNo().substring(len - 4, len) + "）");
        }

        return builder.toString();
    }

    /**
     * Null or non-numeric text throws and yields ￥0.00, while "3.456" gives ￥3.46.
     */
    public static String formatYuanFromString(String yuan)
    {
        String ret = "￥0.00";
        try {
            ret = "￥" + String.format("%.2f", new BigDecimal(yuan));
        } catch (Exception e) {
            // keep the zero amount
        }
        return ret;
    }

    /**
     * Needs at least four characters, e.g. 6222001234 gives **** **** **** 1234; null or shorter
     * input gives an empty string.
     */
    public static String maskCardNo(String cardNo)
    {
        if (cardNo != null && cardNo.length() >= 4)
        {
            return "**** **** **** " + cardNo.substring(cardNo.length() - 4, cardNo.length());
        }
        else
        {
            return "";
        }
    }

    /**
     * For example, XYZ gives bank_xyz_back; a null code throws.
     */
    public static String bankBackImageName(String bankCode)
    {
        return "bank_" + bankCode.toLowerCase() + "_back";
    }

    public static String translateCardType(String cardType)
    {
        // Matching is case-sensitive, and other codes, null included, come back unchanged.
        if ("CREDIT".equals(cardType))
        {
            return "信用卡";
        }
        else if ("DEBIT".equals(cardType))
        {
            return "储蓄卡";
        }
        else
        {
            return cardType;
        }
    }

    public static String removeSpaces(String value) {
        return TextUtils.isEmpty(value) ? "" : value.replace(" ", "");
    }

}
