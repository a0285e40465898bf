/*
 * Draws a dialog that confirms a favourite team. An 80dp club logo overlaps the top edge of a
 * rounded panel, which holds a title with the team name, body text, and save and cancel buttons.
 * All text and the team come from ElriFenFavTeamDialogDataUI. Save hands the team and gender back
 * to the caller, and cancel calls dismiss. The composable keeps no state of its own.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.asLanguageMap
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.ElrifenFavTeam

@Composable
fun ElriFenFavTeamDialog(
    data: ElriFenFavTeamDialogDataUI,
    dismiss: () -> Unit,
    save: (ElrifenFavTeam, Gender?) -> Unit,
) {
    // Children stack at top centre. The logo is declared after the column, so it is drawn over the
    // panel.
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The 40dp top padding comes before background, so the panel starts 40dp below the Box.
        // The centred 80dp logo then overlaps the panel by 40dp.
        Column(
            modifier =
                Modifier
                    .padding(top = 40.dp)
                    .background(
                        UefaTheme.colors.elevation.elevation01,
                        RoundedCornerShape(10.dp),
                    ).padding(
                        horizontal = UefaTheme.sizes.spacing.m,
                    ).padding(bottom = 40.dp)
                    .fillMaxWidth()
                    .wrapContentSize(),
        ) {
            // The logo reaches 40dp into the panel, so a 56dp spacer leaves about 16dp between the
            // logo and the title.
            Spacer(modifier = Modifier.height(56.dp))
            val team = data.team
            // The name comes from the localized display name, then the international name, then an
            // empty string.
            val name =
                LanguageHelper.getLocalized(team.displayNameMap?.asLanguageMap())
                    ?: team.internationalName ?: ""
            Text(
                text = data.title.replace("{teamName}", name),
                modifier = Modifier.fillMaxWidth(),
                style = UefaTheme.typography.l_130_SystemBold,
                color = UefaTheme.colors.neutral.text01,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
            Text(
                text = data.content,
                modifier = Modifier.fillMaxWidth(),
                style = UefaTheme.typography.s_150_System,
                color = UefaTheme.colors.neutral.text02,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = data.saveButton,
                shape = ButtonShape.CHIP,
                height = 48f,
            ) {
                // The team and gender are passed back exactly as they were received. The dialog
                // lets the user pick neither.
                save(data.team, data.gender)
            }
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
            OutlinePrimaryButton(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                text = data.cancelButton,
                onClick = dismiss,
            )
        }
        ClubLogoComponent(
            modifier = Modifier.size(80.dp),
            clubLogoData =
                ClubLogoDataBuilder.buildDataModel(
                    bigLogoUrl = data.team.bigLogoUrl,
                    mediumLogoUrl = data.team.mediumLogoUrl,
                    logoUrl = data.team.logoUrl,
                    countryCode = data.team.countryCode,
                    logoUrlFormat = null,
                ),
            clubLogoSize = ClubLogoSize.L,
        )
    }
}
