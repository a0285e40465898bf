package com.bradara.calmetra.weurofantasy.framework.ui.league.invite

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeagueCodeCard: Hilt_LeagueCodeCard() {
    @Composable
    override fun GetComposable() {
        // Uses the model's defaults, so this card always shows the sample name and code.
        LeagueCodeCard(LeagueCodeCardUiModel())
    }
}
