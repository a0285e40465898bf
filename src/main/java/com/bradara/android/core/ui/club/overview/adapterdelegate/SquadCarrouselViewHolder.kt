package com.bradara.android.core.ui.club.overview.adapterdelegate

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.club.ClubSquadComponent
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.ui.club.ClubDetailViewPagerAdapter
import com.bradara.android.core.ui.component.ComposeViewHolder
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme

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
            UefaTheme(theme) {
                // The cast throws if the teaser is not an OverviewSquadDataModelWrapper, so only
                // items carrying one may be bound here.
                val wrapper = teaser.teaser as OverviewSquadDataModelWrapper
                ClubSquadComponent(
                    squad = wrapper,
                    dataModel = wrapper.dataModel,
                    onPlayerSelect = { competitionId: String, itemId: String ->
                        UefaCoreConfiguration.instance.navigator.playerNavigator().getPlayerDetailIntent(
                            itemId,
                            listOf(PlayerDetailParams(competitionId, null, null))
                        )
                    },
                    onSeeAll = { onSquadTab?.invoke(ClubDetailViewPagerAdapter.Tab.SQUAD) }
                )
            }
        }
    }

    override fun onRecycled() {
        composeView.disposeComposition()
    }
}
