/*
 * Each lambda is created once when the object initializes and is reused after that. The first
 * argument is its Compose key, and false leaves it untracked.
 */
package com.bradara.feature.storyteller.tracking

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.dispatch2.ComposeLambdaDispatcher
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.ComposableLambdaDispatcher as MatchesComposableLambdaDispatcher

// Shared composable lambda instances used by the storyteller tracker.
internal object ComposableSingletons {
    @JvmField
    val lambda_230265866: ComposableLambda =
        composableLambdaInstance(230265866, false, ComposeLambdaDispatcher(1))

    /**
     * This one takes its dispatcher from the matches UI package rather than
     * ComposeLambdaDispatcher.
     */
    @JvmField
    val lambda_203296870: ComposableLambda =
        composableLambdaInstance(203296870, false, MatchesComposableLambdaDispatcher(18))
}
