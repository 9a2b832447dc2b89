/*
 * Holds one process-wide mutable debug switch that is off by default.
 */
package com.peltero.walletsdk.util;

public class GlobalFlags {
    public static boolean debug=false;
}
