/*
 * Encrypts the UTF-8 bytes of a string with an RSA public key, given as Base64 of an X.509 key
 * encoding. It uses PKCS#1 v1.5 padding and returns the ciphertext as Base64.
 */
package com.peltero.walletsdk.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils
{
    public static String encrypt(String data, String publicString) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicString, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding limits the input to the key size in bytes minus 11, and longer data
        // throws IllegalBlockSizeException.
        byte[] cipherText = cipher.doFinal(data.getBytes("UTF-8"));

        // Base64.DEFAULT wraps its output with line breaks.
        return Base64.encodeToString(cipherText, Base64.DEFAULT).toString();
    }
}
