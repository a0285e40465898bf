/*
 * Draws the quiz splash screen and drives the start-up handshake with the main view model state.
 * SplashScreen waits one second, calls init, and once the state reports initializationComplete it
 * builds tracking parameters, calls onComplete, then emits a screen-tracking event from stored
 * state. The layout has three arrangements, chosen by which game CoreModule reports. Every
 * arrangement except the UCL one shows the sponsor block and, outside production builds, a version
 * label from AppVersionAndBuildType.
 */
package com.bradara.calmetra.quizcore.core.ui.screens

import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.delay

/**
 * Renders nothing in production builds. Otherwise it shows a small label of the form "<version>
 * (<environment>)", with the environment enum name lowercased, in the theme's neutral text colour.
 */
@Composable
internal fun AppVersionAndBuildType() {
    if (!QuizCalmeTraConstant.isProductionBuild) {
        val gameVersion = stringResource(R.string.quiz_game_version)
        val env = QuizCalmeTraConstant.environment.name.lowercase()
        Text(
            text = "$gameVersion ($env)",
            style = TextStyle.Default.copy(
                color = Theme.colors.neutral.text01, fontSize = 12.sp
            )
        )
    }
}

/**
 * The caller owns the initialization work: init starts it and the state's initializationComplete
 * flag reports its end. onComplete defaults to a no-op.
 */
@Composable
fun SplashScreen(
    state: MainViewModelContract.State,
    init: () -> Unit,
    onComplete: () -> Unit = {}
) {
    val track = LocalTracking.current

    // Holds the tracking bundle across recompositions. It stays null until initialization
    // completes, and stays null when no tracker is provided, so no screen event is sent in that
    // case.
    var screenParams by remember { mutableStateOf<Bundle?>(null) }

    // Keyed on Unit, so the one-second wait and the init call run once while this screen stays in
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        delay(1000)
        init()
    }

    // Restarts whenever the flag changes, and acts only when it is true. That happens either when
    // the screen enters with the flag already set or when the flag flips to true.
    LaunchedEffect(state.initializationComplete) {
        if (state.initializationComplete) {
            // The "{sponsor_code}" placeholder maps to the sponsor code, or to an empty string
            // when there are no sponsors. onComplete below runs whether or not a tracker exists.
            screenParams = track?.getScreenParams(
                "/splash-screen",
                mapOf("{sponsor_code}" to (CoreModule.sponsors?.sponsorCode ?: ""))
            )
            onComplete()
        }
    }

    // Composed only after screenParams is set, so the screen event follows completed
    // initialization.
    screenParams?.let {
        TrackScreenEvent(bundle = it)
    }

    // Only the UWCL game centres the content; all others pin it to the top.
    val contentAlignment = if (CoreModule.isUWCLGame()) Alignment.Center else Alignment.TopCenter
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = contentAlignment
    ) {
        val drawables = LocalParams.current.drawables

        // The UCL game shows just the cropped background, with no logo, sponsor or version label.
        if (CoreModule.isUCLGame()) {
            Image(
                painter = rememberAsyncImagePainter(drawables.splashBg),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // FillBounds stretches the background to the box, ignoring its aspect ratio.
            Image(
                painter = rememberAsyncImagePainter(drawables.splashBg),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.padding(32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (CoreModule.isWeuroGame()) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(60.dp))
                        // width(200.dp) comes before fillMaxWidth, so the logo is capped at 200
                        // dp. The bottom image below is capped at 230 dp the same way.
                        Image(
                            painter = rememberAsyncImagePainter(drawables.splashLogo),
                            contentDescription = "",
                            modifier = Modifier
                                .width(200.dp)
                                .fillMaxWidth()
                        )
                        Spacer(Modifier.height(32.dp))
                        SplashSponsor()
                        Spacer(Modifier.height(8.dp))
                        AppVersionAndBuildType()
                        Spacer(Modifier.height(35.dp))
                        Image(
                            painter = rememberAsyncImagePainter(drawables.splashBottomBg),
                            contentDescription = "",
                            modifier = Modifier
                                .width(230.dp)
                                .fillMaxWidth()
                        )
                        Spacer(Modifier.height(90.dp))
                    }
                } else {
                    // Skips the logo for UWCL. For the other games the logo spans the column width
                    // minus 50 dp on each side and keeps its aspect ratio.
                    if (!CoreModule.isUWCLGame()) {
                        Image(
                            painter = rememberAsyncImagePainter(drawables.splashLogo),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 50.dp)
                                .then(if (CoreModule.isUWCLGame()) Modifier.width(300.dp) else Modifier),
                            contentScale = if (CoreModule.isUWCLGame()) ContentScale.Crop else ContentScale.Fit
                        )
                    }
                    // Only GH hosts get a gap between the logo and the sponsor block; elsewhere
                    // the zero-height spacer adds nothing.
                    if (QuizCalmeTraConstant.isGHHost) {
                        if (CoreModule.isWeuroGame()) {
                            Spacer(Modifier.height(17.dp))
                        } else {
                            Spacer(Modifier.height(50.dp))
                        }
                    } else {
                        Spacer(Modifier.height(0.dp))
                    }

                    SplashSponsor()
                    Spacer(Modifier.height(8.dp))
                    AppVersionAndBuildType()
                    // The Euro game reserves 200 dp under the version label.
                    if (CoreModule.isEuroGame()) {
                        Spacer(Modifier.height(200.dp))
                    }
                }
            }
        }
    }
}
