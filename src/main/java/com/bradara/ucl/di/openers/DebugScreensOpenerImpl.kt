/*
 * Singleton that creates debug fragments without showing them. It has no Navigator, so each method
 * only builds and returns a new fragment, and the caller decides how to display it. Four of the
 * five screens come from their builders. GoalCelebrationDebugComposeFragment is made by calling
 * its constructor directly.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragment
import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragmentBuilder
import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragmentBuilder
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragmentBuilder
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeFragment
import com.bradara.ucl.ui.settings.DebugSettingsFragment
import com.bradara.ucl.ui.settings.DebugSettingsFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DebugScreensOpenerImpl @Inject constructor() : DebugScreensOpener {

    override fun openArticleSelectorDebug(): ArticleSelectorDebugFragment {
        return ArticleSelectorDebugFragmentBuilder().build()
    }

    override fun openGoalCelebrationDebug(): GoalCelebrationDebugComposeFragment {
        // No builder is used, so this fragment receives no arguments from here.
        return GoalCelebrationDebugComposeFragment()
    }

    override fun openUserTicketsDebug(ecCompetitionId: String): UserTicketsDebugComposeFragment {
        // This is the only debug screen here that takes an argument: the caller's competition id
        // is set on the builder through competitionId.
        return UserTicketsDebugComposeFragmentBuilder()
            .apply { ecCompetitionId?.let { competitionId(ecCompetitionId) } }
            .build()
    }

    override fun openDebugSettings(): DebugSettingsFragment {
        return DebugSettingsFragmentBuilder().build()
    }

    override fun openMatchWrapperDataDebug(): DebugMatchWrapperDataRelatedFragment {
        return DebugMatchWrapperDataRelatedFragmentBuilder().build()
    }
}
