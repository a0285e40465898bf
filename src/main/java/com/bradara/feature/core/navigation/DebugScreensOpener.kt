package com.bradara.feature.core.navigation

import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragment
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeFragment
import com.bradara.ucl.ui.settings.DebugSettingsFragment

/**
 * Despite the open prefix, each method returns a fragment instance of a fixed type.
 */
interface DebugScreensOpener {
    fun openArticleSelectorDebug(): ArticleSelectorDebugFragment
    fun openMatchWrapperDataDebug(): DebugMatchWrapperDataRelatedFragment
    fun openGoalCelebrationDebug(): GoalCelebrationDebugComposeFragment
    /**
     * The only debug screen that needs an argument; userId is non-null.
     */
    fun openUserTicketsDebug(userId: String): UserTicketsDebugComposeFragment
    fun openDebugSettings(): DebugSettingsFragment
}
