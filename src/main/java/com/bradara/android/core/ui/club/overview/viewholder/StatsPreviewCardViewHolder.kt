/*
 * Hands the stats preview layout's root view to the stats table base holder. Neither binding is
 * kept as a property, so only the base class works with the view.
 */
package com.bradara.android.core.ui.club.overview.viewholder

import com.bradara.android.core.databinding.ClubOverviewStatsPreviewBinding
import com.bradara.android.core.databinding.StatsWinLooseDrawCircleBinding
import com.bradara.android.core.ui.club.stats.viewholder.StatsTableBaseViewHolder

class StatsPreviewCardViewHolder(
    binding: ClubOverviewStatsPreviewBinding,
    statsWinLooseDrawCircleBinding: StatsWinLooseDrawCircleBinding,
) :
    StatsTableBaseViewHolder(binding.root)
