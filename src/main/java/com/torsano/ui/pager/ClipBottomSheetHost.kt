package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.torsano.Storyteller
import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import com.torsano.ui.bottomsheet.BottomSheet
import com.torsano.ui.bottomsheet.ContentState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The bottom sheet a clip screen shows ([sheet], null for none) and where the sheet's page
 * loading state comes from (the view model's page sessions, by url).
 */
data class ClipPagerState(
    val sheet: BottomSheetState2? = null,
    val contentState: (String) -> StateFlow<ContentState?> = { MutableStateFlow(null) },
)

/**
 * Shows the clip screen's bottom sheet: the SDK's sheet for a [PagerState2], the host app's sheet
 * for an [OpenByDelegate] url. [onShown] runs once for each sheet that appears; [onDismiss] gets
 * the dismissed model (null for the app's sheet); [onRetry] reloads a url that failed.
 */
@Composable
fun BottomSheetHost(
    bottomSheet: ClipPagerState,
    onShown: () -> Unit,
    onDismiss: (BottomSheetModel?) -> Unit,
    onRetry: (String) -> Unit,
) {
    val sheet = bottomSheet.sheet
    LaunchedEffect(sheet) {
        if (sheet != null) onShown()
    }
    when (sheet) {
        is PagerState2 -> BottomSheet(
            state = sheet,
            onLoadingStateListener = bottomSheet.contentState,
            onRetryClick = onRetry,
            onDismiss = onDismiss,
        )
        is OpenByDelegate -> Storyteller.storytellerDelegate
            ?.bottomSheetScreen({ sheet.url }, { onDismiss(null) })
            ?.invoke()
        else -> Unit
    }
}
