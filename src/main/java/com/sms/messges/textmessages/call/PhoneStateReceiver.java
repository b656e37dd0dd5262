/*
 * Turns phone-state broadcasts into a summary of each finished call, using static flags that keep
 * their values from one broadcast to the next. Ringing marks the call as rung, off-hook after
 * ringing marks it incoming and off-hook without ringing marks it outgoing. Idle after ringing
 * with no off-hook marks it missed. On idle, openNewActivity launches EndActivity with the number,
 * start and end times, type and duration, then clears the per-call flags.
 */
package com.sms.messges.textmessages.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Date;

public final class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Static, so each flag is shared by every receiver instance and carries across broadcasts
     * within the process.
     */
    static boolean isRingingCall = false;
    static boolean isOutgoingCall = false;
    static boolean isIncomingCallMain = false;
    public static boolean isIncomingCallSend = false;
    static boolean isMissCalls = false;
    static boolean isShowScreenCall = false;
    protected Context savedContext;
    static String outgoingNumber = null;
    /**
     * Reset on both ringing and off-hook, so an answered call is timed from the answer and a
     * missed call from the first ring.
     */
    private static Date callStartTime = new Date();
    private final String EXTRA_MOBILE_NUMBER = "mobile_number";
    PreferenceCallManege preferenceCallManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        preferenceCallManager = PreferenceCallManege.getInstance(context);
        this.savedContext = context;
        Log.d("TAG", "openNewActivity: 1111111111");
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            try {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                // Keeps the first non-empty number seen during a call, since later broadcasts may
                // not carry one; it is cleared when the call ends.
                if (outgoingNumber == null || outgoingNumber.length() == 0) {
                    outgoingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                }

                if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                    // The phone rang but never went off-hook, so the call was not answered.
                    if (!isIncomingCallMain && isRingingCall) {
                        isMissCalls = true;
                        isIncomingCallMain = false;
                        isOutgoingCall = false;
                    }
                    String callType;
                    if (isIncomingCallMain) {
                        callType = "Incoming";
                    } else if (isMissCalls) {
                        callType = "Missed Call";
                    } else {
                        callType = "Outgoing";
                    }
                    // The flag is set after the first idle handling and cleared only by ringing or
                    // off-hook, so a repeated idle broadcast does not launch the end screen twice.
                    if (!isShowScreenCall) {
                        sendToMixpanel("Call_End");
                        openNewActivity(context, outgoingNumber, callStartTime, new Date(), callType);
                        isShowScreenCall = true;
                    } else {
                        outgoingNumber = null;
                    }
                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                    callStartTime = new Date();
                    // Off-hook with no ring beforehand means the user dialled out.
                    if (!isRingingCall) {
                        isOutgoingCall = true;
                    } else {
                        isIncomingCallSend = true;
                        sendToMixpanel("Incoming_Call");
                        isIncomingCallMain = true;
                    }
                    isShowScreenCall = false;
                } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                    callStartTime = new Date();
                    isRingingCall = true;
                    isShowScreenCall = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void openNewActivity(Context context, String mobileNumber, Date startTime, Date endTime, String callType) {

        if (isIncomingCallSend) {
            sendToMixpanel("Request_to_native_ad_load");
        }
        long endMillis = endTime.getTime();
        long startMillis = startTime.getTime();
        // For example, a start of 10:00:00.000 and an end of 10:02:05.500 give 125500 ms, which
        // formats as "02:05".
        long diffMillis = endMillis - startMillis;
        String formattedDuration = formatDuration(diffMillis);

        Intent dialogIntent = new Intent(context, EndActivity.class);
        dialogIntent.putExtra(EXTRA_MOBILE_NUMBER, mobileNumber);
        dialogIntent.putExtra("StartTime", startMillis);
        dialogIntent.putExtra("EndTime", endMillis);
        dialogIntent.putExtra("CallType", callType);
        dialogIntent.putExtra("formattedDuration", formattedDuration);

        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialogIntent);
        // Resets per-call state so the next call starts clean.
        outgoingNumber = null;
        isRingingCall = false;
        isMissCalls = false;
        isIncomingCallMain = false;
        isOutgoingCall = false;
    }

    private String formatDuration(long durationMillis) {
        long seconds = (durationMillis / 1000) % 60;
        // Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
        long minutes = (durationMillis / 1000) / 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Has an empty body, so the event names passed in are not sent anywhere.
     */
    private void sendToMixpanel(String eventName) {
    }

}
