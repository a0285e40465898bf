/*
 * Builds the notification settings sheet content in two levels. The outer instance picks a theme
 * from the fragment's arguments. It then places a second instance with switcher 1 inside
 * provideTheme, and that instance draws the TeamPanel. For match arguments, the theme comes from
 * the competition id, the season year as a string and a mapped phase. For team and mixed-team
 * arguments, it comes from the allowedTheme of the onboarding content.
 */
package com.bradara.ucl.ui.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.permissions.component.TeamPanel

// switcher 0 renders the themed root, any other value renders the team panel inside it
class NotificationSettingsComposableLambda(
    private val fragment: TeamNotificationSettingsBottomSheetFragment,
    private val switcher: Int,
) {
    @Composable
    operator fun invoke() {
        switcher.let {
            when (it) {
                0 -> {
                    // Because remember has no keys, the theme is computed once and kept across
                    // recompositions; later changes to the fragment's arguments do not change the
                    // theme here.
                    val theme = remember {
                        with(fragment) {
                            // Only the exact strings "PREQUALIFYING" and "QUALIFYING" map to their
                            // own phases; any other value, for example "GROUP", falls through to
                            // TOURNAMENT.
                            when (val argument = notificationSettingsArguments) {
                                is MatchNotificationSettingsArguments -> themeProvider.getThemeForCompetitionAndPhase(
                                    competitionId = argument.competitionId,
                                    seasonId = argument.seasonYear.toString(),
                                    competitionPhase = when (argument.phase) {
                                        "PREQUALIFYING" -> ThemeCompetitionPhase.PREQUALIFYING
                                        "QUALIFYING" -> ThemeCompetitionPhase.QUALIFYING
                                        else -> ThemeCompetitionPhase.TOURNAMENT
                                    }
                                )
                                is TeamNotificationSettingsArguments,
                                is MixedTeamsNotificationSettingsArguments -> themeProvider.getThemeForCompetition(
                                    competitionId = settingsHelper.getContent(CoreContent.Type.ONBOARDING, null)?.allowedTheme
                                )
                            }
                        }
                    }

                    // The inner instance is created with switcher 1, which goes to the else
                    // branch, so the panel is drawn once inside the chosen theme rather than
                    // repeating the theming step.
                    provideTheme(theme, content = { NotificationSettingsComposableLambda(fragment, 1).invoke() })

                }
                else -> {
                    // Keying remember on the fragment gives TeamPanel the same dismiss callback
                    // across recompositions until the fragment instance changes.
                    TeamPanel(viewModel = fragment.viewModel, onDonePressed = remember(fragment) { { fragment.dismiss() } })

                }
            }
        }
    }
}
