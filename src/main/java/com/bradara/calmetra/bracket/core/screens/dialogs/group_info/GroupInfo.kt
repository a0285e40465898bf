/*
 * Group dialog body that accepts an untyped argument and closes unless it is GroupInfoData. It
 * loads group data once per slot, records a screen view, then shows standings or info.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.Info
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.Standings
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.GroupInfoViewModel

@Composable
fun GroupInfo(info: Any?, close: () -> Unit, viewModel: GroupInfoViewModel = hiltViewModel()){
    val repositories = LocalRepositories.current
    val (db,  api) = repositories
    val trackingData = trackingData()
    // A null argument or one of another type calls close and renders nothing.
    val infoData = info as? GroupInfoData ?: return close()
    // Keyed on slotId, so the request and tracking rerun only when the slot changes, not on every
    // recomposition.
    LaunchedEffect(infoData.slotId) {
        viewModel.request(db, api, infoData.slotId)
        Framework.trackScreen(trackingData, Screen.DialogGroup)
    }
    if (infoData.showStandings)
        Standings(infoData)
    else
        Info(infoData)
}
