/*
 * Draws the question panel of a quiz game screen from a QuestionAnswerModel, picking a layout from
 * its questionType. For video-quality questions it shows a placeholder image with the question
 * centred on it, and it asks the caller to show controls. For media questions it stacks four
 * layers: a placeholder, a media element picked by matching the mediaType string, a darkening
 * gradient and the question text at the bottom. Touch callbacks from the media element go through
 * the two caller-supplied lambdas, setAutoHidden and showControls, so the caller owns the
 * visibility state. Inside each Box, children stack in the order they are declared, so that order
 * sets what is drawn on top.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImage
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.ImageType
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.utils.withPointCopy
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.em
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.screens.BottomAdView
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.screens.LoadingScreen
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizStateTypeEnum
import com.bradara.calmetra.quizcore.overview.presentation.ObserverEffect
import com.bradara.calmetra.quizcore.white10


/**
 * Stateless composable: everything it shows comes from model, and every visibility change is
 * reported through showControls and setAutoHidden rather than stored here.
 */
@Composable
private fun questionContentCard(
    model: QuestionAnswerModel,
    modifier: ColumnScope,
    showControls: (Boolean) -> Unit,
    setAutoHidden: (Boolean) -> Unit
) {
    // Theme is read once, so the colours and typography in every branch come from the same
    // provider.
    val theme = Theme
    // The outer box fills the space it is given and paints the elevation colour behind every
    // layout. animateContentSize animates the change when a different branch gives the content a
    // new size.
    Box(
        modifier = Modifier.Companion
            .fillMaxSize()
            .background(
                color = theme.colors.elevation.elevation01,
                shape = RectangleShape
            )
            .animateContentSize()
    ) {
        // Each QuestionAnswerType value has its own branch, so the layout depends only on the type
        // of the question.
        when (model.questionType) {
            QuestionAnswerType.VIDEO_QUALITY -> {
                // This call runs directly during composition, so each time this branch composes it
                // asks the caller to show controls. This branch has no touch handlers, so nothing
                // here asks for them to be hidden again.
                showControls(true)
                // The inner box is full width, anchored to the bottom centre of the outer box and
                // clipped to 8dp rounded corners, so the image and text inside take those corners
                // too.
                Box(
                    modifier = Modifier.Companion
                        .fillMaxWidth(1f)
                        .align(alignment = Alignment.BottomCenter)
                        .clip(shape = RoundedCornerShape(8.dp))
                ) {
                    // The placeholder is declared first, so it is drawn beneath the question text
                    // that follows.
                    AsyncCacheImage(
                        modifier = Modifier.Companion.fillMaxSize(),
                        model = model.questionPlaceHolderImage,
                        contentDescription = "Placeholder Image",
                        contentScale = ContentScale.Companion.g
                    )
                    // The question text is centred over the image at 20sp, with 24dp of horizontal
                    // padding so it stays clear of the rounded edges.
                    Text(
                        text = model.question,
                        modifier = Modifier.Companion
                            .align(alignment = Alignment.Center)
                            .padding(horizontal = 24.dp),
                        style = theme.typography.LB
                            .copy(
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                                color = theme.colors.neutral.text01
                            )
                    )
                }
            }

            // The media layout stacks its layers from bottom to top: placeholder, media, gradient,
            // then question text.
            QuestionAnswerType.MEDIA -> {
                Box(
                    modifier = Modifier.Companion
                        .fillMaxWidth(1f)
                        .clip(shape = RoundedCornerShape(8.dp))
                ) {
                    // The placeholder sits under the media, so something is visible while the
                    // media loads or when mediaType matches none of the branches below.
                    AsyncCacheImage(
                        modifier = Modifier.Companion.fillMaxSize(),
                        model = model.questionPlaceHolderImage,
                        contentDescription = "Placeholder Image",
                        contentScale = ContentScale.Companion.g
                    )
                    // mediaType is a string compared against each ImageType's type value. With no
                    // else branch, an unmatched value draws no media, and if two types share a
                    // value the first branch wins.
                    when (model.mediaType) {
                        // A logo is drawn centred at 88dp, 20dp below the top edge. On touch the
                        // caller gets setAutoHidden(true) and then showControls(true), and
                        // clearing the touch reverses both in the same order.
                        ImageType.LOGO.type -> CenteredImage(
                            imageUrl = model.questionMediaUrl,
                            88.dp,
                            modifier = Modifier.Companion
                                .align(alignment = Alignment.TopCenter)
                                .padding(top = 20.dp),
                            onTouchDetected = {
                                setAutoHidden(true)
                                showControls(true)
                            },
                            onTouchCleared = {
                                setAutoHidden(false)
                                showControls(false)
                            }
                        )

                        // A headshot is drawn as an 88dp circle on the tertiary base colour, with
                        // the same top placement and the same touch handling as the logo.
                        ImageType.PLAYER_HEADSHOT.type -> CircularImage(
                            imageUrl = model.questionMediaUrl,
                            backgroundColor = theme.colors.base.tertiary01,
                            diameter = 88.dp,
                            modifier = Modifier.Companion
                                .align(alignment = Alignment.TopCenter)
                                .padding(top = 20.dp),
                            onTouchDetected = {
                                setAutoHidden(true);showControls(
                                true
                            )
                            },
                            onTouchCleared = { setAutoHidden(false); showControls(false) }
                        )

                        // A player image is anchored to the bottom centre and gets scaleFactor 2,
                        // a 35dp diameter and 14dp of bottom padding as passed. Its touch handling
                        // matches the other media types.
                        ImageType.PLAYER.type -> {
                            FullSizeImage(
                                imageUrl = model.questionMediaUrl,
                                scaleFactor = 2f,
                                imageDiameter = 35.dp,
                                bottomPadding = 14.dp,
                                modifier = Modifier.Companion.align(alignment = Alignment.BottomCenter),
                                onTouchDetected = {
                                    setAutoHidden(true);showControls(
                                    true
                                )
                                },
                                onTouchCleared = { setAutoHidden(false); showControls(false) }
                            )
                        }

                        // Manual media fills the whole box with the same content scale as the
                        // placeholder and with crossfade off, so it replaces the placeholder at
                        // once when it arrives. Touches toggle auto-hide and controls the same way
                        // as the other types.
                        ImageType.MANUAL_MEDIA.type -> {
                            AsyncCacheImage(
                                model = model.questionMediaUrl,
                                contentDescription = "Full-Size Image",
                                modifier = Modifier.Companion.fillMaxSize(),
                                contentScale = ContentScale.Companion.g,
                                crossfade = false,
                                onTouchDetected = {
                                    setAutoHidden(true);showControls(
                                    true
                                )
                                },
                                onTouchCleared = { setAutoHidden(false); showControls(false) }
                            )
                        }
                    }
                    // Vertical gradient over the media, from transparent to a translucent dark tone
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxWidth(1f)
                            .fillMaxHeight(1f)
                            .drawWithCache {
                                // Five colours spread evenly give stops at 0, 0.25, 0.5, 0.75 and
                                // 1. For example, at a height of 400px the gradient stays clear
                                // down to y=200, reaches 0.5-alpha black at 300 and 0.75-alpha
                                // black at 400. Because it is built inside drawWithCache, the
                                // brush is rebuilt only when the size changes.
                                val gradient = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.Transparent,
                                        Color.Transparent,
                                        Color.Black.copy(alpha = 0.5f),
                                        Color.Black.copy(alpha = 0.75f)
                                    ),
                                    startY = 0f,
                                    endY = size.height
                                )
                                // Content is drawn first and the rectangle after it, so the
                                // gradient lies on top. This box has no children, so in effect it
                                // only darkens the sibling layers declared before it.
                                onDrawWithContent {
                                    drawContent()
                                    drawRect(gradient)
                                }
                            }
                    )
                    // The text layer comes after the gradient, so the question is drawn above it.
                    // Aligning it to the bottom centre with 24dp side padding and 16dp vertical
                    // padding places it over the darkest part of the gradient.
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxSize()
                            .padding(
                                start = 24.dp,
                                top = 16.dp,
                                end = 24.dp,
                                bottom = 16.dp
                            ),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // A 22sp line height with the 20sp font keeps wrapped questions tight, so
                        // long text does not climb far up into the clear part of the image.
                        Text(
                            text = model.question,
                            style = theme.typography.LB
                                .copy(
                                    textAlign = TextAlign.Center,
                                    lineHeight = 22.sp,
                                    fontSize = 20.sp,
                                    color = theme.colors.neutral.text01
                                )
                        )
                    }
                }
            }

            QuestionAnswerType.SCORE_BREAK -> {
                TODO()
            }

            QuestionAnswerType.FREE_FORM -> {
                TODO()
            }

            QuestionAnswerType.COMING_UP -> {
                TODO()
            }
        }
    }
}
