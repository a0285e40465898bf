/*
 * Turns each splash effect into a UI action: a navigation effect first starts mixed polling on the
 * shared fantasy view model, then opens a destination fragment chosen by the effect's direction,
 * and a message effect shows a short toast. The fragment's arguments are passed on only to the
 * Home and squad selection fragments, never to the tutorial, pre-tutorial or Playing11 fragments.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash

import android.widget.Toast
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial.PreTutorialFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the hosting fragment so it can reach its view models, its store and its arguments when an
 * effect arrives.
 */
internal class SplashEffectCollector(private val fragment: SplashFragment): FlowCollector<SplashContract.Effect> {
    override suspend fun emit(value: SplashContract.Effect) {

        when (value) {
            is SplashContract.Effect.NavigateToScreen -> {
                with(fragment) {
                    // Polling starts before the direction is checked, so it runs for every
                    // navigation direction.
                    fantasyViewModel.startMixedPolling()
                    when (value.direction) {
                        SplashViewModel.NavigateDirection.NAVIGATE_TO_HOME -> fantasyNavigate(
                            fragment = HomeFragment().apply { arguments = fragment.arguments },
                            tag = "HomeFragment"
                        )

                        SplashViewModel.NavigateDirection.NAVIGATE_TO_SQUAD_SELECTION -> fantasyNavigate(
                            fragment = SquadSelectionFragment().apply { arguments = fragment.arguments },
                            tag = "SquadSelectionFragment"
                        )

                        SplashViewModel.NavigateDirection.NAVIGATE_TO_ON_BOARDING -> {
                            // This flag from the splash UI state picks the onboarding path. When
                            // set, the destination depends on login state and on whether a team
                            // exists. When clear, the tutorial always opens.
                            if(viewModel.uiState.value.newOnboardFlowAndroid){
                                if (FantasyCalmeTraAuthManager.isLoggedIn()) {
                                    // Check if team already exists
                                    val user = store.user
                                    // Only an explicit 0 opens the tutorial. A null user gives
                                    // null, which is not equal to 0, so it goes to Home, and so
                                    // does any other value, for example isTeamExists = 1.
                                    if (user?.isTeamExists == 0) {
                                        // No team yet, navigate to OnBoarding
                                        fantasyNavigate(
                                            fragment = TutorialFragment(),
                                            tag = "OnBoardingFragment"
                                        )
                                    } else {
                                        // Otherwise navigate to Home
                                        fantasyNavigate(
                                            fragment = HomeFragment().apply { arguments = fragment.arguments },
                                            tag = "HomeFragment"
                                        )
                                    }
                                } else {
                                    // User not logged in - show pre-onboarding screen
                                    fantasyNavigate(
                                        fragment = PreTutorialFragment(),
                                        tag = "PreOnBoardingFragment"
                                    )
                                }
                            }else{
                                // The older flow ignores login and team state.
                                fantasyNavigate(
                                    fragment = TutorialFragment(),
                                    tag = "OnBoardingFragment"
                                )
                            }
                        }

                        SplashViewModel.NavigateDirection.NAVIGATE_TO_PLAYING_11 -> {
                            // First navigate to squad selection, then to Playing11
                            val squadFragment = SquadSelectionFragment().apply { arguments = fragment.arguments }
                            // The Boolean result of fantasyNavigate decides the second step.
                            // Playing11 opens only after the squad selection navigation reports
                            // true.
                            val success = fantasyNavigate(
                                fragment = squadFragment,
                                tag = "SquadSelectionFragment"
                            )
                            // On false, no Playing11Fragment is created.
                            if (success) {
                                fantasyNavigate(
                                    fragment = Playing11Fragment(),
                                    tag = "Playing11Fragment"
                                )
                            }
                        }
                    }
                }
            }

            is SplashContract.Effect.ShowMessage -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the effect arrives.
                Toast.makeText(fragment.requireContext(), value.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
