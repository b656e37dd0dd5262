/*
 * Shows the privacy page in a WebView with JavaScript on, loading a URL read from
 * Pack5AdsPreferenceClass, and hides the animation view once the page finishes loading. A load
 * error shows the error text and closes the screen. The done button records consent and opens
 * SecondpageActivity only when the terms box is ticked; otherwise it only shows a toast.
 */
package com.sms.messges.textmessages.SplashData;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.R;
import com.sms.messges.textmessages.permission.SecondpageActivity;

public class PrivacyActivity extends AppCompatActivity {


    CheckBox checkTerms;
    public WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy2);
        checkTerms = findViewById(R.id.checkTerms);



        // getInsetsController exists only from API 30, so older devices keep the navigation bar
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30 = Android 11
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                // Hidden bars come back briefly on an edge swipe and then hide again by
                // themselves.
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Set up a WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(PrivacyActivity.this, description, Toast.LENGTH_SHORT).show();
                // Finishing returns to the screen beneath; SplashActivity starts this one without
                // finishing itself.
                PrivacyActivity.this.finish();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                findViewById(R.id.animationView).setVisibility(View.GONE);
            }
        });

        webView.loadUrl(Pack5AdsPreferenceClass.getPrivacyUrl());


        findViewById(R.id.btnDone).setOnClickListener(view -> {

            if (checkTerms.isChecked()) {
                // Saved before navigating, so on later launches SplashActivity.toHome skips this
                // screen.
                Pack5AdsPreferenceClass.setIsPrivacyDone(true);

                // This activity is not finished, so Back from the next screen returns here.
                startActivity(new Intent(this, SecondpageActivity.class));
            } else {
                Toast.makeText(this, "Check Terms & Condition", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
