/*
 * Defines the SharedPreferences key where CompetitionSwitcher reads the selected competition code.
 */
package com.bradara.feature.core.configuration

internal const val PREF_SELECTED_COMPETITION_CODE = "PREF_SELECTED_COMPETITION_CODE"
