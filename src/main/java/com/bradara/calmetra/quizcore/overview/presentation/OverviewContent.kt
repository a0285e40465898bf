/*
 * Supplies the shared snackbar and top-bar pieces for the quiz overview. The snackbar composable
 * copies the newest toast from MessageEvent into local state and shows it until the message's own
 * callback clears it. The top-bar action picks one of two icon buttons based on the host flag. One
 * button opens the CalmeTra menu and the other closes CalmeTra, and each icon is tinted from the
 * theme.
 */
package com.bradara.calmetra.quizcore.overview.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import com.bradara.calmetra.quizcore.core.business.utils.MessageEvent
import com.bradara.calmetra.quizcore.core.ui.ToastState
import com.bradara.calmetra.quizcore.core.ui.MessageComposable
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.flow.collectLatest

@Composable
fun snackbarHostContent(snackbarHostState: SnackbarHostState) {
    // Kept across recompositions; null means no message is currently on screen.
    val toastState = remember { mutableStateOf<ToastState?>(null) }

    // Show the latest toast emitted by MessageEvent
    LaunchedEffect(MessageEvent.toastState) {
        // collectLatest drops work on an older toast as soon as a newer one arrives, so each
        // emission simply replaces whatever is shown.
        MessageEvent.toastState.collectLatest {
            toastState.value = it
        }
    }

    // Nothing is composed while the state is null.
    toastState.value?.let {
        MessageComposable(it) {
            // Dismissing resets the state to null, which removes the message on the next
            // recomposition until another value is collected.
            toastState.clearToastState()
        }
    }
}

private fun MutableState<ToastState?>.clearToastState() {
    value = null
}

@Composable
private fun backIconContent() {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        null,
        tint = Theme.colors.neutral.ui06
    )
}

@Composable
private fun menuIconContent() {
    Icon(Icons.Filled.Menu, contentDescription = null, tint = Theme.colors.neutral.ui06)
}

/**
 * The only icon here with a content description, so screen readers can announce it.
 */
@Composable
internal fun moreOptionsIconContent() {
    Icon(Icons.Default.MoreVert, contentDescription = "More options", tint = Theme.colors.neutral.ui06)
}

@Composable
fun topBarActions() {
    // When isGHHost is true, the action opens the menu; otherwise it closes CalmeTra behind a back
    // arrow.
    if (QuizCalmeTraConstant.isGHHost) {
        IconButton(
            onClick = { CalmeTra.openMenu() },
            content = { menuIconContent() }
        )
    } else {
        IconButton(
            onClick = { CalmeTra.close() },
            content = { backIconContent() }
        )
    }
}
