// Stand-in for the Kernal OCR SDK's licence holder. The vendor's code isn't part of this
// project and no key is made for it: the code is empty, and the stand-in engine reads nothing.
package com.kernal.passport.sdk.utils;

public class DevcodeConfig {
    public static String devcode = "";
}
