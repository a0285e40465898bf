/*
 * Builds a PlayerRankingScreenViewModel for one competition id and takes every other dependency
 * from the singleton component that the switching provider exposes. The competition id is the only
 * value the caller supplies. The rest comes from that component or from UefaCoreConfiguration, and
 * a few helpers are built inline around parts the component provides.
 */
package com.bradara.ucl

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.playerranking.PlayerRankingScreenViewModel
import com.bradara.ucl.helper.preferences.LandeLiaObserver
import com.bradara.ucl.ui.playerranking.PlayerRankingSubscreenMapper
import com.bradara.ucl.ui.playerranking.PlayerRankingLandeLiaProvider

class PlayerRankingFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider,
) : PlayerRankingScreenViewModel.Factory {
    /**
     * Each call returns a fresh view model. followedTeamsController is fetched twice, so both the
     * observer and the object passed as playerRankingYourTeamProvider receive one. userCountry,
     * playerRankingRepository and competitionRepository are obtained by calling component methods
     * rather than through get().
     */
    override fun create(competitionId: String): PlayerRankingScreenViewModel {
        with(switchingProvider.singletonComponent) {
            // The subscreen mapper, LandeLiaObserver and PlayerRankingLandeLiaProvider are new
            // instances on every call. UefaCoreConfiguration.getInstance() is asserted non-null,
            // so calling this before that configuration exists throws NullPointerException.
            return PlayerRankingScreenViewModel(
                playerRankingScreenCompetitionId = competitionId,
                playerRankingSubscreenMapper = PlayerRankingSubscreenMapper(settingsHelper.get()),
                landeLiaController = LandeLiaObserver(
                    sharedPreferences = sharedPreferences.get(),
                    followedTeamsController = followedTeamsController.get(),
                ),
                userCountryDataModel = userCountry(),
                playerRankingYourTeamProvider = PlayerRankingLandeLiaProvider(followedTeamsController.get()),
                playerRankingRepository = playerRankingRepository(),
                competitionSwitcher = competitionSwitcher.get(),
                sponsorsService = sponsorsService.get(),
                rsRepository = rsRepository.get(),
                competitionStructureRepository = competitionStructureRepository.get(),
                competitionRepository = competitionRepository(),
                uefaCoreConfiguration = UefaCoreConfiguration.getInstance()!!,
                competitionFallbacks = competitionFallbacks.get(),
            )
        }
    }
}
