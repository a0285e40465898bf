/*
 * Adapts one stored two-argument function to a calling convention chosen by kind. Kind 0 treats
 * the arguments as a Composer and changed flags, and either runs function with flags 0 or calls
 * composer.l(). Kinds 1 to 13 pass function and both arguments on to a named helper, and kinds 14
 * to 20 call function directly with string-typed arguments. Any other kind goes to
 * invokeWithComposer. The casts assume the caller passes the types its kind expects, and they
 * throw ClassCastException otherwise.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.runtime.Composer
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.predictor.core.screens.predictions.match.predictScore
import com.bradara.calmetra.quizcore.invokeLocalProvidersContent
import com.bradara.calmetra.quizcore.core.ui.common.contentLambda
import com.bradara.calmetra.quizcore.core.ui.common.invokeTitle
import com.bradara.calmetra.quizcore.core.ui.common.invokeContent
import com.bradara.calmetra.quizcore.core.ui.testing.invokeTestableContent
import com.bradara.calmetra.uclfantasy.framework.helper.compose.invokeWithComposer
import com.bradara.calmetra.uclfantasy.framework.ui.common.invokeInviteThemeLambda
import com.bradara.calmetra.uclfantasy.framework.ui.common.invokeTrackingLambda
import com.bradara.calmetra.uclfantasy.framework.ui.common.invokeLocalProvidersLambda
import com.bradara.calmetra.uclfantasy.framework.ui.common.compose.renderContent
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.recomposeCollapsingAppBarContent
import com.bradara.calmetra.ui.shared.theme.core.provider.provideAlphaContent

/** Forwards a two-argument call to [function], or to a helper that receives it, chosen by [kind]. */
class MatchInvokeWrapper(
    val function: Function2<Any?, Any?, Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * kind is fixed for each instance, so every call on one wrapper takes the same branch; it is a
     * public constructor argument and is not range-checked.
     */
    override fun invoke(p1: Any?, p2: Any?) = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Runs the content unless the composer can skip this group.
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // Passes 0 as the changed flags rather than forwarding changed.
                function.invoke(composer, 0)
            } else {
                composer.l()
            }
            Unit
        }
        1 -> {
            CalmeTraUtil.invokeHubContent(function, p1 as Composer, p2 as Int)
        }
        2 -> {
            // Unlike its neighbours, this kind expects two Ints, so passing a Composer here fails
            // the cast.
            predictScore(function, p1 as Int, p2 as Int)
        }
        3 -> {
            invokeLocalProvidersContent(function, p1 as Composer, p2 as Int)
        }
        4 -> {
            contentLambda(function, p1 as Composer, p2 as Int)
        }
        5 -> {
            invokeTitle(function, p1 as Composer, p2 as Int)
        }
        6 -> {
            invokeContent(function, p1 as Composer, p2 as Int)
        }
        7 -> {
            invokeInviteThemeLambda(function, p1 as Composer, p2 as Int)
        }
        8 -> {
            invokeTrackingLambda(function, p1 as Composer, p2 as Int)
        }
        9 -> {
            invokeLocalProvidersLambda(function, p1 as Composer, p2 as Int)
        }
        10 -> {
            renderContent(function, p1 as Composer, p2 as Int)
        }
        11 -> {
            recomposeCollapsingAppBarContent(function, p1 as Composer, p2 as Int)
        }
        12 -> {
            invokeTestableContent(function, p1 as Composer, p2 as Int)
        }
        13 -> {
            provideAlphaContent(function, p1 as Composer, p2 as Int)
        }
        14 -> {
            // Kinds 14, 15, 19 and 20 behave the same, as do 16, 17 and 18; each returns Unit
            // whatever function returns.
            function.invoke(p1 as String, p2 as LikeDislikeButtonData.State)
            Unit
        }
        15 -> {
            function.invoke(p1 as String, p2 as LikeDislikeButtonData.State)
            Unit
        }
        16 -> {
            function.invoke(p1 as String, p2 as String)
            Unit
        }
        17 -> {
            function.invoke(p1 as String, p2 as String)
            Unit
        }
        18 -> {
            function.invoke(p1 as String, p2 as String)
            Unit
        }
        19 -> {
            function.invoke(p1 as String, p2 as LikeDislikeButtonData.State)
            Unit
        }
        20 -> {
            function.invoke(p1 as String, p2 as LikeDislikeButtonData.State)
            Unit
        }
        else -> {
            // Catches every kind not listed above, including negative values and values above 20.
            invokeWithComposer(function, p1 as Composer, p2 as Int)
        }
    }
}
