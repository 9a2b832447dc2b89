/*
 * Computes MD5 digests of strings, either as raw bytes or as 32 lower-case hex characters; digest
 * wraps digestBytes, and digestHex wraps digest.
 */
package com.peltero.walletsdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String digest(String v, boolean raw)
    {
        // Null and empty input are returned unchanged rather than hashed.
        if (v == null || "".equals(v))
        {
            return v;
        }
        else
        {
            byte[] b;
            try
            {
                b = digestBytes(v);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any failure, including the IllegalStateException thrown when MD5 is missing,
                // becomes an empty string.
                return "";
            }
            if (raw)
            {
                // Decodes the digest bytes with the platform default charset, so the text depends
                // on that charset.
                return new String(b);
            }
            else
            {
                String result = new String();

                // lower-case hex, high nibble first
                for (int i = 0; i < b.length; ++i)
                {
                    // Masking after the unsigned shift drops the sign extension; for example, byte
                    // 0xAF gives high 10 and low 15, which are written as af.
                    int high = b[i] >>> 4 & 15;
                    result = result + (char)(high >= 10 ? high - 10 + 'a' : high + '0');
                    int low = b[i] & 15;
                    result = result + (char)(low >= 10 ? low - 10 + 'a' : low + '0');
                }

                return result;
            }
        }
    }

    public static byte[] digestBytes(String v) throws CloneNotSupportedException
    {
        if (v == null || "".equals(v))
        {
            return new byte[0];
        }
        else
        {
            MessageDigest md;
            try
            {
              md =  (MessageDigest) MessageDigest.getInstance("MD5").clone();
            }
            catch (NoSuchAlgorithmException e)
            {
                throw new IllegalStateException("System doesn\'t support MD5 algorithm.");
            }

            synchronized (md)
            {
                // getBytes uses the platform default charset, so non-ASCII input hashes
                // differently under different charsets.
                md.update(v.getBytes());
                byte[] bytes = md.digest();
                return bytes;
            }
        }
    }

    public static String digestHex(String v)
    {
        return digest(v, false);
    }
}
