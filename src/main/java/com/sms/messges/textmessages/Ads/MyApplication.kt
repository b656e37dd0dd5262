/*
 * Sets up the ad SDKs when the process starts and coordinates app-open ads. The Application
 * records the most recently started activity, and when the ON_RESUME handler runs it asks the
 * shared AppOpenAdManager to show an ad over that activity. AppOpenAdManager holds at most one
 * loaded ad. It refuses to load while a load is pending or a fresh ad is held, and it treats an ad
 * older than four hours as gone. Showing an ad sets isShowingAd, which stops onActivityStarted
 * from replacing the recorded activity; when the ad is dismissed or fails, the manager drops it
 * and starts loading the next one.
 */
package com.sms.messges.textmessages.Ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.sms.messges.textmessages.Ads.helpers.AudienceNetworkInitializeHelper
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass
import com.sms.messges.textmessages.Language.LanguageActivity
import com.sms.messges.textmessages.SplashData.PrivacyActivity
import com.sms.messges.textmessages.SplashData.SplashActivity
import com.sms.messges.textmessages.feature.compose.ComposeActivity
import com.sms.messges.textmessages.permission.SecondpageActivity
import java.util.Date

open class MyApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Last activity recorded by onActivityStarted while the ad manager existed; it is the activity
     * the foreground handler shows the ad over, and it stays null until then.
     */
    private var currentActivity: Activity? = null


    override fun onCreate() {
        super.onCreate()
        // Stored first so that getInstance returns this object from here on; before onCreate runs,
        // getInstance returns null.
        mInstance = this
        // Registering itself routes every activity start to onActivityStarted, which is the only
        // place currentActivity is filled.
        registerActivityLifecycleCallbacks(this@MyApplication)

        val testDeviceIds = listOf("")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // Applied globally through MobileAds, so later AdRequests, including the app-open load,
        // carry this configuration.
        MobileAds.setRequestConfiguration(configuration)

        // The completion callback ignores the status, so nothing here waits for initialization to
        // finish before ads are requested.
        MobileAds.initialize(
            this@MyApplication
        ) { initializationStatus: InitializationStatus? -> }
        AudienceNetworkAds.initialize(this)

        AudienceNetworkInitializeHelper.initialize(this)


    }

    override fun onTerminate() {
        super.onTerminate()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // The current activity is only tracked once an ad manager exists, and not while an ad is showing
        if (appOpenAdManager != null) {
            if (appOpenAdManager!!.isShowingAd) {
                return
            }
            // Skipping this while isShowingAd is true keeps an activity started during the ad from
            // becoming the target of the next show.
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}


    /**
     * Handler for ON_RESUME events of a lifecycle this object observes; it does nothing until
     * onActivityStarted has recorded an activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {

        Log.d("TAG", "onMoveToForeground:ON_RESUME ")
        Log.d(
            "TAG",
            "onMoveToForeground:ON_RESUME 2222222222$currentActivity"
        )
        // currentActivity is only assigned while appOpenAdManager is non-null, which is what the
        // !! below relies on.
        currentActivity?.let {


            Log.d(
                "TAG",
                "onMoveToForeground:ON_RESUME 2222222222"
            )
            // Uses the one-argument overload, whose completion listener only logs.
            appOpenAdManager!!.showAdIfAvailable(it)
        }
    }


    /**
     * Called when a show attempt ends because the ad was dismissed, failed to show or was not
     * available; it is not called when isShowingAd blocks the attempt or the activity is one of
     * the excluded screens.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Reports the outcome of a loadAd call; a call that returns early because a load is pending or
     * an ad is held reports nothing.
     */
    interface OnAdLoadListener {
        fun onAdLoadFailed()
        fun onAdLoaded()
    }


    /**
     * Holds a single app-open ad and the flags that keep loads and shows from overlapping.
     */
    class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        /**
         * True from the start of a load until either load callback runs, so a second concurrent
         * load is refused.
         */
        private var isLoadingAd = false
        /**
         * Set when show is requested and cleared by the dismiss or failure callback; it is public
         * so MyApplication can check it.
         */
        var isShowingAd = false
        /**
         * Epoch milliseconds of the last successful load; it is 0 until then and only meaningful
         * while appOpenAd is non-null.
         */
        private var loadTime: Long = 0


        fun loadAd(context: Context, onAdLoadListener: OnAdLoadListener?) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            // Set before the asynchronous load starts, so a call arriving before the callback
            // returns early.
            isLoadingAd = true
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd
                .load(
                    context, Pack5AdsPreferenceClass.getAdmobOpenadId(), request,
                    1,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            Log.d("TAG", "onShowAdComplete: AdLoadd111111")
                            appOpenAd = ad
                            isLoadingAd = false
                            // The timestamp is taken when the ad arrives, so the four-hour age
                            // counts from load completion, not from the request.
                            loadTime = Date().time

                            onAdLoadListener?.onAdLoaded()

                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Log.d("TAG", "onShowAdComplete: AdLoadd22222222")
                            // appOpenAd is left as it was; only the loading flag is cleared, so a
                            // later call may retry.
                            isLoadingAd = false
                            onAdLoadListener?.onAdLoadFailed()

                        }
                    })
        }

        /**
         * Utility method to check if ad was loaded more than n hours ago.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // For numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms. An ad loaded 3 hours ago
            // gives 10,800,000 and passes; one loaded 5 hours ago gives 18,000,000 and fails.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /**
         * Utility method that checks if ad exists and can be shown.
         */
        private fun isAdAvailable(): Boolean {
            // An expired ad counts as unavailable, so the next loadAd call replaces it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }


        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAdIfAvailable(activity: Activity) {
            // Delegates with a listener that only logs, so callers that must react when the ad
            // ends use the two-argument form.
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        Log.d("TAG", "onShowAdComplete: ADShowComplete")
                    }
                }
            )
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {

            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                onShowAdCompleteListener.onShowAdComplete()


                // The activity serves as the load context; loadAd returns at once if a load is
                // already pending.
                loadAd(activity, null)
                return
            }

            // The callback is replaced on every call, so only the listener from the latest call is
            // notified when the ad closes.
            appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    Log.d("TAG", "onShowAdComplete: 2222222222")
                    appOpenAd = null
                    isShowingAd = false

                    onShowAdCompleteListener.onShowAdComplete()

                    // Reloads right away so an ad may be ready for the next foreground event;
                    // loadAd's guards still apply.
                    loadAd(activity, null)
                }


                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    Log.d("TAG", "onShowAdComplete: 33333333")
                    appOpenAd = null
                    isShowingAd = false

                    onShowAdCompleteListener.onShowAdComplete()

                    loadAd(activity, null)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("TAG", "onShowAdComplete: 1111111111")
                }
            }
            // On these screens nothing is shown: isShowingAd stays false, the listener is not
            // called and the loaded ad is kept for a later activity.
            if(activity !is SplashActivity &&
                activity !is ComposeActivity &&
                activity !is PrivacyActivity &&
                activity !is LanguageActivity &&
                activity !is SecondpageActivity) {
                appOpenAd!!.show ( activity)
                // Set right after show is requested, so onActivityStarted ignores activities
                // started while the ad is on screen.
                isShowingAd = true

            }
        }

    }

    companion object {
        private var mInstance: MyApplication? = null
        /**
         * Shared manager read by onActivityStarted and onMoveToForeground; while it is null, no
         * activity is recorded and no ad is shown from this class.
         */
        var appOpenAdManager: AppOpenAdManager? = null

        /**
         * Synchronized on the companion; it returns whatever onCreate stored, or null before that.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MyApplication? {
            return mInstance
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun isNetworkConnected(activity: Activity): Boolean {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // True only when an active network exists and reports itself connected; with no active
            // network the result is false.
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
        }
    }


}
