/*
 * Routes one untyped argument through a `when` on the constructor's selector, so one class can
 * serve as many unrelated one-argument callbacks: JSON builder setup, animation transitions,
 * semantics setup, an intent query, module definition and character tests. The selector is the
 * only state and never changes, so an instance always runs the same branch. Each branch except 22
 * casts its argument to the type it expects, so a wrong type throws ClassCastException. Callers
 * must cast the Any? result back. The animation branches create further instances of this class to
 * serve as the offset functions they pass on.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.push

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.calmetra.predictor.core.FocusOn
import com.bradara.calmetra.predictor.core.di.defineGameCardModule
import com.bradara.calmetra.predictor.core.showcase.onGameCardFocusIgnored
import com.bradara.calmetra.predictor.core.showcase.onMessagingIgnored
import com.bradara.calmetra.ui.shared.editorial.components.drawGradientOverlay
import kotlin.collections.ArraysKt
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.module.Module
import org.koin.ext.getFullName
import kotlin.reflect.KClass

/**
 * Several single-argument lambdas merged into one class; [selector] chooses the body to run.
 */
internal class LambdaSwitch(private val selector: Int) :
    Function1<Any?, Any?> {

    /**
     * Selectors 0 to 28 have their own branches. Any other value, including a negative one, falls
     * to the final branch, which expects a Char.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Branches 0 through 3 behave identically: each sets only ignoreUnknownKeys on the
            // JSON builder and returns Unit.
            0 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            1 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            2 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            3 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Builds a ContentTransform from 400 ms enter and exit tweens. Selector 13 passes an
            // offset through unchanged and selector 5 negates it, so for an offset of 120 they
            // return 120 and -120.
            4 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val transition: EnterTransition =
                    EnterExitTransitionKt.o(tween(400, easing = b_2(5)), LambdaSwitch(13))
                val transition1: ExitTransition =
                    EnterExitTransitionKt.s(tween(400, easing = b_2(6)), LambdaSwitch(5))
                scope.g(ContentTransform(transition, transition1), AnimatedContentKt.c(2))
            }
            5 -> -(p1 as Int)
            6 -> (p1 as KClass<*>).getFullName()
            // Only the cast runs, so the call fails on a non-ToolbarActionType argument and
            // otherwise yields Unit.
            7 -> {
                p1 as ToolbarActionType
                Unit
            }
            8 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.e(receiver)
                Unit
            }
            // Does the same as branch 8.
            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.e(receiver)
                Unit
            }
            10 -> {
                // activities that can process plain text, limited to this app or exported and permitted ones
                val context = p1 as Context
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                )
                val result = ArrayList<ResolveInfo>(list.size)
                for (index in 0 until list.size) {
                    val info = list[index]
                    // Entries from this app's own package are kept without the exported or
                    // permission checks. For example, take three results: one from this package,
                    // one unexported activity from another package, and one from another package
                    // that requires a permission this app has not been granted. Only the first of
                    // these is kept.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // Activities guarded by a permission this app lacks are left out.
                        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }
            11 -> {
                p1 as Boolean
                Unit
            }
            // Follows the same pattern as branch 4 but without timed specs. Selector 13 keeps the
            // offset and selector 14 negates it.
            12 -> {
                p1 as AnimatedContentTransitionScope<*>
                val transition: EnterTransition = EnterExitTransitionKt.q(LambdaSwitch(13))
                val transition1: ExitTransition = EnterExitTransitionKt.u(LambdaSwitch(14))
                ContentTransform(transition, transition1)
            }
            13 -> {
                val value = p1 as Int
                value
            }
            14 -> -(p1 as Int)
            15 -> defineGameCardModule(p1 as Module)
            16 -> drawGradientOverlay(p1 as ContentDrawScope)
            17 -> onGameCardFocusIgnored(p1 as FocusOn)
            18 -> onMessagingIgnored(p1 as String)
            19 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.o(receiver, 0)
                Unit
            }
            // Unlike branches 0 to 3, this branch also turns on lenient parsing.
            20 -> {
                val builder = p1 as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                Unit
            }
            21 -> (p1 as Iterable<*>).iterator()
            // Needs no cast, so it accepts any argument, including null, and returns a Boolean.
            22 -> p1 == null
            23 -> {
                ArraysKt.f(p1, null)
                throw NullPointerException()
            }
            24 -> (p1 as CharSequence).toString()
            // Branches 25 and 26 test the same character. Together with 27, 28 and the default
            // branch, these are single-character checks for '-', for 'T' or 't', and for ':'.
            25 -> (p1 as Char) == '-'
            26 -> (p1 as Char) == '-'
            27 -> {
                val charValue = p1 as Char
                charValue == 'T' || charValue == 't'
            }
            28 -> (p1 as Char) == ':'
            else -> (p1 as Char) == ':'
        }
    }
}
