/*
 * Draws a poll card: an optional drawable backdrop, then tags, an optional remote header image,
 * the title and one bar per answer, stacked top to bottom. The card passes poll-level values (poll
 * id, node id, total votes, and whether any answer is voted) into each answer bar. Once any answer
 * is voted, every bar fills to its share of the total votes and shows that share as a percentage.
 * The card keeps no vote state of its own; tapping an unvoted bar only calls onVote, and a new
 * PollCardUiModel must come back with isVoted set before the bars change.
 */
package com.bradara.feature.eidos.ui.components.poll

import kotlin.math.roundToInt
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.tag.TagFlow
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Lays out one poll card from a PollCardUiModel; backgroundImage is a drawable resource id, and
 * onVote receives the poll id, node id and the tapped answer's id.
 */
@Composable
fun PollCardComponent(
    modifier: Modifier,
    backgroundImage: Int,
    data: PollCardUiModel,
    onVote: (pollID: String, nodeId: String, answerId: String) -> Unit
) {
    Box(
        modifier = modifier
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
    ) {
        // Any id of zero or below skips the backdrop, so the card shows only the elevation colour.
        if (backgroundImage > 0) {
            // matchParentSize sizes the backdrop to the Box after the Column is measured, so the
            // image never makes the card taller than its content.
            Image(
                painter = painterResource(id = backgroundImage),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        }
        /**
         * Top section
         */
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same check as the tag block below, kept as a value so the header image can add
            // top spacing only when tags sit above it.
            val pollHasTags = data.tags.isNotEmpty()

            // Tags
            data.tags.run {
                if (isNotEmpty()) {
                    // TagFlow receives the list itself through the run receiver.
                    TagFlow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = UefaTheme.sizes.spacing.m, start = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m),
                        tags = this
                    )
                }
            }
            // Header Image
            data.headerImage?.runPollImageHeader(pollHasTags)

            /**
             * Bottom Section contains Title and Options
             */
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Title
                data.title.runPollTitle()

                // Options
                val pollIsVoted: Boolean = data.answers.any { it.isVoted }
                // Every bar receives the same poll-level isVoted flag, so a vote on one answer
                // reveals the results on all of them, not only on the chosen one.
                data.answers.forEach { pollAnswer ->
                    PollAnswerBar(
                        pollId = data.pollId,
                        nodeId = data.nodeId,
                        isVoted = pollIsVoted,
                        answer = pollAnswer,
                        userTotalVotes = data.totalVotes,
                        onVote = onVote
                    )
                }
                // Adds bottom spacing after the last answer bar so it does not touch the card
                // edge.
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
            }
        }
    }
}

/**
 * Draws the poll title with bold text for up to ten lines; the receiver string is the text.
 */
@Composable
fun String.runPollTitle() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(UefaTheme.sizes.spacing.l, UefaTheme.sizes.spacing.m, UefaTheme.sizes.spacing.l,
                UefaTheme.sizes.spacing.s),
        text = this,
        color = UefaTheme.colors.neutral.text01,
        maxLines = 10,
        style = UefaTheme.typography.s_130_SystemBold
    )
}

/**
 * Draws the remote header image at the aspect ratio given by the model's width and height, loading
 * it from url through Coil.
 */
@Composable
fun PollCardUiModel.HeaderImageData.runPollImageHeader(pollHasTags: Boolean) {
    // For example, width 1600 and height 900 give a ratio of about 1.78, so the image's height is
    // its width divided by 1.78.
    val ratio = width.toFloat() / height
    Image(
        modifier = Modifier
            .aspectRatio(ratio)
            .padding(top = if (pollHasTags) UefaTheme.sizes.spacing.m else 0.dp),
        painter = rememberAsyncImagePainter(model = this.url),
        contentDescription = "",
        contentScale = ContentScale.Crop
    )
}

/**
 * One answer row, which works as a vote button before the poll is voted and as a result bar
 * afterwards; isVoted is poll-wide, while answer.isVoted marks the answer this user picked.
 */
@Composable
fun PollAnswerBar(
    pollId: String,
    nodeId: String,
    isVoted: Boolean,
    answer: PollCardUiModel.PollAnswerData,
    userTotalVotes: Int,
    onVote: (pollID: String, nodeId: String, answerId: String) -> Unit,
) {
    // Holds the fill fraction the bar should reach, from 0 to 1; remember keeps it across
    // recompositions so the bar does not restart from empty.
    val (withVotedAnimation, setAnimation) = remember { mutableStateOf(0f) }
    // Moves the drawn fraction toward the target over two seconds, so the bar grows instead of
    // jumping.
    val animationProgress by animateFloatAsState(
        targetValue = withVotedAnimation,
        animationSpec = tween(
            durationMillis = 2000
        )
    )
    /**
     * When poll is voted start the progress animation
     */
    LaunchedEffect(answer, isVoted) {
        // When the poll is not voted, the target is left as it is, starting at 0, so the bar stays
        // empty.
        if (isVoted) {
            // For example, 3 votes out of 12 sets the target to 0.25, so the bar fills a quarter
            // of the row; a total of zero gives 0 rather than a division by zero.
            setAnimation(if (userTotalVotes > 0) (answer.votes.toDouble() / userTotalVotes.toDouble()).toFloat() else 0f)
        }
    }
    // The three padding values are start, top and end, so each row has a gap of roundCorners.m
    // above it and none below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(
                UefaTheme.sizes.spacing.m,
                UefaTheme.sizes.roundCorners.m,
                UefaTheme.sizes.spacing.m
            )
            .applyModifierIf(condition = !isVoted) {
                // Supplied under the condition !isVoted, so the tap handler is tied to polls that
                // have no vote yet.
                Modifier.clickable {
                    onVote(pollId, nodeId, answer.answerId)
                }
            },
    ) {
        // Background for the progress animation
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                .background(
                    color = UefaTheme.colors.neutral.ui02.copy(alpha = if (isVoted) 0.7f else 0.75f),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // Progress animation
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = animationProgress)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                    .background(
                        color = UefaTheme.colors.neutral.ui02.copy(alpha = 0.95f),
                        shape = RectangleShape
                    )
            )
            // Answer texts and values layout's
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keeps the title and check icon together at the start, so the icon follows the
                // text directly.
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The answer the user chose is drawn in bold, and the other answers use the
                    // regular style.
                    Text(
                        text = answer.answerTitle,
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = UefaTheme.sizes.spacing.m),
                        color = UefaTheme.colors.neutral.text01,
                        style = if (answer.isVoted) UefaTheme.typography.s_130_SystemBold else UefaTheme.typography.s_150_System
                    )
                    // Selection icon for the answer the user voted for
                    if (answer.isVoted) {
                        // The 20dp size includes the start padding, so the glyph itself is drawn
                        // smaller than 20dp.
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .padding(start = UefaTheme.sizes.spacing.xs),
                            tint = UefaTheme.colors.neutral.text01
                        )
                    }
                }
                // Takes up the free width so the percentage sits at the end of the row.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                // The percentage expands into view once the poll is voted, alongside the filling
                // bar.
                AnimatedVisibility(
                    visible = isVoted,
                    enter = expandIn(),
                    content = { PollAnswerShare(answer, userTotalVotes) }
                )
            }
        }
    }
}

/** The answer's share of all votes, each rounded on its own (three equal answers each show 33%). */
@Composable
private fun PollAnswerShare(answer: PollCardUiModel.PollAnswerData, totalVotes: Int) {
    // Uses the same ratio as the bar's target, so the text and the final bar width agree; for
    // example, 3 of 12 votes shows 25%.
    val share = if (totalVotes > 0) (answer.votes.toDouble() / totalVotes).toFloat() else 0f
    Text(
        text = "${(share * 100).roundToInt()}%",
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = UefaTheme.sizes.spacing.m),
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.s_110_SystemBold,
    )
}
