/*
 * Lazily creates one wrapper around the application's private "MY_PREFERANCE" store and offers
 * typed get and set calls. Every setter writes through one shared editor and commits at once. The
 * first getInstance call needs MyApplication.getInstance() to already return the application.
 */
package com.sms.messges.textmessages.Ads.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.sms.messges.textmessages.Ads.MyApplication;

public class SharedPreferencesClass {
    private static SharedPreferencesClass instance;
    private final SharedPreferences settings;
    private final SharedPreferences.Editor editor;

    private SharedPreferencesClass() {
        settings = MyApplication.getInstance().getSharedPreferences("MY_PREFERANCE", Context.MODE_PRIVATE);
        editor = settings.edit();
    }

    public static SharedPreferencesClass getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesClass();
        }
        return instance;
    }

    /**
     * Returns the supplied default when the key is absent. Reading a key stored as another type
     * throws ClassCastException.
     */
    public String getString(String key, String value) {
        return settings.getString(key, value);
    }

    /**
     * commit() writes to disk synchronously before returning. Returning this allows chains such as
     * setInt(a, 1).setBoolean(b, true).
     */
    public SharedPreferencesClass setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
        return this;
    }


    public int getInt(String key, int value) {
        return settings.getInt(key, value);
    }

    public SharedPreferencesClass setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
        return this;
    }


    public boolean getBoolean(String key, boolean value) {
        return settings.getBoolean(key, value);
    }

    public SharedPreferencesClass setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
        return this;
    }
}
