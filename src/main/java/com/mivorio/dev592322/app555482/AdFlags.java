/*
 * Holds two public static counters and a check that always returns false.
 */
package com.mivorio.dev592322.app555482;

public final class AdFlags {
    public static int firstCounter;
    public static int secondCounter;

    public static boolean isEnabled() {
        return false;
    }
}
