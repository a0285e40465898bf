package com.bradara.android.core.ui.club.stats.viewholder

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.databinding.ClubStatsFormguideBinding
import com.bradara.android.core.rest.model.ClubFormGuideTeaser
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.view.FormGuideMatchViewHolder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.components.formguide.FormGuideIcon
import com.bradara.features.datacard.components.formguide.FormGuideIconComponentSize

class ClubFormGuideViewHolder(
    private val binding: ClubStatsFormguideBinding,
    private val theme: Theme
) : FeedItemTeaserCardViewHolder(binding.root) {

    /**
     * The title and hidden trailing view are set once per holder because bind never changes them.
     */
    init {
        val title = context.getString(R.string.core_lib_club_stats_last_matches)
        binding.title.binding.titleText.text = title
        binding.title.binding.trailingView.visibility = View.GONE
    }

    override fun bind(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // The teaser must be a ClubFormGuideTeaser; any other type throws ClassCastException here.
        val clubFormGuideModel = (feedItemTeaser.teaser as ClubFormGuideTeaser).feedItem

        // The holder's own theme is used here, not the one passed to bind
        itemView.setBackgroundColor(this.theme.colors.datacard.background.toArgb())

        with(binding) {
            clubFormGuideModel.let { model ->
                normalLayout.setContent {
                    UefaTheme(this@ClubFormGuideViewHolder.theme) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Draws one icon per entry in scores, in list order; a null entry
                            // passes a null result type.
                            model.scores.forEach { value ->
                                FormGuideIcon(
                                    resultType = value?.formGuideResultType,
                                    formGuideIconComponentSize = FormGuideIconComponentSize.EXTRA_LARGE,
                                )
                            }
                        }
                    }
                }
                // A new FormGuideMatchViewHolder fills the expanded layout on every bind, so both
                // layouts show the same scores.
                FormGuideMatchViewHolder(expandedLayout).bind(model.scores, this@ClubFormGuideViewHolder.theme)
                // Every bind starts collapsed with the arrow at 180 degrees, so a recycled holder
                // never keeps the expanded state of its last item.
                normalLayout.visibility = View.VISIBLE
                expandedLayout.visibility = View.GONE
                expandCollapseArrow.animate()?.rotation(180f)?.duration = 200

                // Replaces any earlier listener. The visible layout decides the toggle: expanded
                // turns the arrow to 0, collapsed turns it back to 180.
                itemView.setOnClickListener {
                    if (normalLayout.visibility == View.VISIBLE) {
                        normalLayout.visibility = View.GONE
                        expandedLayout.visibility = View.VISIBLE
                        expandCollapseArrow.animate()?.rotation(0f)?.duration = 200
                    } else {
                        normalLayout.visibility = View.VISIBLE
                        expandedLayout.visibility = View.GONE
                        expandCollapseArrow.animate()?.rotation(180f)?.duration = 200
                    }
                }
            }
        }
    }

    companion object
}
