// Stand-in for an ad SDK.
package com.google.android.ump;

public class ConsentInformation {
    private boolean updated;

    public void requestConsentInfoUpdate(Object activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Always succeeds at once and never calls failure, so canRequestAds turns true regardless
        // of consent.
        updated = true;
        success.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() { return updated; }

    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }

    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(Object error); }
}
