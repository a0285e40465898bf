/*
 * Draws one large quiz card from a QuizCardData value. The top is a cropped 16:9 background image
 * that may carry a gradient, a dimming overlay and a status badge. Below it sit an optional
 * subtitle or rank line and the title, then either the winner's name or the description with
 * action buttons. Which parts appear depends on the CoreModule game flags, the fields of quizData
 * and the SessionCache.isUserLogIn flow. Each button passes the same quizData to its callback, and
 * only while NetworkStatusTracker reports an internet connection.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.testing.TestableCompose
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImage
import com.bradara.calmetra.quizcore.overview.business.domain.model.GameCardStateEnum
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Wraps an empty TestableCompose, so the preview shows no card.
 */
@Preview
@Composable
fun PreviewQuizCardItemLarge() {
    TestableCompose {
    }
}

/**
 * The three callbacks default to no-ops, so a caller passes only those it needs; the given
 * modifier goes on the outer Card, which fills the width.
 */
@Composable
fun QuizCardItemLarge(
    quizData: QuizCardData,
    onCardClicked: (QuizCardData) -> Unit = {},
    onLoginClick: (QuizCardData) -> Unit = {},
    onTryAsGuestClick: (QuizCardData) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Cards for UWCL games get a fixed background color; all other cards use the theme's
    // elevation01 color.
    Card(
        shape = RoundedCornerShape(14.dp),
        backgroundColor = if(CoreModule.isUWCLGame()) Color(0xFF0C2159) else Theme.colors.elevation.elevation01,
        modifier = modifier.fillMaxWidth()
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Read once per composition; it controls both the dark overlay on the image and
                // whether the main button looks and acts disabled.
                val gameDisable:Boolean = quizData.gameDisable
                val currentUser = CalmeTraAuthManager.getUser().observeAsState()
                // collectAsState subscribes to the flow, so the card recomposes when
                // SessionCache.isUserLogIn changes; its current value picks which button row is
                // shown further down.
                val isGuestUser = SessionCache.isUserLogIn.collectAsState()
                // The placeholder is a drawable resource id, and 0 means there is none, so
                // painterResource is only called with a non-zero id.
                val placeholder = LocalParams.current.drawables.cardBackPlaceholder
                val painter = if (placeholder != 0) painterResource(
                    id = placeholder
                ) else null
                val errorPainter = if (placeholder != 0) painterResource(
                    id = placeholder
                ) else null
                val netImagePainter: Painter = rememberAsyncImagePainter(model = quizData.bgImage,
                    placeholder = painter, error = errorPainter)
                // True when gameStateText is non-null and non-empty; the gradient uses this flag,
                // and the badge below repeats the same test.
                val isPrevGame = !quizData.gameStateText.isNullOrEmpty()
                Box(modifier = Modifier) {
                    AsyncCacheImage(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .aspectRatio(16f / 9f).drawWithCache {
                                // drawWithCache builds the brush again only when the size changes,
                                // not on every draw. With the default clamp mode and a height of
                                // 180, a Euro card runs from transparent at y=180 to 40% black at
                                // y=90, so the top half stays fully at 40% black. Any other card
                                // is transparent down to y=90 and darkens to 40% black at the
                                // bottom edge.
                                val gradient = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.Black.copy(alpha = 0.4f),
                                    ),
                                    startY = if(CoreModule.isEuroGame()) size.height else size.height * 0.5f,
                                    endY = if(CoreModule.isEuroGame()) size.height * 0.5f else size.height
                                )
                                onDrawWithContent {
                                    // The image is drawn first so the gradient rectangle lands on
                                    // top of it rather than under it.
                                    drawContent()
                                    // A card that is neither Euro nor UWCL always gets the
                                    // gradient; when either flag is set, the gradient is drawn
                                    // only for a previous game (isPrevGame).
                                    if((!CoreModule.isEuroGame() && !CoreModule.isUWCLGame()) || (CoreModule.isEuroGame() && isPrevGame) || (CoreModule.isUWCLGame() && isPrevGame))
                                        drawRect(gradient)
                                }
                            },
                        data = quizData.bgImage,
                        contentDescription = "Image Description",
                        contentScale = ContentScale.Crop,
                        placeholder = placeholder,
                        error = placeholder)

                    // The 35% black box takes its size from the image Box through matchParentSize.
                    // It is added before the badge, so the badge is drawn above it and is not
                    // dimmed.
                    if (gameDisable) {
                        val darkness: Float = 0.35f
                        val overlayColor = Color.Black.copy(alpha = darkness)
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(color = overlayColor, shape = RectangleShape)
                        )
                    }

                    // The badge sits in the top-end corner with a 16dp inset and a fixed 20dp
                    // height; its width follows the text plus 6dp on each side.
                    if (quizData.gameStateText.isNullOrEmpty().not()) {
                        Box(
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.TopEnd)
                        ){
                            Box(
                                modifier = Modifier
                                    .height(20.dp)
                                    .background(Theme.colors.custom().quizCardGameStatusBg, shape = RoundedCornerShape(4.dp))
                                    .padding(start = 6.dp, end = 6.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = quizData.gameStateText ?: "",
                                    style = Theme.typography.XSR.copy(
                                        color = Theme.colors.neutral.text01,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(700)
                                    )
                                )
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    // When prevGameRank is above 0, the translated template has its placeholders
                    // filled in: with points 120 and rank 3, the default gives "120 pts • Rank 3".
                    // If the translation lacks a placeholder, replace leaves the text as it is. A
                    // rank of 0 or below falls back to subtitle, which may be null.
                    val subTitleText = when {
                        quizData.prevGameRank > 0 -> "quiz_card_rank_and_points".getTranslation("{{points}} pts • Rank {{rank}}")
                            .replace("{{points}}", quizData.prevGamePoint.toString())
                            .replace("{{rank}}", quizData.prevGameRank.toString())
                        else -> quizData.subtitle
                    }

                    // In winner mode the subtitle is left out completely, even when a rank is set;
                    // a null subtitle also draws nothing.
                    if (!quizData.showWinner) {
                        subTitleText?.let {
                            Text(
                                text = it ,
                                style = Theme.typography.SM.copy(
                                    color = Theme.colors.base.interactionHighContrast,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(600)
                                ),
                                modifier = Modifier.padding(bottom = 4.dp)
                            )
                        }
                    }

                    // A null title still takes up a Text with empty content, which keeps the
                    // spacing the same. pointerInput is keyed on Unit, so the gesture detector is
                    // not restarted when the card recomposes.
                    Text(
                        text = quizData.title ?: "",
                        style = Theme.typography.XLM.copy(
                            color = Theme.colors.neutral.text01,
                            fontSize = 24.sp,
                            fontWeight = FontWeight(600)
                        ),
                        modifier = Modifier.padding(end = 7.dp, bottom = 4.dp)
                            .pointerInput(Unit) {
                                // Long presses on the title are consumed without any action
                                detectTapGestures(
                                    onLongPress = { }
                                )
                            }
                    )

                    // Winner mode shows a short 20dp divider, a translated "Winner" label and
                    // winnerName in place of the description and all buttons.
                    if (quizData.showWinner) {
                        Spacer(modifier = androidx.compose.ui.Modifier.height(6.dp))

                        Divider(
                            modifier = Modifier.width(20.dp),
                            color = Theme.colors.base.interaction,
                            thickness = 2.dp
                        )

                        Spacer(modifier = androidx.compose.ui.Modifier.height(10.dp))

                        Text(
                            text = "winner_title".getTranslation("Winner"),
                            style = Theme.typography.SR.copy(
                                color = Theme.colors.neutral.text01,
                                fontSize = 14.sp
                            ),
                        )

                        Text(
                            text = quizData.winnerName,
                            style = Theme.typography.LM.copy(
                                color = Theme.colors.neutral.text01,
                                fontSize = 20.sp
                            ),
                        )
                    } else {
                        // In this branch the description is always drawn, with 10dp below it
                        // before any buttons.
                        Text(
                            text = quizData.description,
                            style = Theme.typography.SR.copy(
                                color = Theme.colors.neutral.text02,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400)
                            ),
                            modifier = Modifier.padding(bottom = 10.dp)
                        )

                        // hideActionButton removes both button layouts, leaving only the text.
                        if (quizData.hideActionButton.not()) {
                            // The login row appears when the collected SessionCache.isUserLogIn
                            // value is false and the card is not COMING_SOON. Otherwise, including
                            // every COMING_SOON card, the single buttonText button is used.
                            if (!isGuestUser.value && quizData.cardState != GameCardStateEnum.COMING_SOON) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The button is at most 150dp wide, and its text wraps to two
                                    // lines and then ends with an ellipsis. clickable comes before
                                    // padding, so the padded area also reacts to taps.
                                    Box(
                                        modifier = Modifier
                                            .widthIn(max = 150.dp)
                                            .wrapContentWidth(Alignment.Start)
                                            .background(
                                                color = Theme.colors.base.interaction,
                                                shape = RoundedCornerShape(10.dp)
                                            )
                                            .clickable {
                                                // The connection state is read when the tap happens;
                                                // an offline tap is silently dropped with no
                                                // feedback.
                                                if (NetworkStatusTracker.isInternetAvailable.value) {
                                                    onLoginClick(quizData)
                                                }
                                            }
                                            .padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 8.dp)
                                    ) {
                                        Text(
                                            text = "login_to_play".getTranslation("Log in to play"),
                                            style = Theme.typography.SM.copy(
                                                color = Theme.colors.base.interactionCompl,
                                                fontSize = 14.sp
                                            ),
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }

                                    // The outlined "try as guest" button appears only when
                                    // isTryAsGuestEnable is set, 5dp to the right of the login
                                    // button.
                                    if (quizData.isTryAsGuestEnable) {
                                        Spacer(modifier = Modifier.width(5.dp))

                                        Box(
                                            modifier = Modifier
                                                .widthIn(max = 150.dp)
                                                .wrapContentWidth(Alignment.Start)
                                                .background(
                                                    color = Color.Transparent,
                                                    shape = RoundedCornerShape(10.dp)
                                                )
                                                .border(
                                                    width = 1.dp,
                                                    color = Theme.colors.base.interaction,
                                                    shape = RoundedCornerShape(10.dp)
                                                )
                                                .clickable {
                                                    // Like the login button, it ignores taps while
                                                    // NetworkStatusTracker reports no internet.
                                                    if (NetworkStatusTracker.isInternetAvailable.value) {
                                                        onTryAsGuestClick(quizData)
                                                    }
                                                }
                                                .padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 8.dp)
                                        ) {
                                            Text(
                                                text = "try_as_guest".getTranslation("Try as a guest"),
                                                style = Theme.typography.SM.copy(
                                                    color = Theme.colors.base.interaction,
                                                    fontSize = 14.sp
                                                ),
                                                maxLines = 2,
                                                overflow = TextOverflow.Ellipsis
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A disabled game keeps its button visible, but at half-alpha
                                // color. Its click handler checks gameDisable as well as the
                                // connection, so onCardClicked fires only for an enabled game
                                // while online.
                                Box(
                                    modifier = (if (gameDisable) Modifier.background(color = Theme.colors.base.interaction.copy(alpha = 0.5f), shape = RoundedCornerShape(10.dp)) else Modifier.background(color = Theme.colors.base.interaction, shape = RoundedCornerShape(10.dp)))
                                        .clickable {
                                            if (NetworkStatusTracker.isInternetAvailable.value && !gameDisable)
                                                onCardClicked(quizData)
                                        }
                                        .padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 8.dp)
                                ) {
                                    // The label comes straight from quizData.buttonText and is not
                                    // translated here. The text color is the theme background, set
                                    // against the interaction-colored fill.
                                    Text(
                                        text = quizData.buttonText,
                                        style = Theme.typography.SM.copy(
                                            color = Theme.colors.elevation.background,
                                            fontSize = 14.sp
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
