/*
 * Starts the app: it logs an analytics event, applies the saved language, resets the open-ad
 * counter, shows a banner and fetches remote config. A non-empty "Messages" value is saved, parsed
 * into Pack5ConfigModel and copied field by field into Pack5AdsPreferenceClass, which
 * PrivacyActivity later reads for its URL. A new app-open ad observer is then registered. The
 * success, empty, failure and ad-failure paths can each call toHome, and isHomeStarted lets only
 * the first call start a screen.
 */
package com.sms.messges.textmessages.SplashData;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sms.messges.textmessages.Ads.MyApplication;
import com.sms.messges.textmessages.Ads.ads.Pack5AppOpenAds;
import com.sms.messges.textmessages.Ads.ads.Pack5Banner;
import com.sms.messges.textmessages.Ads.helpers.SharedPreferencesClass;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsUtils;
import com.sms.messges.textmessages.Ads.utils.Pack5ConfigModel;
import com.sms.messges.textmessages.R;
import com.sms.messges.textmessages.feature.main.MainActivity;
import com.sms.messges.textmessages.permission.SecondpageActivity;

import java.util.Locale;

/**
 * Entry screen: applies the saved language, loads remote config, then routes through toHome. Every
 * outcome of the config fetch leads to toHome.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Kept in a field so the fetch listener can read values after fetchAndActivate completes.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set by the first toHome call and never cleared; each new SplashActivity instance starts with
     * it false.
     */
    private boolean isHomeStarted = false;
    /**
     * Static so the observer added by one doNext call can be found and removed by the next, even
     * from a new splash instance.
     */
    public static Pack5AppOpenAds appLifecycleObserver;

    @SuppressLint({"InvalidAnalyticsName", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Hello", "hiii");
        mFirebaseAnalytics.logEvent("123", bundle);
        setLocale(Pack5AdsPreferenceClass.getLanguage());

        // Reset on every splash start, so open-ad counting begins at zero for each launch.
        Pack5AdsUtils.setOpenAdsShowedCount(0);
        SharedPreferencesClass.getInstance().setBoolean("isSplash", true);
        // Default ad network until setAppData overwrites it with the config's adtype; if the
        // config is empty or its fetch fails, this value stays.
        Pack5AdsPreferenceClass.setAdtype("admob");
        remoteConfig();

        RelativeLayout layout = findViewById(R.id.mainLayout);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerViewContainer);
        // Runs before the asynchronous fetch can complete, so it cannot see settings from this
        // launch's config.
        Pack5Banner.showBannerAdsMain(layout, this, shimmerFrameLayout);

    }

    /**
     * Saves the language, then applies it to this activity's resources. Only resources read after
     * this call use it. A region is written as in resource qualifiers ("pt-rBR"). A null code throws.
     */
    public void setLocale(String languageCode) {
        Pack5AdsPreferenceClass.setLanguage(languageCode);

        // For example "pt-rBR" becomes "pt-BR", giving Portuguese with region Brazil; a plain "en"
        // passes through unchanged.
        Locale locale = Locale.forLanguageTag(languageCode.replace("-r", "-"));
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Changes only this activity's Resources configuration; the process default Locale is not
        // set here.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public void remoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 30-second minimum interval, a fetch within 30 seconds of the last successful one
        // is served from cached values, not the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(30).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);


        // Passing this activity scopes the completion listener to it, so the listener is removed
        // when the activity stops.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
            // An unsuccessful task does nothing in this branch; the failure listener below logs
            // the error and calls toHome.
            if (task.isSuccessful()) {

                String data = mFirebaseRemoteConfig.getString("Messages");

                // An empty value, as returned when the key has no value, skips parsing and
                // navigates with the ad settings already saved.
                if (!(data.isEmpty())) {
                    Pack5AdsUtils.PrintLog("RemoteData: ", data);
                    doNext(data);
                } else {
                    toHome();
                }

            }
        }).addOnFailureListener(e -> {


            Pack5AdsUtils.PrintLog("Splash: ", "RemoteData: " + e.getMessage());
            toHome();
        });
    }

    /**
     * Raw JSON is stored before parsing, so it is saved even if parsing fails. A new open-ad
     * observer replaces, on the process lifecycle, the one that an earlier call added.
     */
    public void doNext(String data) {
        Pack5AdsPreferenceClass.setConfigData(data);
        Pack5ConfigModel configModel = parseConfigModel(data);
        setAppData(configModel);

        FirebaseAnalytics fb = FirebaseAnalytics.getInstance(this);
        // Analytics collection is switched on only on this path, after non-empty config data has
        // arrived.
        fb.setAnalyticsCollectionEnabled(true);
        if (appLifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleObserver);
        }
        appLifecycleObserver = new Pack5AppOpenAds(MyApplication.getInstance());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    /**
     * Returns null on malformed JSON. A null model makes setAppData throw on its first line; its
     * catch logs it and routes through toHome.
     */
    public Pack5ConfigModel parseConfigModel(String data) {
        try {
            Gson gson = new Gson();
            // A JSON null literal also yields null here without an exception, which setAppData
            // then handles like malformed input.
            return gson.fromJson(data, new TypeToken<Pack5ConfigModel>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void setAppData(Pack5ConfigModel c) {
        // Any exception here, such as a null model or one thrown by a setter, skips the remaining
        // fields; fields written before it stay saved.
        try {
            Pack5AdsPreferenceClass.setAdtype(c.getAdtype());
            Pack5AdsPreferenceClass.setSplashAdsType(c.getSplashAdsType());
            Pack5AdsPreferenceClass.setEnableBanner(c.getEnableBanner());
            Pack5AdsPreferenceClass.setEnableInterstitial(c.getEnableInterstitial());
            Pack5AdsPreferenceClass.setEnableNative(c.getEnableNative());
            Pack5AdsPreferenceClass.setEnableOpenad(c.getEnableOpenad());
            Pack5AdsPreferenceClass.setInterstitialAdClick(c.getInterstitialAdClick());
            Pack5AdsPreferenceClass.setInterstitialExitAdEnable(c.getInterstitialExitAdEnable());
            Pack5AdsPreferenceClass.setSplashTime(c.getSplashTime());

            Pack5AdsPreferenceClass.setAdmobBannerId(c.getAdmobBannerId());
            Pack5AdsPreferenceClass.setAdmobNativeId(c.getAdmobNativeId());
            Pack5AdsPreferenceClass.setAdmobInterstitialId(c.getAdmobInterstitialId());
            Pack5AdsPreferenceClass.setAdmobRewardInterstitialId(c.getAdmobRewardInterstitialId());
            Pack5AdsPreferenceClass.setAdmobOpenadId(c.getAdmobOpenadId());

            Pack5AdsPreferenceClass.setAdxBannerId(c.getAdxBannerId());
            Pack5AdsPreferenceClass.setAdxNativeId(c.getAdxNativeId());

            Pack5AdsPreferenceClass.setAdxInterstitialId(c.getAdxInterstitialId());
            Pack5AdsPreferenceClass.setAdxOpenadId(c.getAdxOpenadId());
            // The config's interAdsType is stored under the AdmobInterType preference.
            Pack5AdsPreferenceClass.setAdmobInterType(c.getInterAdsType());
            // PrivacyActivity loads this URL the next time it opens.
            Pack5AdsPreferenceClass.setPrivacyUrl(c.getPrivacyUrl());

            // Navigation starts before the app-open ad is requested, so the next screen never
            // waits on the ad.
            toHome();
            // A fresh manager replaces any earlier one on each config load that reaches this line.
            MyApplication.Companion.setAppOpenAdManager(new MyApplication.AppOpenAdManager());
            MyApplication.Companion.getAppOpenAdManager().loadAd(this, new MyApplication.OnAdLoadListener() {
                // A loaded ad triggers nothing from this screen.
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdLoadFailed() {
                    toHome();
                }
            });
        } catch (Exception e) {
            Pack5AdsUtils.PrintLog("Exception", e.getMessage());
            toHome();
        }
    }

    /**
     * No consent leads to PrivacyActivity. With consent, getIsshow picks SecondpageActivity or
     * MainActivity. The next screen is started once, though a failed open-ad load routes here after
     * setAppData has. The splash screen is never finished here.
     */
    private void toHome() {
        if (isHomeStarted) {
            return;
        }
        isHomeStarted = true;
        // Consent is checked first, so getIsshow only matters after PrivacyActivity's done button
        // has set the flag.
        if (Pack5AdsPreferenceClass.getIsPrivacyDone()) {
            if (Pack5AdsPreferenceClass.getIsshow()) {
                startActivity(new Intent(this, SecondpageActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, PrivacyActivity.class));
        }

    }

}
