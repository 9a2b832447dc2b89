/*
 * Validates identity-number strings by their check character. The first 17 digits are weighted by
 * a fixed table and summed, and the sum modulo 11 picks the expected final character. A 15-digit
 * input is first widened by convert15To18, which expands its two-digit year to four digits and
 * appends a check character from the same computation. All members are static and share only the
 * weight array.
 */
package com.peltero.walletsdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IdCardUtils
{
    /**
     * There is one weight per digit position, and its length of 17 fixes the only input length
     * that weightedSum accepts.
     */
    private static int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Each digit is multiplied by the weight at the same index, because the inner loop adds only
     * when j equals i; an array whose length is not 17 yields 0.
     */
    public static int weightedSum(int[] digitArray)
    {
        int sum = 0;

        if (weights.length == digitArray.length)
        {
            for (int i = 0; i < digitArray.length; i++)
            {
                for (int j = 0; j < weights.length; j++)
                {
                    sum = (i == j) ? sum + digitArray[i] * weights[j]
                            : sum;
                }
            }
            return sum;
        }

        return sum;
    }

    //根据numSum获取验证码
    public static String checkCodeChar(int numSum)
    {
        String str = null;

        // Each remainder from 0 to 10 maps to one character; for example, a sum of 24 gives 24 %
        // 11 = 2, which is lower-case x.
        switch (numSum % 11)
        {
            case 0:
                str = "1";
                break;
            case 1:
                str = "0";
                break;
            case 2:
                str = "x";
                break;
            case 3:
                str = "9";
                break;
            case 4:
                str = "8";
                break;
            case 5:
                str = "7";
                break;
            case 6:
                str = "6";
                break;
            case 7:
                str = "5";
                break;
            case 8:
                str = "4";
                break;
            case 9:
                str = "3";
                break;
            case 10:
                str = "2";
                break;
        }

        return str;
    }

    public static boolean isValid(String idCard)
    {
        // A 15-digit number that converts is checked against a check character made by the same
        // rule, while a 15-character input that is not all digits fails here.
        if (idCard.length() == 15)
        {
            idCard = convert15To18(idCard);
            if (idCard == null)
            {
                return false;
            }
        }

        return checkChecksum(idCard);
    }

    public static int[] toDigitArray(char[] idCard)
    {
        int[] digitArray = new int[idCard.length];
        int i = 0;
        for (char c : idCard)
        {
            // Throws NumberFormatException on any non-digit, so callers run isDigits first.
            digitArray[i++] = Integer.parseInt(String.valueOf(c));
        }

        return digitArray;
    }

    public static boolean checkChecksum(String idCard)
    {
        if (idCard.length() == 18)
        {
            String first17Digits = idCard.substring(0, 17);
            String inputCheckCode = idCard.substring(17, 18);
            if (!isDigits(first17Digits))
            {
                return false;
            }

            char[] idCardArray = first17Digits.toCharArray();
            if (idCardArray != null)
            {
                int[] idCardDigitArray = new int[first17Digits.length()];
                int sum = weightedSum(toDigitArray(idCardArray));
                String checkByte = checkCodeChar(sum);
                // equalsIgnoreCase lets a trailing X match the lower-case x that checkCodeChar
                // returns.
                return inputCheckCode.equalsIgnoreCase(checkByte);

            }

            return true;
        }

        return false;
    }

    public static String convert15To18(String idCard)
    {
        if (idCard.length() != 15 || !isDigits(idCard))
        {
            return null;
        }

        String idCard17;
        // Positions 6 to 11 are parsed as yyMMdd, and SimpleDateFormat places a two-digit year
        // within about 80 years before and 20 years after now, e.g. 830101 gives 1983.
        String yearDigits = idCard.substring(6, 12);
        Date date = null;
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
            date = sdf.parse(yearDigits);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year = String.valueOf(calendar.get(Calendar.YEAR));

        // The four-digit year replaces the two year digits, so 6 + 4 + 7 characters make 17 before
        // the check character is appended.
        idCard17 = idCard.substring(0, 6) + year + idCard.substring(8);
        char[] idCard17Array = idCard17.toCharArray();

        if (idCard17Array != null)
        {
            int[] idCard17DigitArray = new int[idCard17.length()];
            String checkByte = checkCodeChar(weightedSum(toDigitArray(idCard17Array)));
            if (checkByte == null)
            {
                return null;
            }
            idCard17 = idCard17 + checkByte;
        }

        return idCard17;
    }

    public static boolean isDigits(String str)
    {
        // Returns true only for a non-null, non-empty string of ASCII digits.
        return !(str == null || "".equals(str)) && str.matches("^[0-9]*$");
    }

}
