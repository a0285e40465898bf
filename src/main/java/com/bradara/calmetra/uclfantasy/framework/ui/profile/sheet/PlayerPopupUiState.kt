/*
 * Holds the immutable state of the player popup sheet, from the loading flag through stats,
 * carousels, selection and domestic form data, and derives two yes/no answers from the detail
 * stats, each false while those stats are null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.isLastSeasonStats
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PhaseFixture
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PlayerStatusStyle
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem

/**
 * With no arguments this is a loading state with no content; carousel lists default to null rather
 * than empty, and domestic form data starts fully hidden.
 */
data class PlayerPopupUiState(val isLoading: Boolean = true,
                              val player: Player = Player.init(""),
                                val playerStatusStyle: PlayerStatusStyle? = null,
    val playerDetailStats: PlayerDetailStats? = null,
    val overallStatsUiModel: OverallStatsUiModel? = null,
    val buttonDataList: List<ButtonData> = emptyList(),
    val carouselMatchItemList: List<FixtureItem>? = null,
    val carouselPhaseItemList: List<PhaseFixture>? = null,
    val selectedPhaseAndMdId: SelectedPhaseAndMdId? = null,
    val selectedFixtureUiData: FixtureUiData? = null,
    val statsPerMatch: StatsUiModel? = null,
    val domesticViewVisibility: DomesticFormDataVisibility = DomesticFormDataVisibility.HIDE_ALL,
    val domesticFormDetails: List<DomesticFormUiModel> = emptyList(),
    val newFormatArticleId:String? = null,):UiState{
    // A fixture counts as announced when its matchday id is not the -1 placeholder
    fun isFixtureAnnounced(): Boolean {
        // Null stats, null fixtures or an empty list all give false; fixtures with mId values -1
        // and 5 give true.
        return playerDetailStats?.fixtures?.any { it.mId != -1 }?: false
    }
    fun isLastSeasonStats(): Boolean {
        // Delegates to the PlayerDetailStats extension of the same name, with false while the
        // stats are null.
        return playerDetailStats?.isLastSeasonStats() ?: false
    }
}
