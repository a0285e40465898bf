package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl

/**
 * a Viewmodel for the season picker item
 */
interface HistorySeasonsPickerItemViewModel {

    /**
     * The TeamLogoHolder that contains the logo to show
     */
    val teamLogoHolder: TeamLogoHolderImpl?

    /**
     * the displayed title of the season
     */
    val title: String

    /**
     * the season start, derived from the season year
     */
    val seasonStart: Int

    /**
     * The season year
     */
    fun seasonYear(): Int

    /**
     * the id of the competition
     */
    val competitionId: String

}
