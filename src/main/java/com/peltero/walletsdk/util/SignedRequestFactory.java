/*
 * Turns a sorted parameter map into a signed request. The plaintext values are signed with an
 * upper-case MD5, and fields listed in SensitiveFieldKeys are then RSA-encrypted in place. Every
 * entry is then copied into the request, so these steps change the caller's map.
 */
package com.peltero.walletsdk.util;

import android.text.TextUtils;

import com.peltero.cp.network.YWalletRequestImpl;
import com.peltero.walletsdk.config.AppConfig;
import com.peltero.walletsdk.config.SensitiveFieldKeys;

import java.util.Map;
import java.util.TreeMap;

public class SignedRequestFactory {
    public static YWalletRequestImpl buildRequest(String path, TreeMap<String, String> param) {
        YWalletRequestImpl request = new YWalletRequestImpl(AppConfig.serverUrl, path, AppConfig.appId, AppConfig.appKey);
        // sign runs before put, so mtSign is not part of its own source, and it sees plaintext
        // because encryption comes afterwards.
        param.put("mtSign", sign(param));
        encryptSensitiveFields(param);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            request.addPara(entry.getKey(), entry.getValue());
        }
        return request;
    }

    /**
     * 生成sign
     */
    private static String sign(Map<String, String> param) {
        String sign_ = buildSignSource(param);
        // Returns null when the source is null, which happens for a null or empty map.
        return TextUtils.isEmpty(sign_) ? null : Md5Utils.digestHex(sign_).toUpperCase();
    }

    private static String buildSignSource(Map<String, String> param) {
        if (param == null || param.isEmpty()) {
            return null;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    // Entries with null or empty values are skipped, and the TreeMap keeps keys
                    // sorted; for example, {a=1, b=} yields a=1& before the fixed key suffix.
                    stringBuilder.append(entry.getKey() + "=" + entry.getValue() + "&");
                }

            }
            stringBuilder.append("key=YOUR_SIGN_KEY");
            return stringBuilder.toString();
        }
    }

    private static Map<String, String> encryptSensitiveFields(Map<String, String> param) {
        if (param == null || param.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, String> entry : param.entrySet()) {
            try {
                if (SensitiveFieldKeys.keys.contains(entry.getKey())) {
                    // entry.setValue on the TreeMap's entry set writes the ciphertext back into
                    // the same map.
                    entry.setValue(RsaUtils.encrypt(entry.getValue(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOx3hKpIHYfAKpaGQ9j2qg2fGdl2pEneT0grdmMlAYUMG1+HJ276r5zvmKCrGGnz1t2C+PKARblTw9/ZHcLKPajmL/5deGa/vOVsA3KkqbBy0iZ2el0YU6nJqF/ns6iDUbkfTe5s/1+xnP+K9Z19mdX19NOi8Bqg6tz2JEaacARQIDAQAB"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A value that fails to encrypt, such as null, is set to null rather than being
                // left as plaintext.
                entry.setValue(null);
            }
        }
        return param;
    }
}
