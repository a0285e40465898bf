/*
 * Fills a lazy list with up to three team sections for one page: followed teams, suggested teams
 * and, when allowed, other teams with a close button. All sections share the same heading,
 * subtitle, permission view model, bottom-sheet flow and notification callback. Each follow tap is
 * forwarded together with the current sub-screen.
 */
package com.bradara.feature.landeLia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.components.SubList
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen

import com.bradara.euro2016.R

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Items are appended in call order. The list always opens with a 12dp spacer, then the followed
 * and suggested sections. The other-teams section comes last and appears only when its condition
 * holds.
 */
internal fun LazyListScope.LandeLiaLazyListContent(
    followedTeams: ArrayList<PreferencesTeam>,
    title: String,
    notificationPermissionViewModel: INotificationPermissionViewModel,
    subtitle: String,
    bottomSheetState: MutableStateFlow<PopupMessageData.SuggestedTeams?>,
    onShowNotificationRequest: (PreferencesTeam) -> Unit,
    suggestedTeams: ArrayList<PreferencesTeam>,
    otherTeams: ArrayList<PreferencesTeam>,
    showSuggested: Boolean,
    key: Long,
    onFollowClick: (PreferencesTeam, LandeLiaSubScreen) -> Unit,
    subScreen: LandeLiaSubScreen,
    onCloseSuggestedClick: (Gender) -> Unit,
    gender: Gender,
) {
    item {
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.spacing_12dp)),
        )
    }
    // The one-argument follow callback is widened here by attaching subScreen, so SubList does not
    // need to know which sub-screen it sits in. The same wrapping is repeated for each section.
    SubList(
        list = followedTeams,
        heading = title,
        notificationPermissionViewModel = notificationPermissionViewModel,
        subtitle = subtitle,
        bottomSheetState = bottomSheetState,
        onShowNotificationRequest = onShowNotificationRequest,
        onFollowClick = {
            onFollowClick(it, subScreen)
        },
    )

    // Unlike the last section, this one is added without checking showSuggested or emptiness, and
    // it gets no canDismiss value or header end content.
    SubList(
        list = suggestedTeams,
        heading = title,
        notificationPermissionViewModel = notificationPermissionViewModel,
        subtitle = subtitle,
        bottomSheetState = bottomSheetState,
        onShowNotificationRequest = onShowNotificationRequest,
        onFollowClick = {
            onFollowClick(it, subScreen)
        },
    )

    // Both conditions must hold. An empty otherTeams list or showSuggested set to false drops the
    // 24dp spacer and the whole section; for example, three other teams with showSuggested false
    // adds nothing.
    if (otherTeams.isNotEmpty() && showSuggested) {
        item {
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_24dp)),
            )
        }
        // Only this section receives key as canDismiss and a close button in its header.
        SubList(
            list = otherTeams,
            heading = title,
            notificationPermissionViewModel = notificationPermissionViewModel,
            canDismiss = key,
            headerEndContent = {
                IconButton(onClick = { onCloseSuggestedClick(gender) }) {
                    // The enclosing button passes gender to onCloseSuggestedClick, so closing
                    // targets this page's gender rather than any single team. The icon itself has
                    // no content description.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = Color(key.toULong()),
                    )
                }
            },
            subtitle = subtitle,
            bottomSheetState = bottomSheetState,
            onShowNotificationRequest = onShowNotificationRequest,
            onFollowClick =
            {
                onFollowClick(it, subScreen)
            },
        )
    }
}
