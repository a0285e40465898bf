/*
 * Shows or builds the lineup screen from fragment arguments plus a lineup status.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel

interface MatchLineUpOpener {

    /**
     * Returns nothing, unlike createLineUpFragment with the same inputs.
     */
    fun openLineUp(args: MatchLineUpFragmentArgs, status: LineupStatusModel)

    // the app's MatchLineUpFragment
    fun createLineUpFragment(args: MatchLineUpFragmentArgs, status: LineupStatusModel): Fragment
}
