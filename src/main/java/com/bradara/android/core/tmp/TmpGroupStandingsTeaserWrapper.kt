package com.bradara.android.core.tmp

import com.bradara.feature.homefeed.data.legacy.teasers.RelevancyGroupStandingsTeaser
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import kotlin.jvm.Transient

/**
 * A group standings sub-card teaser with the loaded standings of its group (the home feed's
 * repository sets them; the match group mini card builder reads them).
 */
class TmpGroupStandingsTeaserWrapper : RelevancyGroupStandingsTeaser() {
    /**
     * Skipped by serialization. After deserializing it is null until the standings are set again.
     */
    @Transient
    var standings: IGroupStandingsDataModel? = null
}
