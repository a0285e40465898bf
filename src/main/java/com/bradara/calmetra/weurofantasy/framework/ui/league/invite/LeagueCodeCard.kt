/*
 * Fragment, injected through Hilt, whose content is the league code card built from a default
 * LeagueCodeCardUiModel.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.invite

import androidx.compose.runtime.Composable
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class LeagueCodeCard : Hilt_LeagueCodeCard() {
    @Composable
    override fun GetComposable() {
        // Resolves to the top-level LeagueCodeCard function because this class's constructor takes
        // no arguments; the default model means the sample name and code are shown.
        LeagueCodeCard(LeagueCodeCardUiModel())
    }
}
