/*
 * Loads and shows full-screen interstitial ads from AdMob or Ad Manager (Adx), picking the source
 * through Pack5AdsAvailability callbacks. A load stores the ready ad in one of two static fields.
 * A display takes the ad from its field and shows it, sets Pack5AdsUtils.isShowingFullScreenAd and
 * raises ads_per_session, then clears the field once the ad is shown or fails to show. Every
 * display call ends by starting a fresh load, so a load must come before a display; a display with
 * an empty field only finishes the caller's listener.
 */
package com.sms.messges.textmessages.Ads.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsAvailability;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsUtils;

public class Pack5Interstitial {
    /**
     * Last AdMob interstitial loaded and not yet shown; null before any successful load, after a
     * failed load, and once the ad taken from it is shown or fails to show.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Same role for the Adx ad; the two fields are filled and cleared independently of each other.
     */
    public static AdManagerInterstitialAd mAdManagerInterstitialAd;

    /**
     * Routes to the display for whichever source the availability helper reports, passing z
     * through unchanged; when no ad can be shown the listener is still called, so the caller can
     * always continue.
     */
    public static void showFullInterstitialAdsMain(final Activity activity, boolean z, final OnInterstitialAdsListner listner) {
        Pack5AdsAvailability.isInterstitialAvailability(activity, z, new Pack5AdsAvailability.onReturnAdsTypeListner() {
            @Override
            public void onAdMobAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== Admob Interstitial Enable ====>");
                displayAdMobInterstitialAd(activity, listner);
            }

            @Override
            public void onAdxAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== Adx Interstitial Enable ====>");
                displayAdxInterstitialAd(activity, listner);
            }

            @Override
            public void onFbAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== FB Interstitial Enable ====>");
                // No FB ad is shown here; this branch only finishes the listener.
                listner.onFinishInterstitialAds();
            }

            @Override
            public void onEmpty() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== All Interstitial Disable ====>");
                listner.onFinishInterstitialAds();
            }
        });
    }

    /**
     * Fired when the interstitial step ends: on dismissal, on a failure to show, or at once when
     * no ad is available.
     */
    public interface OnInterstitialAdsListner {
        void onFinishInterstitialAds();

    }

    /**
     * Starts the load for the reported source; the FB and empty branches only log, so neither
     * field changes for them.
     */
    public static void loadInterstitialAdsMain(final Activity activity, boolean z) {
        Pack5AdsAvailability.isLoadInterstitialAvailability(activity, z, new Pack5AdsAvailability.onReturnAdsTypeListner() {
            @Override
            public void onAdMobAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== Admob Interstitial Enable ====>");
                loadAdmobInterstitialAd(activity);
            }

            @Override
            public void onAdxAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== Adx Interstitial Enable ====>");
                loadAdxInterstitialAd(activity);
            }

            @Override
            public void onFbAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== FB Interstitial Enable ====>");
            }

            @Override
            public void onEmpty() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== All Interstitial Disable ====>");
            }
        });
    }


    private static void loadAdmobInterstitialAd(Activity activity) {
        String admobInterstitialId = Pack5AdsPreferenceClass.getAdmobInterstitialId();
        Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ID ==> " + admobInterstitialId);
        // A null or empty id skips the load and leaves mInterstitialAd as it was.
        if (!TextUtils.isEmpty(admobInterstitialId)) {
            // The load is asynchronous, so a display call made before onAdLoaded runs still finds
            // the field null and shows nothing.
            InterstitialAd.load(activity, admobInterstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ==> onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ==> onAdFailedToLoad \n" + loadAdError.getMessage());
                    // A failed load also drops any earlier ad that was stored and not yet shown.
                    mInterstitialAd = null;
                }
            });
        }
    }

    private static void displayAdMobInterstitialAd(final Activity activity, final OnInterstitialAdsListner listner) {
        if (mInterstitialAd != null) {
            // The ad is captured so the callbacks below clear the field only while it still holds
            // this ad; the reload at the end of this method may refill the field first, and
            // clearing it then would discard the new ad.
            final InterstitialAd shownAd = mInterstitialAd;
            Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ==> showing");
            mInterstitialAd.show(activity);
            // Both values are set as soon as show is requested, before the SDK reports the ad on
            // screen; the flag is reset only on dismissal or on a failure to show.
            Pack5AdsUtils.isShowingFullScreenAd = true;
            // Counts show attempts, so it also rises for an ad that later fails to show.
            Pack5AdsUtils.ads_per_session++;
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ==> onAdDismissedFullScreenContent");
                    // The listener runs before the flag is reset, so code called from it still
                    // sees isShowingFullScreenAd as true.
                    listner.onFinishInterstitialAds();
                    Pack5AdsUtils.isShowingFullScreenAd = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    listner.onFinishInterstitialAds();
                    Pack5AdsUtils.isShowingFullScreenAd = false;
                    // Example: ad A is shown, and the reload stores ad B before A's failure
                    // arrives; the field holds B, which is not shownAd, so B is kept.
                    if (mInterstitialAd == shownAd) {
                        mInterstitialAd = null;
                    }
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ==> onAdFailedToShowFullScreenContent \n" + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared once the ad is on screen so a second display call cannot reuse it,
                    // unless the reload started below has already refilled the field.
                    if (mInterstitialAd == shownAd) {
                        mInterstitialAd = null;
                    }
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ==> onAdShowedFullScreenContent");
                }
            });
        } else {
            // With nothing loaded the caller continues at once and the flag is reset.
            listner.onFinishInterstitialAds();
            Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob InterstitialAd ==> Fail to showing -> Reload");
            Pack5AdsUtils.isShowingFullScreenAd = false;
        }
        // Runs on both branches with false, so the next load starts while the current ad may still
        // be on screen.
        loadInterstitialAdsMain(activity, false);
    }


    private static void loadAdxInterstitialAd(Activity activity) {
        String adxInterstitialId = Pack5AdsPreferenceClass.getAdxInterstitialId();
        Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ===> " + adxInterstitialId);
        // A null or empty Adx id skips the load and leaves the stored ad unchanged.
        if (!TextUtils.isEmpty(adxInterstitialId)) {
            AdManagerInterstitialAd.load(activity, adxInterstitialId, new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                    mAdManagerInterstitialAd = adManagerInterstitialAd;
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ==>onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ==> onAdFailedToLoad \n" + loadAdError.getMessage());
                    // As with AdMob, a failed load drops any Adx ad stored earlier.
                    mAdManagerInterstitialAd = null;
                }
            });
        }
    }


    private static void displayAdxInterstitialAd(final Activity activity, final OnInterstitialAdsListner listner) {
        if (mAdManagerInterstitialAd != null) {
            // Captured so the callbacks clear the field only while it still holds this ad, not one
            // stored by the reload below.
            final AdManagerInterstitialAd shownAd = mAdManagerInterstitialAd;
            Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ===> Showing");
            mAdManagerInterstitialAd.show(activity);
            // The flag and the session count change when show is requested, as in the AdMob path.
            Pack5AdsUtils.isShowingFullScreenAd = true;
            Pack5AdsUtils.ads_per_session++;
            mAdManagerInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ==> onAdDismissedFullScreenContent");
                    // The listener runs while isShowingFullScreenAd is still true; the flag is
                    // reset just after.
                    listner.onFinishInterstitialAds();
                    Pack5AdsUtils.isShowingFullScreenAd = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    listner.onFinishInterstitialAds();
                    Pack5AdsUtils.isShowingFullScreenAd = false;
                    if (mAdManagerInterstitialAd == shownAd) {
                        mAdManagerInterstitialAd = null;
                    }
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ==> onAdFailedToShowFullScreenContent\n" + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared once shown so the same Adx ad is never shown twice, unless the reload
                    // below has already refilled the field.
                    if (mAdManagerInterstitialAd == shownAd) {
                        mAdManagerInterstitialAd = null;
                    }
                    Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ==> onAdShowedFullScreenContent");
                }
            });
        } else {
            Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx InterstitialAd ==> Fail to showing -> Reload");
            // The log comes before the listener here, but the outcome matches the AdMob path: the
            // caller continues at once and the flag is reset.
            listner.onFinishInterstitialAds();
            Pack5AdsUtils.isShowingFullScreenAd = false;
        }
        // Starts the next load at once with false, whether or not an ad was shown.
        loadInterstitialAdsMain(activity, false);
    }

}
