/*
 * Implements one Function1 that serves as many unrelated callbacks, choosing its behaviour from
 * the integer kind and reading its two captured values from first and second. Each branch casts
 * first, second and the call's input to the types that kind expects, does its work, and returns
 * Unit, a computed value, or a dispose handle. The branches cover text-field text insertion,
 * edit-command description, live-data forwarding, navigation options and back-stack entries,
 * permission results, lazy list and grid item registration, share intents, view-model factories, a
 * pager callback and ad banner loading. The class holds no mutable state of its own, so any state
 * that changes lives in the captured objects. A caller must pair each kind with first and second
 * values of the matching types, because the casts are the only check.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.f0
import androidx.compose.material3.carousel.TwoValueComposableLambda
import androidx.compose.material3.internal.NoCaptureLambda
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavGraphBuilderKt
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.internal.NavControllerImpl
import androidx.viewbinding.ViewBinding
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.`MutableMultiplePermissionsStateKt$rememberMutableMultiplePermissionsState$lambda$7$lambda$6$$inlined$onDispose$1`
import com.google.accompanist.permissions.MutablePermissionState
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.`EventCompanionMatchesScreenKt$Content$lambda$2$0$$inlined$items$default$3`
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.`EventCompanionMatchesScreenKt$Content$lambda$2$0$$inlined$items$default$4`
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesStateModel
import com.bradara.android.core.history.components.`HistoryVideoCarouselComponentKt$HistoryVideoCarouselComponent$lambda$1$0$0$$inlined$items$default$3`
import com.bradara.android.core.history.components.`HistoryVideoCarouselComponentKt$HistoryVideoCarouselComponent$lambda$1$0$0$$inlined$items$default$4`
import com.bradara.android.core.history.presentation.hub.finals.HistoryFinalsScreenDataModel
import com.bradara.android.core.history.presentation.hub.finals.`HistoryFinalsScreenKt$Content$lambda$0$0$$inlined$items$default$3`
import com.bradara.android.core.history.presentation.hub.finals.`HistoryFinalsScreenKt$Content$lambda$0$0$$inlined$items$default$4`
import com.bradara.android.core.history.presentation.hub.finals.HistoryFinalsViewModel
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsComposableLambda
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsScreenDataModel
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsViewModel
import com.bradara.android.core.history.presentation.hub.winners.HistoryWinnersScreenDataModel
import com.bradara.android.core.history.presentation.hub.winners.`HistoryWinnersScreenKt$Content$lambda$0$0$$inlined$itemsIndexed$default$2`
import com.bradara.android.core.history.presentation.hub.winners.`HistoryWinnersScreenKt$Content$lambda$0$0$$inlined$itemsIndexed$default$3`
import com.bradara.android.core.history.presentation.hub.winners.HistoryWinnersViewModel
import com.bradara.android.core.history.presentation.season.teams.SeasonTeamsItemSpanLambda
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.core.ui.settings.NotificationSettingsScreenViewModel
import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsComposableContent
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.coefficients.presentation.model.CoefficientsSelection
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.coefficients.presentation.selector.AssociationSelectorItemContent
import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreenKt
import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreenModel
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.components.`AdBannerComponentKt$AdBannerComponent$lambda$2$0$1$0$$inlined$doOnLayout$1`
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.ads.views.AdBannerView
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.match.presentation.center.MatchDetailScreenViewModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import java.util.concurrent.CancellationException
import kotlin.ExceptionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import kotlin.collections.CollectionsKt
import kotlin.sequences.SequencesKt
import kotlin.text.MatchResult
import kotlin.text.StringsKt
import lambdas.GridItemSpanLambda

// Shared Function1 whose behaviour is chosen by kind; first and second are the captured values.
class TwoValueLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0..28 falls through to the ad-banner branch at the end, so first,
     * second and input must then have that branch's types or the casts throw
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Kind 0 inserts the input text through the semantics node and returns whether it did
        // anything. It edits only when v is false and w is true; in every other case it returns
        // false and leaves the text untouched.
        if (kind == 0) {
            val coreTextFieldSemanticsModifierNode = first as CoreTextFieldSemanticsModifierNode
            val text = input as AnnotatedString
            var handled = false

            if (!coreTextFieldSemanticsModifierNode.v && coreTextFieldSemanticsModifierNode.w) {
                // Whether e on the node's state u is null decides the path. A non-null wrapper
                // sends the text through the edit processor as commands, while a null one builds
                // the new value directly from the node's current value t.
                val platformSessionWrapper = coreTextFieldSemanticsModifierNode.u.e

                if (platformSessionWrapper != null) {
                    // The commands run in list order, so composing is finished before the text is
                    // committed with newCursorPosition 1. With the usual input-method meaning,
                    // that value places the cursor right after the inserted text.
                    val listOf = CollectionsKt.U(
                        arrayOf<EditCommand>(FinishComposingTextCommand(), CommitTextCommand(text, 1))
                    )

                    val legacyTextFieldState: LegacyTextFieldState = coreTextFieldSemanticsModifierNode.u
                    val editProcessor: EditProcessor = legacyTextFieldState.d
                    val textFieldValueCallback: f0 = legacyTextFieldState.v
                    val editProcessorApply: TextFieldValue = editProcessor.a(listOf)
                    // The result goes out through b only while a.b still holds this same wrapper.
                    // Otherwise that push is skipped, but the state callback below still receives
                    // the new value.
                    if (platformSessionWrapper.a.b.get() == platformSessionWrapper) {
                        platformSessionWrapper.b.b(null, editProcessorApply)
                    }
                    // The callback v on the state is called on this path whether or not the
                    // wrapper check above passed.
                    textFieldValueCallback.invoke(editProcessorApply)
                } else {
                    val textFieldValue = coreTextFieldSemanticsModifierNode.t
                    val tf: String = textFieldValue.a.b
                    val textFieldValueSelection = textFieldValue.b

                    // The selection packs start in the high 32 bits and end in the low 32 bits.
                    val tf2: String = StringsKt.Q(
                        tf,
                        (textFieldValueSelection shr 32).toInt(),
                        (textFieldValueSelection and 0xffffffffL).toInt(),
                        text
                    ).toString()
                    // The new cursor is the old selection start plus the length of text.b. For
                    // example, a selection starting at 2 and an inserted string of length 3 give a
                    // cursor at 5.
                    val i = (coreTextFieldSemanticsModifierNode.t.b shr 32).toInt()
                    val i2 = text.b.length + i

                    // Both ends of the range come from i2, so the resulting selection is collapsed
                    // to a single position.
                    coreTextFieldSemanticsModifierNode.u.v.invoke(TextFieldValue(4, TextRangeKt.a(i2, i2), tf2))
                }
                // Both paths count as handled, so the method returns true whenever the v and w
                // condition held.
                handled = true
            }

            return handled
        }
        else if (kind == 1) {
            // Kind 1 is called once per regex match. first keeps the a of the first match's d(),
            // and -1 acts as the "not yet set" sentinel. second is overwritten on every call, so
            // after the last match it holds that match's b plus one.
            val intRef = first as Ref.IntRef
            val intRef2 = second as Ref.IntRef
            val matchResult = input as MatchResult

            // This guard makes later matches leave first alone. A caller that reuses the same
            // IntRef must reset it to -1 first.
            if (intRef.element == -1) {
                intRef.element = matchResult.d().a
            }

            intRef2.element = matchResult.d().b + 1

            // Every match yields an empty string, so the caller's result holds no text from the
            // matches themselves.
            return ""
        }
        else if (kind == 2) {
            // Kind 2 passes the input to w on the composition and then to d on the set. A null set
            // skips the second step without error.
            val controlledComposition = first as ControlledComposition
            val finalized = second as MutableScatterSet<Any?>?

            controlledComposition.w(input)

            finalized?.d(input)

            return Unit
        }
        else if (kind == 3) {
            // Kind 3 shuts the recomposer down. The lock on recomposer.b makes the stored
            // exception d and the state u change together, as seen by other code that takes the
            // same lock.
            val recomposer = first as Recomposer
            val unregisterComposition = second as Throwable?
            val compositeException = input as Throwable?

            synchronized(recomposer.b) {
                var runnerException: Throwable? = null
                // A null second leaves the stored exception null even when input is non-null;
                // input only ever gets combined into second, never stored alone.
                if (unregisterComposition != null) {
                    // A CancellationException input is never attached to second. Any other
                    // non-null input is passed together with second to ExceptionsKt.a.
                    if (compositeException != null && compositeException !is CancellationException) {
                        ExceptionsKt.a(unregisterComposition, compositeException)
                    }
                    runnerException = unregisterComposition
                }
                recomposer.d = runnerException
                // The state becomes ShutDown in every case, including when no exception is stored.
                recomposer.u.setValue(Recomposer.State.ShutDown)
            }

            return Unit
        }
        else if (kind == 4) {
            // Kind 4 turns one edit command into one text line. first marks the command to
            // highlight in a listing built by calling this for each command.
            val editCommand = first as EditCommand
            val command = input as EditCommand

            // Reference equality marks the single command that matches first with " > ". All
            // other commands get three spaces, so the lines stay aligned.
            val prefix = if (editCommand === command) " > " else "   "
            // The two text-carrying commands print only the length of their text and
            // newCursorPosition, never the text itself. The commands without fields print a fixed
            // name, and the rest use their own toString.
            val description = when (command) {
                is CommitTextCommand -> {
                    "CommitTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                }

                is SetComposingTextCommand -> {
                    "SetComposingTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                }

                is SetComposingRegionCommand -> {
                    command.toString()
                }

                is DeleteSurroundingTextCommand -> {
                    command.toString()
                }

                is DeleteSurroundingTextInCodePointsCommand -> {
                    command.toString()
                }

                is SetSelectionCommand -> {
                    command.toString()
                }

                is FinishComposingTextCommand -> {
                    "FinishComposingTextCommand()"
                }

                is BackspaceCommand -> {
                    "BackspaceCommand()"
                }

                is MoveCursorCommand -> {
                    command.toString()
                }

                is DeleteAllCommand -> {
                    "DeleteAllCommand()"
                }

                else -> {
                    "Unknown EditCommand: " + (Reflection.getOrCreateKotlinClass(command::class.java).simpleName ?: "{anonymous EditCommand}")
                }
            }
            // For example, the highlighted commit of a three-character string gives " >
            // CommitTextCommand(text.length=3, newCursorPosition=1)", and any other command gets
            // three leading spaces instead.
            return prefix + description
        }
        else if (kind == 5) {
            // Kind 5 builds a view from a binding factory. The Function3 receives an inflater, a
            // fresh FrameLayout as parent and false, and its result is cast to ViewBinding.
            val fragment = first as Fragment?
            val parameter = second as Function3<Any?, Any?, Any?, Any?>
            val context = input as Context

            // The fragment's inflater is used when a fragment is given; with a null fragment, one
            // is created from the input context.
            val layoutInflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
            // Under the standard ViewBinding inflate signature, false means the root is not
            // attached to the FrameLayout, which serves only for layout parameters.
            val binding = parameter.invoke(layoutInflater, FrameLayout(context), false) as ViewBinding
            val root = binding.root
            // Keeping the binding as a tag on its root under R.id.binding_reference lets code that
            // only holds the view get the binding back.
            root.setTag(R.id.binding_reference, binding)
            return root
        }
        else if (kind == 6) {
            // Kind 6 forwards input to the mediator only when the value would change or when the
            // flag forces it. The flag is cleared on the first forward, so it acts as a one-time
            // "always emit" switch.
            val mediatorLiveData = first as MediatorLiveData<Any?>
            val booleanRef = second as Ref.BooleanRef

            val value = mediatorLiveData.value
            // Since && binds tighter than ||, this reads: flag set, or null value and non-null
            // input, or non-null value not equal to input. For example, with value "a", input "a"
            // and a false flag, nothing is set; with the flag true, "a" is set again and the flag
            // goes false.
            if (booleanRef.element || value == null && input != null || value != null && value != input) {
                booleanRef.element = false
                mediatorLiveData.value = input
            }
            return Unit
        }
        else if (kind == 7) {
            (first as MediatorLiveData<Any?>).value = (second as Function1<Any?, Any?>).invoke(input)
            // Kind 7 has already set the mediator's value to the second function applied to input.
            // Unlike kind 6, it does no equality check, so equal results are set again.
            return Unit
        }
        else if (kind == 8) {
            // Kind 8 fills a NavOptionsBuilder for navigating to navDestination. It always copies
            // animation values and, for graphs, may add a pop-up target.
            val navDestination = first as NavDestination
            val navControllerImpl: NavControllerImpl = (second as NavController).b
            val navOptionsBuilder = input as NavOptionsBuilder

            val animBuilderBlock = NoCaptureLambda(11)
            val animBuilder = AnimBuilder()
            // Both fields start at -1 before NoCaptureLambda(11) runs. Any field that block leaves
            // alone is copied into h or i as -1.
            animBuilder.a = -1
            animBuilder.b = -1
            animBuilderBlock.invoke(animBuilder)

            val navOptionsBuilder2 = navOptionsBuilder.a
            navOptionsBuilder2.h = animBuilder.a
            navOptionsBuilder2.i = animBuilder.b

            // Only a NavGraph destination gets the pop-up step; any other destination gets just
            // the animation values.
            if (navDestination is NavGraph) {
                // The loop stops without adding a pop-up target as soon as an element of this
                // sequence equals the parent c of the current destination. The builder's a is
                // called only when the sequence runs out with no match.
                val iterator = NavDestination.Companion.b(navDestination).iterator()

                // Pop up to the start destination unless the current destination's parent lies in this graph's hierarchy.
                while (true) {
                    if (!iterator.hasNext()) {
                        // The pop-up target is the b.d of the destination that SequencesKt.o takes
                        // from the sequence built over the controller's k() graph. That target is
                        // passed together with NoCaptureLambda(12).
                        val graph = navControllerImpl.k()
                        navOptionsBuilder.a(
                            (SequencesKt.o(SequencesKt.l(NoCaptureLambda(17), graph)) as NavDestination).b.d,
                            NoCaptureLambda(12)
                        )
                        break
                    }

                    val destination = iterator.next()
                    // The current destination is read again on every pass. When j() is null, the
                    // compared value is null, and it can match only a null element.
                    val currentDestination = navControllerImpl.j()
                    if (destination == currentDestination?.c) {
                        break
                    }
                }
            }
            return Unit
        }
        else if (kind == 9) {
            val navigator = first as Navigator<NavDestination>
            val navOptions = second as NavOptions?
            val navBackStackEntry = input as NavBackStackEntry
            // Kind 9 decides which back-stack entry to keep, and it returns null when there is
            // none. A null destination on the entry, or a null result from the navigator's c, both
            // give null.
            val navDestination: NavDestination? = navBackStackEntry.b
            val navBackStackEntryImpl: NavBackStackEntryImpl = navBackStackEntry.h

            var result: NavBackStackEntry? = null

            if (navDestination != null) {
                val destination = navigator.c(navDestination, navBackStackEntryImpl.a(), navOptions)
                if (destination != null) {
                    // When the navigator returns the same destination (compared with ==), the
                    // incoming entry object itself is reused. Otherwise a new entry is made
                    // through b().a, with arguments from destination.b applied to the entry's
                    // arguments.
                    result = if (destination == navDestination) {
                        navBackStackEntry
                    } else {
                        navigator.b().a(destination, destination.b(navBackStackEntryImpl.a()))
                    }
                }
            }
            return result
        }
        else if (kind == 10) {
            // Kind 10 does no work now and only returns a dispose handle that captures the state
            // and the ComposeNavigator.
            return `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(
                first as State<Any?>,
                second as ComposeNavigator
            )
        }
        else if (kind == 11) {
            // Kind 11 moves the controller's lifecycle observer s to a new owner. It removes s
            // from the old owner o, skipping that step when o is null, records the new owner, and
            // then adds s to it.
            val navHostController = first as NavHostController
            val lifecycleOwner = second as LifecycleOwner

            val navControllerImpl = navHostController.b
            val lifecycleObserver = navControllerImpl.s
            // Passing the owner already stored leaves everything unchanged, so the observer is
            // never added twice to the same lifecycle.
            if (lifecycleOwner != navControllerImpl.o) {
                navControllerImpl.o?.lifecycle?.d(lifecycleObserver)
                navControllerImpl.o = lifecycleOwner
                lifecycleOwner.lifecycle.a(lifecycleObserver)
            }

            // The returned dispose handle is built with no captured values.
            return `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
        }
        else if (kind == 12) {
            val function2 = first as Function2<Any?, Any?, Any?>
            val statsComparisonItemPosition = second as StatsComparisonItemPosition

            // Kind 12 passes the captured position first and the input second. An input that is
            // not a CompetitionSwitcherItem throws at the cast.
            function2.invoke(statsComparisonItemPosition, input as CompetitionSwitcherItem)
            return Unit
        }
        else if (kind == 13) {
            val annotatedString = first as AnnotatedString
            val function = second as Function0<Any?>
            val intValue = input as Int

            // The offset is used as both the start and the end for c. The function runs only when
            // that query returns at least one range; a click outside any range does nothing.
            if (annotatedString.c(intValue, intValue).firstOrNull() as AnnotatedString.Range<*>? != null) {
                function.invoke()
            }
            return Unit
        }
        else if (kind == 14) {
            val multiplePermissionsState = first as MutableMultiplePermissionsState
            val onPermissionResult = second as Function1<Any?, Any?>
            val map = input as Map<String, Boolean?>

            // For each key in the result map, d is called on the first permission state whose a
            // equals that key, and only when the map value for the key is non-null. Keys with no
            // matching state, or with null values, are skipped.
            for (permission in map.keys) {
                val permissionState = (multiplePermissionsState.a as Iterable<*>)
                    .firstOrNull { (it as MutablePermissionState).a == permission } as MutablePermissionState?
                if (permissionState != null && map[permission] != null) {
                    permissionState.d()
                }
            }
            // The callback gets the whole map once, after every matching state has been updated.
            onPermissionResult.invoke(map)
            return Unit
        }
        else if (kind == 15) {
            val mutableMultiplePermissionsState = first as MutableMultiplePermissionsState

            // The launcher is stored in f before the dispose handle is returned, and that handle
            // is built from the same state object.
            mutableMultiplePermissionsState.f =
                second as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
            return `MutableMultiplePermissionsStateKt$rememberMutableMultiplePermissionsState$lambda$7$lambda$6$$inlined$onDispose$1`(
                mutableMultiplePermissionsState
            )
        }
        else if (kind == 16) {
            val mutablePermissionState = first as MutablePermissionState
            val function1 = second as Function1<Any?, Any?>
            val granted = input as Boolean

            // d runs before the callback, whatever the value of granted.
            mutablePermissionState.d()
            function1.invoke(granted)
            return Unit
        }
        else if (kind == 17) {
            val eventCompanionMatchesStateModel = first as EventCompanionMatchesStateModel
            val function1 = second as Function1<Any?, Unit>
            val lazyListScope = input as LazyListScope

            // Kind 17 registers items.size entries in the lazy list through b with a null key. The
            // content type and the item content are both built from this same items list.
            val items = eventCompanionMatchesStateModel.items
            val size: Int = items.size
            val contentType = `EventCompanionMatchesScreenKt$Content$lambda$2$0$$inlined$items$default$3`(items)
            val itemContent = `EventCompanionMatchesScreenKt$Content$lambda$2$0$$inlined$items$default$4`(
                items,
                eventCompanionMatchesStateModel,
                function1,
            )

            // With a null key, no stable per-item key is supplied. The composable item content is
            // wrapped in a restartable ComposableLambdaImpl.
            lazyListScope.b(
                size,
                null,
                contentType,
                ComposableLambdaImpl(
                    802480018,
                    itemContent,
                    true
                )
            )

            return Unit
        }
        else if (kind == 18) {
            // Kind 18 repeats the kind 17 pattern for the carousel. The count and both lambdas
            // come from the captured list, and the click callback goes only into the item content.
            val arrayList = first as ArrayList<Any?>
            val function1 = second as Function1<Any?, Unit>
            val lazyListScope = input as LazyListScope

            val size = arrayList.size
            val contentType =
                `HistoryVideoCarouselComponentKt$HistoryVideoCarouselComponent$lambda$1$0$0$$inlined$items$default$3`(
                    arrayList
                )
            val itemContent =
                `HistoryVideoCarouselComponentKt$HistoryVideoCarouselComponent$lambda$1$0$0$$inlined$items$default$4`(
                    arrayList,
                    function1,
                )

            lazyListScope.b(
                size,
                null,
                contentType,
                ComposableLambdaImpl(
                    802480018,
                    itemContent,
                    true
                )
            )
            return Unit
        }
        else if (kind == 19) {
            // Kind 19 registers one lazy-list entry per finals item. The view model goes into the
            // item content, and the content type depends only on the list.
            val historyFinalsScreenDataModel = first as HistoryFinalsScreenDataModel
            val historyFinalsViewModel = second as HistoryFinalsViewModel
            val lazyListScope = input as LazyListScope

            val items = historyFinalsScreenDataModel.items

            val size = items.size
            val contentType = `HistoryFinalsScreenKt$Content$lambda$0$0$$inlined$items$default$3`(items)
            val itemContent = `HistoryFinalsScreenKt$Content$lambda$0$0$$inlined$items$default$4`(
                items,
                historyFinalsViewModel,
            )

            lazyListScope.b(
                size,
                null,
                contentType,
                ComposableLambdaImpl(
                    802480018,
                    itemContent,
                    true
                )
            )

            return Unit
        }
        else if (kind == 20) {
            // Kind 20 adds grid items for each season entry. A banner adds one item with a null
            // span, and an all-seasons card adds one item using GridItemSpanLambda(29) followed by
            // one item per picker item. Entries of any other type add nothing.
            val historySeasonsScreenDataModel = first as HistorySeasonsScreenDataModel
            val historySeasonsViewModel = second as HistorySeasonsViewModel
            val lazyGridScope = input as LazyGridScope

            (historySeasonsScreenDataModel.seasons as Iterable<*>).map { obj ->
                if (obj is HistorySrpBannerImpl) {
                    LazyGridScope.g(
                        lazyGridScope,
                        null,
                        ComposableLambdaImpl(-47481488, HistorySeasonsComposableLambda(obj, 0), true),
                        7
                    )
                } else if (obj is HistoryAllSeasonsCardViewModel) {
                    // The span lambda applies only to the card's own item; each picker item below
                    // passes a null span.
                    val itemSpan = GridItemSpanLambda(29)

                    LazyGridScope.g(
                        lazyGridScope,
                        itemSpan,
                        ComposableLambdaImpl(-1112753895, HistorySeasonsComposableLambda(obj, 1), true),
                        5
                    )

                    (obj.pickerItems as Iterable<HistorySeasonsPickerItemViewModel>).map { pickerItem ->
                        LazyGridScope.g(
                            lazyGridScope,
                            null,
                            ComposableLambdaImpl(2063941083, TwoValueComposableLambda(5, pickerItem, historySeasonsViewModel), true),
                            7
                        )
                    }
                }
            }

            return Unit
        }
        else if (kind == 21) {
            // Kind 21 uses the indexed variant. Its item content also receives the whole data
            // model and the view model, besides the list.
            val historyWinnersScreenDataModel = first as HistoryWinnersScreenDataModel
            val historyWinnersViewModel = second as HistoryWinnersViewModel
            val lazyListScope = input as LazyListScope

            val list = historyWinnersScreenDataModel.data

            val size = list.size
            val contentType = `HistoryWinnersScreenKt$Content$lambda$0$0$$inlined$itemsIndexed$default$2`(list)
            val itemContent = `HistoryWinnersScreenKt$Content$lambda$0$0$$inlined$itemsIndexed$default$3`(
                list,
                historyWinnersScreenDataModel,
                historyWinnersViewModel,
            )

            lazyListScope.b(
                size,
                null,
                contentType,
                ComposableLambdaImpl(
                    2039820996,
                    itemContent,
                    true
                )
            )

            return Unit
        }
        else if (kind == 22) {
            // Kind 22 handles the share action for a match. Tracking is sent on every call, but an
            // intent is started only when shareUrl is non-null.
            val matchDetailFragmentV2 = first as MatchDetailFragmentV2
            val composeView = second as ComposeView
            val shareUrl = input as String?

            matchDetailFragmentV2.screenViewModelLazy.value as MatchDetailScreenViewModel

            // StringsKt.N is given the template, the placeholder token, the current screen name
            // from GlobalTrackerHelper and false. The result becomes the tracked name, with
            // "match" as the second value.
            val shareTrackingDefinition =
                ShareTrackingDefinition(
                    StringsKt.N(
                        "Share match - [PLACEHOLDER_SCREEN_NAME]",
                        "[PLACEHOLDER_SCREEN_NAME]",
                        GlobalTrackerHelper.getCurrentScreenName(),
                        false
                    ), "match"
                )

            GlobalTrackerHelper.Share.track(shareTrackingDefinition)

            if (shareUrl != null) {
                val matchId = matchDetailFragmentV2.matchArgs.matchId

                val contextStartActivity =
                    composeView.context
                        .getString(R.string.core_lib_share_app_chooser)

                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                // The nested StringsKt.N calls handle "{language}" first, using the code for the
                // current language, and then "{matchId}", using the fragment's match arguments.
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    StringsKt.N(
                        StringsKt.N(
                            shareUrl,
                            "{language}",
                            LanguageHelper.INSTANCE.getLanguageCode(LanguageHelper.getCurrentLanguage()),
                            false
                        ),
                        "{matchId}",
                        matchId,
                        false
                    )
                )

                intent.setType("text/plain")
                // The chooser title comes from the core_lib_share_app_chooser string, read from
                // the ComposeView's context.
                val createChooser = Intent.createChooser(intent, contextStartActivity)

                composeView.context.startActivity(createChooser)
            }

            return Unit
        }

        if (kind == 23) {
            // Kinds 23 and 24 ignore the input and call the captured factory's create with second.
            return (first as NotificationSettingsScreenViewModel.Factory)
                .create(second as String)
        }

        if (kind == 24) {
            return (first as AudioDescriptiveViewModel.Factory)
                .create(second as AudioShowViewModel)
        }

        if (kind == 25) {
            val navHostController = first as NavHostController
            val coefficientsScreenViewModel = second as CoefficientsScreenViewModel
            val navGraphBuilder = input as NavGraphBuilder

            // Kind 25 registers two destinations on the builder, "Home" and then
            // "AssociationSelection". Each uses CoefficientsComposableContent with the same
            // controller and view model, with variant 0 and 1 respectively.
            val composableLambdaImpl = ComposableLambdaImpl(
                211155448,
                CoefficientsComposableContent(navHostController, coefficientsScreenViewModel, 0),
                true
            )

            NavGraphBuilderKt.b(
                navGraphBuilder,
                "Home",
                null,
                composableLambdaImpl,
                254
            )

            val composableLambdaImpl2 = ComposableLambdaImpl(
                -583301151,
                CoefficientsComposableContent(navHostController, coefficientsScreenViewModel, 1),
                true
            )

            NavGraphBuilderKt.b(
                navGraphBuilder,
                "AssociationSelection",
                null,
                composableLambdaImpl2,
                254
            )

            return Unit
        }

        if (kind == 26) {
            val coefficientsScreenViewModel = first as CoefficientsScreenViewModel
            val subject = second as String
            val toolbarActionType = input as ToolbarActionType

            // Kind 26 acts only on the SHARE toolbar action and returns Unit for any other action.
            if (toolbarActionType == ToolbarActionType.SHARE) {
                val uIStateSuccess = coefficientsScreenViewModel.uiState.value as? UIState.Success<*>

                // No event is sent unless the UI state is Success, its data is non-null, and the
                // selected tab has an entry in tabStates.
                if (uIStateSuccess != null) {
                    val screenState = uIStateSuccess.data as CoefficientsScreenState?
                    if (screenState != null) {
                        val selectedTab: CoefficientsTab = screenState.selectedTab
                        val currentTabState = screenState.tabStates.get(selectedTab) as CoefficientsTabState?

                        if (currentTabState != null) {
                            val coefficientsSelection: CoefficientsSelection = currentTabState.selection
                            // The selected competition's shareUrl goes to StringsKt.N along with
                            // SEASON_YEAR_PLACEHOLDER and the formatted season year. The result,
                            // the captured subject and an empty string then go to
                            // createShareIntent.
                            val shareIntent =
                                ShareHelper.createShareIntent(
                                    StringsKt.N(
                                        coefficientsSelection.competition.shareUrl,
                                        "SEASON_YEAR_PLACEHOLDER",
                                        CoefficientsScreenViewModel.formatSeasonYear(coefficientsSelection.season),
                                        false
                                    ),
                                    subject,
                                    ""
                                )

                            // The intent is not started here. It is sent on the view model's
                            // shareIntentEvent for whoever collects that channel.
                            coefficientsScreenViewModel.shareIntentEvent.send(shareIntent)
                        }
                    }
                }
            }

            return Unit
        }

        if (kind == 27) {
            val coefficientsAssociationSelectorScreenModel = first as CoefficientsAssociationSelectorScreenModel
            val function1 = second as Function1<Any?, Unit>
            val lazyGridScope = input as LazyGridScope

            val list = coefficientsAssociationSelectorScreenModel.filteredAssociations
            val associationSelectorModelList = coefficientsAssociationSelectorScreenModel.associations
            val associationSelectorModelList2 = coefficientsAssociationSelectorScreenModel.followedAssociations

            // A non-null filtered list takes priority: only those items are added, with no section
            // headers, and the other two lists are ignored.
            if (list != null) {
                CoefficientsAssociationSelectorScreenKt.associationItems(
                    lazyGridScope,
                    list,
                    function1
                )

                return Unit
            }

            // Without a filter, the followed section comes first and the full list second. Each
            // gets a header using SeasonTeamsItemSpanLambda(9), and each is skipped entirely when
            // empty. For example, an empty followed list and three associations add one header and
            // three items.
            if (!associationSelectorModelList2.isEmpty()) {
                val seasonTeamsItemSpanLambda = SeasonTeamsItemSpanLambda(9)
                val sectionHeader =
                    AssociationSelectorItemContent(R.string.onboarding_suggested_clubs_section_teams_following, 0)

                LazyGridScope.g(
                    lazyGridScope,
                    seasonTeamsItemSpanLambda,
                    ComposableLambdaImpl(1773398112, sectionHeader, true),
                    5
                )

                CoefficientsAssociationSelectorScreenKt.associationItems(
                    lazyGridScope,
                    associationSelectorModelList2,
                    function1
                )
            }

            if (!associationSelectorModelList.isEmpty()) {
                val seasonTeamsItemSpanLambda2 = SeasonTeamsItemSpanLambda(9)
                val sectionHeader2 =
                    AssociationSelectorItemContent(R.string.coefficients_tab_association, 0)

                LazyGridScope.g(
                    lazyGridScope,
                    seasonTeamsItemSpanLambda2,
                    ComposableLambdaImpl(1773398112, sectionHeader2, true),
                    5
                )

                CoefficientsAssociationSelectorScreenKt.associationItems(
                    lazyGridScope,
                    associationSelectorModelList,
                    function1
                )
            }

            return Unit
        }

        if (kind == 28) {
            val function2 = first as Function2<Any?, Any?, Any?>
            val pagerState = second as PagerState
            val page = input as Int

            // Kind 28 passes f() of the captured pager state first and the input page second.
            function2.invoke(pagerState.f(), page)

            return Unit
        }

        // Any kind not matched above ends here and loads an ad banner into the input view.
        val adBannerModel = first as IAdBannerModel
        val mutableState = second as MutableState<Any?>
        val adView = input as AdBannerView

        // The ad loads immediately only when the view has been laid out and has no layout pending.
        // Otherwise a layout-change listener holding the view, model and state is added, and no
        // load happens in this call.
        if (adView.isLaidOut && !adView.isLayoutRequested) {
            adView.loadAd(adBannerModel, mutableState)
        } else {
            adView.addOnLayoutChangeListener(
                `AdBannerComponentKt$AdBannerComponent$lambda$2$0$1$0$$inlined$doOnLayout$1`(
                    adView, adBannerModel, mutableState
                )
            )
        }

        return Unit
    }
}
