/*
 * A list of player statistics plus the player it belongs to, which may be null.
 */
package com.bradara.android.core.component.data.statistics

import com.bradara.android.core.component.data.PlayerDataModel

interface PlayerStatsDataModel : StatsDataModel<PlayerStatisticDataModel> {
    val player: PlayerDataModel?
}
