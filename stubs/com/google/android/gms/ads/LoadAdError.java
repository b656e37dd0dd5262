// Stand-in for the Google Mobile Ads SDK (AdMob and Ad Manager), which no registry here serves:
// only the members this app calls. Nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.text.TextUtils;

/**
 * A load fails only for a missing ad unit id.
 */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /**
     * Null when the id is usable, else the error that the load reports.
     */
    public static LoadAdError forAdUnitId(String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? new LoadAdError("Ad unit id is missing") : null;
    }

    /**
     * Runs a load's answer later on the main thread, never inside the call that started it.
     */
    public static void answerLater(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }
}
