package com.bradara.feature.browser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.panenka.compose.provideTheme

@Composable
fun InAppBrowserScreen(
    viewModel: InAppBrowserViewModel = hiltViewModel()
) {
    // Lifecycle-aware collection, so updates pause while the screen is below the started state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Computed once from the first state; later changes to showActions leave the toolbar actions
    // as they are.
    val actionItems = remember {
        if (viewModel.uiState.value.showActions) {
            listOf(
                ToolbarAction.Icon.back,
                ToolbarAction.Icon.openInBrowser,
                ToolbarAction.Icon.browserCopyLink
            )
        } else {
            emptyList()
        }
    }

    provideTheme(theme = uiState.value.theme) {
        PanenkaScaffold(
            theme = it,
            toolbar = {
                PanenkaToolbar(
                    theme = uiState.value.theme,
                    navigationIcon = ToolbarNavigation.Back,
                    onNavigation = {
                        viewModel.navigator.navigateUp()
                    },
                    title = {
                        PanenkaToolbarTitle(
                            title = uiState.value.title,
                            subtitle = uiState.value.startUrl,
                            showTextFieldPadding = false,
                            showCloseButton = false,
                            onTextFieldClose = {}
                        )
                    },
                    actionItems = actionItems,
                    onOptionClick = { action ->
                        onBrowserOptionClick(
                            action,
                            viewModel.uiState.value.startUrl,
                            viewModel.context,
                            viewModel.linkNavigationHandler
                        )
                    }
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                ) {
                    // Remembered so the factory, which runs once, keeps a single holder; its value
                    // is refreshed on every recomposition below.
                    val state = remember { mutableStateOf(uiState.value) }

                    // Without this the web view clients would keep reading the state captured when
                    // the view was created.
                    state.value = uiState.value
                    WebViewEmptyStateHandler()
                    // The factory runs only when the view is created; state changes do not rebuild
                    // the WebView.
                    AndroidView(
                        modifier = Modifier.fillMaxHeight(),
                        factory = WebViewFactory(viewModel, state)
                    )
                }
            }
        )
    }
}
