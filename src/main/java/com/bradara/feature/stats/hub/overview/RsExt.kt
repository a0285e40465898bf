/*
 * Looks up a competition phase's statistics share URL in remote settings and inserts the language
 * code.
 */
package com.bradara.feature.stats.hub.overview

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.core.remotesettings.api.RSRepository

internal fun RSRepository.getShareUrl(
    competitionId: String,
    phase: String,
    language: Language
) : String? {
    // The phase is upper-cased before lookup, so "group" finds a "GROUP" key; any missing step in
    // the chain returns null.
    return getContent(
        CoreContent.Type.STATISTICS,
        competitionId
    )?.shareUrls?.get(phase.uppercase())?.replace("{language}", language.toLowercaseString()
    )
}
