/*
 * Turns create-team effects into UI actions on the SaveTeamFragment it is given: a message popup,
 * a jump to the home screen, or analytics and then navigation after a successful save.
 * SaveTeamFragment passes a new instance to viewModel.effect.collect, and every branch reads
 * binding, inset, track or screenParams off that fragment, so emit depends on the fragment's
 * binding being set.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.save_team

import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateFlowNavigation
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import kotlinx.coroutines.flow.FlowCollector

internal class CreateTeamEffectCollector(private val fragment: SaveTeamFragment) : FlowCollector<CreateTeamEffect> {
    override suspend fun emit(effect: CreateTeamEffect) {
        when (effect) {
            is CreateTeamEffect.ShowMessagePopup -> {
                fragment.binding.root.showMessage(
                    effect.messageData,
                    fragment.inset
                )
            }

            is CreateTeamEffect.Navigation -> {
                // Only NAVIGATE_TO_OVERVIEW leads anywhere, opening a HomeFragment with no
                // arguments; every other navigation value is ignored on this screen.
                when (effect.navigation) {
                    CreateFlowNavigation.NAVIGATE_TO_OVERVIEW -> {
                        fragment.fantasyNavigate(HomeFragment(), "HomeFragment")
                    }
                    else -> {}
                }
            }

            is CreateTeamEffect.TeamSavedSuccess -> {
                // The success event is tracked before navigating, tagged with this screen's
                // parameters.
                fragment.track.event("Team Created Successfully", eventName = EventName.CreateTeam_TeamCreated, screenParams = fragment.screenParams)
                val frag = HomeFragment()
                // HomeFragment gets the saved flag and the effect's message under these two keys,
                // so any reader there must use the same key strings.
                frag.arguments = bundleOf(
                    "extra_team_saved" to true,
                    "extra_team_saved_message" to effect.message
                )
                fragment.fantasyNavigate(frag, "HomeFragment")
            }

            else -> {}
        }
    }
}
