// Stand-in for an ad SDK.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus { }
