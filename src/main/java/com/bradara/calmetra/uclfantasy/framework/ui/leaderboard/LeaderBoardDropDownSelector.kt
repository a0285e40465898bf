/*
 * Forwards each chosen drop-down item straight to the leaderboard view model, with no filtering of
 * its own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem

internal class LeaderBoardDropDownSelector(
    private val fragment: LeaderBoardFragment
) : Function1<SpinnerItem<LBDropDownData>, Unit> {
    override fun invoke(it: SpinnerItem<LBDropDownData>) {
        fragment.leaderBoardViewModel.setSelectedDropDown(it)
    }
}
