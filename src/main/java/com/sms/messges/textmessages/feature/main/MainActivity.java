package com.sms.messges.textmessages.feature.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The messages screen; its content belongs to the rest of the app, which this source does not hold.
 */
public class MainActivity extends AppCompatActivity {
}
