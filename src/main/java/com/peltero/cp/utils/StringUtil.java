package com.peltero.cp.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 字符串工具类
 */
public class StringUtil {

	// Empty checks
	// -----------------------------------------------------------------------
	/**
	 * Checks if a String is empty ("") or null.
	 * <p>
	 * It does not trim the String. That functionality is available in isBlank().
	 * </p>
	 * 
	 * @param str
	 *        the String to check, may be null
	 * @return <code>true</code> if the String is empty or null
	 */
	public static boolean isEmpty(final String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Checks if a String is not empty ("") and not null.
	 * <p>
	 * It does not trim the String. That functionality is available in isNotBlank().
	 * </p>
	 * 
	 * @param str
	 *        the String to check, may be null
	 * @return <code>true</code> if the String is not empty and not null
	 */
	public static boolean isNotEmpty(final String str) {
		return !isEmpty(str);
	}

	// Trim
	// -----------------------------------------------------------------------
	/**
	 * Removes control characters (char <= 32) from both ends of this String, handling <code>null</code> by returning
	 * <code>null</code>.
	 * <p/>
	 * The String is trimmed using {@link String#trim()}. Trim removes start and end characters <= 32.
	 * <p/>
	 * <pre>
	 * StringUtil.trim(null)          = null
	 * StringUtil.trim("")            = ""
	 * StringUtil.trim("     ")       = ""
	 * StringUtil.trim("abc")         = "abc"
	 * StringUtil.trim("    abc    ") = "abc"
	 * </pre>
	 * 
	 * @param str
	 *        the String to be trimmed, may be null
	 * @return the trimmed string, <code>null</code> if null String input
	 */
	public static String trim(final String str) {
		return str == null ? null : str.trim();
	}

	/**
	 * Removes control characters (char <= 32) from both ends of this String returning <code>null</code> if the String is
	 * empty ("") after the trim or if it is <code>null</code>.
	 * <p/>
	 * The String is trimmed using {@link String#trim()}. Trim removes start and end characters <= 32.
	 * <p/>
	 * <pre>
	 * StringUtil.trimToNull(null)          = null
	 * StringUtil.trimToNull("")            = null
	 * StringUtil.trimToNull("     ")       = null
	 * StringUtil.trimToNull("abc")         = "abc"
	 * StringUtil.trimToNull("    abc    ") = "abc"
	 * </pre>
	 * 
	 * @param str
	 *        the String to be trimmed, may be null
	 * @return the trimmed String, <code>null</code> if only chars <= 32, empty or null String input
	 */
	public static String trimToNull(final String str) {
		final String ts = trim(str);
		return isEmpty(ts) ? null : ts;
	}

	/**
	 * 检测String是否全是空白字符（包括空字符串）.
	 * <p/>
	 * Checks if the String contains only whitespace.
	 * <p/>
	 * A <code>null</code> String will return <code>true</code>.
	 * <p/>
	 * <pre>
	 * StringUtil.isBlank(null)      = true
	 * StringUtil.isBlank("")        = true
	 * StringUtil.isBlank(" ")       = true
	 * StringUtil.isBlank("bob")     = false
	 * StringUtil.isBlank("  bob  ") = false
	 * </pre>
	 * 
	 * @param str
	 *        the String to check, may be null
	 * @return <code>true</code> if the String is null, empty or whitespace
	 */
	public static boolean isBlank(final String str) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 检测String是否含有非空白字符.
	 * <p/>
	 * Checks if the String is not empty, not null and not whitespace only.
	 * <p/>
	 * <pre>
	 * StringUtil.isNotBlank(null)      = false
	 * StringUtil.isNotBlank("")        = false
	 * StringUtil.isNotBlank(" ")       = false
	 * StringUtil.isNotBlank("bob")     = true
	 * StringUtil.isNotBlank("  bob  ") = true
	 * </pre>
	 * 
	 * @param str
	 *        the String to check, may be null
	 * @return <code>true</code> if the String is not empty, not null and not whitespace only
	 */
	public static boolean isNotBlank(final String str) {
		return !isBlank(str);
	}

	public static Spannable spanText(String pStr) {
		// 分开展开
		int sizeSpanStart = pStr.length() - 1;
		int sizeSpanEnd = pStr.length();

		SpannableStringBuilder vStr = new SpannableStringBuilder(pStr);
		// Size is in pixels, not dp.
		AbsoluteSizeSpan vSizeSpan = new AbsoluteSizeSpan(40);
		// No dot: only the last char is enlarged. Leading "0" (e.g. "0.50"): also only the last
		// char. Otherwise from the dot: "12.50" enlarges ".50".
		if (!pStr.contains(".")) {
			vStr.setSpan(vSizeSpan, sizeSpanStart, sizeSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			int index = pStr.indexOf(".");
			if (pStr.startsWith("0")) {
				vStr.setSpan(vSizeSpan, sizeSpanStart, sizeSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				vStr.setSpan(vSizeSpan, index, sizeSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}

		return vStr;
	}
	
	public static Spannable spanCollectNewFeeText(String pCollectNewProductFee) {
		Spannable vSpannable;
		vSpannable = new SpannableString(pCollectNewProductFee);
		// The span starts at the first "已" anywhere in the text, even if it comes before "已优惠". It
		// stops before the last character.
		int vIndex = pCollectNewProductFee.indexOf("已");
		if(pCollectNewProductFee.contains("已优惠")){
			vSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F4373E")), vIndex, pCollectNewProductFee.length() - 1,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		

		return vSpannable;
	}

	/**
	 * 处理现金收款金额
	 * 
	 * @param pCashAmount
	 * @return
	 */
	public static String dealMoney(String pCashAmount) {
		// Throws on null or non-numeric input.
		double vNumber = Double.valueOf(pCashAmount);

		// Input must contain "."; with -1 the substring below throws.
		int vIndex = pCashAmount.indexOf(".");

		String vTmp = String.valueOf(vNumber);
		String vResult = vTmp.substring(0, vIndex);

		int vResultNumber = Integer.parseInt(vResult);

		// "12.00" → 12.0 % 12 == 0 → "12". "12.50" is returned unchanged. "0.xx" gives % 0 = NaN,
		// so it is returned unchanged.
		if (vNumber % vResultNumber == 0) {
			return pCashAmount.substring(0, vIndex);
		} else {
			return pCashAmount;
		}

	}

	/**
	 * 去掉字符串的左右空格，null转为空字符串
	 * 
	 * @param str
	 * @return 处理后的字符串，不为null
	 */
	public static String clean(String str) {
		// Unlike trim(), never returns null.
		return str == null ? "" : str.trim();
	}
}
