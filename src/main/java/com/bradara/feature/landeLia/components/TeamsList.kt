/*
 * Adds one team group to a LazyListScope as a header item followed by one item per team. Each team
 * item builds logo data from the team's logo URLs and country code, using the given format. It
 * then draws a fixed-height following row wired to the supplied click callbacks. A separator
 * follows each row, and showDivider decides what comes after the last one.
 */
package com.bradara.feature.landeLia.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.component.FollowingTeamRowComponent
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import kotlinx.coroutines.flow.MutableStateFlow

fun LazyListScope.sublist(
    teams: ArrayList<TeamAndFollowingStatus>,
    locale: String?,
    permissionViewModel: INotificationPermissionViewModel,
    showDivider: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    header: @Composable () -> Unit = {},
    label: String?,
    stateFlow: MutableStateFlow<Boolean>?,
    onTeamClick: (TeamAndFollowingStatus?) -> Unit,
    onFollowButtonClick: (TeamAndFollowingStatus?) -> Unit
) {

    // The header is its own lazy item, so it scrolls with the rows. With an empty teams list the
    // header is the only item emitted.
    item { header() }

    itemsIndexed(teams) { index, data ->

        val logoData = ClubLogoDataBuilder.buildDataModel(
            bigLogoUrl = data.team.geneircTeamBigLogoUrl,
            mediumLogoUrl = data.team.genericTeamMediumLogoUrl,
            logoUrl = data.team.genericTeamLogoUrl,
            countryCode = data.team.genericTeamCountryCode,
            logoUrlFormat = locale
        )

        FollowingTeamRowComponent(
            label,
            stateFlow,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(backgroundColor, shape = RectangleShape)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.m,
                    vertical = UefaTheme.sizes.spacing.xs
                ),
            teamAndFollowingStatus = data,
            teamLogoData = logoData,
            permissionViewModel = permissionViewModel,
            onTeamClick = onTeamClick,
            onFollowButtonClick = onFollowButtonClick
        )

        // Every row except the last gets a divider. The last row gets a small spacer instead,
        // unless showDivider is true, in which case it also gets a divider. For example, 3 teams
        // with showDivider false produce divider, divider, spacer.
        if (index == teams.lastIndex && !showDivider) {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs2))
        } else {
            // The background is painted before the padding, so the inset gaps at the sides keep
            // the row colour while the line itself is drawn at 10% opacity.
            HorizontalDivider(
                modifier = Modifier.background(backgroundColor, shape = RectangleShape).padding(
                    horizontal = UefaTheme.sizes.spacing.m
                ),
                color = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f)
            )
        }
    }
}
