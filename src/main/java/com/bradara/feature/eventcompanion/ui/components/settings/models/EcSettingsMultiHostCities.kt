/*
 * Host-city variant that keeps the base title and adds optional empty-city text and an optional
 * selected city.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

data class EcSettingsMultiHostCities(
    override val title: String,
    val emptyCityText: String?,
    val selectedCity: EventCompanionCity?
): EcSettingsHostCity(title)
