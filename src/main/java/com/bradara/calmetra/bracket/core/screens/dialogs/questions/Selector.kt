/*
 * Renders a picker for a question's answers: an optional message, a swipeable row of answers
 * sorted by id, and a confirm button. Confirming passes the answer at the pager's current page to
 * onSelect. The pager opens on the answer whose value matches the prediction. One width value,
 * first taken from the screen and then from the measured divider, sets the page size, the pager's
 * side padding and the highlight bar. This keeps the centred answer lined up between the two
 * markers.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.questions

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Draws a filled triangle with its flat edge on top and its tip at the bottom, so it points down;
 * a rotation of 180 degrees makes it point up.
 */
@Composable
private fun ColumnScope.Marker(degrees: Float = 0f) {
    val color = Theme.colors.neutral.ui06
    Canvas(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(12.dp, 5.dp)
            .rotate(degrees)
    ) {
        drawPath(
            color = color,
            path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2, size.height)
                close()
            }
        )
    }
}

@Composable
internal fun ColumnScope.Selector(
    question: QuestionWithData,
    onSelect: (Answer) -> Unit,
) {
    // Density turns pixel widths into dp in calcWidth; resources supply the screen width used
    // before the divider has been measured.
    val density = LocalDensity.current
    val resources = LocalResources.current

    // A third of the given pixel width, used as the width of a single page
    fun calcWidth(width: Int): Dp = with(density) { width.toDp() } / 3

    // Null answers give an empty list, so the pager has no pages and the confirm button finds no
    // answer to send.
    val pages = (question.answers?.sortedBy { it.id } ?: emptyList())

    // indexOfFirst returns -1 when no answer matches the prediction, and takeIf turns that into a
    // fallback of page 0; if the third sorted answer matches, the pager opens on page 2.
    val pagerState = rememberPagerState(
        initialPage = pages
            .indexOfFirst { it.value == question.prediction?.value }
            .takeIf { it >= 0 } ?: 0
    ) { pages.size }

    // Seeds the width from the display so the first frame has a size: 1080 px at density 3 is 360
    // dp, giving 120 dp.
    var scopeWidth by remember { mutableStateOf(calcWidth(resources.displayMetrics.widthPixels)) }

    question.question.optionsPopupConfig?.message?.also { message ->
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Theme.colors.neutral.ui00, Theme.shapes.xs)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
        )
    }

    Spacer(modifier = Modifier.height(20.dp))
    HorizontalDivider(
        color = Theme.colors.neutral.ui01,
        modifier = Modifier
            .onGloballyPositioned {
                // The divider spans the column, so every new layout pass resizes the pages and the
                // highlight bar to match the column's real width.
                scopeWidth = calcWidth(it.size.width)
            },
    )

    Marker()

    // A page one third wide, plus padding of one third on each side, puts the current page in the
    // middle third while its neighbours show in the side padding.
    HorizontalPager(
        modifier = Modifier.padding(top = 12.dp),
        pageSize = PageSize.Fixed(scopeWidth),
        contentPadding = PaddingValues(horizontal = scopeWidth),
        state = pagerState,
    ) { page ->
        val selected = page == pagerState.currentPage

        val animatedScale by animateFloatAsState(
            targetValue = if (selected) 1f else 0.75f,
        )
        val animatedAlfa by animateFloatAsState(
            targetValue = if (selected) 1f else 0.4f,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 8.dp)
                .alpha(animatedAlfa)
                .graphicsLayer {
                    scaleX = animatedScale
                    scaleY = animatedScale
                },
            text = pages.getOrNull(page)?.title ?: "",
            style = Theme.typography.XL2B.copy(textMotion = TextMotion.Animated),
            textAlign = TextAlign.Center,
        )
    }

    // The bar is as wide as one page and centred, so it underlines the middle slot that holds the
    // selected answer.
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 12.dp)
            .background(Theme.colors.base.secondary01)
            .size(scopeWidth, 3.dp)
    )
    Marker(180f)

    HorizontalDivider(
        color = Theme.colors.neutral.ui01,
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        text = stringResource(R.string.gh_bracket_question_info),
        style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
        textAlign = TextAlign.Center,
    )
    // The current page is read at click time, so the answer sent is the one centred on screen when
    // the button is tapped.
    ButtonSolid(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        textRes = R.string.gh_bracket_question_confirm,
        onClick = {
            pages.getOrNull(pagerState.currentPage)?.also { answer ->
                onSelect(answer)
            }
        }
    )
}
