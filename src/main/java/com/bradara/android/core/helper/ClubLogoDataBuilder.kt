/*
 * Builds a club's logo data by pairing the three given image URLs with fallback URLs made from a
 * value that resolvePhaseValue derives from season year, phase and the competition's team badge
 * URL format.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.core.utils.DiamondShapeHelper

object ClubLogoDataBuilder {

    fun buildClubLogoData(
        eventSmall: String?,
        eventMedium: String?,
        eventLarge: String?,
        logoSize: String?,
        competitionId: String?,
        seasonYear: String?,
        phase: String?,
    ): ClubLogoData {
        // A null id is replaced by the switcher competition's id before both settings lookups.
        val resolvedCompetitionId = competitionId
            ?: UefaCoreConfiguration.getInstance().switcherCompetition.competitionId
        val deps = SettingsHelperV2.getInstance()
        val record = deps.structureRequired(resolvedCompetitionId)
        val competitionCfg = deps.getContent(CoreContent.Type.TEAMS, resolvedCompetitionId)

        // Given arguments win; the structure record fills in only nulls, and a missing record
        // leaves them null.
        val effectiveSeasonYear = seasonYear ?: record?.seasonYear
        val effectivePhase = phase ?: record?.phase
        val tla = DiamondShapeHelper.resolvePhaseValue(
            effectiveSeasonYear, effectivePhase, competitionCfg?.teamBadgeUrlFormat,
        )

        val originalUrls = ImageUrls(eventSmall, eventMedium, eventLarge)
        // Each fallback uses the same tla and logoSize, so fallbacks line up with the originals by
        // size.
        val fallbackUrls = ImageUrls(
            ClubLogoUrlBuilder.getLogoUrl(tla, eventSmall, logoSize),
            ClubLogoUrlBuilder.getLogoUrl(tla, eventMedium, logoSize),
            ClubLogoUrlBuilder.getLogoUrl(tla, eventLarge, logoSize),
        )

        return ClubLogoData(originalUrls, fallbackUrls)
    }
}
