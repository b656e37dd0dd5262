// Stand-in for the Google Mobile Ads SDK (AdMob and Ad Manager), which no registry here serves:
// only the members this app calls. Nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * A load fails for a missing ad unit id, and with "no fill" for an id listed in the system property
 * ads.nofill (ids separated by commas; unset, every usable id loads).
 */
public class LoadAdError extends AdError {
    public static final String NO_FILL_PROPERTY = "ads.nofill";

    public LoadAdError(String message) {
        super(message);
    }

    /**
     * Null when the ad loads, else the error that the load reports.
     */
    public static LoadAdError forAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return new LoadAdError("Ad unit id is missing");
        }
        String noFill = System.getProperty(NO_FILL_PROPERTY, "");
        return Arrays.asList(noFill.split("\\s*,\\s*")).contains(adUnitId) ? new LoadAdError("No fill") : null;
    }

    /**
     * Runs a load's answer later on the main thread, never inside the call that started it.
     */
    public static void answerLater(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }
}
