/*
 * Wraps a screen's content in a Scaffold whose top toolbar shows a title, an optional painter, a
 * back icon and a share icon. Two remembered boolean states are shared by the toolbar and the
 * content slot. The content layout sets them from the current GameScreens value while composing,
 * and the toolbar reads them to decide which icons appear. Back clicks go straight to the caller,
 * while share clicks reach the caller only when the network tracker reports internet.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.BackNavigationIcon
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ScreenWithTopBar(
    toolbarTitle: String,
    screens: GameScreens,
    painter: Painter? = null,
    onBackClick: () -> Unit = { },
    onShareClick: () -> Unit = { },
    content:
    @Composable
    (() -> Unit) = {},
){
    // Starts false, so the back icon shows unless the content layout meets a screen that hides it;
    // remember keeps the flag across recompositions.
    val hideBackIcon = remember { mutableStateOf(false) }
    // Starts false, so the share icon stays hidden unless the screen type turns it on.
    val showShareIcon = remember { mutableStateOf(false) }
    // The same two state objects are handed to both slots, which is how the content slot's choice
    // reaches the toolbar.
    Scaffold(
        topBar = { topAppToolbarContent(painter,toolbarTitle,hideBackIcon,onBackClick,showShareIcon,onShareClick) },
        content = {
            screenContentLayout(screens,hideBackIcon,showShareIcon,content,it)
        }
    )
}

@Composable
private fun topAppToolbarContent(
    painter: Painter?,
    toolbarTitle: String,
    hideBackIcon: MutableState<Boolean>,
    onBackClick: () -> Unit,
    showShareIcon: MutableState<Boolean>,
    onShareClick: () -> Unit
) {
    TopAppToolbar(
        title = { toolbarTitleText(toolbarTitle) },
        painter = painter,
        navigationIcon = { backNavigationIcon(hideBackIcon,onBackClick) },
        actions = { trailingIconButton(showShareIcon,onShareClick) }
    )
}

@Composable
private fun toolbarTitleText(toolbarTitle: String) {
    Text(
        text=toolbarTitle,
        style=Theme.typography.MM.copy(
            color= Theme.colors.neutral.text01,
            fontSize = 17.sp
        )
    )
}

@Composable
private fun backNavigationIcon(
    hideBackIcon: MutableState<Boolean>,
    onBackClick: () -> Unit
) {
    // Reading the state here makes the navigation icon recompose when the content layout flips the
    // flag.
    if (!hideBackIcon.value) {
        BackNavigationIcon {
            runBackAction(onBackClick)
        }
    }
}

@Composable
private fun trailingIconButton(
    showShareIcon: MutableState<Boolean>,
    onShareClick: () -> Unit
) {
    if (showShareIcon.value) {
        IconButton(
            onClick = { invokeIfOnline(onShareClick) }) {
            shareIconContent()
        }
    }
}

@Composable
private fun shareIconContent() {
    Icon(imageVector = Icons.Filled.Share, contentDescription = null)
}

private fun runBackAction(onBack: () -> Unit) {
    onBack()
}

private fun invokeIfOnline(onShare: () -> Unit) {
        // When offline the click is dropped without any message.
        if (NetworkStatusTracker.isInternetAvailable.value) {
            onShare()
        }

}

@Composable
private fun screenContentLayout(
    screens: GameScreens,
    hideBackIcon: MutableState<Boolean>,
    showShareIcon: MutableState<Boolean>,
    content: @Composable (() -> Unit),
    values: PaddingValues
) {
    // Before drawing content, the screen type sets the shared flags. QuizResult hides back and
    // shows share, QuizLeaderBoardRanking shows share, and the rest keep the defaults. Flags are
    // only ever set to true here, so once set they stay set for the life of the remembered state.
    Box(
        modifier = Modifier.fillMaxSize().padding(values).background(Theme.colors.elevation.elevation01, shape = RectangleShape ),
    ) {
        // The current screen decides which toolbar icons are shown
        when (screens) {
            is GameScreens.QuizGame -> {
            }
            is GameScreens.QuizResult -> {
                (hideBackIcon.value) = true
                (showShareIcon.value) = true
            }
            is GameScreens.QuizLeaderBoardRanking -> {
                (showShareIcon.value) = true
            }
            else -> {
            }
        }
        // Content is drawn after the flags are set, inside a box padded by the Scaffold values so
        // it stays clear of the toolbar.
        content.invoke()
    }
}
