// Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members this
// app calls. Nothing is fetched or drawn.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The load settings of one ad, built with its listener. The load answers later on the main thread:
 * loaded for a placement id, an error when the id is missing.
 */
public final class LoadAdConfig {
    private final Ad ad;
    private final String placementId;
    private AdListener adListener;

    LoadAdConfig(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        adListener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                adListener.onError(ad, new AdError("Placement id is missing"));
            } else {
                adListener.onAdLoaded(ad);
            }
        });
    }
}
