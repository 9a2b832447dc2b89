package com.peltero.cp.utils;

/**
 * The analytics user id. The analytics service is not rebuilt here (its stand-in does nothing), and
 * no user id is ever set, so there is nothing to clear.
 */
public class GrowingIOUtil {

    /**
     * Does nothing, so calling it at any time has no effect.
     */
    public static void clearUserId() {
    }
}
