package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.feature.common.datamodels.general.TeamLogoHolder

/**
 * a ViewModel that is kind of a headline for the winners card
 */
interface HistoryWinnersCardHeaderViewModel {

    /**
     * The label that is displayed on the card
     */
    val label: String

    /**
     * the resource id of the trophy shown in the headline
     */
    fun getTrophyResId(): Int

    /**
     * the name of the team
     */
    val name: String

    /**
     * the logo of the team as [TeamLogoHolder]
     */
    val logo: TeamLogoHolder

    /**
     * the headline
     */
    val header: String

    /**
     * the subheader of the headline
     */
    val subheader: String

}
