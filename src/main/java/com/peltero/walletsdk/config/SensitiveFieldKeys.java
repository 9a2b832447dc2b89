package com.peltero.walletsdk.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Request fields that SignedRequestFactory sends RSA-encrypted: the passwords.
 */
public class SensitiveFieldKeys {
    /**
     * Field names are matched exactly, case included.
     */
    public static final Collection<String> keys = new HashSet<>(Arrays.asList("payPwd", "loginPwd"));
}
