/*
 * Singleton opener for the event companion settings screen. Each openEventCompanionSettings call
 * builds a new EcSettingsFragment from its builder with no arguments and hands it to the injected
 * Navigator through attachFragment.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.ui.settings.EcSettingsFragment
import com.bradara.android.core.ui.settings.EcSettingsFragmentBuilder
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventCompanionSettingsOpenerImpl @Inject constructor(private val navigator: Navigator) :
    EventCompanionSettingsOpener {

    override fun openEventCompanionSettings() {
        navigator.attachFragment(
            EcSettingsFragmentBuilder()
                .build(),
        )
    }
}
