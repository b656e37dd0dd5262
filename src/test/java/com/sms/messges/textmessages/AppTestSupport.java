package com.sms.messges.textmessages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sms.messges.textmessages.Ads.MyApplication;
import com.sms.messges.textmessages.Ads.helpers.SharedPreferencesClass;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Shared test set-up: each test gets the new application that Robolectric made for it, so the
 * process-wide singletons that still point at the last test's one are cleared.
 */
public final class AppTestSupport {

    public static Application reset() throws Exception {
        clearStatic(SharedPreferencesClass.class, "instance");
        clearStatic(FirebaseRemoteConfig.class, "instance");
        MyApplication.Companion.setAppOpenAdManager(null);
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
        return RuntimeEnvironment.getApplication();
    }

    private static void clearStatic(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Points the remote config at a new file whose "Messages" value is the given text.
     */
    public static void remoteConfig(String messages) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        String json = new org.json.JSONObject().put("Messages", messages).toString();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.getPath());
    }

    public static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFERANCE", 0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The class name of the next activity that the app started, or null.
     */
    public static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
