/*
 * Shows MATCH feed items through a Compose-backed view holder. onCreateViewHolder builds a
 * ComposeView in code, with no layout inflation, and passes it to
 * ClubOverViewMatchItemComponentViewHolder together with every dependency this delegate received.
 * onBindViewHolder then hands the item's MatchWrapper to that holder's bind. The delegate keeps no
 * state of its own beyond these constructor values.
 */
package com.bradara.android.core.ui.club.overview.adapterdelegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.allmatches.MatchUpdateObservable
import com.bradara.android.core.ui.club.overview.viewholder.ClubOverViewMatchItemComponentViewHolder
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.ThemeProvider

/**
 * shouldDisplayRoundName takes a String and may return null. It is passed to each view holder
 * unchanged, as are showLive and both competition theme values.
 */
class MatchDelegate(
    private val matchUpdateObservable: MatchUpdateObservable,
    private val competitionTheme: CompetitionTheme,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val showLive: Boolean,
    private val compositionMapper: MatchUnitCompositionMapper,
    private val themeProvider: ThemeProvider,
    private val shouldDisplayRoundName: (String) -> Boolean?
) : AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, ClubOverViewMatchItemComponentViewHolder>() {
    override fun isForViewType(
        item: FeedItemTeaser,
        items: MutableList<FeedItemTeaser>,
        position: Int
    ): Boolean {
        return FeedItemTeaser.Type.MATCH == item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): ClubOverViewMatchItemComponentViewHolder {
        val view = ComposeView(parent.context)
        return ClubOverViewMatchItemComponentViewHolder(
            matchUpdateObservable,
            competitionThemeFactory,
            competitionTheme,
            view,
            showLive,
            compositionMapper,
            themeProvider,
            shouldDisplayRoundName
        )
    }

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: ClubOverViewMatchItemComponentViewHolder,
        payloads: MutableList<Any>
    ) {
        // A MATCH item's teaser must be a MatchWrapper, because the cast throws ClassCastException
        // for any other teaser. Payloads are ignored, so every bind is a full one.
        val matchTeaser = item.teaser as MatchWrapper
        viewHolder.bind(matchTeaser)
    }
}
