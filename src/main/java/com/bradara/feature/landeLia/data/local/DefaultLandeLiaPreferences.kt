package com.bradara.feature.landeLia.data.local

import android.content.SharedPreferences
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import javax.inject.Inject

class DefaultLandeLiaPreferences @Inject constructor(private val sharedPreferences: SharedPreferences) : LandeLiaPreferences {

    /**
     * Reads false until clearLandeLia has stored true under the same key.
     */
    override val hasLandeLia: Boolean get() = sharedPreferences.getBoolean(PREF_TOOLTIP_FIRST_FOLLOWED_SHOWN, false)

    override fun clearLandeLia() {
        // apply updates the in-memory value at once, so a following hasLandeLia call sees true.
        sharedPreferences.edit().putBoolean(PREF_TOOLTIP_FIRST_FOLLOWED_SHOWN, true).apply()
    }

    companion object {
        private const val PREF_TOOLTIP_FIRST_FOLLOWED_SHOWN = "PREF_TOOLTIP_FIRST_FOLLOWED_SHOWN"
    }

}
