/*
 * Tests SplashActivity's startup. It reads the remote config from the "Messages" value, stores
 * each field under its preference key, applies the stored language, sets up the app-open ad and
 * starts the next screen. The next screen is PrivacyActivity before consent, SecondpageActivity
 * after consent while the show flag is set, and MainActivity once it is cleared. The second test
 * checks that this first route holds when the fetch fails, returns nothing or returns broken JSON,
 * and when the app-open ad gets no fill.
 */
package com.sms.messges.textmessages.SplashData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sms.messges.textmessages.Ads.MyApplication;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsUtils;
import com.sms.messges.textmessages.AppTestSupport;
import com.sms.messges.textmessages.R;
import com.sms.messges.textmessages.feature.main.MainActivity;
import com.sms.messges.textmessages.permission.SecondpageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Every id has its own short value, so a field stored under the wrong key shows up in the map
     * check.
     */
    private static final String CONFIG = "{\"adtype\":\"adx\",\"splashAdsType\":\"inter\",\"interAdsType\":\"adx\","
            + "\"enable_banner\":1,\"enable_native\":0,\"enable_interstitial\":1,\"enable_openad\":1,"
            + "\"interstitial_ad_click\":2,\"interstitial_exit_ad_enable\":0,\"splash_time\":7,"
            + "\"admob_banner_id\":\"b1\",\"admob_native_id\":\"n1\",\"admob_interstitial_id\":\"i1\","
            + "\"admob_video_interstitial_id\":\"v1\",\"admob_openad_id\":\"o1\",\"adx_banner_id\":\"b2\","
            + "\"adx_native_id\":\"n2\",\"adx_interstitial_id\":\"i2\",\"adx_openad_id\":\"o2\","
            + "\"privacy_url\":\"http://localhost:8080/privacy.html\"}";

    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Keeps the splash for view checks and returns the class name of the activity it started, or
     * null.
     */
    private String launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idle();
        return AppTestSupport.nextStarted();
    }

    @Test
    public void storesEveryConfigValueAndRoutesByConsentAndPermissionPage() throws Exception {
        AppTestSupport.remoteConfig(CONFIG);
        Pack5AdsPreferenceClass.setLanguage("pt-rBR");
        // The count is set to 4 here, but the expected map needs 0 afterwards, so the launch
        // resets it.
        Pack5AdsUtils.setOpenAdsShowedCount(4);

        assertEquals(PrivacyActivity.class.getName(), launch());
        assertEquals("pt", splash.getResources().getConfiguration().locale.getLanguage());
        assertEquals("BR", splash.getResources().getConfiguration().locale.getCountry());
        Map<String, Object> expected = new HashMap<>();
        // Some stored keys differ from the JSON names: "splashAdsType" goes to "getSplashAdsType",
        // "interAdsType" to "pack5_admob_inter_type" and "admob_video_interstitial_id" to
        // "pack5_admob_reward_interstitial_id".
        Object[] pairs = {"pack5_config_data", CONFIG, "pack5_adtype", "adx", "getSplashAdsType", "inter",
                "pack5_admob_inter_type", "adx", "pack5_enable_banner", 1, "pack5_enable_native", 0,
                "pack5_enable_interstitial", 1, "pack5_enable_openad", 1, "pack5_interstitial_ad_click", 2,
                "pack5_interstitial_exit_ad_enable", 0, "pack5_splash_time", 7, "pack5_admob_banner_id", "b1",
                "pack5_admob_native_id", "n1", "pack5_admob_interstitial_id", "i1",
                "pack5_admob_reward_interstitial_id", "v1", "pack5_admob_openad_id", "o1",
                "pack5_adx_banner_id", "b2", "pack5_adx_native_id", "n2", "pack5_adx_interstitial_id", "i2",
                "pack5_adx_openad_id", "o2", "privacy_url", "http://localhost:8080/privacy.html",
                "pack5open_ads_showed_count", 0};
        for (int i = 0; i < pairs.length; i += 2) {
            expected.put((String) pairs[i], pairs[i + 1]);
        }
        Map<String, ?> stored = AppTestSupport.settings().getAll();
        for (Map.Entry<String, Object> entry : expected.entrySet()) {
            // The key is passed as the assertion message, so a failure names the mismatched key.
            assertEquals(entry.getKey(), entry.getValue(), stored.get(entry.getKey()));
        }
        // reset cleared the manager before the test, so a non-null value here comes from this
        // launch.
        assertNotNull(MyApplication.Companion.getAppOpenAdManager());
        assertNotNull(SplashActivity.appLifecycleObserver);

        Pack5AdsPreferenceClass.setIsPrivacyDone(true);
        // Consent is given while the show flag keeps its default true, so the permission page
        // comes next.
        assertEquals(SecondpageActivity.class.getName(), launch());
        // The splash stores "admob" before the fetch, so its banner slot loads the AdMob banner.
        ViewGroup banner = splash.findViewById(R.id.mainLayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(AdView.class, banner.getChildAt(0).getClass());

        // Clearing the show flag as SecondpageActivity does sends the launch straight to
        // MainActivity.
        Pack5AdsPreferenceClass.putshow(false);
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void routesOnceOnFailedEmptyOrMalformedFetchAndFailedOpenAdLoad() throws Exception {
        // reset clears the config file property, so this launch has no file to read.
        assertEquals("no config file: the fetch fails", PrivacyActivity.class.getName(), launch());

        AppTestSupport.reset();
        AppTestSupport.remoteConfig("");
        assertEquals(PrivacyActivity.class.getName(), launch());

        AppTestSupport.reset();
        AppTestSupport.remoteConfig("{\"adtype\": ");
        assertEquals(PrivacyActivity.class.getName(), launch());
        // Broken JSON is still stored as it was received under pack5_config_data.
        assertEquals("{\"adtype\": ", AppTestSupport.settings().getString("pack5_config_data", null));

        AppTestSupport.reset();
        AppTestSupport.remoteConfig(CONFIG);
        try {
            // "o1" is the admob_openad_id value in CONFIG, so listing it makes the open-ad load
            // get no fill.
            System.setProperty(LoadAdError.NO_FILL_PROPERTY, "o1");
            assertEquals(PrivacyActivity.class.getName(), launch());
            // The first nextStarted call already took the one started intent, so null here shows
            // the failed open-ad load did not start a second screen.
            assertNull("the next screen is started once", AppTestSupport.nextStarted());
        } finally {
            System.clearProperty(LoadAdError.NO_FILL_PROPERTY);
        }
    }
}
