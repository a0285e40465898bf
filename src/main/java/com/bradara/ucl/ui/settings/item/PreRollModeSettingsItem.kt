/*
 * Settings entry that switches the stored pre-roll mode between TEST and UNIVERSAL on each click
 * and shows the current mode, uppercased, as its subtitle.
 */
package com.bradara.ucl.ui.settings.item

import android.view.View
import com.bradara.android.core.helper.Preferences
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.ucl.ui.settings.SettingsAdapterViewHolderDisplayItem

class PreRollModeSettingsItem(private val callback: () -> Unit) : BaseSettingsItem("PreRoll mode") {

    init {
        subtitle = Preferences.getInstance().getPreRollMode().uppercase()
    }

    override fun onClick(view: View, holder: SettingsAdapterViewHolderDisplayItem) {
        val preferences = Preferences.getInstance()
        // valueOf throws for a missing or unknown stored string, and that case falls back to TEST.
        // For example, stored "UNIVERSAL" becomes TEST and an unrecognized value also becomes
        // TEST.
        val mode = try {
            when (VastUrlBuilder.PreRollMode.valueOf(Preferences.getInstance().getPreRollMode())) {
                VastUrlBuilder.PreRollMode.TEST -> VastUrlBuilder.PreRollMode.UNIVERSAL
                VastUrlBuilder.PreRollMode.UNIVERSAL -> VastUrlBuilder.PreRollMode.TEST
            }
        } catch (e: Exception) {
            VastUrlBuilder.PreRollMode.TEST
        }

        // Writes the raw key directly, then reads it back through the getter so the subtitle
        // matches what the rest of the app reads.
        preferences.sharedPreferences.edit().putString("PREF_PREROLL_MODE", mode.name).apply()
        subtitle = Preferences.getInstance().getPreRollMode().uppercase()
        holder.updateItem(this)
        // Runs only after the row has been redrawn with the new subtitle.
        callback.invoke()
    }
}
