/*
 * Binds MATCH_INFO_HEADER feed items to a header row with a title and a clickable secondary text.
 * onCreateViewHolder inflates match_info_header and gives the holder the click callback.
 * onBindViewHolder styles the row from the theme and from the item's OverviewMatchHeaderTeaser. A
 * click on the secondary text sends that teaser to the callback given to the constructor.
 */
package com.bradara.android.core.ui.club.overview.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.MatchInfoHeaderBinding
import com.bradara.android.core.ui.club.overview.viewholder.MatchInfoHeaderViewHolder
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewMatchHeaderTeaser
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme

class MachInfoHeaderDelegate(val theme: Theme, private val onClick: (data: Any?) -> Unit) :
    AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, MatchInfoHeaderViewHolder>() {

    override fun isForViewType(
        item: FeedItemTeaser,
        items: MutableList<FeedItemTeaser>,
        position: Int
    ): Boolean {
        return FeedItemTeaser.Type.MATCH_INFO_HEADER == item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): MatchInfoHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.match_info_header, parent, false)
        return MatchInfoHeaderViewHolder(
            MatchInfoHeaderBinding.bind(inflatedView), onClick
        )
    }

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: MatchInfoHeaderViewHolder,
        payloads: MutableList<Any>
    ) {
        // The background is set on every bind, so a recycled row always takes the theme's
        // elevation background colour.
        viewHolder.itemView.setBackgroundColor(
            theme.colors.elevation.background.toArgb()
        )

        // Unchecked cast. A MATCH_INFO_HEADER item whose teaser is not an OverviewMatchHeaderTeaser
        // throws ClassCastException here.
        val matchInfoHeaderTeaser: OverviewMatchHeaderTeaser =
            item.teaser as OverviewMatchHeaderTeaser
        // The row view's context is used to resolve the title and to load the colours and the
        // call-to-action string.
        val context = viewHolder.itemView.context

        viewHolder.binding.headerText.text =
            matchInfoHeaderTeaser.title.resolve(context)
        // The title colour depends on the live flag: live true picks
        // club_detail_match_header_title_live, and false picks club_detail_match_header_title.
        viewHolder.binding.headerText.setTextColor(
            ContextCompat.getColor(
                context,
                if (matchInfoHeaderTeaser.live) {
                    R.color.club_detail_match_header_title_live
                } else R.color.club_detail_match_header_title
            )
        )

        with(viewHolder.binding.secondaryText) {
            // The listener is replaced on each bind, so it captures the teaser of the item now
            // shown rather than one that a recycled view held before.
            this.setOnClickListener {
                onClick.invoke(matchInfoHeaderTeaser)
            }
            this.setTextColor(theme.colors.brand.link.toArgb())
            this.text = context.getString(R.string.match_card_cta_match_detail)
        }
    }
}
