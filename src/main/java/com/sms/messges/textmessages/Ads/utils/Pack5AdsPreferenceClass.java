/*
 * Persists the ad configuration and a few app flags as separate entries in the
 * SharedPreferencesClass store, with one key constant and a static getter or setter per setting.
 * Until a setter runs, reads return fixed defaults: empty strings for the ad type and unit ids, 0
 * for enable flags, and false for most booleans. Pack5AdsAvailability reads the ad type and enable
 * flags from here, so ad decisions depend on these being written first. Each setter commits to
 * disk on its own call.
 */
package com.sms.messges.textmessages.Ads.utils;

import com.sms.messges.textmessages.Ads.helpers.SharedPreferencesClass;

public class Pack5AdsPreferenceClass {

    /**
     * Holds the raw configuration text as given to setConfigData, separate from the per-field keys
     * below.
     */
    private static final String PREF_CONFIG_DATA = "pack5_config_data";
    private static final String PREF_ADTYPE = "pack5_adtype";
    private static final String PREF_ENABLE_BANNER = "pack5_enable_banner";
    private static final String PREF_ENABLE_INTERSTITIAL = "pack5_enable_interstitial";
    private static final String PREF_ENABLE_NATIVE = "pack5_enable_native";
    private static final String PREF_ENABLE_OPENAD = "pack5_enable_openad";
    /**
     * Unlike the ad keys, the language keys carry no "pack5_" prefix. Changing any key string
     * leaves values already stored under the old key unreachable.
     */
    private static final String PREF_APPLANGUAGE = "language_code";
    private static final String PREF_APPLANGUAGE_SCREEN = "language_screen";
    private static final String PREF_INTERSTITIAL_AD_CLICK = "pack5_interstitial_ad_click";
    private static final String PREF_INTERSTITIAL_EXIT_AD_ENABLE = "pack5_interstitial_exit_ad_enable";
    /**
     * Stored under the literal key "getSplashAdsType".
     */
    private static  final String PREF_SPLASH_AD_TYPE = "getSplashAdsType";
    private static final String PREF_SPLASH_TIME = "pack5_splash_time";

    private static final String PREF_ADMOB_BANNER_ID = "pack5_admob_banner_id";
    private static final String PREF_ADMOB_NATIVE_ID = "pack5_admob_native_id";
    private static final String PREF_ADMOB_INTERSTITIAL_ID = "pack5_admob_interstitial_id";
    private static final String PREF_ADMOB_TYPE = "pack5_admob_inter_type";
    private static final String PREF_ADMOB_REWARD_INTERSTITIAL_ID = "pack5_admob_reward_interstitial_id";
    private static final String PREF_ADMOB_OPENAD_ID = "pack5_admob_openad_id";
    private static final String PREF_ADX_BANNER_ID = "pack5_adx_banner_id";
    private static final String PREF_ADX_NATIVE_ID = "pack5_adx_native_id";
    private static final String PREF_ADX_INTERSTITIAL_ID = "pack5_adx_interstitial_id";
    private static final String PREF_ADX_OPENAD_ID = "pack5_adx_openad_id";

    private static final String PREF_FB_BANNER_ID = "pack5_fb_banner_id";
    private static final String PREF_FB_NATIVE_ID = "pack5_fb_native_id";
    private static final String PREF_PRIVACY_URL = "privacy_url";
    private static final String PREF_IS_PRIVACY_DONE = "is_privacy_done";
    private static final String PREF_SHOW_DEFAULT_DONE = "showDefaultDone";

    /**
     * The retention keys are public and non-final. Reassigning one makes its getter and setter use
     * a different stored entry.
     */
    public static String PREF_HOME_RETENTION_1_DAY = "Simple_HomeRetention1Day";
    public static String PREF_HOME_RETENTION_3_DAY = "Simple_HomeRetention3Day";
    public static String PREF_HOME_RETENTION_7_DAY = "Simple_HomeRetention7Day";

    public static String PREF_CALL_RETENTION_1_DAY = "Simple_CallRetention1Day";
    public static String PREF_CALL_RETENTION_3_DAY = "Simple_CallRetention3Day";
    public static String PREF_CALL_RETENTION_7_DAY = "Simple_CallRetention7Day";

    /**
     * Stores the text as given, without parsing it into the individual settings.
     */
    public static void setConfigData(String data) {
        SharedPreferencesClass.getInstance().setString(PREF_CONFIG_DATA, data);
    }

    /**
     * Defaults to false, so a retention flag reads as not reached until its setter stores true.
     */
    public static boolean getCallRetention1Day() {
        return SharedPreferencesClass.getInstance().getBoolean(PREF_CALL_RETENTION_1_DAY, false);
    }

    public static void setCallRetention1Day(boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_CALL_RETENTION_1_DAY, value);
    }

    public static void setCallRetention3Day(boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_CALL_RETENTION_3_DAY, value);
    }

    public static void setCallRetention7Day(boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_CALL_RETENTION_7_DAY, value);
    }


    public static boolean getCallRetention7Day() {
        return SharedPreferencesClass.getInstance().getBoolean(PREF_CALL_RETENTION_7_DAY, false);
    }

    public static boolean getCallRetention3Day() {
        return SharedPreferencesClass.getInstance().getBoolean(PREF_CALL_RETENTION_3_DAY, false);
    }

    public static boolean getHomeRetention1Day() {
        return SharedPreferencesClass.getInstance().getBoolean(PREF_HOME_RETENTION_1_DAY, false);
    }

    public static void setHomeRetention1Day(boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_HOME_RETENTION_1_DAY, value);
    }

    public static boolean getHomeRetention3Day() {
        return SharedPreferencesClass.getInstance().getBoolean(PREF_HOME_RETENTION_3_DAY, false);
    }

    public static void setHomeRetention3Day(boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_HOME_RETENTION_3_DAY, value);
    }

    public static boolean getHomeRetention7Day() {
        return SharedPreferencesClass.getInstance().getBoolean(PREF_HOME_RETENTION_7_DAY, false);
    }

    public static void setHomeRetention7Day(boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_HOME_RETENTION_7_DAY, value);
    }

    /*Type of ads*/
    public static String getAdtype() {
        // An empty string here matches none of "admob", "adx" or "fb" in Pack5AdsAvailability, so
        // no banner or native network is chosen.
        return SharedPreferencesClass.getInstance().getString(PREF_ADTYPE, "");
    }

    public static void setAdtype(String adtype) {
        SharedPreferencesClass.getInstance().setString(PREF_ADTYPE, adtype);
    }

    public static int getEnableBanner() {
        // Pack5AdsAvailability treats only 1 as enabled, so the default 0 keeps banners off until
        // a value is stored.
        return SharedPreferencesClass.getInstance().getInt(PREF_ENABLE_BANNER, 0);
    }

    public static void setEnableBanner(int enableBanner) {
        SharedPreferencesClass.getInstance().setInt(PREF_ENABLE_BANNER, enableBanner);
    }

    public static int getEnableInterstitial() {
        // Defaults to 0, the same off value used by the banner and native flags.
        return SharedPreferencesClass.getInstance().getInt(PREF_ENABLE_INTERSTITIAL, 0);
    }

    public static void setEnableInterstitial(int enableInterstitial) {
        SharedPreferencesClass.getInstance().setInt(PREF_ENABLE_INTERSTITIAL, enableInterstitial);
    }

    public static int getEnableNative() {
        // Uses the same convention as the banner flag: 1 enables native ads and the default 0
        // disables them.
        return SharedPreferencesClass.getInstance().getInt(PREF_ENABLE_NATIVE, 0);
    }

    public static void setEnableNative(int enableNative) {
        SharedPreferencesClass.getInstance().setInt(PREF_ENABLE_NATIVE, enableNative);
    }

    public static void setEnableOpenad(int enableOpenad) {
        SharedPreferencesClass.getInstance().setInt(PREF_ENABLE_OPENAD, enableOpenad);
    }

    public static void setInterstitialAdClick(int interstitialAdClick) {
        SharedPreferencesClass.getInstance().setInt(PREF_INTERSTITIAL_AD_CLICK, interstitialAdClick);
    }

    public static String getLanguage() {
        // Falls back to "en" when no language has been saved.
        return SharedPreferencesClass.getInstance().getString(PREF_APPLANGUAGE, "en");
    }

    public static void setLanguage(String applanguage) {
        SharedPreferencesClass.getInstance().setString(PREF_APPLANGUAGE, applanguage);
    }

    /**
     * The boxed Boolean is unboxed when passed to setBoolean, so a null argument throws
     * NullPointerException.
     */
    public static void setLanguageScreen(Boolean applanguageScreen) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_APPLANGUAGE_SCREEN, applanguageScreen);
    }

    public static void setInterstitialExitAdEnable(int interstitialExitAdEnable) {
        SharedPreferencesClass.getInstance().setInt(PREF_INTERSTITIAL_EXIT_AD_ENABLE, interstitialExitAdEnable);
    }

    public static void setSplashTime(int splashTime) {
        SharedPreferencesClass.getInstance().setInt(PREF_SPLASH_TIME, splashTime);
    }

    public static String getAdmobBannerId() {
        // Unit id getters return an empty string, not null, when nothing has been stored.
        return SharedPreferencesClass.getInstance().getString(PREF_ADMOB_BANNER_ID, "");
    }

    public static void setAdmobBannerId(String admobBannerId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADMOB_BANNER_ID, admobBannerId);
    }

    public static String getAdmobNativeId() {
        return SharedPreferencesClass.getInstance().getString(PREF_ADMOB_NATIVE_ID, "");
    }

    public static void setAdmobNativeId(String admobNativeId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADMOB_NATIVE_ID, admobNativeId);
    }

    public static String getAdmobInterstitialId() {
        return SharedPreferencesClass.getInstance().getString(PREF_ADMOB_INTERSTITIAL_ID, "");
    }

    public static void setAdmobInterstitialId(String admobInterstitialId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADMOB_INTERSTITIAL_ID, admobInterstitialId);
    }

    public static void setAdmobRewardInterstitialId(String admobRewardInterstitialId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADMOB_REWARD_INTERSTITIAL_ID, admobRewardInterstitialId);
    }
    public static void setSplashAdsType(String splashAdsType) {
        SharedPreferencesClass.getInstance().setString(PREF_SPLASH_AD_TYPE, splashAdsType);
    }
    public static void setAdmobInterType(String admobInterType) {
        SharedPreferencesClass.getInstance().setString(PREF_ADMOB_TYPE, admobInterType);
    }

    public static String getAdmobOpenadId() {
        return SharedPreferencesClass.getInstance().getString(PREF_ADMOB_OPENAD_ID, "");
    }

    public static void setAdmobOpenadId(String admobOpenadId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADMOB_OPENAD_ID, admobOpenadId);
    }

    public static String getAdxBannerId() {
        return SharedPreferencesClass.getInstance().getString(PREF_ADX_BANNER_ID, "");
    }

    public static void setAdxBannerId(String adxBannerId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADX_BANNER_ID, adxBannerId);
    }

    public static String getAdxNativeId() {
        return SharedPreferencesClass.getInstance().getString(PREF_ADX_NATIVE_ID, "");
    }

    public static void setAdxNativeId(String adxNativeId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADX_NATIVE_ID, adxNativeId);
    }

    public static String getAdxInterstitialId() {
        return SharedPreferencesClass.getInstance().getString(PREF_ADX_INTERSTITIAL_ID, "");
    }

    public static void setAdxInterstitialId(String adxInterstitialId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADX_INTERSTITIAL_ID, adxInterstitialId);
    }

    public static void setAdxOpenadId(String adxOpenadId) {
        SharedPreferencesClass.getInstance().setString(PREF_ADX_OPENAD_ID, adxOpenadId);
    }

    public static String getFbBannerId() {
        return SharedPreferencesClass.getInstance().getString(PREF_FB_BANNER_ID, "");
    }


    public static String getFbNativeId() {
        return SharedPreferencesClass.getInstance().getString(PREF_FB_NATIVE_ID, "");
    }

    public static String getPrivacyUrl() {
        // Returns an empty string until a privacy URL is stored.
        return SharedPreferencesClass.getInstance().getString(PREF_PRIVACY_URL, "");
    }

    public static void setPrivacyUrl(String privacyUrl) {
        SharedPreferencesClass.getInstance().setString(PREF_PRIVACY_URL, privacyUrl);
    }
    public static boolean getIsPrivacyDone() {
        // Reads false until setIsPrivacyDone(true) is stored, so a fresh install reports the
        // privacy step as not done.
        return SharedPreferencesClass.getInstance().getBoolean(PREF_IS_PRIVACY_DONE, false);
    }
    /**
     * Writes the key that getIsshow reads. A null argument fails on unboxing, as in
     * setLanguageScreen.
     */
    public static void putshow(Boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_SHOW_DEFAULT_DONE, value);
    }

    public static boolean getIsshow() {
        // Unlike the other boolean getters, this defaults to true, so it reads true until
        // putshow(false) is stored.
        return SharedPreferencesClass.getInstance().getBoolean(PREF_SHOW_DEFAULT_DONE, true);
    }

    public static void setIsPrivacyDone(boolean value) {
        SharedPreferencesClass.getInstance().setBoolean(PREF_IS_PRIVACY_DONE, value);
    }
}
