/*
 * Carries the display values of one match row and ties the row's tap to the match-detail screen.
 * Team names, logos, scores and texts are stored as given. Only bindView acts: it installs on the
 * bound view a listener that looks up the global core configuration's opener at tap time and hands
 * it opener data built from matchWrapper.
 */
package com.bradara.android.core.ui.match

import android.view.View
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.match.MatchUnitSizeMView
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.navigation.toMatchDetailOpenerData

class MatchUnitSizeMViewModelImpl(
    val matchWrapper: MatchWrapper,
    override val homeTeamName: String,
    override val awayTeamName: String,
    override val homeTeamLogoLoader: ImageLoader,
    override val awayTeamLogoLoader: ImageLoader,
    override val homeScore: Int,
    override val awayScore: Int,
    override val seasonRoundText: String?,
    override val aggregateScore: ComposeStringBuilder?,
    onClickListener: View.OnClickListener?,
    override val uiConfig: MatchUnitSizeMViewModel.UiConfig
) : MatchUnitSizeMViewModel {

    /**
     * The listener passed in; null means no listener.
     */
    override val clickListener: View.OnClickListener? = onClickListener

    /**
     * This is a getter, so each read returns the same drawable id, and it is never null although
     * the type allows it.
     */
    override val watchLiveIcon: Int?
        get() = R.drawable.ic_watch_live

    override fun bindView(view: MatchUnitSizeMView) {
        // The row opens the match detail of this model's wrapper; the listener passed in is the
        // action's.
        view.setOnClickListener {
            UefaCoreConfiguration.getInstance().openers.matchDetailOpener.openMatchDetail(
                matchWrapper.toMatchDetailOpenerData(),
            )
        }
    }

    companion object
}
