/*
 * Asks for the three call-related permissions and then moves on to the language screen. The Allow
 * button starts the system request, and its answer arrives in onRequestPermissionsResult whatever
 * the user chose there. That answer clears the stored show flag and opens LanguageActivity.
 */
package com.sms.messges.textmessages.permission;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.Language.LanguageActivity;
import com.sms.messges.textmessages.R;

/**
 * Permission page: asks for what the call-end screen uses. Once the request is answered, granted or
 * not, SplashActivity stops routing here and the language screen opens.
 */
public class SecondpageActivity extends AppCompatActivity {

    /**
     * This code is matched in onRequestPermissionsResult to tell this request apart from any other
     * result the activity receives.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondpage);

        findViewById(R.id.btnAllow).setOnClickListener(view -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE},
                REQUEST_PERMISSIONS));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // grantResults is not read, so a denial clears the flag just as a grant does.
            Pack5AdsPreferenceClass.putshow(false);
            // finish is not called, so this activity stays on the back stack under the language
            // screen.
            startActivity(new Intent(this, LanguageActivity.class));
        }
    }
}
