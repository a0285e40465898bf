package com.bradara.feature.core.remotesettings.data

import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content
import com.squareup.moshi.JsonClass

/**
 * The app's remote settings: the settings of each competition and distribution, the universal
 * links, the national team colours, the remote translations and the following limits.
 * RemoteSettingsModelJsonAdapter reads it.
 */
@JsonClass(generateAdapter = true)
data class RemoteSettingsModel(
    val competitions: Map<String, CompetitionSettings>,
    val distributions: Map<String, Distribution>,
    val universalLinks: List<RemoteSettingsUniversalLink>,
    val nationalTeamColorDefinitions: List<Content.NationalTeamColor>,
    val remoteTranslations: RemoteTranslations,
    val idpBucketLimits: Content.IdpBucketLimits,
    val qualificationLabelColorSchema: List<Content.QualificationLabelColorSchema>?,
)
