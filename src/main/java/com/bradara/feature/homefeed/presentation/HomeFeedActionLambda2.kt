/*
 * Packs three callbacks into one function object, branched on kind; first and second are cast to
 * what that branch expects, so a mismatched pair throws ClassCastException. Kinds 0 and 1 handle a
 * targeted message and return Unit, while any other kind returns a Float.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.State
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.feature.eventcompanion.OnBoardingArgs

class HomeFeedActionLambda2(
    private val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = first as HomeFeedV2ViewModel
                val message = second as TargetedMessageModel
                viewModel.onEcTargetSkipClicked(message)
                viewModel.cardsOpenersService.eventCompanionOpener.open(OnBoardingArgs(message.competitionId))
                Unit
            }

            1 -> {
                val viewModel = first as HomeFeedV2ViewModel
                val message = second as TargetedMessageModel
                viewModel.onEcTargetSkipClicked(message)
                Unit
            }

            else -> {
                val mediaState = first as State<*>
                val audioState = second as State<*>
                val total = (audioState.value as Number).toFloat()
                // A total of zero or less yields 0 instead of dividing; e.g. 30 of 120 gives 0.25,
                // and 150 of 120 is clamped to 1 on the next line.
                val rawPercentage = if (total > 0f) (mediaState.value as Number).toFloat() / total else 0f
                rawPercentage.coerceIn(0f, 1f)
            }
        }
    }
}
