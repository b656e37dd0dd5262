/*
 * Opens a private SharedPreferences file named after the app-name string and keeps an editor for
 * it. A single instance is created lazily through the companion getInstance.
 */
package com.sms.messges.textmessages.call

import android.content.Context
import android.content.SharedPreferences

import com.sms.messges.textmessages.R

class PreferenceCallManege private constructor(context: Context) {
    private var sharedPreferences: SharedPreferences
    private var myEdit: SharedPreferences.Editor

    init {
        sharedPreferences = context.getSharedPreferences(context.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
        myEdit = sharedPreferences.edit()
        // The editor has no changes yet, so apply() writes nothing new here.
        myEdit.apply()
    }

    companion object CompanionMain {
        @JvmField
        @Volatile
        var preferenceCallManager: PreferenceCallManege? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceCallManege? {
            // Only the first call builds the instance with its context; later calls ignore their
            // context and return that instance unless the public field is set back to null.
            if (preferenceCallManager == null) {
                synchronized(this) {
                    preferenceCallManager = PreferenceCallManege(context)
                }
            }
            return preferenceCallManager
        }
    }
}
