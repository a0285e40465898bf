package com.bradara.feature.eventcompanion.ui.components.settings.models

/**
 * The host-city section when the competition has exactly one host city: a yes/no question.
 * options maps an option's optionIndex to its label; selectedOption is null until one is chosen.
 */
data class EcSettingsSingleCity(
    override val title: String,
    val options: Map<Int, String>,
    val selectedOption: Option?,
) : EcSettingsHostCity(title) {

    enum class Option(val optionIndex: Int, val analyticsId: Int) {
        YES(0, 0),
        NO(1, 1),
    }
}
