package com.bradara.android.core.ui.match

import android.view.View
import app.ui.clicks.ViewClickDispatcher
import com.bradara.android.core.component.ui.match.MatchUnitSizeMView
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.loader.ImageLoader

class MatchUnitSizeMViewModelImpl(
    val matchWrapper: MatchWrapper,
    override val homeTeamName: String,
    override val awayTeamName: String,
    override val homeTeamLogoLoader: ImageLoader,
    override val awayTeamLogoLoader: ImageLoader,
    override val homeScore: Int,
    override val awayScore: Int,
    override val aggregateScore: String?,
    override val seasonRoundText: ComposeStringBuilder?,
    onClickListener: ViewClickDispatcher?,
    override val uiConfig: MatchUnitSizeMViewModel.UiConfig
) : MatchUnitSizeMViewModel {

    /**
     * The dispatcher passed in is exposed as a plain OnClickListener; null means no listener.
     */
    override val clickListener: View.OnClickListener? = onClickListener

    /**
     * Always the same drawable, whatever the match state.
     */
    override val watchLiveIcon: Int?
        get() = R.drawable.ic_watch_live

    override fun bindView(view: MatchUnitSizeMView) {
        // This builds a new ViewClickDispatcher from this model and 26, rather than using the
        // onClickListener passed in.
        view.setOnClickListener(ViewClickDispatcher(this, 26))
    }

    companion object
}
