/*
 * Holds one tab's remote settings for Moshi. `enabled` and `type` have no default and must be
 * present. Every other property defaults to null and may be absent.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation pairs this class with RemoteSettingsTabJsonAdapter, which relies on this
 * parameter order.
 */
@JsonClass(generateAdapter = true)
data class RemoteSettingsTab(
    val enabled: Boolean,
    val title: Map<Language, String>? = null,
    val type: RsTab,
    val seasonYear: String? = null,
    val topConnectionsColor: String? = null,
    val bottomConnectionsColor: String? = null,
    val topConnectionsTranslation: Map<Language, String>? = null,
    val bottomConnectionsTranslation: Map<Language, String>? = null,
    val articleUrls: Map<Language, String>? = null,
    val activeRound: String? = null,
    val competitionId: String? = null,
    val areLiveUpdatesEnabled: Boolean? = null,
    val isDefaultTab: Boolean? = null
)
