/*
 * Shows a slot's prediction and its leg results inside a dialog. Winner and leg data come from
 * database flows, while the two teams and the loading flag come from the view model, which is
 * asked to load them once per slot and team ids. A screen-view event is then sent, chosen by
 * whether both teams are present. While loading, only a loader shows; after that, the prediction
 * always shows, followed by a single-leg view, a multi-leg view or a not-available message, picked
 * by how many leg entries exist.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.SlotInfo
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.Loader
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.MultiLeg
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.Prediction
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.SingleLeg
import com.bradara.calmetra.bracket.core.ui.DialogInfo
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.SlotInfoViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SlotInfo(
    configuration: Any?,
    close: () -> Unit,
    model: SlotInfoViewModel = hiltViewModel()
) {
    val (db, api) = LocalRepositories.current
    val trackingData = trackingData()

    // Any configuration that is not SlotInfoData, null included, closes the dialog and leaves the
    // composable before anything is drawn.
    val data = configuration as? SlotInfoData ?: return close()

    // Both flows start from null, so until the database emits, the winner and leg list are null
    // and the views below must handle that.
    val winner = db.aggregatedWinner()
        .getSlotWinner(data.slotId)
        .collectAsState(initial = null)

    val leg = db.slotInfo()
        .getInfo(data.slotId)
        .collectAsState(initial = null)

    val isLoading = model.loading
    val team1 = model.team1
    val team2 = model.team2

    // Keyed only on slot and team ids: a change to any of them re-runs the request and sends
    // another tracking event, while changes to points or flags do not.
    LaunchedEffect(data.slotId, data.team1Id, data.team2Id) {
        model.request(db, api, data.slotId, data.team1Id, data.team2Id)

        // Reads the team values as they stand once request returns: both non-null gives
        // DialogFixture, either missing gives DialogFixtureEmpty.
        Framework.trackScreen(trackingData, if (team1.value != null && team2.value != null) {
            Screen.DialogFixture
        } else {
            Screen.DialogFixtureEmpty
        })
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            // The loading state hides everything else, including the leg section.
            isLoading.value -> {
                Loader()
            } else -> {
                Prediction(
                    matchStage = data.phaseName,
                    homeTeam = team1.value,
                    awayTeam = team2.value,
                    selectedTeamId = data.selected,
                    bonusTeamIds = data.winnerIds,
                    points = data.points,
                    bonusPoints = data.bonus,
                    aggregatedWinnerFull = winner.value,
                    isLate = data.isLate,
                    willBeLate = data.willBeLate,
                    isLocked = data.editing,
                    isScoring = leg.value
                        ?.takeIf { it.size > 1 }
                        ?.let { it[0].slotInfo.status == SlotInfo.Status.FINISHED } ?: false
                )

                when {
                    // Null (no emission yet) and an empty list both lead to the not-available
                    // message, so it can appear briefly before the first database emission.
                    leg.value?.isNotEmpty() == true -> {
                        Text(
                            text = data.phaseName,
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .fillMaxWidth(),
                            style = Theme.typography.MM,
                            textAlign = TextAlign.Center
                        )

                        when {
                            // Exactly one entry goes to SingleLeg, and the size check makes index
                            // 0 present. Two or more entries go to MultiLeg with the whole list.
                            leg.value?.size == 1 -> {
                                SingleLeg(
                                    aggregatedWinnerFull = winner.value,
                                    info = leg.value!![0]
                                )
                            }

                            else -> {
                                MultiLeg(
                                    aw = winner.value,
                                    list = leg.value
                                )
                            }
                        }
                    }

                    else -> {
                        DialogInfo(R.string.gh_bracket_info_not_available)
                    }
                }
            }
        }
    }
}
