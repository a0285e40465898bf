/*
 * Builds the leaderboard drop-down for the standings screen: one overall entry, phase entries once
 * enough matchdays count, then one entry per matchday, newest first. Fixtures load on the IO
 * dispatcher and are kept only if flagged for leaderboards, and in knockout leagues only from the
 * knockout matchday on. The last kept matchday is written into state before the list is built.
 * Private leagues also get category entries beside their matchdays and a final reordering by the
 * view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DropDownItemsLoader(
    private val viewModel: LeagueStandingViewModel
) {

    suspend fun invoke(): List<LBDropDownData> {
        // With no config nothing is built, so the drop-down stays empty and state is left as it
        // was.
        val baseConfig = viewModel.store.config ?: return emptyList()
        val isPrivateLeague = viewModel.isPrivateLeagueCodeContain()
        val fixtures = withContext(Dispatchers.IO) {
            viewModel.loadFixtures()
        }
        val isKnockoutStage = viewModel.currentState.leagueInfoBundle?.publicLeagueType == PublicLeaderboardType.KNOCKOUT

        // In knockout leagues only matchdays from the knockout start onwards count
        val matchedFixtures = fixtures
            .filter { it.showLeaderboards == 1 }
            .filter { !isKnockoutStage || (it.mdId ?: 0) >= (baseConfig.knockoutMDID ?: -1) }

        // distinct keeps first-seen order, so the ids follow fixture order, and a null
        // knockoutMDID above has let every matchday through.
        val mdIds = matchedFixtures.mapNotNull { it.mdId }.distinct()
        val phIds = matchedFixtures.mapNotNull { it.phId }.distinct()
        // Falls back to 0 when no fixture survived the filters, which also gives the overall entry
        // the label MD0.
        val lastShownMatchday = mdIds.lastOrNull() ?: 0

        // Stored as a side effect of building the list.
        viewModel.setState { copy(lastShowLeaderboardMDFromFixture = lastShownMatchday) }

        val dropDownData = mutableListOf<LBDropDownData>()
        dropDownData.add(
            LBDropDownData(
                "overall",
                viewModel.store.getTranslation("labelOverAll") { "Overall" },
                lastShownMatchday,
                0,
                viewModel.store.getTranslation("leaderBoardHeader_MD$lastShownMatchday") { "MD$lastShownMatchday" },
                1,
                isOverall = true,
                isChildItem = false,
                matchDayTrackingKey = baseConfig.mdTrackingKey?.get("overall")
            )
        )

        // Without a configured value the threshold is 8, so eight distinct matchdays turn phase
        // entries on and seven do not.
        val isLeaguePhase = mdIds.size >= (baseConfig.leaderBoardPhaseLastMdId ?: 8)

        if (isLeaguePhase) {
            dropDownData += phIds.map { phId ->
                LBDropDownData(
                    "ph$phId",
                    viewModel.store.getTranslation("ph$phId"),
                    0,
                    phId,
                    viewModel.store.getTranslation(
                        if (isPrivateLeague) "standing_tot_pts"
                        else "leaderBoardHeader_PH$phId"
                    ),
                    3,
                    isLeaguePhase,
                    isChildItem = false,
                    matchDayTrackingKey = baseConfig.mdTrackingKey?.get("ph$phId")
                )
            }
        }

        // Reversed so the newest matchday comes first; in a private league its category entry, if
        // any, is added just before it.
        for (mdId in mdIds.reversed()) {
            val privateLeagueCategoryDropDownData = if (isPrivateLeague) {
                viewModel.getPrivateLeagueCategory(mdId, fixtures).also {
                    it?.let(dropDownData::add)
                }
            } else null

            // The answer becomes isChildItem on the matchday entry, so it nests under a
            // total-points category.
            val isTotalPointsSupportedOnMdId = viewModel.isMDRoundTotalPts(
                mdId = mdId,
                privateLeagueCategory = privateLeagueCategoryDropDownData,
                defaultValue = isLeaguePhase,
                matchdayIds = mdIds
            )

            dropDownData.add(
                LBDropDownData(
                    "md$mdId",
                    viewModel.store.getTranslation("rd$mdId"),
                    mdId,
                    0,
                    viewModel.store.getTranslation("leaderBoardHeader_MD$mdId") { "MD$mdId" },
                    2,
                    isMd = true,
                    isChildItem = isTotalPointsSupportedOnMdId,
                    matchDayTrackingKey = baseConfig.mdTrackingKey?.get("md$mdId")
                )
            )
        }
        // Only private leagues are reordered; public lists keep the order built above.
        return if (isPrivateLeague) {
            viewModel.moveLeaguePhaseCategory(dropDownData)
        } else dropDownData
    }
}
