/*
 * Holds a process-wide flag for whether a full-screen ad is showing, and stores the shown open-ad
 * count.
 */
package com.sms.messges.textmessages.Ads.utils;

import com.sms.messges.textmessages.Ads.helpers.SharedPreferencesClass;

public class Pack5AdsUtils {

    /**
     * Not persisted, so it resets to false on process restart.
     */
    public static boolean isShowingFullScreenAd = false;

    public static void setOpenAdsShowedCount(int openAdCount) {
        SharedPreferencesClass.getInstance().setInt("pack5open_ads_showed_count", openAdCount);
    }

    public static void PrintLog(String tag, String message) {
    }
}
