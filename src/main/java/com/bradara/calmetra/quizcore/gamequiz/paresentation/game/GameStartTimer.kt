/*
 * Draws a full-screen pre-quiz countdown overlay: a heading, an optional character image, the
 * current count, and a "Tap to skip" hint. The caller owns the countdown and passes the current
 * value in as timer. This code only renders that value and forwards taps to onTapToSkip. Fonts and
 * drawable ids come from LocalParams. CoreModule game-type checks choose between text and image
 * versions of both the heading and the digit.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.QuizTimerNumber
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.testing.TestableCompose
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun GameStartTimer(
    timer: Int = 3,
    onTapToSkip: () -> Unit = {}
) {
    // Params read from the composition local supply the condensed font and every drawable id used
    // below.
    val quiz = LocalParams.current

    // The outer box is clickable over the whole screen, so a tap anywhere triggers the skip. On
    // API 30 (R) and below a black scrim at 10% alpha is added; newer versions get no background.
    Box(
        modifier = Modifier
            .clickable(onClick = onTapToSkip)
            .fillMaxSize()
            .then(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
                    Modifier.background(Color.Black.copy(alpha = .1f))
                else Modifier
            )
    ) {
        Box(modifier = Modifier.fillMaxSize())
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // UWCL games show the heading as an image instead of translated text. For the text
            // version, Euro and Weuro use 24sp and every other game uses 32sp.
            if (!CoreModule.isUWCLGame()) {
                Text(
                    text = "prequiz_countdowntimer".getTranslation("QUIZ STARTS IN").uppercase(),
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = if (CoreModule.isEuroGame() || CoreModule.isWeuroGame()) 24.sp else 32.sp,
                        fontWeight = FontWeight(800),
                        fontFamily = quiz.competitionFontCondensed,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle()
                    )
                )
            } else {
                Image(
                    painter = painterResource(id = quiz.drawables.quizStartInText),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
            Row {
                // A resource id of 0 means no character image, so the Image is skipped and the Row
                // holds only the timer box.
                with(quiz.drawables.gameStartTimerCharacter) {
                    val gameStartTimerCharacters = this
                    if (gameStartTimerCharacters != 0)
                        Image(
                            painter = painterResource(id = gameStartTimerCharacters),
                            contentDescription = ""
                        )
                }
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // UCL, Weuro and UWCL draw the count as digit images. The casts require each
                    // digit slot to hold the matching QuizTimerNumber subtype.
                    if (CoreModule.isUCLGame() || CoreModule.isWeuroGame() || CoreModule.isUWCLGame()) {

                        val number1 = quiz.drawables.quizTimerDigit1 as QuizTimerNumber.NumberOne
                        val number2 = quiz.drawables.quizTimerDigit2 as QuizTimerNumber.NumberTwo
                        val number3 = quiz.drawables.quizTimerDigit3 as QuizTimerNumber.NumberThree

                        // Only UWCL layers the timer background here; the Box centres the digit
                        // image on top of it.
                        if (CoreModule.isUWCLGame()) {
                            Image(
                                painter = painterResource(id = quiz.drawables.gameStartTimerBg),
                                contentDescription = ""
                            )
                        }

                        // The count is matched as a string, so only 1, 2 and 3 draw a digit. Any
                        // other value, such as 0 or 4, leaves the box empty apart from the UWCL
                        // background.
                        if (timer.toString() == "1")
                            Image(
                                painter = painterResource(id = number1.drawableResId),
                                contentDescription = ""
                            )

                        if (timer.toString() == "2")
                            Image(
                                painter = painterResource(id = number2.drawableResId),
                                contentDescription = ""
                            )

                        if (timer.toString() == "3")
                            Image(
                                painter = painterResource(id = number3.drawableResId),
                                contentDescription = ""
                            )

                    } else {
                        // The other games draw the background image with the number overlaid as
                        // 116sp text, so any Int shows as is; for example, 10 renders as "10".
                        Image(
                            painter = painterResource(id = quiz.drawables.gameStartTimerBg),
                            contentDescription = ""
                        )
                        // Euro shifts the digit down with 10dp top padding, while the other games
                        // lift it with 10dp bottom padding.
                        Text(
                            text = timer.toString(),
                            modifier = if (CoreModule.isEuroGame()) Modifier.padding(top = 10.dp) else Modifier.padding(
                                bottom = 10.dp
                            ),
                            style = Theme.typography.XL2R.copy(
                                color = Theme.colors.custom().gameCountDownTextColor,
                                fontSize = 116.sp,
                                fontWeight = FontWeight(800),
                                fontFamily = quiz.competitionFontCondensed,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle()
                            ),
                        )
                    }
                }
            }
        }
        // The hint sits 64dp above the bottom edge and carries its own clickable with the same
        // callback, so tapping it also skips.
        Text(
            text = "prequiz_tap_to_skip".getTranslation("Tap to skip"),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 64.dp)
                .clickable(onClick = onTapToSkip),
            style = Theme.typography.SM.copy(fontSize = 14.sp)
                .copy(color = Theme.colors.neutral.text01.copy(alpha = 0.7f))

        )
    }
}

/**
 * The preview renders with the default timer of 3 inside TestableCompose and a no-op skip
 * callback.
 */
@Preview
@Composable
fun GameStartTimerPreview() {
    TestableCompose {
        GameStartTimer()
    }
}
