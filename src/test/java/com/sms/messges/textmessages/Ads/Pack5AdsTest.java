/*
 * Robolectric tests for how the ads behave from the outside: which banner class lands in the slot
 * for each network, fallback on no fill, hiding when banners are off, the type is unknown or there
 * is no network, the native slot on the language screen, when the app-open ad appears, and the
 * loading dialog. Each test starts from AppTestSupport.reset with a MainActivity host. No fill is
 * forced through the LoadAdError.NO_FILL_PROPERTY system property, whose value lists the ad unit
 * ids that should fail.
 */
package com.sms.messges.textmessages.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sms.messges.textmessages.Ads.ads.Pack5Banner;
import com.sms.messges.textmessages.Ads.helpers.AdsLoadingDialog;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.AppTestSupport;
import com.sms.messges.textmessages.Language.LanguageActivity;
import com.sms.messges.textmessages.R;
import com.sms.messges.textmessages.SplashData.SplashActivity;
import com.sms.messges.textmessages.feature.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Pack5AdsTest {
    /**
     * slot and shimmer are replaced on every showBanner call, so the assertions always read the
     * latest attempt.
     */
    private Activity host;
    private RelativeLayout slot;
    private ShimmerFrameLayout shimmer;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The tests use 1 for enableBanner when banners are on; 2 serves as an off value in the hiding
     * test.
     */
    private void showBanner(String adtype, int enableBanner) {
        Pack5AdsPreferenceClass.setAdtype(adtype);
        Pack5AdsPreferenceClass.setEnableBanner(enableBanner);
        slot = new RelativeLayout(host);
        shimmer = new ShimmerFrameLayout(host);
        Pack5Banner.showBannerAdsMain(slot, host, shimmer);
        // Drains the main looper so the load callbacks have run before the caller asserts.
        AppTestSupport.idle();
    }

    private void assertHidden() {
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    @Test
    public void bannerStartsAtTheConfiguredNetwork() {
        Pack5AdsPreferenceClass.setAdmobBannerId("b1");
        Pack5AdsPreferenceClass.setAdxBannerId("b2");
        // "AdMob" here and "admob" in the other tests both pick the AdMob banner.
        showBanner("AdMob", 1);
        assertEquals(AdView.class, slot.getChildAt(0).getClass());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.GONE, shimmer.getVisibility());

        showBanner("adx", 1);
        assertEquals(AdManagerAdView.class, slot.getChildAt(0).getClass());
        assertEquals(View.VISIBLE, slot.getVisibility());

        // No FB placement id is ever stored, so the FB load fails and hides the slot.
        showBanner("fb", 1);
        // The FB AdView is still added before its load fails, so the slot holds it while hidden.
        assertEquals(com.facebook.ads.AdView.class, slot.getChildAt(0).getClass());
        assertHidden();
    }

    /**
     * The last child is checked because each fallback step adds its view after the one before it;
     * an AdMob failure leaves AdView first and AdManagerAdView last.
     */
    private Class<?> lastInSlot() {
        return slot.getChildAt(slot.getChildCount() - 1).getClass();
    }

    @Test
    public void bannerFallsBackThroughTheChainOnNoFill() {
        Pack5AdsPreferenceClass.setAdmobBannerId("b1");
        Pack5AdsPreferenceClass.setAdxBannerId("b2");
        try {
            // Only "b1" is listed, so the AdMob banner fails, and the chain stops at Ad Manager,
            // which fills.
            System.setProperty(LoadAdError.NO_FILL_PROPERTY, "b1");
            showBanner("admob", 1);
            assertEquals(AdManagerAdView.class, lastInSlot());
            assertEquals(View.VISIBLE, slot.getVisibility());
            assertEquals(View.GONE, shimmer.getVisibility());

            // No FB placement id is ever stored, so the last step fails and hides the slot.
            System.setProperty(LoadAdError.NO_FILL_PROPERTY, "b1,b2");
            showBanner("admob", 1);
            assertEquals(com.facebook.ads.AdView.class, lastInSlot());
            assertHidden();
        } finally {
            // Cleared in finally so that a failed assertion cannot leave no-fill on for later
            // tests.
            System.clearProperty(LoadAdError.NO_FILL_PROPERTY);
        }
    }

    @Test
    public void bannerHiddenWhenDisabledUnknownOrOffline() {
        Pack5AdsPreferenceClass.setAdmobBannerId("b1");
        // An AdMob id is stored, yet the value 2 still hides the slot.
        showBanner("admob", 2);
        assertHidden();
        showBanner("unity", 1);
        assertHidden();
        // An unknown type hides the slot without adding any banner view.
        assertEquals(0, slot.getChildCount());

        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null network info the app sees itself as offline, so even an enabled AdMob banner
        // is hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        showBanner("admob", 1);
        assertHidden();
    }

    @Test
    public void nativeSlotFallsBackFromAdMobAndHidesWhenOff() {
        Pack5AdsPreferenceClass.setEnableNative(1);
        Pack5AdsPreferenceClass.setAdtype("admob");
        // Only the Ad Manager native id is stored, so the visible slot below comes from falling
        // back after AdMob.
        Pack5AdsPreferenceClass.setAdxNativeId("n2");
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, language.findViewById(R.id.frm_ids).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.shimmer_view_small).getVisibility());

        // With FB as the first step and no FB id stored, the only step fails, which hides both the
        // slot and the shimmer.
        Pack5AdsPreferenceClass.setAdtype("fb");
        language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        AppTestSupport.idle();
        assertEquals(View.GONE, language.findViewById(R.id.frm_ids).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.shimmer_view_small).getVisibility());

        Pack5AdsPreferenceClass.setEnableNative(0);
        language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The off case is checked straight after setup, with no looper idle in between.
        assertEquals(View.GONE, language.findViewById(R.id.frm_ids).getVisibility());
    }

    /**
     * The ad counts as shown when this exact message was logged under the tag "TAG".
     */
    private static boolean appOpenAdShown() {
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("onShowAdComplete: 1111111111"));
    }

    /**
     * The one-second idle covers the process lifecycle's delay before it reports the app as
     * stopped, so the next resume counts as a return to the foreground.
     */
    private static void toBackground(ActivityController<?> controller) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundButNotOverOnboarding() throws Exception {
        // Starts the process lifecycle, which Pack5AppOpenAds needs in order to receive ON_RESUME.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The splash needs a config for the app-open ad manager to be set up at all.
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, "stubs/remote-config.json");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.idle();
        toBackground(splash);

        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class).setup();
        AppTestSupport.idle();
        // Coming back through the language screen must not show the ad.
        assertFalse(appOpenAdShown());
        toBackground(language);

        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.idle();
        // Coming back through MainActivity after a trip to the background does show it.
        assertTrue(appOpenAdShown());
    }

    @Test
    public void loadingDialogShowsOnceAndDismisses() {
        AdsLoadingDialog.showAdsLoadingDialog(host);
        Dialog dialog = AdsLoadingDialog.loadAdsDialog;
        assertTrue(dialog.isShowing());
        // A second show call while the dialog is up keeps the same dialog object.
        AdsLoadingDialog.showAdsLoadingDialog(host);
        assertSame(dialog, AdsLoadingDialog.loadAdsDialog);
        AdsLoadingDialog.dismissAdsLoadingDialog(host);
        assertFalse(dialog.isShowing());
    }
}
