package com.bradara.ucl.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's default shared preferences, the same file that PreferencesModule provides to
 * UclAppPreferences, for callers that have only a context.
 */
object UclPreferences {
    fun getPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
