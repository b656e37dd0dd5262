/*
 * Callback interface whose single method passes a boolean ad-load result to implementers.
 */
package com.sms.messges.textmessages.Ads.utils;

public interface Pack5AppOpenAdsListners {
    void onAdLoad(boolean isLoaded);
}
