/*
 * Loads the injury and suspension status of both teams in a match and shows it as a single list
 * item, or the error state when either team's data is missing. refreshData starts the load in a
 * coroutine and then switches to the main thread to build the InjuriesHolderImpl and update the
 * adapter. trackScreen reports a screen view keyed by the match id. Both methods read the match id
 * and the two teams from args.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import com.bradara.features.playerstatus.model.PlayerStatusModel
import com.bradara.features.playerstatus.repository.PlayerStatusDataSource
import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(MatchGroupDetailFragment::class)
@FragmentWithArgs
class InjuriesMatchGroupDetailFragment : Hilt_InjuriesMatchGroupDetailFragment() {

    @Inject
    lateinit var playerStatusDataSource: PlayerStatusDataSource

    override fun refreshData() {
        // Without a context no load is started, so the fragment stays in whatever state it already
        // shows.
        if (context != null) {
            coroutineScope.get().launch {
                val playerStatusList = playerStatusDataSource.loadMatchPlayerStatus(
                    args.matchId,
                    args.homeTeam.teamId,
                    args.awayTeam.teamId,
                    true
                )

                // Adapter changes and the showContent/showError calls run on the main thread.
                withContext(Dispatchers.Main) {
                    val injuries = playerStatusList.let {
                        // A null list for either team gives injuries = null and leads to
                        // showError. For example, a home list with an away list of null shows the
                        // error state.
                        if (it.homeTeam != null && it.awayTeam != null) {
                            // filterIsInstance keeps only PlayerStatusModel entries, so a list of
                            // three elements with one of another type passes two.
                            InjuriesHolderImpl.create(
                                args.matchId,
                                args.homeTeam,
                                args.awayTeam,
                                it.homeTeam!!.filterIsInstance<PlayerStatusModel>(),
                                it.awayTeam!!.filterIsInstance<PlayerStatusModel>(),
                                false
                            )
                        } else {
                            null
                        }
                    }

                    if (injuries == null) {
                        showError()
                    } else {
                        // The adapter ends up with exactly one item, the holder, replacing its
                        // earlier contents. notifyDataSetChanged redraws the whole list because it
                        // was swapped wholesale.
                        adapter.items = listOf<Any>(injuries)
                        adapter.notifyDataSetChanged()
                        showContent()
                    }
                }
            }
        }
    }

    override fun trackScreen() {
        val matchId = args.matchId
        // With match id 42 the suffix is "match/42/suspensions/".
        trackScreen(
            ScreenTrackingDefinition(
                pageType = "suspensions",
                innerPageSubType = "card grouping expanded",
                contentSection2 = "suspensions",
                competition = CompetitionHelper.getSelectedCompetition(),
                screenNameSuffix = "match/$matchId/suspensions/"
            )
        )
    }
}
