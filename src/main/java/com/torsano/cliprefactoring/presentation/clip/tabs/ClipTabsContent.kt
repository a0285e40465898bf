/*
 * Sets up a layout node measured with BoxKt.d and fills it in a fixed order. First comes one of
 * four mutually exclusive branches chosen from tabState (loading, isError, errorState present, or
 * nothing), then the close button, then the search controls. Callback wrappers such as
 * BottomInsetPadding, ForwardInvoke and EmitFallbackValue are handed to composer.B and rebuilt
 * only when composer.p reports a changed input or composer.G() returns the empty marker. Two
 * MutableState flags and two ToggleButtonState objects are built once, then shared by
 * RegisterTabCallbacksEffect, the close button and ToggleStateSetter. changedFlags, pageIndex and
 * tabIndex are only repacked into flag words for ClipTabsUi.tabContent and searchControls.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.ClipComposableKt
import com.torsano.cliprefactoring.presentation.clip.ClipLayoutNodeKt
import com.torsano.cliprefactoring.presentation.clip.components.ClipActionButton
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicator
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.common.ComposeHelpers
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Body of the clip tabs screen: the content for the current tab state, the close button and the search controls. */
class ClipTabsContent(
    val changedFlags: Int,
    val pageIndex: Int,
    val tabIndex: Int,
    val pagerState: PagerState,
    val clipKey: ClipKey,
    val followStatus: FollowCategoryStatusModel,
    val router: ClipListBackAction,
    val navigator: ClipListNavigator,
    val tabState: ClipUiState,
    val filterCallbacks: ClipPagerCallbacks,
    val listActions: ReloadClipsAction,
    val pageActions: RetryClipsAction,
    val onRefresh: LoadOrRefreshAction,
    val actions: LaunchSwipeActionLambda,
    val contentCallbacks: OnClipSelectedLambda,
    val dismissHandler: OpenSearchLambda,
    val toolbarCallbacks: ActionClickHandler,
    val callbacks: TabSelectionHandler,
    val sheetActions: LoadingFlagUpdater2,
    val menuActions: ClipSelectionUpdater,
    val clipUtils: ClipEventHolder,
    val presentationModel: ClipScreenState,
    val openedReason: OpenedReason,
    val embeddedClipsState: StorytellerEmbeddedClipsState?,
    val searchState: com.torsano.ui.search.SearchInput,
    val searchText: String,
    val onBack: Function0<*>,
    val onSelect: Function1<*, *>,
    val onActionSelected: Function1<*, *>,
    val hasSearch: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val hasError: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body exits early only when changed and 0xB equals 2 and composer.c() returns true.
        // For example, 6 gives 6 and 11 = 2, while 3 gives 3, so the body runs. On exit
        // composer.l() is called and no branch, button or search control is emitted.
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.l()
            return
        }
        val verticalArrangement = SizeKt.c
        // Each value returned by composer.G() below is compared to empty by identity (===) to
        // decide whether a new object must be built.
        val empty = Composer.Companion.a
        val embeddedChanged = composer.p(embeddedClipsState)
        var contentModifier = composer.G()
        // BottomInsetPadding is rebuilt when composer.p(embeddedClipsState) is true or
        // composer.G() returns empty, so a new embeddedClipsState yields a new wrapper.
        if (embeddedChanged || contentModifier === empty) {
            contentModifier = BottomInsetPadding(embeddedClipsState)
            composer.B(contentModifier)
        }
        // applyIf receives embeddedClipsState != null as its condition, with SizeKt.c as the base.
        // The cast to Function1 throws if the value is anything else.
        val layoutModifier = ComposeHelpers.applyIf(
            verticalArrangement,
            embeddedClipsState != null,
            contentModifier as Function1<*, *>,
        )
        val alignment = Alignment.Companion.a
        // The same alignment value is used again later to place the close button through
        // boxScope.g.
        val measurePolicy = BoxKt.d(alignment, false)
        val compositeKeyHash = composer.L()
        val parentComposition = composer.f()
        val rememberedModifier = ComposedModifierKt.d(composer, layoutModifier)
        val applyListener = ComposeUiNode.R
        val nodeFactory = ComposeUiNode.Companion.b
        // When composer.x() returns null, ComposablesKt.b() runs and a NullPointerException is
        // then thrown, so nothing below executes.
        if (composer.x() == null) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.k()
        // composer.v() chooses between composer.K(nodeFactory) and composer.g(). It is read again
        // just below to decide whether renderContent runs.
        if (composer.v()) {
            composer.K(nodeFactory)
        } else {
            composer.g()
        }
        val rememberedFactory = ClipLayoutNodeKt.updateNode(applyListener, composer, measurePolicy, composer, parentComposition)
        val shouldCallRenderContent = composer.v()
        // renderContent runs when composer.v() is true or composer.G() differs from
        // compositeKeyHash. compositeKeyHash is passed in two argument positions.
        if (shouldCallRenderContent || composer.G() != compositeKeyHash) {
            ClipComposableKt.renderContent(rememberedFactory, compositeKeyHash, composer, compositeKeyHash)
        }
        Updater.b(composer, rememberedModifier, ComposeUiNode.Companion.d)
        // Branch order matters. isLoading is checked first, so a state with both isLoading and
        // isError shows only the loading indicator. errorState is consulted only when both flags
        // are false. Each branch pairs composer.F with its own constant and a composer.N call, the
        // empty else branch included.
        if (tabState.isLoading) {
            composer.F(989762697)
            // The indicator colour is the theme primary passed through ColorKt.b. The other
            // arguments are 0L and 0.
            LoadingIndicator.content(ColorKt.b(tabState.theme.colors.primary), 0L, composer, 0)
            composer.N()
        } else if (tabState.isError) {
            composer.F(989762805)
            // StateErrorReporter is built anew on every pass through this branch and given to
            // EffectsKt.e with Unit as its key. ForwardInvoke, by contrast, is rebuilt only when
            // onRefresh changes.
            val emitFallback = StateErrorReporter(tabState, onSelect, null)
            EffectsKt.e(composer, Unit, emitFallback)
            val refreshChanged = composer.p(onRefresh)
            var rememberedAction = composer.G()
            if (refreshChanged || rememberedAction === empty) {
                rememberedAction = ForwardInvoke(onRefresh)
                composer.B(rememberedAction)
            }
            // The button receives the ForwardInvoke built around onRefresh. The cast throws if the
            // stored value is not a Function0.
            ClipActionButton.content(true, rememberedAction as Function0<*>, composer, 6)
            composer.N()
        } else if (tabState.errorState != null) {
            composer.F(989763134)
            val selectChanged = composer.p(onSelect)
            var fallbackEffect = composer.G()
            if (selectChanged || fallbackEffect === empty) {
                // EmitFallbackValue is built from onSelect and null. It is replaced only when
                // composer.p(onSelect) is true or composer.G() returns empty.
                fallbackEffect = EmitFallbackValue(onSelect, null)
                composer.B(fallbackEffect)
            }
            EffectsKt.e(composer, Unit, fallbackEffect as Function2<*, *, *>)
            // Changed-flags handed on to the child composable.
            val searchChanged = changedFlags shl 3
            // pageShifted reaches the second flag word only through the 3670016 and 29360128
            // masks. pageIndex 16777216 shr 3 is 2097152, which 3670016 keeps; pageIndex 2097152
            // gives 262144, which neither mask keeps.
            val pageShifted = pageIndex shr 3
            // tabShifted feeds six masks of the third flag word. For example, tabIndex 8192 shr 9
            // is 16, which the 112 mask keeps.
            val tabShifted = tabIndex shr 9
            // Arguments are positional and ordered differently from the fields, so they must
            // follow tabContent's parameter list. Worked flag words: changedFlags 256 gives 2112
            // (256 and 14 is 0, or 64 is 64, and 256 shl 3 is 2048, kept by 7168). pageIndex 2
            // with tabIndex 0 gives a second word of 578 (2 or 576). tabIndex 128 gives a third
            // word of 2 (128 shr 6 is 2, kept by 14).
            ClipTabsUi.tabContent(
                pagerState,
                tabState,
                searchText,
                clipKey,
                searchState,
                hasSearch,
                embeddedClipsState,
                isRefreshing,
                isLoadingMore,
                hasError,
                openedReason,
                followStatus,
                presentationModel,
                clipUtils,
                callbacks,
                navigator,
                actions,
                contentCallbacks,
                toolbarCallbacks,
                router,
                onBack,
                sheetActions,
                onActionSelected,
                menuActions,
                filterCallbacks,
                listActions,
                pageActions,
                composer,
                changedFlags and 14 or 64 or
                    (searchChanged and 896) or
                    (searchChanged and 7168) or
                    ((changedFlags shr 3) and 57344) or
                    (searchChanged and 458752) or
                    (changedFlags and 3670016) or
                    (changedFlags and 29360128) or
                    (changedFlags and 234881024) or
                    (changedFlags and 1879048192),
                pageIndex and 14 or 576 or
                    (pageIndex and 7168) or
                    ((tabIndex shl 3) and 57344) or
                    ((pageIndex shl 3) and 458752) or
                    (pageShifted and 3670016) or
                    (pageShifted and 29360128) or
                    ((tabIndex shl 24) and 234881024) or
                    ((pageIndex shl 12) and 1879048192),
                ((tabIndex shr 6) and 14) or
                    (tabShifted and 112) or
                    (tabShifted and 896) or
                    (tabShifted and 7168) or
                    (tabShifted and 57344) or
                    (tabShifted and 458752) or
                    (tabShifted and 3670016),
            )
            composer.N()
        } else {
            // Nothing is emitted when tabState is neither loading nor in error and has no
            // errorState. The F and N calls still stay paired.
            composer.F(989764632)
            composer.N()
        }
        // The as cast throws when the value read for localFocusNavigator is null or not a
        // FocusNavigator.
        val focusNavigator = composer.y(ClipRegistryLocal.localFocusNavigator) as FocusNavigator
        var rememberedDismissRequest = composer.G()
        // This flag is built with false only when composer.G() returns empty. There is no change
        // check, so it is not rebuilt later.
        if (rememberedDismissRequest === empty) {
            rememberedDismissRequest = SnapshotStateKt.g(false)
            composer.B(rememberedDismissRequest)
        }
        val showDismissRequest = rememberedDismissRequest as MutableState<*>
        var rememberedCloseButton = composer.G()
        // The close ToggleButtonState has no change check either. CloseClipsOnBack keeps the
        // embeddedClipsState, clipKey, presentationModel and router from the pass that built it.
        // Its initial value is whatever showDismissRequest held at that moment.
        if (rememberedCloseButton === empty) {
            val closeAction = CloseClipsOnBack(embeddedClipsState, clipKey, presentationModel, router)
            val initialValue = showDismissRequest.value as Boolean
            rememberedCloseButton = ToggleButtonState(initialValue, closeAction)
            composer.B(rememberedCloseButton)
        }
        val closeButtonState = rememberedCloseButton as ToggleButtonState
        var rememberedSearchRequest = composer.G()
        if (rememberedSearchRequest === empty) {
            rememberedSearchRequest = SnapshotStateKt.g(false)
            composer.B(rememberedSearchRequest)
        }
        val showSearchRequest = rememberedSearchRequest as MutableState<*>
        var rememberedSearchButton = composer.G()
        if (rememberedSearchButton === empty) {
            // The search button wraps dismissHandler in DelegateInvokeAction and is built once,
            // like the close button. Its initial value is showSearchRequest's value at that time.
            val searchAction = DelegateInvokeAction(dismissHandler)
            val initialValue = showSearchRequest.value as Boolean
            rememberedSearchButton = ToggleButtonState(initialValue, searchAction)
            composer.B(rememberedSearchButton)
        }
        val searchButtonState = rememberedSearchButton as ToggleButtonState
        // The effect is keyed by Unit and receives both button states plus the focusNavigator read
        // above.
        EffectsKt.c(Unit, RegisterTabCallbacksEffect(focusNavigator, closeButtonState, searchButtonState), composer)
        val shouldShowCloseButton = (embeddedClipsState != null && embeddedClipsState.topLevelBack) ||
            embeddedClipsState == null ||
            clipKey.collectionId != null
        // The close button is shown when embeddedClipsState is null, when its topLevelBack is
        // true, or when clipKey.collectionId is set. An embedded state with topLevelBack false and
        // a null collectionId hides it.
        composer.F(989766144)
        val modifier = Modifier.Companion.a
        val boxScope = BoxScopeInstance.a
        // Both the close button and the search controls are skipped while
        // tabState.progressState.isActive is true.
        if (shouldShowCloseButton && !tabState.progressState.isActive) {
            val topInset = embeddedClipsState?.topInsetState
            // Falls back to 8 when embeddedClipsState or its topInsetState is null; otherwise
            // topInset.c() is used, converted to Float for PaddingKt.j.
            val padding = topInset?.c() ?: 8
            // The modifier chain, innermost first, is WindowInsetsPadding_androidKt.b, then
            // PaddingKt.j with padding as its second value, then SizeKt.p with 48. Next comes
            // RefreshActionInvoker over closeButtonState and showDismissRequest, then a border of
            // width 2, then boxScope.g with the box alignment.
            IconButtonKt.b(
                CloseButtonComposable(closeButtonState),
                boxScope.g(
                    BorderKt.a(
                        ComposeHelpers.withCallback(
                            SizeKt.p(
                                PaddingKt.j(
                                    WindowInsetsPadding_androidKt.b(modifier),
                                    0f,
                                    padding.toFloat(),
                                    0f,
                                    0f,
                                    13,
                                ),
                                48,
                            ),
                            RefreshActionInvoker(closeButtonState, showDismissRequest),
                        ),
                        2,
                        if ((closeButtonState.state as SnapshotMutableStateImpl<*>).value as Boolean) {
                            // The border colour follows closeButtonState.state: Color.g when it
                            // holds true, Color.n otherwise. The casts throw if state is not a
                            // SnapshotMutableStateImpl or its value is not a Boolean.
                            Color.g
                        } else {
                            Color.n
                        },
                        RectangleShapeKt.a,
                    ),
                    alignment,
                ),
                false,
                null,
                ClipTabComposables.iconContent,
                composer,
                196608,
            )
        }
        composer.N()
        composer.F(2003367452)
        if (!tabState.progressState.isActive) {
            // ToggleStateSetter is rebuilt on every pass from searchButtonState and
            // showSearchRequest. Flag word example: changedFlags 1048576 shr 12 is 256, kept by
            // 896, and 256 or 294912 is 295168.
            ClipTabsUi.searchControls(
                boxScope.g(modifier, Alignment.Companion.c),
                ToggleStateSetter(searchButtonState, showSearchRequest),
                embeddedClipsState,
                searchState,
                tabState,
                searchButtonState,
                composer,
                ((changedFlags shr 12) and 896) or 294912 or ((changedFlags shr 6) and 7168),
            )
        }
        composer.N()
        // Reached on every path that gets past the early exit and the null check, after the last N
        // call.
        composer.h()
    }
}
