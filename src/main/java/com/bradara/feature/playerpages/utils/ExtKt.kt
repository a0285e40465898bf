/*
 * Extension lookups on RSRepository for player pages that resolve remote-settings content and
 * flags by competition. When a lookup finds nothing, each falls back: the content resolver uses
 * another competition id, and both flag checks default to true.
 */
package com.bradara.feature.playerpages.utils

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.remotesettings.api.RSRepository

internal fun RSRepository.resolveContentForCompetition(
    type: CoreContent.Type,
    contentCompetitionId: String?,
    competitionSwitcherCompetitionId: String
): Content? {
    // A non-null competition id on the content wins; only a null one makes the lookup use the
    // competition switcher's id.
    return when (contentCompetitionId) {
        null -> getContent(type, competitionSwitcherCompetitionId)
        else -> getContent(type, contentCompetitionId)
    }
}

internal fun RSRepository.isTabEnabled(
    competition: Competition,
    featureType: CoreContent.Type,
    tab: RsTab
): Boolean {
    // A missing settings entry, a missing tab or a null enabled value all give true, so tabs are
    // shown unless settings explicitly disable them.
    return getSettings(competition).getContentByType(featureType)?.tabs
        ?.find { it.type == tab }
        ?.let { it.enabled } ?: true
}

internal fun RSRepository.shouldShowCompetitionBadge(
    competitionId: String,
    type: CoreContent.Type
): Boolean {
    // The badge is shown when no content exists for that type and competition.
    return getContent(type, competitionId)?.shouldShowCompetitionBadge ?: true
}
