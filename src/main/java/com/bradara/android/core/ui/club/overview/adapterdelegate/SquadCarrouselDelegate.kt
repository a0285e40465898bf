/*
 * Binds TEAM_SQUAD feed items to a SquadCarrouselViewHolder whose view is a ComposeView made in
 * code, with no layout inflation. onBindViewHolder passes the item, the theme and the click
 * callback to bindView each time and ignores payloads, so all content is set at bind time.
 */
package com.bradara.android.core.ui.club.overview.adapterdelegate

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme

class SquadCarrouselDelegate(
    private val theme: Theme,
    private val onClick: (data: Any?) -> Unit
) : AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, SquadCarrouselViewHolder>() {

    override fun isForViewType(
        item: FeedItemTeaser,
        items: MutableList<FeedItemTeaser>,
        position: Int
    ): Boolean {
        return FeedItemTeaser.Type.TEAM_SQUAD == item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): SquadCarrouselViewHolder {
        // Each holder gets a new ComposeView built from the parent's context.
        return SquadCarrouselViewHolder(ComposeView(parent.context))
    }

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: SquadCarrouselViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bindView(item, theme, onClick)
    }
}
