/*
 * Carries the settings fragments' lambdas as a single Function0 dispatched on kind: 0 sends an
 * EcSettingsFragment home, 1 builds the notification view model factory from a
 * NotificationSettingsFragment's argument or selected competition, and any other value sends home
 * through a NotificationSettingsScreenViewModel's navigator.
 */
package com.bradara.android.core.ui.settings

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * Runs one of the settings screens' actions on [target], chosen by [kind].
 */
class SettingsFragmentAction(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * A target whose type does not match its kind fails the cast.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as EcSettingsFragment).navigator.goHome()
            Unit
        }
        1 -> {
            val owner = target as NotificationSettingsFragment
            val factory = owner.viewModelAssistedFactory
            val id = owner.competitionId ?: owner.competitionSwitcher.getSelectedCompetition().competitionId
            viewModelFactory {
                initializer { factory.create(id) }
            }
        }
        else -> {
            (target as NotificationSettingsScreenViewModel).navigator.goHome()
            Unit
        }
    }
}
