/*
 * Fills a given container with a medium-rectangle AdMob banner whose unit id comes from
 * Pack5AdsPreferenceClass. The ad listener then swaps the shimmer placeholder for the ad, or hides
 * both.
 */
package com.sms.messges.textmessages.call

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass

class LoadAds {
    companion object {
        fun LoadAdmobbigBanner(activity: Activity, bannerContainerView: FrameLayout, shimmerFrameLayout: ShimmerFrameLayout) {
            val adView = AdView(activity)
            adView.setAdUnitId(Pack5AdsPreferenceClass.getAdmobBannerId())
            val adRequest = AdRequest.Builder().build()
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            adView.loadAd(adRequest)
            bannerContainerView.addView(adView)
            // The container is shown at once with the shimmer still visible, until one of the
            // listener callbacks decides what stays.
            bannerContainerView.visibility = View.VISIBLE
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    shimmerFrameLayout.visibility = View.GONE
                    bannerContainerView.visibility = View.VISIBLE
                }

                // On a failed load, and also when the ad is closed, both views are hidden so the
                // ad space collapses.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    shimmerFrameLayout.visibility = View.GONE
                    bannerContainerView.visibility = View.GONE
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    shimmerFrameLayout.visibility = View.GONE
                    bannerContainerView.visibility = View.GONE
                }
            }
        }
    }
}
