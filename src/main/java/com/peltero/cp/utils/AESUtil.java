package com.peltero.cp.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the mall cookie request (AES/ECB/PKCS5Padding, Base64 without line breaks). The source
 * holds no key, so KEY is a plain constant of this project; the mall server uses the same one.
 */
public class AESUtil {
    public static final String KEY = "MtMallCookieKey1";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key's 16 UTF-8 bytes select AES-128; a key of another length than 16, 24 or 32
            // bytes makes init throw.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
            // Any failure, a null content included, is logged and yields "" instead of throwing.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("AESUtil encrypt " + e);
            return "";
        }
    }
}
