/*
 * Provides zero-argument fragment callbacks chosen by kind, each returning Any?. This lets one
 * class serve as competition resolver, back action, view model factory provider and favourite team
 * selector opener.
 */
package com.bradara.ucl.ui.playerranking

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.feature.core.ads.service.DispatchLambda
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerranking.PlayerRankingScreenViewModel

class PlayerRankingFragmentLambda(
    private val fragment: PlayerRankingFragment,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            // With no competition code the configured default competition is returned; otherwise
            // the repository is asked for that code.
            0 -> if (fragment.competitionCode == null) {
                fragment.uefaCoreConfiguration.defaultCompetition()
            } else {
                fragment.rsRepository.getCompetition(fragment.competitionCode)
            }

            1 -> {
                fragment.navigator.goBack()
                // Returns Unit explicitly so the when yields a value for the Any? result.
                Unit
            }

            2 -> {
                val factory = fragment.viewModelAssistedFactory
                val builder = InitializerViewModelFactoryBuilder()
                // The factory has a single initializer, which registers
                // PlayerRankingScreenViewModel with the assisted factory and the fragment's
                // competitionCode; that code may be null.
                builder.addInitializer(
                    PlayerRankingScreenViewModel::class,
                    DispatchLambda(23, factory, fragment.competitionCode)
                )
                builder.build()
            }

            else -> {
                val value = fragment.viewModel.uiState.value
                // The click is tracked only when the screen has loaded, but the selector opens in
                // every state.
                if (value is UIState.Success<*>) {
                    GlobalTrackerHelper.Click.track(
                        ClickTrackingDefinition(
                            "fav_team_selector_loaded_from_card",
                            "Fav team selector - Loaded from card",
                            "Favourite Team Selection"
                        )
                    )
                }
                fragment.landeLiaOpener.open(LandeLiaUsage.PROFILE, false, null)
                Unit
            }
        }
}
