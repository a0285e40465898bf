package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences
import com.bradara.features.infoprompt.data.local.InfoPromptPreferences

import javax.inject.Inject
import javax.inject.Singleton

/** What the home feed's competition info prompt reads (HomeFeedV2ViewModel.updateCompetitionInfoPrompt). */
@Singleton
class CompetitionInfoPrompUiService @Inject constructor(
    val homeFeedPreferences: IHomeFeedPreferences,
    val rsRepository: RSRepository,
    val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val loginManagerProvider: LoginManagerProvider,
    val infoPromptPreferences: InfoPromptPreferences
) {
}
