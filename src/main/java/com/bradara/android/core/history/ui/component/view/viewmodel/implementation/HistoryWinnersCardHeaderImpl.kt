package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.euro2016.R

/**
 * a ViewModel that is kind of a headline for the winners card
 */
class HistoryWinnersCardHeaderImpl
/**
 * @param header    the headline
 * @param logo      the logo of the team
 * @param name      the name of the team
 * @param subheader the subheadline
 * @param label     the label /kicker, must not be null
 */(
    override val header: String,
    override val logo: TeamLogoHolderImpl,
    override val name: String,
    override val subheader: String,
    label: String?
) : HistoryWinnersCardHeaderViewModel {

    // Nullable in the constructor but asserted with !!, so a null label throws
    // NullPointerException on construction.
    override val label: String = label!!

    // Always the same trophy drawable, whatever team or season.
    override fun getTrophyResId(): Int {
        return R.drawable.history_stats_trophy_id
    }

    companion object
}
