package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel

/**
 * openLineUp returns nothing, while createLineUpFragment hands the fragment back for the caller to
 * place.
 */
interface MatchLineUpOpener {

    fun openLineUp(args: MatchLineUpFragmentArgs, status: LineupStatusModel)

    fun createLineUpFragment(args: MatchLineUpFragmentArgs, status: LineupStatusModel): MatchLineUpFragment
}
