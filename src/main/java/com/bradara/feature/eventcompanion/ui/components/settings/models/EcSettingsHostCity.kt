/*
 * Open base host-city model holding only a title, which the multi-city variant extends.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

open class EcSettingsHostCity(
    open val title: String,
)
