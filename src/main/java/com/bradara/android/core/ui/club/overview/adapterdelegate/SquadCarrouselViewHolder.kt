package com.bradara.android.core.ui.club.overview.adapterdelegate

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.club.ClubSquadHorizontalListComponent
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.ui.club.ClubDetailViewPagerAdapter
import com.bradara.android.core.ui.component.ComposeViewHolder
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.euro2016.R

class SquadCarrouselViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView),
    ComposeViewHolder {

    init {
        // This strategy keeps the composition alive while RecyclerView detaches and reattaches the
        // view, and disposes it only when the view tree's lifecycle is destroyed.
        // onRecycled below releases it sooner.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    // Shows the squad carousel; "see all" switches to the squad tab.
    fun bindView(
        teaser: FeedItemTeaser,
        theme: Theme,
        onSquadTab: ((ClubDetailViewPagerAdapter.Tab) -> Unit)?
    ) {
        composeView.setContent {
            provideTheme(theme) {
                // The cast throws if the teaser is not an OverviewSquadDataModelWrapper, so only
                // items carrying one may be bound here. The squad's own competition id is used.
                val wrapper = teaser.teaser as OverviewSquadDataModelWrapper
                ClubSquadHorizontalListComponent(
                    dataWrapper = wrapper,
                    competitionId = wrapper.competitionId ?: "",
                    placeholderRes = R.drawable.placeholder_person_rounded,
                    playerDetailClick = { competitionId, player ->
                        UefaCoreConfiguration.getInstance().openers.playerDetailOpener.openPlayerDetail(
                            player.id,
                            null,
                            null,
                            listOf(PlayerDetailParams(competitionId))
                        )
                    },
                    squadDetailClick = { onSquadTab?.invoke(ClubDetailViewPagerAdapter.Tab.SQUAD) }
                )
            }
        }
    }

    override fun onRecycled() {
        composeView.disposeComposition()
    }
}
