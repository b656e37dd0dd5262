/*
 * Checks the permission page. The allow button requests phone-state, call-log and call permissions
 * in one request and sets the Isshow flag. Answering the request clears the flag and opens
 * LanguageActivity.
 */
package com.sms.messges.textmessages.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.AppTestSupport;
import com.sms.messges.textmessages.Language.LanguageActivity;
import com.sms.messges.textmessages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SecondpageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void asksForCallPermissionsThenStoresFlagAndOpensLanguage() {
        SecondpageActivity page = Robolectric.buildActivity(SecondpageActivity.class).setup().get();
        page.findViewById(R.id.btnAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // The flag is already true while the request is still unanswered.
        assertTrue(Pack5AdsPreferenceClass.getIsshow());

        int denied = PackageManager.PERMISSION_DENIED;
        // Even with all three permissions denied, the answer clears the flag and still leads on to
        // the language screen.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied, denied});
        assertFalse(Pack5AdsPreferenceClass.getIsshow());
        assertEquals(LanguageActivity.class.getName(), AppTestSupport.nextStarted());
    }
}
