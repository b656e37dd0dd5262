/*
 * A data holder that Gson fills from the ad configuration JSON. Each field is bound to a JSON key
 * by @SerializedName and read through a plain getter. Fields are public and mutable, and any key
 * missing from the JSON leaves its field null.
 */
package com.sms.messges.textmessages.Ads.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pack5ConfigModel {
    @SerializedName("adtype")
    @Expose
    public String adtype;
    /**
     * Integer rather than int, so an absent flag stays null. Passing that null straight to an int
     * setter such as Pack5AdsPreferenceClass.setEnableBanner would throw NullPointerException on
     * unboxing.
     */
    @SerializedName("enable_banner")
    @Expose
    public Integer enableBanner;
    @SerializedName("enable_native")
    @Expose
    public Integer enableNative;
    @SerializedName("enable_interstitial")
    @Expose
    public Integer enableInterstitial;
    @SerializedName("enable_openad")
    @Expose
    public Integer enableOpenad;
    @SerializedName("interstitial_ad_click")
    @Expose
    public Integer interstitialAdClick;
    @SerializedName("interstitial_exit_ad_enable")
    @Expose
    public Integer interstitialExitAdEnable;
    @SerializedName("splash_time")
    @Expose
    public Integer splashTime;
    @SerializedName("admob_banner_id")
    @Expose
    public String admobBannerId;
    @SerializedName("admob_native_id")
    @Expose
    public String admobNativeId;
    @SerializedName("admob_interstitial_id")
    @Expose
    public String admobInterstitialId;
    /**
     * This key and "interAdsType" are camelCase while the rest use snake_case. Each must match the
     * JSON spelling exactly, or the field stays null.
     */
    @SerializedName("splashAdsType")
    @Expose
    public String splashAdsType;
    @SerializedName("interAdsType")
    @Expose
    public String interAdsType;
    @SerializedName("admob_openad_id")
    @Expose
    public String admobOpenadId;

    @SerializedName("privacy_url")
    @Expose
    public String privacyUrl;

    /**
     * Returned by getAdmobRewardInterstitialId, so the reward interstitial id comes from the
     * "admob_video_interstitial_id" key.
     */
    @SerializedName("admob_video_interstitial_id")
    @Expose
    public String admobVideoInterstitialId;
    @SerializedName("adx_banner_id")
    @Expose
    public String adxBannerId;
    @SerializedName("adx_native_id")
    @Expose
    public String adxNativeId;
    @SerializedName("adx_interstitial_id")
    @Expose
    public String adxInterstitialId;
    @SerializedName("adx_openad_id")
    @Expose
    public String adxOpenadId;


    public String getAdtype() {
        return adtype;
    }



    public String getSplashAdsType() {
        return splashAdsType;
    }



    public String getInterAdsType() {
        return interAdsType;
    }



    public Integer getEnableBanner() {
        return enableBanner;
    }



    public Integer getEnableNative() {
        return enableNative;
    }



    public Integer getEnableInterstitial() {
        return enableInterstitial;
    }



    public Integer getEnableOpenad() {
        return enableOpenad;
    }



    public String getAdmobBannerId() {
        return admobBannerId;
    }



    public String getAdmobNativeId() {
        return admobNativeId;
    }



    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }



    /**
     * The getter name differs from the field: it returns admobVideoInterstitialId.
     */
    public String getAdmobRewardInterstitialId() {
        return admobVideoInterstitialId;
    }



    public String getAdmobOpenadId() {
        return admobOpenadId;
    }



    public String getAdxBannerId() {
        return adxBannerId;
    }



    public String getAdxNativeId() {
        return adxNativeId;
    }



    public String getAdxInterstitialId() {
        return adxInterstitialId;
    }



    public String getAdxOpenadId() {
        return adxOpenadId;
    }



    public String getPrivacyUrl() {
        return privacyUrl;
    }


    public Integer getInterstitialAdClick() {
        return interstitialAdClick;
    }

    public Integer getInterstitialExitAdEnable() {
        return interstitialExitAdEnable;
    }


    public Integer getSplashTime() {
        return splashTime;
    }

}
