// Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members this
// app calls. Nothing is fetched or drawn.
package com.facebook.ads;

import android.content.Context;

/**
 * Records that the SDK was initialised.
 */
public final class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
