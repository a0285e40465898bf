/*
 * Keeps the ad banner debug-info flag in an injected SharedPreferences, reading it fresh on every
 * get and writing it on every set.
 */
package com.bradara.feature.core.ads.data.local

import android.content.SharedPreferences
import javax.inject.Inject

class DefaultAdBannerPreferences @Inject constructor(private val sharedPreferences: SharedPreferences) : AdBannerPreferences {

    override var isDisplayAdBannerDebugInfo: Boolean
        get() = sharedPreferences.getBoolean(PREF_DISPLAY_AD_BANNER_DEBUG_INFO, DEFAULT_DISPLAY_AD_BANNER_DEBUG_INFO)
        set(value) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a read right after the set sees the new value.
            sharedPreferences.edit().putBoolean(PREF_DISPLAY_AD_BANNER_DEBUG_INFO, value).apply()
        }


    private companion object {
        const val PREF_DISPLAY_AD_BANNER_DEBUG_INFO = "PREF_DISPLAY_AD_BANNER_DEBUG_INFO"
        const val DEFAULT_DISPLAY_AD_BANNER_DEBUG_INFO = false
    }
}
