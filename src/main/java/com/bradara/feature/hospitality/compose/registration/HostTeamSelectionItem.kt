/*
 * Draws one row of a host team choice list: club logo, team name, a radio button pushed to the end
 * by a weighted spacer, and a divider below. Selection state lives in the caller's MutableState.
 * The row only reads it and reports taps through onTeamSelected, so the caller must write the new
 * index back before the radio changes.
 */
package com.bradara.feature.hospitality.compose.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * teamIndex is compared with selectedTeamIndex.value to decide whether this row shows as selected.
 * A null value leaves every row unselected.
 */
@Composable
fun HospitalityHostTeamSelectionItem(
    selectedTeamIndex: MutableState<Int?>,
    teamIndex: Int,
    teamName: String,
    teamLogoData: ClubLogoData,
    onTeamSelected: (Int) -> Unit
) {
    Column(
        Modifier
            .padding(vertical = UefaTheme.sizes.spacing.m)
    ) {

        // Both the whole row and the radio toggle selection. Tapping the selected row sends -1 to
        // clear it, and tapping any other row sends its own index. For example, with a value of 2,
        // tapping row 2 sends -1 and tapping row 3 sends 3. If the caller stores -1, no row with a
        // non-negative index matches.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .selectable(
                    selected = (teamIndex == selectedTeamIndex.value),
                    onClick = {
                        if (teamIndex == selectedTeamIndex.value) onTeamSelected.invoke(-1)
                        else onTeamSelected.invoke(teamIndex)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // TEAM IMG
            ClubLogoComponent(
                modifier = Modifier.size(40.dp),
                clubLogoData = teamLogoData,
                clubLogoSize = ClubLogoSize.M,
            )

            // TEAM NAME
            Text(
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m),
                text = teamName,
                style = UefaTheme.typography.s_150_System,
                color = UefaTheme.colors.neutral.text01,
            )
            // SPACER
            Spacer(modifier = Modifier.weight(1f))

            // RADIO
            RadioButton(
                selected = (teamIndex == selectedTeamIndex.value),
                colors = RadioButtonDefaults.colors(UefaTheme.colors.brand.primary01, UefaTheme.colors.neutral.text03),
                onClick = {
                    if (teamIndex == selectedTeamIndex.value) onTeamSelected.invoke(-1)
                    else onTeamSelected.invoke(teamIndex)
                }
            )
        }

        // DIVIDER
        Divider(color = UefaTheme.colors.neutral.text02, thickness = 1.dp)

    }
}
