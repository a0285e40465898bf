/*
 * Queues bottom sheet requests and shows them one at a time in a single Material 3 modal sheet,
 * whose content is the head of the queue. Callers reach the queue through the dispatcher that
 * BottomSheetWrapper provides on LocalBottomSheetDispatcher. Effects keyed on queue size and sheet
 * state drive the cycle: a new entry hides the visible sheet, reaching Hidden pops the head and
 * runs its onClose, and any remaining entry is animated in. BottomSheets.Render picks each type's
 * dialog and routes its close requests into the wrapper's hide.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.I18nProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * closable adds a drag handle and reserves its space in the height cap, modal enables back-press
 * closing, and fill caps the sheet height and drops content insets.
 */
sealed class BottomSheets(
    val closable: Boolean,
    private val modal: Boolean,
    val fill: Boolean
) {
    /**
     * hide is the wrapper's function that animates the sheet out, or pops the queue head when the
     * sheet is already Hidden.
     */
    @Composable
    fun Render(params: Any? = null, hide: () -> Unit, openArticle: (String) -> Unit) {
        // Action to run once the sheet is hidden; a non-null value requests hiding
        var hideAction by remember { mutableStateOf<(() -> Unit)?>(null) }
        // Records the pending hide request that the effect below acts on.
        val hideThen: (() -> Unit) -> Unit = remember { { action -> hideAction = action } }
        val hideSheet: () -> Unit = remember { { hideThen {} } }
        // Only modal sheets close on back, and only until a hide is pending, so repeated presses
        // add no requests; Prompt is the one non-modal type.
        BackHandler(modal && hideAction == null) { hideSheet() }
        // Calls hide, then the stored action in the same run; hide only launches the close
        // animation and does not wait for it.
        LaunchedEffect(hideAction) {
            hideAction?.let { action ->
                hide()
                action()
            }
        }

        // Exhaustive over the sealed subtypes, so a new subtype needs a branch here; only
        // Confirmation gets hideThen to chain an action after closing.
        when (this) {
            is Prompt -> com.bradara.calmetra.predictor.core.screens.dialogs.Prompt(params)
            is Confirmation -> com.bradara.calmetra.predictor.core.screens.dialogs.Confirmation(params, hideThen)
            is ScoringSystem -> com.bradara.calmetra.predictor.core.screens.dialogs.ScoringSystem(args = params, openArticle = openArticle, close = hideSheet)
            is TotalScores -> com.bradara.calmetra.predictor.core.screens.dialogs.TotalScores()
            is Prediction -> com.bradara.calmetra.predictor.core.screens.dialogs.Prediction(params, hideSheet)
            is SecondaryPredictionTeam -> com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionTeam(params, hideSheet)
            is SecondaryPredictionPlayer -> com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionPlayer(params, hideSheet)
            is Booster -> com.bradara.calmetra.predictor.core.screens.dialogs.Booster(params)
            is MatchScores -> com.bradara.calmetra.predictor.core.screens.dialogs.MatchScores(params)
            is Share -> com.bradara.calmetra.predictor.core.screens.dialogs.Share(params, hideSheet)
            is SaveImage -> com.bradara.calmetra.predictor.core.screens.dialogs.SaveImage(params, hideSheet)
            is LeagueAction -> com.bradara.calmetra.predictor.core.screens.dialogs.LeagueAction(params, hideSheet)
            is LeagueShare -> com.bradara.calmetra.predictor.core.screens.dialogs.LeagueShare(params)
            is LeagueJoin -> com.bradara.calmetra.predictor.core.screens.dialogs.LeagueJoin(params, hideSheet)
            is Notifications -> com.bradara.calmetra.predictor.core.screens.dialogs.Notifications(params)
        }
    }

    /**
     * The only type that is neither closable nor modal: no drag handle, and back presses leave it
     * open.
     */
    data object Prompt : BottomSheets(closable = false, modal = false, fill = false)

    data object Confirmation : BottomSheets(closable = true, modal = true, fill = false)

    data object ScoringSystem : BottomSheets(closable = true, modal = true, fill = true)

    data object TotalScores : BottomSheets(closable = true, modal = true, fill = true)

    data object Prediction : BottomSheets(closable = true, modal = true, fill = false)

    data object SecondaryPredictionTeam : BottomSheets(closable = true, modal = true, fill = false)

    data object SecondaryPredictionPlayer : BottomSheets(closable = true, modal = true, fill = true)

    data object Booster : BottomSheets(closable = true, modal = true, fill = true)

    data object MatchScores : BottomSheets(closable = true, modal = true, fill = false)

    data object Share : BottomSheets(closable = true, modal = true, fill = false)

    data object SaveImage : BottomSheets(closable = true, modal = true, fill = false)

    data object LeagueAction : BottomSheets(closable = true, modal = true, fill = false)

    data object LeagueShare : BottomSheets(closable = true, modal = true, fill = false)

    data object LeagueJoin : BottomSheets(closable = true, modal = true, fill = false)

    data object Notifications : BottomSheets(closable = true, modal = true, fill = false)
}

/**
 * The default dispatcher does nothing, so show calls made outside BottomSheetWrapper are dropped.
 */
val LocalBottomSheetDispatcher: ProvidableCompositionLocal<BottomSheetDispatcher> =
    staticCompositionLocalOf {
        object : BottomSheetDispatcher {}
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun BottomSheetWrapper(openArticle: (String) -> Unit, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    val bottomSheetQueue = remember { mutableStateListOf<PendingBottomSheet>() }
    val modalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val density = LocalDensity.current
    // Screen height minus the status bar inset, in dp: 2400 px minus 72 px at density 3 gives 776
    // dp.
    val height = with(density) {
        (LocalResources.current.displayMetrics.heightPixels - WindowInsets.statusBars.getTop(this)).toDp()
    }
    // For a closable fill sheet the cap then becomes 776 - 16 - 48 = 712 dp in that example.
    val heightDp = height - 16.dp
    // Space reserved for the drag handle when the sheet can be closed
    val closeButtonPadding: (Boolean) -> Dp = remember { { closable -> if (closable) 48.dp else 0.dp } }
    val hide: () -> Unit =
        remember(modalState, scope) {
            {
                // When already Hidden no state change will follow, so the head is popped and its
                // onClose runs here; otherwise the animation starts and the currentValue effect
                // pops it.
                if (modalState.currentValue == SheetValue.Hidden) {
                    bottomSheetQueue.removeFirstOrNull()?.onClose?.invoke()
                } else {
                    scope.launch { modalState.hide() }
                }
            }
        }
    // Only the last entry is compared, so a copy of an earlier entry is still queued.
    val show: (PendingBottomSheet) -> Unit =
        remember {
            { newSheet ->
                // Skip a sheet identical to the one queued last
                if (newSheet != bottomSheetQueue.lastOrNull()) bottomSheetQueue.add(newSheet)
            }
        }

    // Each arrival at Hidden finishes one sheet: the head is removed and its onClose run, which
    // shrinks the queue and retriggers the size effect.
    LaunchedEffect(modalState.currentValue) {
        if (modalState.currentValue == SheetValue.Hidden) bottomSheetQueue.removeFirstOrNull()?.onClose?.invoke()
    }

    // With A visible and B added, size 2 while expanded calls hide; A animates out and is popped
    // with its onClose, then size 1 while Hidden shows B.
    LaunchedEffect(bottomSheetQueue.size) {
        if (bottomSheetQueue.isEmpty()) return@LaunchedEffect

        if (modalState.currentValue == SheetValue.Hidden) {
            scope.launch { modalState.show() }
        } else {
            hide()
        }
    }

    // Rebuilt on each recomposition, but it forwards to the remembered show, so calls reach the
    // same queue.
    CompositionLocalProvider(
        LocalBottomSheetDispatcher provides
            object : BottomSheetDispatcher {
                override fun show(
                    bottomSheet: BottomSheets,
                    data: Any?,
                    onClose: (() -> Unit)?,
                ) {
                    show.invoke(PendingBottomSheet(bottomSheet, data, onClose))
                }
            },
    ) {
        content()

        val sheet = bottomSheetQueue.firstOrNull()
        if (sheet != null) {
            ModalBottomSheet(
                onDismissRequest = { if (modalState.currentValue != SheetValue.Hidden) hide() },
                sheetState = modalState,
                shape = Theme.shapes.l.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
                containerColor = Theme.colors.elevation.elevation01,
                scrimColor = Color(0x80000000),
                dragHandle = if (!sheet.bottomSheet.closable) null else { { Handle() } },
                contentWindowInsets = {
                    if (sheet.bottomSheet.fill) WindowInsets(0) else WindowInsets.ime.only(WindowInsetsSides.Bottom)
                },
            ) {
                I18nProvider {
                    // Caps only fill sheets, subtracting 48 dp when a drag handle is shown.
                    val handleModifier = if (sheet.bottomSheet.fill) Modifier.heightIn(max = heightDp - closeButtonPadding(sheet.bottomSheet.closable)) else Modifier

                    Box(modifier = handleModifier) {
                        sheet.bottomSheet.Render(sheet.data, hide, openArticle)
                    }
                }
            }
        }
    }
}

/**
 * Drag handle for closable sheets, drawn in the theme's high-contrast interaction color.
 */
@Composable
public fun Handle(modifier: Modifier = Modifier) {
    BottomSheetDefaults.DragHandle(
        modifier = modifier,
        color = Theme.colors.base.interactionHighContrast,
    )
}
