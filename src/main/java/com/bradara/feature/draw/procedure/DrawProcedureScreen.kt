/*
 * Shows a draw's procedures article. It collects the view model's UI state and asks the view model
 * to load data for the given drawId. Depending on that state, it renders a loading page, the
 * caller-supplied article screen or an error page. The load runs in the view model's scope rather
 * than the effect's, so it is tied to the view model's lifetime, and its result reaches the UI
 * only through uiState.
 */
package com.bradara.feature.draw.procedure

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.UIState

import kotlinx.coroutines.launch

@Composable
fun DrawProcedureScreen(
    drawId: String,
    model: ProcedureViewModel = viewModel(),
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    articleScreen: @Composable ((params: ArticleDetailParams, adViewModel: IAdBannerModel?) -> Unit)
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the UI
    // picks up the latest state when it becomes visible again.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Load details when the screen is first shown or the draw changes
    LaunchedEffect(drawId) {
        model.viewModelScope.launch {
            model.loadProcedureArticleId(drawId = drawId)
        }
    }

    when (uiState.value) {
        UIState.Loading -> {
            LoadingPage()
        }

        is UIState.Success -> {
            // Type arguments are erased at runtime, so this cast checks only for Success; the data
            // type comes from the view model's declared state flow.
            val successState = uiState.value as UIState.Success<DrawProcedureScreenState>
            val screenState: DrawProcedureScreenState = successState.data
            // How the article and its ad are rendered is left entirely to the supplied composable.
            articleScreen.invoke(screenState.params, screenState.adViewModel)
        }

        is UIState.Error -> {
            // The error content is the same for every cause: a no-article message with the
            // empty-goal icon from the injected resources.
            val context = LocalContext.current
            PkAppError(
                Modifier.fillMaxSize(),
                PkAppErrorData(
                    title = ComposeStringBuilder(
                        context.getString(
                            R.string.core_lib_procedures_no_article
                        )
                    ),
                    iconResId = uiResources.getUiResources().getEmptyGoal(),
                )
            )
        }
    }
}
