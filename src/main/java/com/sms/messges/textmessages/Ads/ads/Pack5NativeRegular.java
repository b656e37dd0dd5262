/*
 * Fills one native ad slot, moving it from a loading shimmer to either a shown ad or a hidden
 * slot. showNativeAdsBigMain starts the shimmer and asks Pack5AdsAvailability which network to
 * begin with. The callback it picks enters the fallback chain at that step, so a start at Ad
 * Manager skips AdMob and a start at FB skips both Google steps. Each failing step calls the next
 * one, and the paths shown here end in showSlot, which sets the final visibility of both views. No
 * state is kept between calls; the views and activity are passed down each step.
 */
package com.sms.messges.textmessages.Ads.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsAvailability;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsUtils;

/**
 * Shows one native ad in a slot. If a load fails it falls back in the order AdMob, then Ad Manager
 * (Adx), then FB. Natives off, offline, or every network failing hides the slot and the shimmer.
 */
public class Pack5NativeRegular {
    /**
     * nativeAdView only ever receives Google natives; an FB native is rendered into a new view
     * that replaces the frame's children instead.
     */
    public static void showNativeAdsBigMain(FrameLayout frameLayout, NativeAdView nativeAdView, Activity activity, ShimmerFrameLayout shimmerFrameLayout) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // The guard keeps a shimmer that is already running from being started again when the slot
        // is requested a second time.
        if (!shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.startShimmer();
        }

        // Which callback runs is decided inside Pack5AdsAvailability; each callback below enters
        // the chain at a different step.
        Pack5AdsAvailability.isNativeAvailability(activity, new Pack5AdsAvailability.onReturnAdsTypeListner() {
            @Override
            public void onAdMobAdAvailability() {
                // true marks this as the AdMob step, so if it fails the chain continues to Ad
                // Manager rather than going to FB.
                loadGoogleNative(Pack5AdsPreferenceClass.getAdmobNativeId(), true, frameLayout, nativeAdView, activity, shimmerFrameLayout);
            }

            @Override
            public void onAdxAdAvailability() {
                // false marks this as the Ad Manager step, so if it fails the chain goes straight
                // to FB.
                loadGoogleNative(Pack5AdsPreferenceClass.getAdxNativeId(), false, frameLayout, nativeAdView, activity, shimmerFrameLayout);
            }

            @Override
            public void onFbAdAvailability() {
                loadFbNative(frameLayout, activity, shimmerFrameLayout);
            }

            @Override
            public void onEmpty() {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "<==== All Native Disable ====>");
                // No network is tried here; both the slot and the shimmer are set to GONE at once.
                showSlot(frameLayout, shimmerFrameLayout, false);
            }
        });
    }

    /**
     * AdMob and Ad Manager natives load alike; a failed AdMob load tries Ad Manager, a failed Ad
     * Manager load tries FB.
     */
    private static void loadGoogleNative(String adUnitId, boolean isAdMob, FrameLayout frameLayout, NativeAdView nativeAdView, Activity activity, ShimmerFrameLayout shimmerFrameLayout) {
        Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "Native ID ==> " + adUnitId);
        // Each attempt builds a new loader and request, and reads the ad unit id from stored
        // preferences at call time.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    // This path never adds nativeAdView to frameLayout, so the caller's layout
                    // must already hold it inside the slot.
                    nativeAdView.setNativeAd(nativeAd);
                    showSlot(frameLayout, shimmerFrameLayout, true);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "NativeAd ==> onAdFailedToLoad \n" + loadAdError.getMessage());
                        // For example, if AdMob fails, this call reruns with the Ad Manager id and
                        // isAdMob false; if that also fails, the else branch goes to FB. Each
                        // network is therefore tried at most once per chain.
                        if (isAdMob) {
                            loadGoogleNative(Pack5AdsPreferenceClass.getAdxNativeId(), false, frameLayout, nativeAdView, activity, shimmerFrameLayout);
                        } else {
                            loadFbNative(frameLayout, activity, shimmerFrameLayout);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private static void loadFbNative(FrameLayout frameLayout, Activity activity, ShimmerFrameLayout shimmerFrameLayout) {
        // The FB placement id is read from preferences when the load starts.
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, Pack5AdsPreferenceClass.getFbNativeId());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            // FB is the last step, so an error hides the slot.
            @Override
            public void onError(Ad ad, AdError adError) {
                Pack5AdsUtils.PrintLog("PACK5_ADMOB_TAG", "FB NativeAd ==> onError \n" + adError.getErrorMessage());
                showSlot(frameLayout, shimmerFrameLayout, false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Anything the slot already holds is cleared first, so only the rendered FB view
                // remains in it.
                frameLayout.removeAllViews();
                frameLayout.addView(com.facebook.ads.NativeAdView.render(activity, nativeAd));
                showSlot(frameLayout, shimmerFrameLayout, true);
            }

            // Clicks and impressions need no handling here; these empty callbacks only complete
            // the listener.
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * The shimmer goes either way; the slot shows only a loaded ad.
     */
    private static void showSlot(FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout, boolean loaded) {
        if (shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer();
        }
        shimmerFrameLayout.setVisibility(View.GONE);
        // For example, loaded false leaves both views GONE, while loaded true leaves the shimmer
        // GONE and the slot VISIBLE.
        frameLayout.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }
}
