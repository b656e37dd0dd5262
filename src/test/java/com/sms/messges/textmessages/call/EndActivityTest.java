/*
 * Drives EndActivity, the after-call screen, under Robolectric, and checks its texts, buttons,
 * permission flow and retention events. Each test starts from AppTestSupport.reset and opens the
 * screen through open with the same three extras. Without call-log access the screen fills from
 * those extras and placeholders. The second test registers a call-log provider returning one row,
 * and the screen then shows that row's name, number and type instead.
 */
package com.sms.messges.textmessages.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.AppTestSupport;
import com.sms.messges.textmessages.R;
import com.sms.messges.textmessages.feature.contacts.ContactsActivity;
import com.sms.messges.textmessages.feature.main.MainActivity;
import com.sms.messges.textmessages.permission.PreferenceDayCycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/**
 * EndActivity ends the process when destroyed, so no test destroys it.
 */
@RunWith(RobolectricTestRunner.class)
public class EndActivityTest {
    /**
     * The application from the reset, used to grant permissions, write preferences and read the
     * activities that get started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.reset();
    }

    /**
     * Builds the same extras that PhoneStateReceiverTest expects the receiver to send: number,
     * call type and an already formatted duration.
     */
    private EndActivity open() {
        Intent intent = new Intent(app, EndActivity.class).putExtra("mobile_number", "+15550001")
                .putExtra("CallType", "Incoming").putExtra("formattedDuration", "01:05");
        EndActivity end = Robolectric.buildActivity(EndActivity.class, intent).setup().get();
        // Runs main-looper work queued within 600 ms of setup, such as posted ad-load answers, so
        // the views are final before any assertion.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return end;
    }

    /**
     * Reads the current text of a view by id; a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(EndActivity end, int id) {
        return ((TextView) end.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsFromExtrasAndPlaceholdersWithoutCallLogAndShowsBigBanner() {
        // A non-empty banner id makes the banner load report loaded, so the shimmer hides and the
        // slot stays visible; an empty id would report a load error.
        Pack5AdsPreferenceClass.setAdmobBannerId("b1");
        EndActivity end = open();
        assertEquals("01:05", text(end, R.id.end_result_end_time));
        // today_date joins a date and a time with ", Time: ", so only that separator is stable
        // enough to check.
        assertTrue(text(end, R.id.today_date).contains(", Time: "));
        assertEquals("Private Name", text(end, R.id.end_name));
        assertEquals("+91 **", text(end, R.id.call_numbers));
        assertEquals(View.GONE, end.findViewById(R.id.shimmer_call_view).getVisibility());
        assertEquals(AdView.class, ((android.view.ViewGroup) end.findViewById(R.id.callender_ad_view)).getChildAt(0).getClass());
        assertEquals(View.VISIBLE, end.findViewById(R.id.callender_ad_view).getVisibility());
    }

    @Test
    public void fillsFromCallLogAndCallsTheNumberBack() {
        // Granting both permissions lets the screen read the call log and lets the call-back
        // button call straight away.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
        MatrixCursor calls = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE});
        calls.addRow(new Object[]{"+15550009", "Ann", "65", CallLog.Calls.OUTGOING_TYPE});
        // This provider answers every call-log query with the same one-row cursor, whatever the
        // projection, selection or sort; its other methods do nothing.
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                return calls;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        EndActivity end = open();
        assertEquals("Ann", text(end, R.id.end_name));
        assertEquals("+15550009", text(end, R.id.call_numbers));
        // The row's OUTGOING_TYPE shows as "Outgoing" although the extra says Incoming, so the
        // call-log row takes precedence over the extra.
        assertEquals("Outgoing", text(end, R.id.end_result_status));

        // With CALL_PHONE granted, the button starts ACTION_CALL for the number read from the log,
        // giving tel:+15550009.
        end.findViewById(R.id.btn_end_phones).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550009", call.getDataString());
    }

    @Test
    public void callBackAsksForCallPhoneSaysDeniedAndDialsPlaceholder() {
        // No permission is granted here, so the call-back button requests CALL_PHONE rather than
        // calling.
        EndActivity end = open();
        end.findViewById(R.id.btn_end_phones).performClick();
        String[] asked = shadowOf(end).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);

        // Request code 1 with a denied result shows the "Permission Denied" toast.
        end.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // A granted answer then opens the dialer with ACTION_DIAL and no tel: data, unlike the
        // direct call made when the number came from the call log.
        end.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertNull(dial.getData());
    }

    @Test
    public void contactsAndMessagesButtonsOpenTheirScreens() {
        EndActivity end = open();
        end.findViewById(R.id.btn_end_show_number).performClick();
        assertEquals(ContactsActivity.class.getName(), AppTestSupport.nextStarted());
        end.findViewById(R.id.btn_end_show_messages).performClick();
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted());
    }

    /**
     * Counts FirebaseAnalytics log lines whose message contains the event name, so a duplicated
     * event would count 2.
     */
    private static long events(String name) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.contains(name)).count();
    }

    @Test
    public void logsRetentionEventsOnceOnDaysOneAndThree() {
        // Two opens on the first day log the day-one event once and no day-three event.
        open();
        open();
        assertEquals(1, events("OneDayCallEndRetention"));
        assertEquals(0, events("ThreeDayCallEndRetention"));

        // Two calendar days after the first check is day 3.
        app.getSharedPreferences("day_cycle", 0).edit()
                .putLong("first_day", LocalDate.now().minusDays(2).toEpochDay()).commit();
        // With first_day moved two days back, the day count reads 3; this open logs the day-three
        // event once and sets its flag.
        open();
        assertEquals(3, PreferenceDayCycle.getDayCount(app));
        assertEquals(1, events("ThreeDayCallEndRetention"));
        assertTrue(Pack5AdsPreferenceClass.getCallRetention3Day());
    }
}
