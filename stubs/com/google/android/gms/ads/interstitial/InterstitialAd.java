// Stand-in for an ad SDK.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
    public abstract void show(Object activity);
}
