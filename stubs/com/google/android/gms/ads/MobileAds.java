// Stand-in for the Google Mobile Ads SDK (AdMob and Ad Manager), which no registry here serves:
// only the members this app calls. Nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Records the request configuration and that initialisation happened, and calls the listener.
 */
public class MobileAds {
    private static RequestConfiguration requestConfiguration;
    private static boolean initialized;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
