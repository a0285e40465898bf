/*
 * Draws the splash screen: a cropped background image behind a column holding the competition
 * logo, the sponsor intro text, a fixed-height slot where the sponsor logo fades in, and, outside
 * production builds, a version and environment label. The sponsor drives the flow. When it is
 * non-null, a transition state created hidden and targeted visible starts the fade-in. Once that
 * transition is idle in the visible state, a one-shot effect records a banner impression and then
 * calls the latest onSponsorTransitionEnd. With a null sponsor the slot stays empty, and neither
 * tracking nor the callback runs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.bitmapConfig
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTrackScreenParams
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTracking
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme
import java.util.Locale

/**
 * Length of the sponsor logo fade-in, so the impression and the end callback come no sooner than
 * this many milliseconds after a sponsor appears.
 */
const val SPLASH_SPONSOR_DURATION_IN_MILLIS = 1500

@Preview
@Composable
fun PreviewSplashScreen() {
    // Renders the screen in the IDE preview with a filled-in sponsor and a no-op end callback.
    SplashScreen(sponsor = Sponsor("https://www.google.com/#q=accumsan", "animal", "possit", "repudiare", null, null, null, ""), onSponsorTransitionEnd = { })
}

@Composable
fun SplashScreen(
    sponsor: Sponsor?,
    onSponsorTransitionEnd: () -> Unit
) {
    // Read through a delegate so the effect launched after the fade calls whichever callback the
    // caller passed most recently, not the one captured when the effect started.
    val currentOnSponsorTransitionEnd by rememberUpdatedState(onSponsorTransitionEnd)

    val track = LocalTracking.current

    val trackScreenParams = LocalTrackScreenParams.current

    // screens shorter than 640dp are treated as small
    val smallHeight = LocalConfiguration.current.screenHeightDp < 640

    // adjust layout for small devices
    val scale = if (smallHeight) 0.75f else 1f

    // Small screens give 250 × 0.75 = 187.5dp high and 310 × 0.75 = 232.5dp wide, and others give
    // 250 by 310. Both sizes already sit inside the clamps.
    val clientCompetitionLogoHeight =
        (250.dp * scale).coerceAtLeast(180.dp).coerceAtMost(250.dp)
    val clientCompetitionLogoWidth =
        (310.dp * scale).coerceAtLeast(180.dp).coerceAtMost(310.dp)

    val context = LocalContext.current

    Box {
        Image(
            painter = rememberSafeAsyncImagePainter(R.drawable.uclfantasy_bg_splash),
            contentDescription = "Background",
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The weights 0.15 here and 1 at the bottom split the free height, so about 13% of it
            // goes above the logo and the content sits high on the screen.
            Spacer(modifier = Modifier.weight(0.15F))

            // Loads the drawable as a software ARGB_8888 bitmap instead of a hardware bitmap, the
            // same way the sponsor logo is loaded below.
            Image(
                painter = rememberSafeAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(R.drawable.uclfantasy_ic_fantasy_football_logo)
                        .allowHardware(false)
                        .bitmapConfig(android.graphics.Bitmap.Config.ARGB_8888)
                        .build(),
                ),
                contentDescription = "Competition logo",
                modifier = Modifier
                    .height(clientCompetitionLogoHeight)
                    .width(clientCompetitionLogoWidth)
            )

            // With no sponsor, the intro text is an empty string.
            Text(
                text = sponsor?.introText ?: "",
                style = uclTheme.typography.SR.copy(
                    color = uclTheme.colors.neutral.text02
                )
            )
            Spacer(modifier = Modifier.height(10.dp))

            // Keyed on sponsor, so a new sponsor builds a fresh state. It starts hidden with its
            // target set to visible, so AnimatedVisibility runs the enter fade on first show
            // instead of appearing already visible.
            val visibilityState = remember(sponsor) {
                MutableTransitionState(false).apply {
                    targetState = sponsor != null
                }
            }

            // The fixed 42dp height reserves the logo's space while it is hidden, so the text and
            // label below do not shift when it appears.
            Column(
                modifier = Modifier.height(42.dp)
            ) {
                androidx.compose.animation.AnimatedVisibility(
                    visibleState = visibilityState,
                    modifier = Modifier.height(42.dp).width(70.dp),
                    content = {
                        val imageUrl = sponsor?.imageUrl
                        if (imageUrl != null) {
                            Image(
                                painter = rememberSafeAsyncImagePainter(
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(imageUrl)
                                        .allowHardware(false)
                                        .bitmapConfig(android.graphics.Bitmap.Config.ARGB_8888)
                                        .build(),
                                ),
                                contentDescription = "Sponsor logo",
                                modifier = Modifier.fillMaxSize()
                            )
                        }

                        // true once the fade-in has finished in the visible state
                        val reachedForwardState = remember(visibilityState.isIdle && visibilityState.currentState) {
                            visibilityState.isIdle && visibilityState.currentState
                        }

                        if (reachedForwardState) {
                            // Keyed on Unit, so it runs once while the visible state holds. It is
                            // cancelled if this branch leaves composition, and relaunched if it
                            // re-enters.
                            LaunchedEffect(Unit) {
                                track?.trackSponsorBannerImpression(
                                    CalmeTraTracking.BannerCreativeSlot.Splash,
                                    trackScreenParams,
                                )
                                // Called only after the impression call, and only when a sponsor
                                // was present.
                                currentOnSponsorTransitionEnd()
                            }
                        }
                    },
                    enter = fadeIn(
                        animationSpec = keyframes {
                            // No keyframes are listed, so alpha moves straight from start to end
                            // over the whole duration.
                            durationMillis = SPLASH_SPONSOR_DURATION_IN_MILLIS
                        }
                    )
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The version and lowercase environment label shows only on non-production builds.
            if (!FantasyCalmeTraConstant.isProductionBuild()) {
                Text(text = "%s (%s)".format("3.4.23", FantasyCalmeTraConstant.environment.name.lowercase(Locale.ROOT)), style = uclTheme.typography.SR.copy(color = theme.colors.neutral.text03))
            }

            // Takes the remaining space below the content, paired with the 0.15 weight above.
            Spacer(modifier = Modifier.weight(1F))

        }
    }

}
