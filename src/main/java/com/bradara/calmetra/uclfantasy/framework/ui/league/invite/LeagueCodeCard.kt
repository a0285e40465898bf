/*
 * Hosts the league code card in a fragment and always renders it with the default model's name and
 * code.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment

@AndroidEntryPoint(ComposableFragment::class)
class LeagueCodeCard : Hilt_LeagueCodeCard() {
    @Composable
    override fun GetComposable() {
        LeagueCodeCard(LeagueCodeCardUiModel())
    }

}
