/*
 * Shows a summary screen after a call ends. On create it hides the navigation bar, loads a
 * medium-rectangle banner through LoadAds, shows the current date and time, and logs day-based
 * retention events. Half a second later a main-looper runnable fills in the caller name, number
 * and call type. On API 30 and above it reads the newest call-log row when READ_CALL_LOG is
 * granted and shows placeholders otherwise; older versions read intent extras in init. The buttons
 * open the dialer or place a call, open contacts or the main screen, or end the process, and back
 * and destroy also end the process.
 */
package com.sms.messges.textmessages.call

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass
import com.sms.messges.textmessages.R
import com.sms.messges.textmessages.feature.contacts.ContactsActivity
import com.sms.messges.textmessages.feature.main.MainActivity
import com.sms.messges.textmessages.permission.PreferenceDayCycle

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlin.system.exitProcess

@SuppressLint("ClickableViewAccessibility")
@Suppress("DEPRECATION")
class EndActivity : AppCompatActivity() {

    /**
     * Horizontal slide built in onCreate; onDestroy and onBackPressed cancel it before ending the
     * process.
     */
    private var end_screen_Animation1: TranslateAnimation? = null
    /**
     * The lateinit view fields below are bound by findViewById in onCreate before the delayed
     * runnable or any click listener can read them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var end_name: TextView
    lateinit var call_number: TextView
    lateinit var end_numbers: LinearLayout
    lateinit var end_result_status: TextView
    lateinit var end_result_end_time: TextView
    lateinit var today_date: TextView
    lateinit var btn_end_phones:LinearLayout
    lateinit var end_result_exit: ImageView
    lateinit var btn_end_show_number: LinearLayout
    lateinit var btn_end_show_messages: LinearLayout
    /**
     * Request code that onRequestPermissionsResult matches to retry makePhoneCall once CALL_PHONE
     * is granted.
     */
    private val REQUEST_End_call_PERMISSION = 1
    /**
     * Intent extra key that init reads; its value is shown in the name field, not the number
     * field.
     */
    private val END_MOBILE_NUMBER = "mobile_number"

    //    Screen Navigation Bar Remove
    fun allActivity_Screen_remove_btn(activity: Activity) {
        val decorView: View = activity.window.decorView
        // On API 30 and above only the navigation bars are hidden, and a swipe shows them briefly;
        // older versions fall back to the deprecated systemUiVisibility flags, which the
        // class-level DEPRECATION suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller: WindowInsetsController? = decorView.windowInsetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            val uiMode = activity.resources.configuration.uiMode
            // In night mode the other current flags are kept and only the light-status-bar bit is
            // cleared; the light-mode branch overwrites every flag with exactly three, one of
            // which requests dark status-bar icons.
            if (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES || uiMode and Configuration.UI_MODE_NIGHT_MASK == 1) {
                // The system is in dark mode
                val flags =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                // The infix operators apply left to right, so this clears the light-status-bar bit
                // of the current flags, then adds hide-navigation and sticky immersive.
                decorView.systemUiVisibility = flags
            } else {
                // The system is in light mode
                val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                activity.window.decorView.systemUiVisibility = flags
            }
        }
    }

    /**
     * Created in onCreate; onBackPressed clears all of its pending callbacks so the delayed
     * fill-in cannot run after back is pressed.
     */
    private var handler: Handler? = null
    @SuppressLint("MissingInflatedId", "MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call)
        allActivity_Screen_remove_btn(this)
        // Moves from one full own width to the right back to its place, with no vertical change,
        // over 500 ms at a constant rate; for example, a 300 px wide view starts 300 px right and
        // moves 60 px every 100 ms.
        end_screen_Animation1 = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        end_screen_Animation1?.duration = 500
        end_screen_Animation1?.interpolator = LinearInterpolator()
        val bannerContainerView = findViewById<FrameLayout>(R.id.callender_ad_view)
        val shimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_call_view)
        // LoadAds adds an AdView to this container and hides the shimmer once the ad loads or
        // fails.
        LoadAds.LoadAdmobbigBanner(this, bannerContainerView, shimmerFrameLayout)
        end_name = findViewById(R.id.end_name)
        call_number = findViewById(R.id.call_numbers)
        end_numbers = findViewById(R.id.end_numbers)
        end_result_status = findViewById(R.id.end_result_status)
        // Runs on every creation; each milestone event is logged at most once because of the
        // stored flags in setAppRetentionLogEvent.
        setAppRetention()
        end_result_end_time = findViewById(R.id.end_result_end_time)
        // getStringExtra returns null when the extra is missing, and the string template then
        // shows the text "null".
        val duration = intent.getStringExtra("formattedDuration")
        end_result_end_time.text = "$duration"
        today_date = findViewById(R.id.today_date)
        btn_end_phones = findViewById(R.id.btn_end_phones)
        end_result_exit = findViewById(R.id.end_result_exit)
        btn_end_show_number = findViewById(R.id.btn_end_show_number)
        btn_end_show_messages = findViewById(R.id.btn_end_show_messages)
        val currentDate = LocalDateTime.now()
        // The pattern gives a two-digit day, a short month name in the default locale, a comma
        // with no space and a four-digit year; HH:mm is 24-hour time.
        val formatterDate = DateTimeFormatter.ofPattern("dd MMM,yyyy")
        val formatterTime = DateTimeFormatter.ofPattern("HH:mm")
        val formattedDat = currentDate.format(formatterDate)
        val time = currentDate.format(formatterTime)
        today_date.text = "$formattedDat , Time: $time Min"
        handler = Handler(Looper.getMainLooper())
        // Runs on the main thread 500 ms after being posted, so it can touch the views directly.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                // On API 30 and above, details come from the call log only when READ_CALL_LOG is
                // held; without it, placeholders are shown and end_numbers keeps its layout
                // visibility.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (ContextCompat.checkSelfPermission(
                            this@EndActivity,
                            Manifest.permission.READ_CALL_LOG
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        end_numbers.visibility = View.VISIBLE
                        getLastCallDetails(this@EndActivity)
                    } else {
                        // makePhoneCall compares against this exact placeholder to open the dialer
                        // instead of calling, so both strings must change together.
                        end_name.text = "Private Name"
                        call_number.text = "+91 **"
                    }
                } else {
                    init()
                }
            }
        }, 500)
        btn_end_phones.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // On API 30 and above makePhoneCall may request CALL_PHONE or call the shown
                // number; older versions always open an empty dialer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    makePhoneCall()
                } else {
                    val intent = Intent(Intent.ACTION_DIAL)
                    startActivity(intent)
                }
            }
        })
        btn_end_show_number.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The flag lives in the companion object, so it is shared by all instances and
                // keeps its value until the process ends.
                after_end_back=true
                val intent = Intent(this@EndActivity, ContactsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Adding FLAG_ACTIVITY_NEW_TASK flag
                startActivity(intent)
            }
        })
        btn_end_show_messages.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@EndActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Adding FLAG_ACTIVITY_NEW_TASK flag
                startActivity(intent)
            }
        })
        end_result_exit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // exitProcess ends the whole process with status 1, not just this activity, so any
                // other activity in the process goes too.
                exitProcess(1)
            }
        })
    }

    /**
     * Used below API 30: missing StartTime or EndTime default to 0, and missing string extras
     * become the text "null" through toString(). The number extra goes into the name field, while
     * the number field gets a placeholder.
     */
    @SuppressLint("SetTextI18n")
    fun init() {
        if (intent != null) { // start time
            val startTimeMillis = intent.getLongExtra("StartTime", 0)
            // End time
            val endTimeMillis = intent.getLongExtra("EndTime", 0)
            getTimeDiff(startTimeMillis, endTimeMillis)
            val mobileNumber = intent.getStringExtra(END_MOBILE_NUMBER).toString()
            val callType = intent.getStringExtra("CallType").toString()
            end_numbers.visibility = View.GONE
            end_name.text = mobileNumber
            call_number.text = "Private Number"
            end_result_status.text = callType
        } else {
            end_name.text = "Private Name"
            call_number.text = "Private Number"
            end_result_status.text = "End -"
        }
    }

    companion object {
        /**
         * Private and process-wide; each exitProcess call in this class resets it by ending the
         * process.
         */
        private var after_end_back = false
    }

    // Calculate time difference
    @SuppressLint("SuspiciousIndentation")
    private fun getTimeDiff(start: Long, end: Long): String? {
        // Example: 3,725,000 ms gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1, so
        // "01:02:05"; 125,000 ms has zero hours and gives "02:05". Hours wrap at 24, so a 25-hour
        // span shows as 1 hour.
        val diff: Long = end - start
        val secondsInMilli: Long = 1000;
        val minutesInMilli = secondsInMilli * 60;
        val hoursInMilli = minutesInMilli * 60;
        val seconds = diff / secondsInMilli % 60
        val minutes = diff / minutesInMilli % 60
        val hours = diff / hoursInMilli % 24
        if (hours > 0) {
            return "${addExtraZero(hours)}:${addExtraZero(minutes)}:${addExtraZero(seconds)}"
        } else {
            return "${addExtraZero(minutes)}:${addExtraZero(seconds)}"
        }
    }

    /**
     * Pads single digits only: 7 becomes "07", while 12 stays "12".
     */
    fun addExtraZero(n: Long): String? {
        return if (n >= 10) n.toString() else "0$n"
    }

    @SuppressLint("SetTextI18n")
    private fun getLastCallDetails(context: Context) {
        // The sort puts the most recent call first, and moveToFirst picks it; a null projection
        // returns every column. use closes the cursor even if a read throws, and a null cursor
        // skips everything.
        val sortOrder = "${CallLog.Calls.DATE} DESC"
        val cursor = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            null,
            null,
            null,
            sortOrder
        )
        cursor?.use {
            if (it.moveToFirst()) {
                val numberIndex = it.getColumnIndex(CallLog.Calls.NUMBER)
                val nameIndex = it.getColumnIndex(CallLog.Calls.CACHED_NAME)
                val durationIndex = it.getColumnIndex(CallLog.Calls.DURATION)
                val typeIndex = it.getColumnIndex(CallLog.Calls.TYPE)

                val number = it.getString(numberIndex)
                // CACHED_NAME is null for numbers with no cached contact name, which leaves the
                // name field empty.
                val name = it.getString(nameIndex)
                val duration = it.getString(durationIndex)
                val type = it.getInt(typeIndex)

                // Types other than these three, such as rejected or voicemail, show "Unknown".
                val callType = when (type) {
                    CallLog.Calls.INCOMING_TYPE -> "Incoming"
                    CallLog.Calls.OUTGOING_TYPE -> "Outgoing"
                    CallLog.Calls.MISSED_TYPE -> "Missed"
                    else -> "Unknown"
                }
                // Update TextView with last call details
                end_name.text = name
                call_number.text = number
                end_result_status.text = "$callType"
            }
        }
    }


    private fun makePhoneCall() {
        // Without CALL_PHONE it only asks for the permission; onRequestPermissionsResult calls
        // this method again on a grant.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                REQUEST_End_call_PERMISSION
            )
        } else {
            // The number is read back from the view, so it is whatever getLastCallDetails or the
            // placeholder branch wrote there.
            val number = call_number.getText()
            // Check if the number is a placeholder rather than a real number
            if (number.equals("+91 **") || number.equals("Private Number")) {
                // Here, we're just starting the dialer activity
                val intent = Intent(Intent.ACTION_DIAL)
                startActivity(intent)
            } else {
                // If the number is a valid phone number, proceed with making the call
                val intent = Intent(Intent.ACTION_CALL)
                // ACTION_CALL starts the call at once, with no dialer confirmation, which is why
                // CALL_PHONE is checked first.
                intent.setData(Uri.parse("tel:$number"))
                startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked because a single permission was requested; an empty
            // array, as from a cancelled request, counts as denied.
            REQUEST_End_call_PERMISSION -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall()
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // Ends the process right after cancelling the animation, so destroying this screen takes
        // the app's process with it.
        end_screen_Animation1?.cancel()
        exitProcess(1)
    }

    override fun onBackPressed() {
        end_screen_Animation1?.cancel()
        // Pending delayed runnables are dropped before the process ends instead of finishing the
        // activity normally.
        handler?.removeCallbacksAndMessages(null)
        exitProcess(1)
    }

    private fun setAppRetention() {
        // The day count is updated first so that getDayCount reflects the current day; only counts
        // from 1 to 7 go on, and of those only 1, 3 and 7 log anything.
        PreferenceDayCycle.checkAndUpdateDayCount(this)
        val dayCount = PreferenceDayCycle.getDayCount(this)
        if (dayCount > 0 && dayCount <= 7) {
            setAppRetentionLogEvent(dayCount)
        }
    }

    private fun setAppRetentionLogEvent(dayCount: Int) {
        // For each milestone the stored flag is checked before logging and set after it. For
        // example, the first time the count is 3, ThreeDayCallEndRetention is logged and the flag
        // is set, and later visits at count 3 log nothing.
        FirebaseApp.initializeApp(this)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        if (dayCount == 1) {
            if (!Pack5AdsPreferenceClass.getCallRetention1Day()) {
                bundle.putBoolean("OneDayCallEndRetention", true)
                firebaseAnalytics.logEvent("OneDayCallEndRetention", bundle)
                Pack5AdsPreferenceClass.setCallRetention1Day(true)
            }
        } else if (dayCount == 3) {
            if (!Pack5AdsPreferenceClass.getCallRetention3Day()) {
                bundle.putBoolean("ThreeDayCallEndRetention", true)
                firebaseAnalytics.logEvent("ThreeDayCallEndRetention", bundle)
                Pack5AdsPreferenceClass.setCallRetention3Day(true)
            }
        } else if (dayCount == 7) {
            if (!Pack5AdsPreferenceClass.getCallRetention7Day()) {
                bundle.putBoolean("SevenDayCallEndRetention", true)
                firebaseAnalytics.logEvent("SevenDayCallEndRetention", bundle)
                Pack5AdsPreferenceClass.setCallRetention7Day(true)
            }
        }
    }

}
