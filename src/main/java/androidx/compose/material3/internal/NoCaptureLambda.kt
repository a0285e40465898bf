/*
 * Dispatches on the integer kind to run one of many small stateless callback bodies, each casting
 * its single argument to the type that body needs. The bodies cover semantics and drawing scopes,
 * pull-to-refresh state creation, snapshot observer fan-out, restoring a saved text field value,
 * context unwrapping, navigation builders and view-model factories, transition specs, and reading
 * SQLite statements. Nothing is shared between calls except the global snapshot observer list that
 * kind 5 reads under a lock. A wrong argument type fails with ClassCastException at the first cast
 * of the branch.
 */
package androidx.compose.material3.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.OutlinedHelpers
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement
import androidx.viewbinding.ViewBinding

import drawing.DrawBlock

import kotlin.collections.CollectionsKt

import kotlinx.serialization.KSerializer

/**
 * Runs one of several lambda bodies, chosen by [kind].
 */
class NoCaptureLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val `$this$clearAndSetSemantics` = p1 as SemanticsPropertyReceiver?
                val touchSize = AccessibilityUtilKt.a
                kotlin.Unit
            }

            1 -> {
                val `$this$clearAndSetSemantics` = p1 as SemanticsPropertyReceiver?
                kotlin.Unit
            }

            // Mirrors the capturing version's semantics branch but clears r instead of setting it
            // and runs no semantics block; it still returns false.
            2 -> {
                val `it` = p1 as TraversableNode?
                `it` as ParentSemanticsNode
                `it`.r = false
                DelegatableNodeKt.g(`it`).X()
                false
            }

            3 -> {
                val `$this$onDrawWithContent` = p1 as ContentDrawScope
                val defaults = PullToRefreshDefaults.a
                val drawContext = `$this$onDrawWithContent`.F0()
                val savedSize = drawContext.d()
                // Draws the content inside a saved canvas state that is restored afterwards
                drawContext.a().s()
                // The finally block restores the canvas and saved size even when drawing the
                // content throws, so later drawing does not inherit this branch's canvas state.
                try {
                    drawContext.a.b(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    `$this$onDrawWithContent`.M0()
                } finally {
                    OutlinedHelpers.restoreCanvasAndSize(drawContext, savedSize)
                }
                kotlin.Unit
            }

            // Builds a new pull-to-refresh state whose Animatable starts at the given Float; a
            // non-Float argument fails at the cast.
            4 -> {
                val `it` = p1 as Float
                val converter = VectorConvertersKt.a
                PullToRefreshStateImpl(Animatable(`it`, converter, null, 12))
            }

            5 -> {
                // Holding the SnapshotKt.c lock keeps the observer list from changing while it is
                // read. Each observer is invoked in list order with the same argument, so with
                // three registered observers all three receive p1.
                synchronized(SnapshotKt.c) {
                    val observers = SnapshotKt.i as List<*>
                    val size = observers.size
                    // Indexing by position with the size read once avoids creating an iterator; an
                    // empty list calls nothing.
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                kotlin.Unit
            }

            6 -> {
                val `$this$fastForEach$iv` = p1 as SnapshotIdSet?
                val emptyObserver = SnapshotKt.a
                kotlin.Unit
            }

            // Expects a list whose element 0 is the saved text and element 1 the saved selection,
            // as produced when the field value was saved.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val value = p1 as List<Any>
                val savedText: Any? = value[0]
                val annotatedStringSaver = SaversKt.a
                // The result is null when the saved text is null, or when it is false and the
                // saver is not a NonNullValueClassSaver; otherwise the saver's restore function
                // rebuilds the AnnotatedString.
                val restoredText: AnnotatedString? =
                    if (savedText == false && (annotatedStringSaver as Any) !is NonNullValueClassSaver<*, *> || savedText == null) {
                        null
                    } else {
                        annotatedStringSaver.b.invoke(savedText) as AnnotatedString
                    }
                // A null restored text stops here with NullPointerException, so an entry saved as
                // null or false cannot yield a field value.
                restoredText!!
                val savedSelection: Any? = value[1]
                val textRangeConstant = TextRange.c
                val textRangeSaver = SaversKt.p
                // Restored by the same rule as the text, and a null result likewise throws at the
                // next line.
                val restoredSelection: TextRange? =
                    if (savedSelection == false && (textRangeSaver as Any) !is NonNullValueClassSaver<*, *> || savedSelection == null) {
                        null
                    } else {
                        textRangeSaver.b.invoke(savedSelection) as TextRange
                    }
                restoredSelection!!
                // For a list holding a saved string and a saved range, the result pairs the
                // restored text with the a field of the restored range, and no composition range.
                TextFieldValue(restoredText, restoredSelection.a, null)
            }

            8 -> {
                val binding = p1 as ViewBinding?
                kotlin.Unit
            }

            // Unwraps one level: a ContextWrapper yields its base context, any other context
            // yields null. Kinds 10 and 14 repeat this exact body.
            9 -> {
                val it = p1 as Context
                var baseContext: Context? = null
                if (it is ContextWrapper) {
                    baseContext = it.baseContext
                }
                baseContext
            }

            10 -> {
                val it = p1 as Context
                var baseContext: Context? = null
                if (it is ContextWrapper) {
                    baseContext = it.baseContext
                }
                baseContext
            }

            11 -> {
                val `$this$anim` = p1 as AnimBuilder
                `$this$anim`.a = 0
                `$this$anim`.b = 0
                kotlin.Unit
            }

            12 -> {
                val `$this$popUpTo` = p1 as PopUpToBuilder
                `$this$popUpTo`.b = true
                kotlin.Unit
            }

            13 -> {
                val factory = NavControllerViewModelKt.a
                val `$this$initializer` = p1 as CreationExtras
                NavControllerViewModel()
            }

            14 -> {
                val it = p1 as Context
                var baseContext: Context? = null
                if (it is ContextWrapper) {
                    baseContext = it.baseContext
                }
                baseContext
            }

            15 -> {
                val it = p1 as Context
                // Returns the context itself when it is an Activity and null otherwise, without
                // unwrapping.
                it as? Activity
            }

            16 -> {
                val it = p1 as NavDestination
                it.c
            }

            // Only a NavGraph yields a result, looked up through its f member with c as the key;
            // any other destination gives null.
            17 -> {
                val it = p1 as NavDestination
                var foundDestination: Any? = null
                if (it is NavGraph) {
                    val graphImpl = it.f
                    foundDestination = graphImpl.a(graphImpl.c)
                }
                foundDestination
            }

            18 -> {
                val `$this$popUpTo` = p1 as PopUpToBuilder
                kotlin.Unit
            }

            19 -> {
                val `$this$navOptions` = p1 as NavOptionsBuilder
                `$this$navOptions`.b = true
                kotlin.Unit
            }

            20 -> {
                // Builds the saved state handle from the creation extras before creating the view
                // model that holds it.
                val handle = SavedStateHandleSupport.a(p1 as CreationExtras?)
                BackStackEntryIdViewModel(handle)
            }

            21 -> {
                // Kinds 21 and 23 share this body, as do kinds 22 and 24, each building a new
                // transition from a fresh animation spec on every call.
                val `$this$AnimatedContentTransitionScope` = p1 as AnimatedContentTransitionScope?
                EnterExitTransitionKt.e(AnimationSpecKt.f(700, 0, null, 6), 2)
            }

            22 -> {
                val `$this$AnimatedContentTransitionScope` = p1 as AnimatedContentTransitionScope?
                EnterExitTransitionKt.g(AnimationSpecKt.f(700, 0, null, 6), 2)
            }

            23 -> {
                val `$this$AnimatedContentTransitionScope` = p1 as AnimatedContentTransitionScope?
                EnterExitTransitionKt.e(AnimationSpecKt.f(700, 0, null, 6), 2)
            }

            24 -> {
                val `$this$AnimatedContentTransitionScope` = p1 as AnimatedContentTransitionScope?
                EnterExitTransitionKt.g(AnimationSpecKt.f(700, 0, null, 6), 2)
            }

            25 -> {
                val it = p1 as NavBackStackEntry
                it.f
            }

            26 -> {
                val `it` = p1 as SQLiteStatement
                `it`.O0()
            }

            27 -> {
                val statement = p1 as SQLiteStatement
                // Steps the statement row by row until O0 returns false, collecting column 0 of
                // each row. Long values are narrowed with toInt, and duplicates collapse, so rows
                // 3, 3, 5 give the set {3, 5}.
                buildSet {
                    while (statement.O0()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            28 -> {
                // The argument list is passed to CollectionsKt.E and the result is cast to the
                // element serializer that the sparse array serializer wraps.
                val argSerializers = p1 as List<*>
                @Suppress("UNCHECKED_CAST")
                SparseArraySerializer(CollectionsKt.E(argSerializers) as KSerializer<Any?>)
            }

            else -> {
                // Reached for kind 29 and every other kind not listed above; the argument must be
                // a CacheDrawScope.
                val `$this$drawWithCache` = p1 as CacheDrawScope
                `$this$drawWithCache`.f(DrawBlock(0))
            }
        }
    }
}
