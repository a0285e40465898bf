/*
 * Adds one gender's section to a lazy list: a leading item with the collapsible last-added block
 * and the section header, then keyed rows for list and, when isExpanded, for list2. The block's
 * expanded flag is read per gender from the shared lastAddedState map, and its collapse callback
 * is bound to this gender. Taps go to the caller's callbacks, and follow taps carry the
 * sub-screen.
 */
package com.bradara.feature.landeLia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatusRowContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import kotlinx.coroutines.flow.MutableStateFlow

internal fun LazyListScope.LandeLiaLazyListContent(
    lastAddedTeamList: ArrayList<TeamAndFollowingStatus>,
    title: String,
    permissionViewModel: INotificationPermissionViewModel,
    clickId: String,
    lastAddedState: MutableStateFlow<Map<Gender, Boolean>>,
    onTeamClick: (TeamAndFollowingStatus) -> Unit,
    list: ArrayList<TeamAndFollowingStatus>,
    list2: ArrayList<TeamAndFollowingStatus>,
    isExpanded: Boolean,
    contentColor: Color,
    onFollowClick: (PreferencesTeam, LandeLiaSubScreen) -> Unit,
    landeLiaSubScreen: LandeLiaSubScreen,
    onCollapse: (Gender) -> Unit,
    gender: Gender
) {
    item {
        // Collected inside item because LazyListScope itself is not composable; a gender missing
        // from the map reads as collapsed, since only an explicit true expands.
        val expandedState = lastAddedState.collectAsStateWithLifecycle()
        if (lastAddedTeamList.isNotEmpty()) LastAddedTeams(
            permissionViewModel = permissionViewModel,
            clickId = clickId,
            isExpanded = expandedState.value[gender] == true,
            lastAddedList = lastAddedTeamList,
            landeLiaSubScreen = landeLiaSubScreen,
            onItemClick = onTeamClick,
            onFollowClick = onFollowClick,
            onCollapse = { onCollapse(gender) }
        )
        // No header when list is empty, even if the last-added block shows.
        if (list.isNotEmpty()) {
            SectionHeader(
                sectionTitle = title,
                color = contentColor
            )
        }
    }
    // Team ids key the rows, so they must be unique across list and list2, which share this lazy
    // list.
    items(
        items = list,
        key = { team -> team.team.id }) { team ->
        TeamAndFollowingStatusRowContent(
            team = team,
            onClick = { onTeamClick(team) },
            onFollowClick = { onFollowClick(team.team, landeLiaSubScreen) }
        )
    }

    // isExpanded controls only list2; the last-added block's expansion comes from lastAddedState.
    if (isExpanded && list2.isNotEmpty()) {
        items(
            items = list2,
            key = { team -> team.team.id }) { team ->
            TeamAndFollowingStatusRowContent(
                team = team,
                onClick = { onTeamClick(team) },
                onFollowClick = { onFollowClick(team.team, landeLiaSubScreen) }
            )
        }
    }
}
