/*
 * Tests the privacy screen. It loads the stored privacy URL in its WebView. Done refuses with a
 * toast until the terms box is checked, and then it records consent and opens the permission page.
 */
package com.sms.messges.textmessages.SplashData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.AppTestSupport;
import com.sms.messges.textmessages.R;
import com.sms.messges.textmessages.permission.SecondpageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void loadsStoredUrlAndDoneNeedsTheBoxChecked() {
        Pack5AdsPreferenceClass.setPrivacyUrl("http://localhost:8080/privacy.html");
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("http://localhost:8080/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());

        // With the box unchecked, a toast appears, consent stays false and no activity is started.
        privacy.findViewById(R.id.btnDone).performClick();
        assertEquals("Check Terms & Condition", ShadowToast.getTextOfLatestToast());
        assertFalse(Pack5AdsPreferenceClass.getIsPrivacyDone());
        assertNull(AppTestSupport.nextStarted());

        ((CheckBox) privacy.findViewById(R.id.checkTerms)).setChecked(true);
        // nextStarted takes the started intent off the queue, so the null earlier proves the first
        // tap started nothing.
        privacy.findViewById(R.id.btnDone).performClick();
        assertTrue(Pack5AdsPreferenceClass.getIsPrivacyDone());
        assertEquals(SecondpageActivity.class.getName(), AppTestSupport.nextStarted());
    }
}
