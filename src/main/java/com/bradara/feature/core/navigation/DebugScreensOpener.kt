package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

/**
 * Despite the open prefix, each method returns a fragment instance of a fixed type.
 */
interface DebugScreensOpener {
    // the app's ArticleSelectorDebugFragment
    fun openArticleSelectorDebug(): Fragment
    // the app's DebugMatchWrapperDataRelatedFragment
    fun openMatchWrapperDataDebug(): Fragment
    // the app's GoalCelebrationDebugComposeFragment
    fun openGoalCelebrationDebug(): Fragment
    /**
     * The only debug screen that needs an argument; userId is non-null.
     */
    // the app's UserTicketsDebugComposeFragment
    fun openUserTicketsDebug(userId: String): Fragment
    // the app's DebugSettingsFragment
    fun openDebugSettings(): Fragment
}
