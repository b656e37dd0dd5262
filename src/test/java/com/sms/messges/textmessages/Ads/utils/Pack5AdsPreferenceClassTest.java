/*
 * Checks Pack5AdsPreferenceClass in two ways: the values each getter returns before anything is
 * stored, and that every setter's value is read back after the preference singleton is rebuilt.
 * AppTestSupport.reset clears SharedPreferencesClass's cached instance, so reads after it go
 * through a new object over the same file.
 */
package com.sms.messges.textmessages.Ads.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sms.messges.textmessages.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Pack5AdsPreferenceClassTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void defaultsBeforeAnythingIsStored() {
        assertEquals("en", Pack5AdsPreferenceClass.getLanguage());
        // The show flag starts true, which sends a first launch through the permission page until
        // SecondpageActivity clears it.
        assertTrue(Pack5AdsPreferenceClass.getIsshow());
        assertFalse(Pack5AdsPreferenceClass.getIsPrivacyDone());
        assertEquals("", Pack5AdsPreferenceClass.getAdtype());
        assertEquals(0, Pack5AdsPreferenceClass.getEnableBanner());
        assertEquals(0, Pack5AdsPreferenceClass.getEnableNative());
        assertEquals("", Pack5AdsPreferenceClass.getAdmobOpenadId());
        assertEquals("", Pack5AdsPreferenceClass.getFbBannerId());
        // Only one retention flag is checked here; the second test shows that flags which were
        // never set also read false.
        assertFalse(Pack5AdsPreferenceClass.getCallRetention7Day());
    }

    @Test
    public void everyValueReadsBackUnderItsKeyAfterARestart() throws Exception {
        // Every key gets its own value, so a getter that read another key's value would fail its
        // assertion.
        Pack5AdsPreferenceClass.setLanguage("de");
        Pack5AdsPreferenceClass.putshow(false);
        Pack5AdsPreferenceClass.setIsPrivacyDone(true);
        Pack5AdsPreferenceClass.setAdtype("fb");
        Pack5AdsPreferenceClass.setEnableBanner(1);
        // 2 and 3 are only distinct markers and stand for no particular setting.
        Pack5AdsPreferenceClass.setEnableNative(2);
        Pack5AdsPreferenceClass.setEnableInterstitial(3);
        Pack5AdsPreferenceClass.setAdmobBannerId("ab");
        Pack5AdsPreferenceClass.setAdmobNativeId("an");
        Pack5AdsPreferenceClass.setAdmobInterstitialId("ai");
        Pack5AdsPreferenceClass.setAdmobOpenadId("ao");
        Pack5AdsPreferenceClass.setAdxBannerId("xb");
        Pack5AdsPreferenceClass.setAdxNativeId("xn");
        Pack5AdsPreferenceClass.setAdxInterstitialId("xi");
        Pack5AdsPreferenceClass.setPrivacyUrl("http://localhost/p");
        Pack5AdsPreferenceClass.setCallRetention1Day(true);
        Pack5AdsPreferenceClass.setCallRetention3Day(true);
        Pack5AdsPreferenceClass.setHomeRetention7Day(true);

        // Values were committed, so a new SharedPreferencesClass over the same file reads them back.
        AppTestSupport.reset();
        assertEquals("de", Pack5AdsPreferenceClass.getLanguage());
        assertFalse(Pack5AdsPreferenceClass.getIsshow());
        assertTrue(Pack5AdsPreferenceClass.getIsPrivacyDone());
        assertEquals("fb", Pack5AdsPreferenceClass.getAdtype());
        assertEquals(1, Pack5AdsPreferenceClass.getEnableBanner());
        assertEquals(2, Pack5AdsPreferenceClass.getEnableNative());
        assertEquals(3, Pack5AdsPreferenceClass.getEnableInterstitial());
        assertEquals("ab", Pack5AdsPreferenceClass.getAdmobBannerId());
        assertEquals("an", Pack5AdsPreferenceClass.getAdmobNativeId());
        assertEquals("ai", Pack5AdsPreferenceClass.getAdmobInterstitialId());
        assertEquals("ao", Pack5AdsPreferenceClass.getAdmobOpenadId());
        assertEquals("xb", Pack5AdsPreferenceClass.getAdxBannerId());
        assertEquals("xn", Pack5AdsPreferenceClass.getAdxNativeId());
        assertEquals("xi", Pack5AdsPreferenceClass.getAdxInterstitialId());
        assertEquals("http://localhost/p", Pack5AdsPreferenceClass.getPrivacyUrl());
        assertTrue(Pack5AdsPreferenceClass.getCallRetention1Day());
        assertTrue(Pack5AdsPreferenceClass.getCallRetention3Day());
        // Only the 1-day and 3-day call flags and the 7-day home flag were set, so the other three
        // reading false shows each flag has its own key.
        assertFalse(Pack5AdsPreferenceClass.getCallRetention7Day());
        assertTrue(Pack5AdsPreferenceClass.getHomeRetention7Day());
        assertFalse(Pack5AdsPreferenceClass.getHomeRetention1Day());
        assertFalse(Pack5AdsPreferenceClass.getHomeRetention3Day());
    }
}
