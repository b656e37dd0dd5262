/*
 * Decides which ad network, if any, should serve a banner or native ad. It checks connectivity
 * first, then the stored enable flag, then the stored ad type. The outcome is reported through
 * exactly one callback of onReturnAdsTypeListner, called synchronously before the method returns.
 */
package com.sms.messges.textmessages.Ads.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

public class Pack5AdsAvailability {

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static void isBannerAvailability(Activity activity, onReturnAdsTypeListner adsTypeListner) {
        if (isNetworkConnected(activity)) {
            // Only the value 1 enables. The stored default 0, or any other number, falls through
            // to onEmpty.
            if (Pack5AdsPreferenceClass.getEnableBanner() == 1) {
                // The type is matched ignoring case, so "AdMob" picks this branch. An empty or
                // unknown type ends in onEmpty.
                if (Pack5AdsPreferenceClass.getAdtype().equalsIgnoreCase("admob")) {
                    adsTypeListner.onAdMobAdAvailability();
                } else if (Pack5AdsPreferenceClass.getAdtype().equalsIgnoreCase("adx")) {
                    adsTypeListner.onAdxAdAvailability();
                } else if (Pack5AdsPreferenceClass.getAdtype().equalsIgnoreCase("fb")) {
                    adsTypeListner.onFbAdAvailability();
                } else {
                    adsTypeListner.onEmpty();
                }
            } else {
                adsTypeListner.onEmpty();
            }
        } else {
            adsTypeListner.onEmpty();
        }
    }

    /**
     * Runs the same decision chain as for banners, but gated by the native enable flag.
     */
    public static void isNativeAvailability(Activity activity, onReturnAdsTypeListner adsTypeListner) {
        if (isNetworkConnected(activity)) {
            if (Pack5AdsPreferenceClass.getEnableNative() == 1) {
                if (Pack5AdsPreferenceClass.getAdtype().equalsIgnoreCase("admob")) {
                    adsTypeListner.onAdMobAdAvailability();
                } else if (Pack5AdsPreferenceClass.getAdtype().equalsIgnoreCase("adx")) {
                    adsTypeListner.onAdxAdAvailability();
                } else if (Pack5AdsPreferenceClass.getAdtype().equalsIgnoreCase("fb")) {
                    adsTypeListner.onFbAdAvailability();
                } else {
                    adsTypeListner.onEmpty();
                }
            } else {
                adsTypeListner.onEmpty();
            }
        } else {
            adsTypeListner.onEmpty();
        }
    }

    /**
     * onEmpty stands for offline, disabled and unrecognised-type cases alike, so callers cannot
     * tell these apart.
     */
    public interface onReturnAdsTypeListner {
        void onAdMobAdAvailability();

        void onAdxAdAvailability();

        void onFbAdAvailability();

        void onEmpty();
    }
}
