/*
 * Fills a RelativeLayout with one banner ad while a shimmer placeholder shows, trying ad networks
 * in a fixed fallback order. showBannerAdsMain starts the shimmer and asks Pack5AdsAvailability
 * which network to start with, and the chosen callback enters the chain AdMob, then Adx (an
 * AdManagerAdView), then Facebook Audience Network. Each loader reads its unit ID from
 * Pack5AdsPreferenceClass, adds a fresh ad view to the container and, on failure, calls the next
 * loader with the same three views. A successful load hides the shimmer and shows the container;
 * Facebook is the last step, and its error hides both.
 */
package com.sms.messges.textmessages.Ads.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsAvailability;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsUtils;

/**
 * Holds only static methods and keeps no state between calls, so each call works only with the
 * views it is given.
 */
public class Pack5Banner {
    public static void showBannerAdsMain(RelativeLayout relativeLayout, Activity activity, ShimmerFrameLayout shimmerFrameLayout) {
        // The placeholder is shown and started before the availability check so it covers the
        // wait; isShimmerStarted avoids restarting one already running.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        if (!shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.startShimmer();
        }

        // The listener answers with one network choice, which only sets where the chain starts;
        // for example onAdxAdAvailability skips AdMob but can still fall back to Facebook.
        Pack5AdsAvailability.isBannerAvailability(activity, new Pack5AdsAvailability.onReturnAdsTypeListner() {
            @Override
            public void onAdMobAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== Admob Banner Enable ====>");
                loadAdMobBanner(relativeLayout, shimmerFrameLayout, activity);
            }

            @Override
            public void onAdxAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== Adx Banner Enable ====>");
                loadAdxBanner(relativeLayout, shimmerFrameLayout, activity);
            }

            @Override
            public void onFbAdAvailability() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== FB Banner Enable ====>");
                loadFbBanner(relativeLayout, shimmerFrameLayout, activity);
            }

            @Override
            public void onEmpty() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== All Banner Disable ====>");
                // With no network enabled, both the placeholder and the container are hidden so no
                // empty slot is left.
                if (shimmerFrameLayout.isShimmerStarted()) {
                    shimmerFrameLayout.stopShimmer();
                }
                shimmerFrameLayout.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads an adaptive AdMob banner; if the load fails, onAdFailedToLoad hands the same views to
     * loadAdxBanner.
     */
    @SuppressLint("MissingPermission")
    private static void loadAdMobBanner(RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout, Activity activity) {
        String admobBannerId = Pack5AdsPreferenceClass.getAdmobBannerId();

        Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob Banner ID ==> " + admobBannerId);

        // An empty or null ID ends the chain here without changing visibility, so the shimmer
        // keeps its current state and no later network is tried.
        if (TextUtils.isEmpty(admobBannerId)) {
            return;
        }

        AdView adView = new AdView(activity);
        adView.setAdUnitId(admobBannerId);
        // The view is added before loading, while the container keeps its visibility until
        // onAdLoaded sets it VISIBLE; after a failure this view stays in the container when the
        // next network adds its own.
        relativeLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd and comes from getAdSize, based on the current screen
        // width.
        adView.setAdSize(getAdSize(activity));
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (shimmerFrameLayout.isShimmerStarted()) {
                    shimmerFrameLayout.stopShimmer();
                }
                shimmerFrameLayout.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob BannerAd ==> onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Admob BannerAd ==> onAdFailedToLoad \n" + loadAdError.getMessage());

                // Fallback: the Adx loader retries with an AdManagerAdView in the same container.
                loadAdxBanner(relativeLayout, shimmerFrameLayout, activity);
            }
        });
    }

    /**
     * Same flow as loadAdMobBanner but with an AdManagerAdView and the Adx unit ID; failure moves
     * on to loadFbBanner.
     */
    @SuppressLint("MissingPermission")
    private static void loadAdxBanner(RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout, Activity activity) {
        String adxBannerId = Pack5AdsPreferenceClass.getAdxBannerId();

        Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx BannerAd ID ==> " + adxBannerId);

        // An empty ID stops here too, so Facebook is not tried.
        if (TextUtils.isEmpty(adxBannerId)) {
            return;
        }

        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(adxBannerId);
        relativeLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdSize(getAdSize(activity));
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (shimmerFrameLayout.isShimmerStarted()) {
                    shimmerFrameLayout.stopShimmer();
                }
                shimmerFrameLayout.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx BannerAd ==> onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Adx BannerAd ==> onAdFailedToLoad \n" + loadAdError.getMessage());

                // Last fallback step; the Facebook listener ends the chain.
                loadFbBanner(relativeLayout, shimmerFrameLayout, activity);
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp for an anchored adaptive banner: 1080 px at
     * density 2.75 gives (int) 392.7 = 392 dp, and the SDK then picks the height for that width in
     * the current orientation.
     */
    private static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Loads a fixed 50-dp-high Facebook banner. The ID is used as read, with no empty check, and
     * this step has no further fallback.
     */
    private static void loadFbBanner(RelativeLayout adContainer, ShimmerFrameLayout shimmerFrameContainer, Activity context) {
        String fbBannerId = Pack5AdsPreferenceClass.getFbBannerId();
        Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "FB BannerAd ID ==> " + fbBannerId);

        com.facebook.ads.AdView bannerAd = new com.facebook.ads.AdView(context, fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        adContainer.addView(bannerAd);
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (shimmerFrameContainer.isShimmerStarted()) {
                    shimmerFrameContainer.stopShimmer();
                }
                // An error ends the whole chain, so both the shimmer and the container are hidden
                // instead of leaving a blank slot.
                shimmerFrameContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "FB BannerAd ==> onError \n" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (shimmerFrameContainer.isShimmerStarted()) {
                    shimmerFrameContainer.stopShimmer();
                }
                shimmerFrameContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "FB BannerAd ==> onAdLoaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "FB BannerAd ==> onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "FB BannerAd ==> onLogggingImoression");
            }
        };

        // The listener is attached through the load config built for this request, so its
        // callbacks report on this load.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
