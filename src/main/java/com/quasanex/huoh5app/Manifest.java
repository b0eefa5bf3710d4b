/*
 * Holds the push-message permission name as a string constant.
 */
package com.quasanex.huoh5app;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.taoshouyou204.h5app.permission.JPUSH_MESSAGE";
    }
}
