/*
 * Turns a one-argument lambda into one of three view model calls, chosen by the Int given at
 * construction: 0 takes a TeamData, 1 a PositionData, any other value an Int tab index. Each
 * branch returns Unit.
 */
package com.bradara.feature.playerranking

import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData

// Forwards filter and tab selections to the view model; the variant picks which one.
internal class PlayerRankingCallback(viewModel: IPlayerRankingScreenViewModel, i: Int) : Function1<Any?, Any?> {
    val variant: Int = i
    val viewModel: IPlayerRankingScreenViewModel = viewModel

    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                val data = obj as TeamData
                viewModel.onTeamSelected(data)
                return Unit
            }
            1 -> {
                val data = obj as PositionData
                viewModel.onPositionSelected(data)
                return Unit
            }
            else -> {
                // An argument of the wrong type for the chosen variant fails its cast and throws.
                val intValue = obj as Int
                viewModel.selectTab(intValue)
                return Unit
            }
        }
    }
}
