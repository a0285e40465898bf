/*
 * Builds a HeadToHeadTeaser from the same three arguments and adds a slot for a view model. The
 * slot is a JVM transient field, so serializers that honor transient leave it out, and it starts
 * as null.
 */
package com.bradara.android.core.tmp

import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.TeamApiModel
import kotlin.jvm.Transient

class TmpHeadToHeadTeaserWrapper(
    matchId: String,
    homeTeam: TeamApiModel,
    awayTeam: TeamApiModel,
) : HeadToHeadTeaser(matchId, homeTeam, awayTeam) {
    @Transient
    var viewModel: HeadToHeadViewModelImpl? = null
}
