/*
 * Builds the lazy-list rows for one gender from a successful screen state. It reads the primary,
 * secondary and tertiary team groups and keeps only the teams whose gender matches. Each non-empty
 * group is then emitted through sublist as a header followed by its team rows. Every group gets
 * its own pair of TeamClickHandler instances, one for row taps and one for follow-button taps. The
 * pairs share the same view model and sub-screen and differ only in their type codes. The label,
 * colour, logo URL format and state flow are passed unchanged to every group.
 */
package com.bradara.feature.landeLia.add

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.pollgames.components.ToastIconContent
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaState
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.components.SubListDivider
import com.bradara.feature.landeLia.components.sublist
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance be handed over directly as a lazy
 * list content block, with all inputs captured at construction.
 */
class LandeLiaListContent(
    private val uiStateSuccess: UIState.Success,
    private val gender: Gender,
    private val generalData: GeneralData,
    private val permissionViewModel: INotificationPermissionViewModel,
    private val backgroundColor: Color,
    private val sectionLabel: String,
    private val stateFlow: MutableStateFlow<TeamAndFollowingStatus?>,
    private val landeLiaViewModel: LandeLiaViewModel,
    private val subScreen: LandeLiaSubScreen,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Throws ClassCastException unless the success state carries a LandeLiaState.
        val data = uiStateSuccess.data as LandeLiaState

        // The filter copies into a new ArrayList because sublist takes an ArrayList. For example,
        // a primary group of 3 teams with 2 of the requested gender yields a list of 2.
        val firstList = data.addLandeLiaScreenState.primary.filterTo(ArrayList()) { it.team.gender == gender }
        // An empty group emits nothing, not even its header, so headers never appear without rows
        // beneath them.
        if(firstList.isNotEmpty()) {
            // The header index and the type codes handed to the click handlers are what
            // distinguish this group from the other two. Keep each group's values paired when
            // reordering groups.
            scope.sublist(
                teams = firstList,
                locale = generalData.logoUrlFormat,
                permissionViewModel = permissionViewModel,
                backgroundColor = backgroundColor,
                header = { ToastIconContent(backgroundColor, 1) },
                label = sectionLabel,
                stateFlow = stateFlow,
                onTeamClick = TeamClickHandler(
                    landeLiaViewModel = landeLiaViewModel,
                    subScreen = subScreen,
                    type = 2
                ),
                onFollowButtonClick = TeamClickHandler(
                    landeLiaViewModel = landeLiaViewModel,
                    subScreen = subScreen,
                    type = 3
                )
            )
        }

        val secondList = data.addLandeLiaScreenState.secondary.filterTo(ArrayList()) { it.team.gender == gender }
        if(secondList.isNotEmpty()) {
            // The spacer only checks that this group is non-empty, not whether an earlier group
            // was shown. If the primary group is empty, the list therefore opens with a spacer.
            scope.item { SubListDivider() }
            scope.sublist(
                teams = secondList,
                locale = generalData.logoUrlFormat,
                permissionViewModel = permissionViewModel,
                backgroundColor = backgroundColor,
                header = { ToastIconContent(backgroundColor, 2) },
                label = sectionLabel,
                stateFlow = stateFlow,
                onTeamClick = TeamClickHandler(
                    landeLiaViewModel = landeLiaViewModel,
                    subScreen = subScreen,
                    type = 4
                ),
                onFollowButtonClick = TeamClickHandler(
                    landeLiaViewModel = landeLiaViewModel,
                    subScreen = subScreen,
                    type = 5
                )
            )
        }

        val thirdList = data.addLandeLiaScreenState.tertiary.filterTo(ArrayList()) { it.team.gender == gender }
        if(thirdList.isNotEmpty()) {
            // As with the second group, the spacer is placed above this group even when both
            // earlier groups were empty.
            scope.item { SubListDivider() }
            scope.sublist(
                teams = thirdList,
                locale = generalData.logoUrlFormat,
                permissionViewModel = permissionViewModel,
                backgroundColor = backgroundColor,
                header = { ToastIconContent(backgroundColor, 3) },
                label = sectionLabel,
                stateFlow = stateFlow,
                onTeamClick = TeamClickHandler(
                    landeLiaViewModel = landeLiaViewModel,
                    subScreen = subScreen,
                    type = 0
                ),
                onFollowButtonClick = TeamClickHandler(
                    landeLiaViewModel = landeLiaViewModel,
                    subScreen = subScreen,
                    type = 1
                )
            )
        }
    }
}
