// Stand-in for the Google Mobile Ads SDK (AdMob and Ad Manager), which no registry here serves:
// only the members this app calls. Nothing is fetched or drawn.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The native ad's slot in a layout; it keeps the ad it shows.
 */
public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
