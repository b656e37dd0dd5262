/*
 * Shows a list of languages with a native ad and applies a pick at once: it stores the code,
 * updates the resources locale and recreates the screen. The intent extra
 * language_screen_available decides the screen's role. When the extra is true, the back arrow is
 * shown and Next returns RESULT_OK to the caller. When it is false or missing, the arrow is
 * hidden, and Next records that the language screen was completed and starts MainActivity. The
 * adapter marks the stored language as selected on each bind, so after recreate the new choice
 * shows ticked.
 */
package com.sms.messges.textmessages.Language

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sms.messges.textmessages.Ads.ads.Pack5NativeRegular
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass
import com.sms.messges.textmessages.R
import com.sms.messges.textmessages.feature.main.MainActivity
import java.util.Locale

class LanguageActivity : AppCompatActivity() {

    lateinit var recyclerViewLanguage: RecyclerView
    lateinit var next: TextView
    lateinit var ivBack: ImageView
    /**
     * Read from the intent in onCreate; it is false when the extra is absent.
     */
    private var showIcon = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        // The white status bar is paired with the light-status-bar flag below so that its icons
        // draw dark.
        window.statusBarColor = ContextCompat.getColor(this,R.color.white)



        val decorView: View = getWindow().getDecorView()
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This assignment replaces all other system UI flags on the decor view with only the light
        // status bar flag.
        decorView.systemUiVisibility = uiOptions
        Pack5NativeRegular.showNativeAdsBigMain(findViewById(R.id.frm_ids), findViewById(R.id.native_ad),this,findViewById(R.id.shimmer_view_small))

        // Hide navigation bar with immersive insets controller
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                // Lets the user swipe the hidden bar back into view for a short time.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        recyclerViewLanguage = findViewById(R.id.recyclerViewLanguage)
        next = findViewById(R.id.tvNext)
        ivBack = findViewById(R.id.ivBack)

        // Runs before showIcon is read; this is fine because the Next handler reads showIcon only
        // when clicked, by which time it holds the intent value.
        setRecyclerViewData()
        showIcon = intent.getBooleanExtra("language_screen_available",false);
        setBackEvent();
        setRecyclerViewData()
        if (showIcon){
            ivBack.visibility = View.VISIBLE
        }else{
            ivBack.visibility = View.GONE
        }

    }

    private fun setBackEvent() {

        // Set onClickListener for the ivBack back button to finish the activity
        ivBack.setOnClickListener(View.OnClickListener { this@LanguageActivity.finish() })
    }

    private fun setRecyclerViewData() {
        // Creating a list of Data objects
        val list: List<Data> = listOf(
            Data("English", "en"),
            Data("Hindi", "hi"),
            Data("Bengali", "bn"),
            Data("Tamil", "ta"),
            Data("Nepali", "ne"),
            Data("Russian", "ru"),
            Data("French", "fr"),
            Data("German", "de"),
            Data("Greek", "el"),
            Data("Spanish", "es"),
            Data("Persian (Farsi)", "fa"),
            Data("Finnish", "fi"),
            Data("Arabic", "ar"),
            Data("Czech", "cs"),
            Data("Danish", "da"),
            Data("Scottish Gaelic", "gd"),
            Data("Croatian", "hr"),
            Data("Hungarian", "hu"),
            Data("Italian", "it"),
            Data("Japanese", "ja"),
            Data("Korean", "ko"),
            Data("Lithuanian", "lt"),
            Data("Norwegian Bokmål", "nb"),
            Data("Dutch", "nl"),
            Data("Polish", "pl"),
            Data("Portuguese", "pt"),
            Data("Portuguese (Brazil)", "pt-rBR"),
            Data("Romanian", "ro"),
            Data("Slovak", "sk"),
            Data("Slovenian", "sl"),
            Data("Albanian", "sq"),
            Data("Swedish", "sv"),
            Data("Thai", "th"),
            Data("Filipino", "tl"),
            Data("Turkish", "tr"),
            Data("Ukrainian", "uk"),
            Data("Urdu", "ur"),
            Data("Vietnamese", "vi"),
            Data("Chinese", "zh"),
            Data("Simplified Chinese", "zh-rCN")
        )
        // A selection stores the code, redraws the rows so the tick moves, changes the locale and
        // recreates the activity; onCreate then builds the list again and the adapter reads the
        // stored code.
        recyclerViewLanguage.setAdapter(LanguageAdapter(this, list, object : LanguageAdapter.SetOnClick {
            // Click listener for each item in the RecyclerView
            override fun onClickItem(position: Int, icon: ImageView) {

                // Set the selected language and its code in shared preferences
                Pack5AdsPreferenceClass.setLanguage(list[position].code)

                // Notify the adapter that the data set has changed
                recyclerViewLanguage.getAdapter()?.notifyDataSetChanged()


                // Set the language locale based on the selected language
                setLocale(this@LanguageActivity, list.get(position).code)

                // Recreate the activity to apply the new language changes
                recreate()
            }
        }))
        // As a sub-screen, Next hands back RESULT_OK with an empty intent and closes; otherwise it
        // marks the language screen as done and opens MainActivity without finishing this
        // activity.
        next.setOnClickListener(View.OnClickListener {

            if (showIcon){
                val returnIntent = Intent()
                setResult(RESULT_OK, returnIntent)
                finish()

            }else{
                // Save the language screen availability in shared preferences
                Pack5AdsPreferenceClass.setLanguageScreen(true)
                startActivity(Intent(this@LanguageActivity, MainActivity::class.java))

            }
        })
    }

    /**
     * A region is written as in resource qualifiers, so "pt-rBR" and "zh-rCN" become the language
     * tags "pt-BR" and "zh-CN".
     */
    fun setLocale(context: Context, languageCode: String) {
        // Stores the raw code, including any -r, so the adapter's comparison against the list's
        // own codes still matches.
        Pack5AdsPreferenceClass.setLanguage(languageCode)
        // Codes without a region, such as "ru" or "en", contain no "-r" and pass through
        // unchanged.
        val locale = Locale.forLanguageTag(languageCode.replace("-r", "-"))
        val resources = context.getResources()
        val displayMetrics = resources.getDisplayMetrics()
        val configuration = resources.getConfiguration()
        configuration.locale = locale
        // Updates the Resources object of the given context in place.
        resources.updateConfiguration(configuration, displayMetrics);
    }


}
