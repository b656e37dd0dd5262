package com.sms.messges.textmessages.Ads.helpers;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initialises the Audience Network SDK once; later calls do nothing.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
