// Stand-in for an ad SDK.
package com.google.android.gms.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Calls back at once with a null status, unlike the SDK.
     */
    public static void initialize(Object context, OnInitializationCompleteListener listener) { listener.onInitializationComplete(null); }
}
