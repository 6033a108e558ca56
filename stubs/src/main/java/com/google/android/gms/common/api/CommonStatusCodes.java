// Stand-in for Play services' common status codes (not served on Maven Central).
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;

    protected CommonStatusCodes() {
    }
}
