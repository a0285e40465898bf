package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences
import com.bradara.features.infoprompt.data.local.InfoPromptPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionInfoPrompUiService @Inject constructor(
    private val homeFeedPreferences: IHomeFeedPreferences,
    private val rsRepository: RSRepository,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val loginManagerProvider: LoginManagerProvider,
    private val preferences: InfoPromptPreferences
) {
}
