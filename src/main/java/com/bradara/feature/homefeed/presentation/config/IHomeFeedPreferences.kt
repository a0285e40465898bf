package com.bradara.feature.homefeed.presentation.config

/**
 * Declares no members; CompetitionInfoPrompUiService takes it as a constructor dependency.
 */
interface IHomeFeedPreferences {
}
