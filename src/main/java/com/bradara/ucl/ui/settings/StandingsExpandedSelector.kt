/*
 * Maps an option name to the stored standings-expanded value: DEFAULT stores null, NEVER false and
 * ALWAYS true. Any other string leaves the stored value unchanged.
 */
package com.bradara.ucl.ui.settings

internal class StandingsExpandedSelector(private val vm: DebugSettingsViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        when (it) {
            "DEFAULT" -> vm.standingsPreferences.standingsExpanded = null
            "NEVER" -> vm.standingsPreferences.standingsExpanded = false
            "ALWAYS" -> vm.standingsPreferences.standingsExpanded = true
            else -> {}
        }
    }
}
