// Stand-in for an ad SDK.
package com.google.android.ump;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Object context) { return new ConsentInformation(); }

    /**
     * Never shows a form and reports dismissal at once with no error.
     */
    public static void loadAndShowConsentFormIfRequired(Object activity, ConsentForm.OnConsentFormDismissedListener listener) { listener.onConsentFormDismissed(null); }
}
