/*
 * Immutable snapshot of what the single-clip screen shows, changed by copying; adContextCoroutine
 * reads its theme, isMuted and settingsTheme.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.clips.entities.ClipSubtitle
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * settingsTheme is the only nullable field, so readers reach into it through safe calls.
 */
data class ClipState(
    val clip: ClipModel,
    val theme: UiTheme.Theme,
    val actions: ActionsState,
    val settingsTheme: SettingsTheme?,
    val followableConfirmationDialogIsShowed: Boolean,
    val subtitleText: String,
    val subtitleList: List<ClipSubtitle>,
    val followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder,
    val followableLimitDialogIsShowed: Boolean,
    val isMuted: Boolean
)
