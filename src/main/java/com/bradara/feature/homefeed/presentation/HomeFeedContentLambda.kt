/*
 * Composes the home feed screen. It shows an info prompt sheet only while the prompt state holds
 * InfoPromptData, then a full-size box whose layout gets a header slot and a content slot. The
 * class only carries states and view models and hands them on to HomeFeedHeaderLambda and
 * HomeFeedContentLambda2. The same headerState and offsetState instances go to both.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.homefeed.presentation.models.BaseInfoPromptData
import com.bradara.feature.homefeed.presentation.models.InfoPromptData
import com.bradara.feature.homefeed.presentation.models.NoInfoPromptData
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.features.infoprompt.InfoPromptScreenViewModel

class HomeFeedContentLambda(
    private val infoPromptState: State<BaseInfoPromptData>,
    private val viewModel: HomeFeedV2ViewModel,
    private val onInfoPromptShown: () -> Unit,
    private val infoPromptViewModel: InfoPromptScreenViewModel,
    private val isTabletLayout: Boolean,
    private val headerState: MutableState<*>,
    private val progressState: State<*>,
    private val visibilityState: State<*>,
    private val headerContent: @Composable () -> Unit,
    private val offsetState: MutableFloatState,
    private val audioState: State<*>,
    private val audioShowViewModel: AudioShowViewModel,
    private val mediaState: State<*>,
    private val onAction: Function1<*, *>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keying on the prompt value makes a new prompt start a fresh subtree, discarding state
        // remembered for the previous one.
        key(infoPromptState.value) {
            // With NoInfoPromptData nothing is composed for the prompt.
            when (val infoPrompt = infoPromptState.value) {
                is NoInfoPromptData -> {}
                is InfoPromptData -> {
                    // The sheet is themed for the competition named by the prompt's allowed theme
                    // code, resolved through the view model's theme provider.
                    val themeCode = infoPrompt.infoPromptDataModel.allowedThemeCode
                    val targetTheme = viewModel.themeProvider.getThemeForCompetition(themeCode)
                    // Called in the composition body, so it fires on every composition of this
                    // branch, not only when the prompt first appears.
                    onInfoPromptShown()
                    provideTheme(targetTheme) {
                        InfoPromptSheetLambda(infoPrompt, infoPromptViewModel, viewModel).invoke()
                    }
                }
            }
        }
        val modifier = Modifier.fillMaxSize()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
        val contentAlignment = Alignment.TopStart
        Box(
            modifier = modifier,
            contentAlignment = contentAlignment
        ) {
            // The layout receives the tablet flag and the two slots; each slot builds its lambda
            // object anew whenever it composes.
            HomeFeedLayout(
                Modifier.fillMaxSize(),
                isTabletLayout,
                {
                    HomeFeedHeaderLambda(
                        headerState,
                        viewModel,
                        progressState,
                        visibilityState,
                        headerContent,
                        isTabletLayout,
                        offsetState
                    ).invoke()
                },
                {
                    HomeFeedContentLambda2(
                        audioState,
                        headerState,
                        viewModel,
                        audioShowViewModel,
                        mediaState,
                        onAction,
                        offsetState
                    ).invoke()
                }
            )
        }
    }
}
