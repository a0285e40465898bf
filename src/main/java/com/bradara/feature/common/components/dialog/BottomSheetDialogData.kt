/*
 * Describes a bottom sheet with a team-logo title and a list of icon-and-text actions, plus a
 * builder for the favourite-team sheet. The Icon sealed class lets Title require a team logo and
 * Action require a drawable resource, so each slot takes one kind of icon. createFavouriteTeamData
 * picks the icons and string resources and returns a ready-to-use instance.
 */
package com.bradara.feature.common.components.dialog

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class BottomSheetDialogData(
    val title: Title,
    val actions: List<Action>,
    val onDismiss: () -> Unit
) {
    data class Title(
        val icon: Icon.TeamLogo,
        val text: ComposeStringBuilder
    )

    sealed class Icon {
        data class TeamLogo(val clubLogoData: ClubLogoData) : Icon()

        data class IconRes(val iconRes: Int) : Icon()
    }

    data class Action(
        val icon: Icon.IconRes,
        val text: ComposeStringBuilder,
        val onClick: () -> Unit
    )

    companion object {
        fun createFavouriteTeamData(
            teamLogoData: ClubLogoData,
            teamName: String,
            isFollowedTeam: Boolean,
            onPrimaryActionClick: () -> Unit,
            onSecondaryActionClick: () -> Unit,
            onDismiss: () -> Unit
        ): BottomSheetDialogData {
            // The primary action follows isFollowedTeam: a followed team gets the unfollow icon
            // and remove-favourite text, otherwise the followed icon and favourite text; both call
            // onPrimaryActionClick.
            val primaryAction =
                if (isFollowedTeam)
                    BottomSheetDialogData.Action(Icon.IconRes(R.drawable.actions_unfollow),
                        ComposeStringBuilder(R.string.core_lib_club_remove_favourite_team),
                            onClick = onPrimaryActionClick
                        )
                else
                    BottomSheetDialogData.Action(Icon.IconRes(R.drawable.actions_followed),
                        ComposeStringBuilder(R.string.core_lib_club_favourite_team),
                        onClick = onPrimaryActionClick)
            val secondaryAction =
                BottomSheetDialogData.Action(Icon.IconRes(R.drawable.actions_remove),
                    ComposeStringBuilder(R.string.core_lib_club_prompt_remove_follow_confirm),
                    onClick = onSecondaryActionClick)

            // The list always holds two actions, with the primary one first.
            val actions = listOf(primaryAction, secondaryAction)
            val title =
                BottomSheetDialogData.Title(BottomSheetDialogData.Icon.TeamLogo(teamLogoData),
                    ComposeStringBuilder(teamName)
                )

            return BottomSheetDialogData(title, actions, onDismiss = onDismiss)
        }
    }
}
