/*
 * Watches emitted label strings, and when one equals the translated "in_play_offs" text, shows the
 * play-off tooltip balloon anchored on the team dropdown, scheduled through safePost on that view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import kotlinx.coroutines.flow.FlowCollector

internal class PlayOffTooltipCollector(
    private val fragment: TransferSearchFilterFragment,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value == fragment.store.getTranslation("in_play_offs")) {
            fragment.binding.inclDdTeam.root.safePost {
                fragment.playerListingPOTeamFilterToolTipHelper.showPoTipBalloon(
                    fragment.binding.inclDdTeam.root
                )
            }
        }
    }
}
