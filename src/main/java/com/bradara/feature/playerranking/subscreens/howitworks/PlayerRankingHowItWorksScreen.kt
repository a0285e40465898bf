/*
 * Shows the player-ranking explainer article for a competition. It collects the view model state
 * with lifecycle awareness and starts the load. It then shows an error page, a loading page, or
 * the caller's article composable with the loaded parameters.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.utils.UIState

@Composable
internal fun PlayerRankingHowItWorksScreen(
    uiResources: CoreUiResources,
    competitionId: String,
    model: IHowItWorksViewModel = hiltViewModel<HowItWorksViewModel>(),
    articleScreen: @Composable (ArticleDetailParams) -> Unit
) {
    val state = model.state.collectAsStateWithLifecycle()
    // The key is the model instance's hash, so recomposition does not reload the article. Only a
    // different model triggers the load again.
    LaunchedEffect(model.hashCode()) {
        model.loadHowItWorksArticle(competitionId)
    }
    when (val screenState = state.value) {
        is UIState.Error -> {
            // The error page fills the screen and uses the shared empty-goal icon with a generic
            // message.
            PkAppError(
                modifier = Modifier.fillMaxSize(),
                data = PkAppErrorData(
                    title = ComposeStringBuilder(
                        text = LocalContext.current.getString(R.string.something_went_wrong_error_message)
                    ),
                    iconResId = uiResources.getEmptyGoal(),
                )
            )
        }
        UIState.Loading -> {
            LoadingPage()
        }
        is UIState.Success -> {
            // Rendering is left to the caller's composable, so this screen only prepares the
            // parameters.
            articleScreen(screenState.data.params)
        }
    }
}
