/*
 * Exposes the stored standings-expanded value, which may be null, as a no-argument supplier.
 */
package com.bradara.ucl.ui.settings

import com.bradara.feature.core.preferences.data.StandingsPreferences

internal class StandingsExpandedProvider(private val prefs: StandingsPreferences) : () -> Boolean? {
    override fun invoke() = prefs.getStandingsExpanded()
}
