package com.sms.messges.textmessages.permission;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;

/**
 * Counts the calendar days since the first check, the first day counting as 1. EndActivity reads
 * the count to log its day-1, -3 and -7 retention events.
 */
public class PreferenceDayCycle {

    private static final String PREF_NAME = "day_cycle";
    private static final String PREF_FIRST_DAY = "first_day";
    private static final String PREF_DAY_COUNT = "day_count";

    /**
     * The first call stores today as day 1; every call stores the count for today.
     */
    public static void checkAndUpdateDayCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long today = LocalDate.now().toEpochDay();
        long firstDay = preferences.getLong(PREF_FIRST_DAY, today);
        preferences.edit()
                .putLong(PREF_FIRST_DAY, firstDay)
                .putInt(PREF_DAY_COUNT, (int) (today - firstDay) + 1)
                .apply();
    }

    /**
     * Reads 0 before the first check.
     */
    public static int getDayCount(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(PREF_DAY_COUNT, 0);
    }
}
