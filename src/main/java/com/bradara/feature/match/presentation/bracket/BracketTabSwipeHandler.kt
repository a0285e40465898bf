/*
 * Moves the bracket to a chosen round. It finds the round's position in the bracket's roundsInfo,
 * stores it as the selected round in the view model state, then animates the swipeable state to
 * that position. The state changes before the animation starts.
 */
package com.bradara.feature.match.presentation.bracket

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class BracketTabSwipeHandler(
    private val bracketUiModel: BracketViewUiModel,
    private val viewModel: BracketScreenViewModel,
    private val scope: CoroutineScope,
    private val swipeableState: SwipeableState<Int>
) : (Any?) -> Unit {
    override fun invoke(roundInfo: Any?) {
        // roundInfo must be an element of roundsInfo; otherwise indexOf gives -1.
        val newIndex = bracketUiModel.roundsInfo.indexOf(roundInfo)
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            selectedRoundIndex = newIndex
        )
        scope.launch {
            // animateTo suspends, so it runs in the given scope rather than inside invoke.
            swipeableState.animateTo(newIndex)
        }
    }
}
