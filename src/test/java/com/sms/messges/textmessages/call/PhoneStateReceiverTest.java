/*
 * Feeds phone-state broadcasts to PhoneStateReceiver and checks the EndActivity intent it starts.
 * Ringing, then off-hook, then idle gives Incoming; ringing straight to idle gives Missed Call;
 * off-hook then idle gives Outgoing. Each call opens one screen, in a new task, carrying the
 * number, the type, start and end times and a mm:ss duration. The second test sends each state to
 * a fresh receiver instance, so the call's timing must survive between instances.
 */
package com.sms.messges.textmessages.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.sms.messges.textmessages.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.reset();
    }

    /**
     * Sends one state change through the application, adding the incoming number only when one is
     * given, then runs queued work so the receiver has acted.
     */
    private void broadcast(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        AppTestSupport.idle();
    }

    private Intent endScreen(String number, String callType) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EndActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(number, intent.getStringExtra("mobile_number"));
        assertEquals(callType, intent.getStringExtra("CallType"));
        // The defaults 0 and -1 make this fail when EndTime is missing, since 0 <= -1 is false.
        assertTrue(intent.getLongExtra("StartTime", 0) <= intent.getLongExtra("EndTime", -1));
        // A receiver's context is not an activity, so the start needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    @Test
    public void classifiesIncomingMissedAndOutgoingCallsAndOpensEndScreenOncePerCall() throws Exception {
        broadcast(TelephonyManager.EXTRA_STATE_RINGING, "+15550001");
        broadcast(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // Waiting 1.1 s between off-hook and idle makes the call last at least one second, so the
        // duration formats as 00:01.
        Thread.sleep(1100);
        broadcast(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals("00:01", endScreen("+15550001", "Incoming").getStringExtra("formattedDuration"));
        // A second idle, with no call in progress, starts no further screen.
        broadcast(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(shadowOf(app).getNextStartedActivity());

        broadcast(TelephonyManager.EXTRA_STATE_RINGING, "+15550002");
        broadcast(TelephonyManager.EXTRA_STATE_IDLE, "+15550002");
        endScreen("+15550002", "Missed Call");

        // Off-hook without a ring first counts as Outgoing. No number extra is sent, so
        // mobile_number is null, and a duration near zero only has to match two digits, a colon
        // and two digits.
        broadcast(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        broadcast(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(endScreen(null, "Outgoing").getStringExtra("formattedDuration").matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void timesTheCallWhenEachBroadcastReachesANewReceiver() throws Exception {
        // On a device each broadcast is handled by a new receiver instance.
        String[] states = {TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE};
        for (String state : states) {
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                Thread.sleep(1100);
            }
            new PhoneStateReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15550003"));
        }
        assertEquals("00:01", endScreen("+15550003", "Incoming").getStringExtra("formattedDuration"));
    }
}
