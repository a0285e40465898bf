/*
 * Picks at most one competition prompt, and only for a user who has favourite teams, has not
 * completed onboarding and has a selected tab index above 1. The candidates come from the
 * competition switcher list, minus competitions whose code is already a favourite team id.
 * Journey-mapped prompts are tried before event-mapped ones. A model with a theme code saves that
 * code as the favourite team and calls logout before being wrapped in InfoPromptData. The result
 * is written to mutableNoInfoPrompt only while it holds NoInfoPromptData, so a prompt already set
 * there is never replaced.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.datamodels.general.ActionablePromptContentCtaType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.homefeed.presentation.models.BaseInfoPromptData
import com.bradara.feature.homefeed.presentation.models.InfoPromptData
import com.bradara.feature.homefeed.presentation.models.NoInfoPromptData
import com.bradara.feature.homefeed.presentation.services.CompetitionPromptMapper

/**
 * The competition info prompt of the home feed (an actionable prompt first, else an info prompt of
 * the switcher's competitions), set into noInfoPrompt for the screen to open; the view model calls
 * it each time a feed is shown.
 */
internal fun HomeFeedV2ViewModel.updateCompetitionInfoPrompt() {
    // The holder itself is kept, not its value, so the check at the end reads whatever value it
    // has by then.
    val currentNoHomeFeedPrompt = mutableNoInfoPrompt
    val competitionInfoPromptUiService = competitionInfoPromptUiService
    val homeFeedPreferences = competitionInfoPromptUiService.homeFeedPreferences
    val resourcesProvider = competitionInfoPromptUiService.resourcesProvider

    val appPreferences = homeFeedPreferences.appPreferences
    val hasFavoriteTeams = homeFeedPreferences.hasFavouriteTeams()

    val newNoHomeFeedPrompt: BaseInfoPromptData =
        if (hasFavoriteTeams && !appPreferences.isOnboardingCompleted()) {
            val tabIndex = appPreferences.getSelectedTabIndex()
            // Tab indexes 0 and 1 get no prompt; index 2, for example, goes on to build one.
            if (tabIndex > 1) {
                val favoriteTeamIds = appPreferences.getFavoriteTeamIds()
                val rsRepository = competitionInfoPromptUiService.rsRepository
                val competitionSwitcherList = rsRepository.getCompetitionsByType(
                    CoreContent.Type.COMPETITION_SWITCHER,
                    null,
                )

                val competitionSwitcherListFiltered = competitionSwitcherList.filter {
                    !favoriteTeamIds.contains(it.competitionCode)
                }

                // Each mapper gives a key and prompt pair or nothing. toMap keeps the last prompt
                // for a repeated key at the position where that key first appeared. The first
                // entry still enabled after filtering is the one used.
                val actionablePrompts = competitionSwitcherListFiltered
                    .asSequence()
                    .mapNotNull(CompetitionPromptMapper.forJourney(competitionInfoPromptUiService))
                    .toMap()
                    .filterNullValues()
                    .filter { it.value.enabled }
                    .entries
                    .firstOrNull()

                // Built even when an actionable prompt was found, though it is used only when none
                // was.
                val infoPrompts = competitionSwitcherListFiltered
                    .asSequence()
                    .mapNotNull(CompetitionPromptMapper.forEvent(competitionInfoPromptUiService))
                    .toMap()
                    .filterNullValues()
                    .filter { it.value.enabled }
                    .entries
                    .firstOrNull()

                val model = when {
                    actionablePrompts != null -> {
                        val prompt = actionablePrompts.value
                        // The prompt's own theme wins over the competition it was mapped from
                        val competitionId = prompt.allowedTheme ?: actionablePrompts.key
                        // When hideCompetitionIcon is true, favColor stays null and create gets a
                        // null logo. A false or null flag loads the competition's resources.
                        val favColor = if (prompt.content.hideCompetitionIcon == true) {
                            null
                        } else {
                            resourcesProvider.getResourcesForPhase(
                                competitionId,
                                null,
                                null,
                            ) as CoreUiResources
                        }

                        val isEmailVerificationPromptCta =
                            prompt.content.cta.type == ActionablePromptContentCtaType.PING_RE_LOGIN
                        val isLoggedIn = competitionInfoPromptUiService.loginManagerProvider.isLoggedIn()
                        // A dismissal time above 0 is a dismissed info prompt, as the info
                        // prompt screen reads it.
                        val isInfoPromptDismissed =
                            competitionInfoPromptUiService.infoPromptPreferences.getDismissedAt() > 0

                        // A prompt whose CTA is not PING_RE_LOGIN is always built. A PING_RE_LOGIN
                        // one is built only when the user is logged out and dismissedAt is above
                        // 0. For example, a logged-in user gets null here and so ends with
                        // NoInfoPromptData.
                        if (!isEmailVerificationPromptCta || (!isLoggedIn && isInfoPromptDismissed)) {
                            InfoPromptDataModel.create(
                                LanguageHelper.getLocalized(prompt.content.title),
                                LanguageHelper.getLocalized(prompt.content.description),
                                LanguageHelper.getLocalized(prompt.content.cta.title),
                                prompt.content.cta,
                                LanguageHelper.getLocalized(prompt.content.dismissButton),
                                favColor?.getInfoPanelLogo(),
                                competitionId,
                            )
                        } else {
                            null
                        }
                    }

                    infoPrompts != null -> {
                        val prompt = infoPrompts.value
                        val competitionId = infoPrompts.key
                        val favColor = resourcesProvider.getResourcesForPhase(
                            competitionId,
                            null,
                            null,
                        ) as CoreUiResources

                        // Info prompts have no CTA object or dismiss label, so both are null, and
                        // the competition id is always the map key.
                        InfoPromptDataModel.create(
                            LanguageHelper.getLocalized(prompt.content.title),
                            LanguageHelper.getLocalized(prompt.content.description),
                            LanguageHelper.getLocalized(prompt.content.cta),
                            null,
                            null,
                            favColor.getInfoPanelLogo(),
                            competitionId,
                        )
                    }

                    else -> null
                }

                // A null theme code falls through to NoInfoPromptData, just as a null model does.
                val newFavoriteTeam = model?.allowedThemeCode

                if (model != null && newFavoriteTeam != null) {
                    // These preference writes happen on every call that yields a themed model,
                    // even when the write to currentNoHomeFeedPrompt below is skipped because a
                    // prompt is already set.
                    appPreferences.setFavoriteTeamId(newFavoriteTeam)
                    appPreferences.logout()

                    InfoPromptData(model)
                } else {
                    NoInfoPromptData
                }
            } else {
                NoInfoPromptData
            }
        } else {
            NoInfoPromptData
        }

    // Only an empty slot is filled. A held InfoPromptData stays, and a new NoInfoPromptData just
    // writes the same value again.
    if (currentNoHomeFeedPrompt.value == NoInfoPromptData) {
        currentNoHomeFeedPrompt.value = newNoHomeFeedPrompt
    }
}
