package com.sms.messges.textmessages.feature.compose;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The compose screen; its content belongs to the rest of the app, which this source does not hold.
 */
public class ComposeActivity extends AppCompatActivity {
}
