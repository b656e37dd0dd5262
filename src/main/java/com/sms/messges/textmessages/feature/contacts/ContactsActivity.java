package com.sms.messges.textmessages.feature.contacts;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contacts screen; its content belongs to the rest of the app, which this source does not hold.
 */
public class ContactsActivity extends AppCompatActivity {
}
