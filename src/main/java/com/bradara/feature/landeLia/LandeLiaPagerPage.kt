/*
 * Builds one pager page by resolving the page's gender from its tab index and reading the
 * following and suggested states for that gender. It hands these values, together with view-model
 * callbacks, to LandeLiaStateContent. Data flows from the composition states and GeneralData into
 * plain values, and user actions flow back through remembered references to LandeLiaViewModel
 * methods.
 */
package com.bradara.feature.landeLia

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen

@Composable
internal fun PagerScope.LandeLiaPagerPage(
    index: Int,
    generalData: GeneralData,
    followingMapState: State<Map<Gender, Boolean>>,
    suggestedUiState: State<UIState>,
    viewModel: LandeLiaViewModel,
    navController: NavHostController,
    subScreen: LandeLiaSubScreen,
    notificationPermissionViewModel: INotificationPermissionViewModel,
    showSuggested: Boolean,
) {
    // Pages without a matching tab fall back to the male teams
    val gender = try {
        // A negative or too-large index throws here and is caught, so a pager with more pages than
        // tabs still renders. For example, index 2 with two tabs gets MALE.
        generalData.tabs[index].gender
    } catch (e: IndexOutOfBoundsException) {
        Gender.MALE
    }
    val noTeamsIconResId = generalData.noTeamsIconResId
    val errorIconResId = generalData.errorIconResId
    val logoUrlFormat = generalData.logoUrlFormat

    // A gender missing from the map counts as following. Reading .value here also makes the page
    // recompose whenever the map changes.
    val isFollowing = followingMapState.value[gender] ?: true

    val suggestedTeams = suggestedUiState.value

    // Remembering the method references keyed on viewModel keeps the same callback instances
    // across recompositions. A new view model yields new references.
    val onFollowClick = remember(viewModel) { viewModel::onFollowButtonClick }
    val onCloseSuggestedClick = remember(viewModel) { viewModel::onCloseSuggestedClick }

    val bottomSheetState = viewModel.bottomSheetData
    // showSuggested is a key because the lambda captures it. Without that key, the callback would
    // keep passing the value from its first composition.
    val onShowNotificationRequest = remember(viewModel, showSuggested) {
        { team: PreferencesTeam -> viewModel.onShowNotificationRequest(team, showSuggested) }
    }

    // The suggested state is passed as the already-read UIState value, not as the State holder.
    LandeLiaStateContent(
        navController = navController,
        noTeamsIconResId = noTeamsIconResId,
        errorIconResId = errorIconResId,
        logoUrlFormat = logoUrlFormat,
        gender = gender,
        isFollowing = isFollowing,
        subScreen = subScreen,
        suggestedUiState = suggestedTeams,
        bottomSheetState = bottomSheetState,
        notificationPermissionViewModel = notificationPermissionViewModel,
        onShowNotificationRequest = onShowNotificationRequest,
        onFollowClick = onFollowClick,
        onCloseSuggestedClick = onCloseSuggestedClick,
    )
}
