/*
 * Shows the play-offs tip balloon anchored on the team dropdown when the emitted label equals the
 * store's in_play_offs translation. Any other label is ignored.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerFilterTeamCollector(
    private val fragment: CreatePlayerFilterFragment
) : FlowCollector<String> {

    override suspend fun emit(poTeamLabel: String) {
        // Every matching emission shows the balloon again, so repeated labels must be filtered
        // upstream if that is not wanted.
        if (poTeamLabel == fragment.store.getTranslation("in_play_offs") { "In play-offs" }) {
            fragment.binding.inclDdTeam.root.also {
                it.safePost {
                    fragment.poTeamFilterToolTipHelper.showPoTipBalloon(fragment.binding.inclDdTeam.root)
                }
            }
        }
    }
}
