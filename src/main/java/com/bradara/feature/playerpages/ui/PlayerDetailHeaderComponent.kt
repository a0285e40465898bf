/*
 * Renders a player's header: an optional avatar, then the first and last names in one Column, then
 * a row of up to two team entries. The name column and each team entry take their alpha from the
 * collapsing toolbar's progress, so they fade as it falls toward 0. PlayerDetailHeader picks a
 * single text color and passes it through TeamsSection to each TeamRow, so the names and team
 * labels always match. A click on a clickable team hands its id, name and logo data to the
 * caller's callback.
 */
package com.bradara.feature.playerpages.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.header.detail.HeaderDetailAvatar
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.models.TeamUIModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState

@Composable
fun PlayerDetailHeader(
    model: PlayerDetailsHeaderUIModel,
    showAvatar: Boolean,
    state: CollapsingToolbarScaffoldState,
    onPlayerClubClick: (String, String, ClubLogoData?) -> Unit,
) {
    val firstName: String? = model.firstName
    val avatarImageUrl: String? = model.avatarImageUrl

    val colors = UefaTheme.colors
    // The text color follows the current low-contrast flag and theme colors.
    val textColor = if (model.isLowContrast) colors.neutral.text05 else colors.neutral.text01
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .alpha(state.toolbarState.progress),
    ) {
        // isNullOrEmpty alone would let a whitespace-only URL such as " " through, and the
        // isNotBlank check rejects it. The spacer is only added when the avatar is shown.
        if (showAvatar && !avatarImageUrl.isNullOrEmpty() && avatarImageUrl.isNotBlank()) {
            HeaderDetailAvatar(
                imageUrl = avatarImageUrl,
                scaffoldState = state,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
        }

        // A null, empty or blank first name emits nothing, and no space is kept for it. maxLines =
        // 1 keeps each name on a single line.
        if (!firstName.isNullOrBlank())
            AutoDownscaleText(
                text = firstName,
                style = UefaTheme.typography.xl_110_SystemBold.copy(platformStyle = PlatformTextStyle()),
                color = textColor,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = UefaTheme.sizes.spacing.m),
                maxLines = 1,
            )

        if (!model.lastName.isNullOrBlank()) {
            AutoDownscaleText(
                text = model.lastName,
                style = UefaTheme.typography.xl2_110_SystemBold.copy(platformStyle = PlatformTextStyle()),
                color = textColor,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = UefaTheme.sizes.spacing.m),
                maxLines = 1,
            )
        }
    }

    // TeamsSection is emitted after the Column rather than inside it, so where it sits depends on
    // the layout that calls PlayerDetailHeader.
    TeamsSection(state, model, onPlayerClubClick, textColor)
}

@Composable
fun TeamsSection(
    state: CollapsingToolbarScaffoldState,
    model: PlayerDetailsHeaderUIModel,
    onPlayerClubClick: (String, String, ClubLogoData?) -> Unit,
    textColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
        // Either team may be null, and TeamRow then emits an empty Row. The spacers around it
        // still take width, so a null first team leaves m + s spacing before the second.
        TeamRow(state, model.firstTeam, textColor, onPlayerClubClick)
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
        TeamRow(state, model.secondTeam, textColor, onPlayerClubClick)
    }
}

@Composable
fun TeamRow(
    state: CollapsingToolbarScaffoldState,
    model: TeamUIModel?,
    textColor: Color,
    onPlayerClubClick: (String, String, ClubLogoData?) -> Unit,
) {
    // Each team entry carries its own progress-based alpha, which is separate from the alpha on
    // the name column.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .alpha(state.toolbarState.progress)
            .then(
                if (model?.isClickable == true) {
                    Modifier.clickable {
                        onPlayerClubClick(model.id, model.name, model.logoData)
                    }
                } else Modifier
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        model?.let {
            // When there is no logo, the xs spacer still comes before the name, so the text keeps
            // a small indent.
            if (model.logoData != null)
                // The logo is a fixed 16.dp and centered vertically, while the Row aligns to Top,
                // so the name text sits at the top of the row.
                ClubLogoComponent(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(16.dp),
                    model.logoData,
                    ClubLogoSize.S,
                )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
            Text(
                text = model.name,
                color = textColor,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.m_130_SystemSemi,
            )
        }
    }
}
