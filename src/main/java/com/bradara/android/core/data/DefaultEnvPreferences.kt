/*
 * Stores two environment override strings under fixed keys in the given SharedPreferences and
 * writes each one synchronously.
 */
package com.bradara.android.core.data

import android.content.SharedPreferences

internal class DefaultEnvPreferences(
    private val preferences: SharedPreferences,
) : EnvPreferences {
    override fun setEnvOverride(env: String) {
        // commit() blocks until the value is written, unlike the apply() calls in the other
        // preference classes here.
        preferences.edit().putString(PREF_ENV_OVERRIDE, env).commit()
    }

    override fun setRsEnvOverride(env: String) {
        preferences.edit().putString(PREF_RS_ENV_OVERRIDE, env).commit()
    }

    companion object {
        private const val PREF_ENV_OVERRIDE = "ENV_OVERRIDE_APP"
        private const val PREF_RS_ENV_OVERRIDE = "RS_ENV_OVERRIDE_APP"
    }
}
