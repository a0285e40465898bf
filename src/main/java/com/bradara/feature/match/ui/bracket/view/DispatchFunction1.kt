/*
 * Runs one of fourteen numbered branches, or a fallback, on an untyped payload. The branch is
 * chosen by the selector fixed at construction and steered by the mode flag. Each branch casts the
 * payload to the type it expects, so a payload of another type throws ClassCastException. Most
 * branches hand mode and the cast payload to a helper, while selectors 0, 1, 13 and the fallback
 * compute their result inline.
 */
package com.bradara.feature.match.ui.bracket.view

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import com.bradara.feature.playerpages.ui.stats.seasonstats.compose.DispatchingLambda
import com.bradara.calmetra.quizcore.core.eventtracking.getExtent
import com.bradara.calmetra.quizcore.core.eventtracking.getPosition
import com.bradara.calmetra.quizcore.core.eventtracking.getSize
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizContractor
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizViewModel
import com.bradara.calmetra.quizcore.overview.presentation.OverviewContract
import com.bradara.calmetra.quizcore.overview.presentation.OverviewViewModel
import com.bradara.calmetra.quizcore.overview.presentation.items.drawCardWithCache
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.getAxisLength
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.getAxisPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.getAxisSize
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.MVIOtherUserTeamViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamUiState
import com.bradara.hospitality.predictor.core.util.isTextBlank

class DispatchFunction1(
    private val mode: Boolean,
    private val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(payload: Any?): Any? = when (selector) {
        // Selector 1 builds an oval path filling the draw area from (0,0) to the current size and
        // passes it with mode to DispatchingLambda for the draw-with-content step.
        1 -> (payload as CacheDrawScope).run {
            val path = Path()
            val rect = Rect(0f, 0f, size.width, size.height)
            path.addOval(rect, Path.Direction.CounterClockwise)
            onDrawWithContent(DispatchingLambda(path, mode, 0))
        }
        2 -> getPosition(mode, payload as LayoutCoordinates)
        3 -> getSize(mode, payload as LayoutCoordinates)
        4 -> getExtent(mode, payload as LayoutCoordinates)
        5 -> MainViewModel.updateSocialShareState(mode, payload as MainViewModelContract.State)
        6 -> QuizViewModel.withExitFlag(mode, payload as QuizContractor.State)
        7 -> OverviewViewModel.applyAlreadyPlayedState(mode, payload as OverviewContract.State)
        8 -> drawCardWithCache(mode, payload as CacheDrawScope)
        9 -> getAxisPosition(mode, payload as LayoutCoordinates)
        10 -> getAxisSize(mode, payload as LayoutCoordinates)
        11 -> getAxisLength(mode, payload as LayoutCoordinates)
        12 -> MVIOtherUserTeamViewModel.withCompareActive(mode, payload as OtherUserTeamUiState)
        // Selector 0 adds start padding: 5 dp when mode is set, 16 dp otherwise.
        0 -> {
            val modifier = payload as Modifier
            if (mode) modifier.padding(start = 5.dp) else modifier.padding(start = 16.dp)
        }
        // With mode set, "4a" becomes an empty value and "42" becomes "4" with the rest of the
        // value copied. Text for which isTextBlank() is true is returned unchanged, and without
        // mode every value passes through.
        13 -> {
            val value = payload as TextFieldValue
            if (mode) {
                if (!TextUtils.isDigitsOnly(value.text)) {
                    TextFieldValue("")
                } else if (!value.isTextBlank()) {
                    value.copy(text = value.text[0].toString())
                } else {
                    value
                }
            } else {
                value
            }
        }
        else -> (payload as View).run {
            // Any other selector treats the payload as a View and calls ViewCompat.I on it only
            // when mode is set; the branch yields Unit either way.
            if (mode) ViewCompat.I(this)
        }
    }

}
