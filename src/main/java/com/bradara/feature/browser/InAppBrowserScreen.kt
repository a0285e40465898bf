/*
 * Draws the in-app browser: a themed toolbar above a web view, both driven by the view model's
 * state flow. The composable collects that flow, passes title and subtitle to the toolbar, and
 * mirrors each new value into a remembered state holder that the web view factory and its
 * callbacks read later. Toolbar taps go to a private handler that navigates back, opens the URL
 * outside the app or copies it to the clipboard. The handler uses the context, navigator and link
 * handler that the view model exposes.
 */
package com.bradara.feature.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarDuration
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

/**
 * A null view model (the fragment's call) takes the Hilt one of the hosting screen.
 */
@Composable
fun InAppBrowserScreen(
    viewModel: InAppBrowserViewModel? = null
) {
    val viewModel = viewModel ?: hiltViewModel<InAppBrowserViewModel>()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Computed once on first composition from the initial showActions, so a later change to that
    // flag does not add or remove the icons.
    val actionItems: List<ToolbarAction> = remember {
        if (viewModel.uiState.value.showActions) {
            listOf(
                ToolbarAction.Icon.Back,
                ToolbarAction.Icon.OpenInBrowser,
                ToolbarAction.Icon.CopyLinkInBrowser
            )
        } else {
            emptyList()
        }
    }

    provideTheme(theme = uiState.value.theme) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Taps read startUrl from the flow at tap time. updateTitleAndUrl copies that field
            // unchanged, so it stays the URL the screen was opened with, not the page now shown.
            GlobalToolbar(
                type = ToolbarType.REGULAR_TOOLBAR,
                backgroundColor = UefaTheme.colors.elevation.background,
                title = uiState.value.title,
                subtitle = uiState.value.subTitle,
                list = actionItems,
                onActionTap = { action ->
                    onBrowserOptionClick(
                        action.actionType,
                        viewModel.uiState.value.startUrl,
                        viewModel.context,
                        viewModel.navigator,
                        viewModel.linkNavigationHandler
                    )
                }
            )
            // Remembered so the same holder survives recomposition. The factory gets this object
            // once, when AndroidView creates the web view, and the assignment below keeps its
            // value current for the later callbacks.
            val state = remember { mutableStateOf(uiState.value) }

            state.value = uiState.value
            AndroidView(
                modifier = Modifier.fillMaxHeight(),
                factory = WebViewFactory(viewModel, state)
            )
        }
    }
}

/**
 * Back leaves the screen; the other two act on the given URL and do nothing without one.
 */
private fun onBrowserOptionClick(
    type: ToolbarActionType,
    url: String?,
    context: Context,
    navigator: Navigator,
    linkNavigationHandler: LinkNavigationHandler
) {
    // Any other action type falls through to the empty branch and is ignored.
    when (type) {
        ToolbarActionType.BACK -> navigator.goBack()
        ToolbarActionType.OPEN_IN_BROWSER -> {
            if (url != null) {
                // The tracking params carry the URL and the localized open-in-browser label.
                linkNavigationHandler.navigateToLink(
                    url,
                    TrackingParams(url, context.getString(R.string.core_lib_browser_open_link_in_browser))
                )
            }
        }
        ToolbarActionType.BROWSER_COPY_LINK -> {
            if (url != null) {
                // The clip label is the localized copy-link string; the clip text is the raw URL.
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.core_lib_browser_copy_link), url))
                // A snackbar then confirms the copy.
                navigator.showSnackbar(
                    SnackbarData(ComposeStringBuilder(R.string.core_lib_browser_link_copied), SnackbarDuration.SHORT)
                )
            }
        }
        else -> {}
    }
}
