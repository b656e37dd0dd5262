package com.sms.messges.textmessages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeMap;

/**
 * Starts the app under Robolectric, its host here (see README): MyApplication from the manifest,
 * then the launcher activity with the remote config read from stubs/remote-config.json. Not part of
 * the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY) == null) {
            System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, "stubs/remote-config.json");
        }
        // The host's part: on a device the lifecycle-process provider starts with the app.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started: " + launch.getComponent().getShortClassName());
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("Went on to: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        System.out.println("Stored settings: " + new TreeMap<>(app.getSharedPreferences("MY_PREFERANCE", 0).getAll()));
    }
}
