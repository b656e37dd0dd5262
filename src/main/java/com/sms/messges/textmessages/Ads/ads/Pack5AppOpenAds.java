package com.sms.messges.textmessages.Ads.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sms.messges.textmessages.Ads.MyApplication;

/**
 * Process lifecycle observer: each time the app comes back to the foreground it hands over to
 * MyApplication.onMoveToForeground, which shows the app-open ad over the current activity.
 */
public class Pack5AppOpenAds implements LifecycleObserver {

    private final MyApplication application;

    public Pack5AppOpenAds(MyApplication application) {
        this.application = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMoveToForeground() {
        application.onMoveToForeground();
    }
}
