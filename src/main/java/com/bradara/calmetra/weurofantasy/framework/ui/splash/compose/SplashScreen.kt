/*
 * Draws a splash screen with a cropped background, a logo sized by screen height, the sponsor's
 * intro text and a sponsor logo that fades in, then reports when the splash may end. When the
 * sponsor has an image URL, AnimatedVisibility moves the remembered transition state from hidden
 * to shown over 1500 ms. Once that state is idle and visible, a one-time effect records a sponsor
 * banner impression and calls onSponsorTransitionEnd. Without a sponsor image URL, the callback
 * runs right after the first composition. Builds that are not production also show a version and
 * environment label.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.splash.compose

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import coil3.request.a
import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.weurofantasy.framework.ui.CollectionStringUtils
import com.bradara.calmetra.weurofantasy.framework.ui.common.LocalTrackScreenParams
import com.bradara.calmetra.weurofantasy.framework.ui.common.LocalTracking
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter

/**
 * Length of the sponsor logo fade-in, passed as the keyframes duration below.
 */
const val SPLASH_SPONSOR_DURATION_IN_MILLIS = 1500

/**
 * Renders the splash with a sample sponsor so the intro text and sponsor slot can be seen in the
 * IDE.
 */
@Preview
@Composable
fun PreviewSplashScreen() {
    val sampleSponsor = Sponsor(
        imageUrl = "https://www.google.com/#q=accumsan",
        introText = "Presented by",
        clickThroughUrl = "",
        dimensions = "",
        videoUrl = null,
        colorCode = null,
        headerImageUrl = null,
        placeholder = ""
    )
    SplashScreen(
        sponsor = sampleSponsor,
        onSponsorTransitionEnd = { },
    )
}

/**
 * Callers should be ready for onSponsorTransitionEnd to run either right away (no sponsor image)
 * or after the fade-in completes.
 */
@Composable
public fun SplashScreen(
    sponsor: Sponsor?,
    onSponsorTransitionEnd: () -> Unit,
) {
    val currentOnSponsorTransitionEnd by rememberUpdatedState(onSponsorTransitionEnd)
    val track = LocalTracking.current
    val trackScreenParams = LocalTrackScreenParams.current
    // Short screens shrink the logo. For example, at 600 dp high the scale is 0.75, so 210 × 0.75
    // = 157.5, which coerceIn raises to 180 dp for both sides; at 640 dp or more the logo stays at
    // 210 × 210 dp.
    var scale = 1f
    if (LocalConfiguration.current.screenHeightDp < 640) {
        scale = 0.75f
    }
    val context = LocalContext.current
    // Keyed on sponsor, so a new sponsor value gets a fresh state. It starts hidden with target
    // shown when a sponsor exists, which makes AnimatedVisibility play the enter animation instead
    // of appearing already visible.
    val transitionState = remember(sponsor) { MutableTransitionState(false).apply { targetState = sponsor != null } }
    val sponsorImgUrl: String? = sponsor?.imageUrl

    Box {
        Image(
            painter = rememberSafeAsyncImagePainter(R.drawable.weurofantasy_bg_splash),
            contentDescription = "Background",
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fill-enabled weights split the leftover height as 0.15 : 0.18 : 1. Of the free
            // space, about 11% goes above the logo, about 14% between the logo and the intro text,
            // and the rest below.
            Spacer(Modifier.weight(0.15f, true))
            val imageHeight = (210 * scale).coerceIn(180f, 250f)
            val imageWidth = (210 * scale).coerceIn(180f, 310f)
            Image(
                painter = rememberSafeAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(R.drawable.weurofantasy_ic_fantasy_football_logo)
                        .apply { a() }
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build()
                ),
                contentDescription = "Competition logo",
                modifier = Modifier
                    .height(
                        imageHeight.dp
                    )
                    .width(
                        imageWidth.dp
                    ),
            )
            Spacer(Modifier.weight(0.18f, true))
            // An empty string keeps the text row in the layout when there is no sponsor.
            Text(
                text = sponsor?.introText ?: "",
                style = CollectionStringUtils.defaultTextStyle()
                    .copy(color = ColorTokens.textColor()),
            )
            Spacer(Modifier.height(10.dp))
            // The fixed 42 dp slot reserves room for the sponsor logo, so the layout doesn't shift
            // whether or not the logo appears.
            Column(
                modifier = Modifier
                    .height(42.dp),
            ) {

                if (sponsorImgUrl != null) {
                    // Alpha animates from 0 to fully opaque across
                    // SPLASH_SPONSOR_DURATION_IN_MILLIS, with no intermediate keyframes.
                    val enterTransition = fadeIn(
                        animationSpec = keyframes {
                            durationMillis = SPLASH_SPONSOR_DURATION_IN_MILLIS
                        },
                        initialAlpha = 0f,
                    )
                    AnimatedVisibility(
                        visibleState = transitionState,
                        modifier = Modifier
                            .height(42.dp)
                            .width(70.dp),
                        enter = enterTransition,
                    ) {
                        Image(
                            painter = rememberSafeAsyncImagePainter(
                                ImageRequest.Builder(context)
                                    .data(sponsorImgUrl)
                                    .apply { a() }
                                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                                    .build()
                            ),
                            contentDescription = "Sponsor logo",
                            modifier = Modifier.fillMaxWidth(1f),
                        )
                        // True once the enter animation has finished and the sponsor is shown
                        val isTransitionFinished = remember(transitionState.isIdle && transitionState.currentState) {
                            transitionState.isIdle && transitionState.currentState
                        }
                        // LaunchedEffect(Unit) starts only once while this branch stays composed,
                        // so the impression is tracked and the callback fired a single time, after
                        // the fade-in has settled.
                        if (isTransitionFinished) {
                            LaunchedEffect(Unit) {
                                track?.trackSponsorBannerImpression(
                                    CalmeTraTracking.BannerCreativeSlot.Splash,
                                    trackScreenParams,
                                )
                                onSponsorTransitionEnd()
                            }
                        }
                    }
                } else {
                    // With no sponsor image there is nothing to animate, so the splash reports
                    // completion immediately instead of waiting.
                    LaunchedEffect(Unit) {
                        onSponsorTransitionEnd()
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // The label is built with the "%s (%s)" format, showing the version string followed by
            // the lowercased environment name in parentheses.
            if (!FantasyCalmeTraConstant.isProductionBuild()) {
                val environmentName = FantasyCalmeTraConstant.environment.name.lowercase()
                Text(
                    text = String.format("%s (%s)", "1.0.1", environmentName),
                    style = CollectionStringUtils.defaultTextStyle()
                        .copy(color = theme.colors.neutral.text03),
                )
            }
            // The largest weight pushes the logo and sponsor block toward the upper part of the
            // screen.
            Spacer(Modifier.weight(1f, true))
        }
    }
}
