/*
 * Draws the splash screen and moves on to the next screen once loading is done. The background is
 * layered: an optional theme colour, then three drawables drawn through BackgroundAsset. Over them
 * a padded column shows the logo, an optional title, an optional sponsor block and an image passed
 * through RenderResource. A LaunchedEffect waits until the view model reports both initRequest and
 * sponsorRequested, tracks the screen, pauses 1.5 seconds and calls openNext. Vertical gaps are
 * theme fractions multiplied by the screen height, so spacing scales with the device.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.theme.gameTitle
import com.bradara.calmetra.predictor.core.ui.SponsorLabel
import com.bradara.calmetra.predictor.core.ui.SponsorLogo
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.util.RenderResource
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor
import com.bradara.calmetra.core.library.isDebug

import androidx.compose.foundation.layout.padding as padded

import kotlinx.coroutines.delay

@Composable
fun Splash(
    viewModel : MainViewModel,
    openNext : () -> Unit
) {
    val data = trackingData()
    // The display height in pixels is converted to dp with the current density, e.g. 2400 px at
    // density 3 gives 800 dp. A splashTopBias of 0.2 would then give a 160 dp top spacer.
    val screenHeight = with(LocalDensity.current) {
        LocalResources.current.displayMetrics.heightPixels.toDp()
    }

    // Both flags are effect keys, so the effect restarts whenever either one changes. Navigation
    // happens only when both are true. If a key changes during the 1500 ms delay, the pending
    // openNext is cancelled.
    LaunchedEffect(viewModel.initRequest, viewModel.sponsorRequested) {
        if (viewModel.initRequest && viewModel.sponsorRequested) {
            Framework.trackScreen(data, Screen.Splash)
            delay(1500)
            openNext()
        }
    }

        // Color.Unspecified is mapped to null, so the Box gets a background modifier only when the
        // theme defines a real splash colour.
        val backgroundColor = Theme.colors.custom().bgSplash.takeUnless { it == Color.Unspecified }

    Box(modifier = Modifier
        .fillMaxSize()
            .run {
                if (backgroundColor != null) background(backgroundColor) else this
            }
    ) {
        // Children of a Box draw in order, so the full-screen background goes first and the top
        // and bottom strips are painted over it.
        BackgroundAsset(this, themeDrawables().bgSplash)
        BackgroundAsset(this, themeDrawables().bgSplashTop, Alignment.TopCenter)
        BackgroundAsset(this, themeDrawables().bgSplashBottom, Alignment.BottomCenter, )

        Column(
            modifier = Modifier
                .matchParentSize()
                .padded(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top bias
            Spacer(Modifier.height(Theme.sizes.splashTopBias * screenHeight))
            // ---------- Logo area ----------
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Logo
                painterResource(themeDrawables().logoSplash).let {
                    Image(painter = it, contentDescription = "")
                }

                // Title below logo
                if (themeParams().hasSplashTitle) {
                    // The title is uppercased only when splashTitleUppercase is true: takeUnless
                    // then yields null and the elvis falls back to title.uppercase(). The offset
                    // moves the text without changing the space the column reserves for it.
                    gameTitle(false).let { title ->
                        Text(
                            text = title.takeUnless { Theme.typography.splashTitleUppercase } ?: title.uppercase(),
                            modifier = Modifier.offset(y = Theme.sizes.splashLogoTitleSpacing),
                            style = Theme.typography.splashTitle.copy(inverseColor()),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // ---------- Sponsor area ----------
            viewModel.sponsor?.let { sponsor ->
                Spacer(Modifier.height(Theme.sizes.splashSponsorTopBias * screenHeight))
                // This block appears only when viewModel.sponsor is non-null. Its label, logo and
                // splashSponsorTopBias spacer are then added below the logo area.
                SponsorLabel(sponsor, Modifier.padded(bottom = 10.dp), true)
                SponsorLogo(sponsor, Screen.Splash, Framework.BANNER_SLOT_SPLASH)
            }

            RenderResource(themeDrawables().bgSplashImage) {
                // The weight-1 spacer takes all leftover column height, which pushes the image and
                // the bottom bias spacer to the bottom edge.
                Spacer(Modifier.weight(1f))

                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // Bottom bias
                Spacer(Modifier.height(Theme.sizes.splashBottomBias * screenHeight))
            }
        }

        // The version and environment label is shown only in debug builds. It is pinned
        // bottom-centre and inset past the system bars.
        if (LocalContext.current.isDebug) {
            val version = "${stringResource(R.string.gh_predictor_game_version)} | ${Framework.config("environment")}"
            Text(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .systemBarsPadding()
                    .padded(bottom = 16.dp),
                text = version,
                style = Theme.typography.XSR
            )
        }

    }
}

/**
 * Takes the BoxScope as a parameter because align is only available inside that scope. With Center
 * alignment the image fills the whole box; any other alignment fills only the width at that edge.
 * Crop scaling keeps the aspect ratio and trims the overflow.
 */
@Composable
private fun BackgroundAsset(
    scope : BoxScope,
    @DrawableRes backgroundDrawable : Int,
    align : Alignment = Alignment.Center
) = RenderResource(backgroundDrawable) {
    val painter = painterResource(it)

    Image(
        painter = painter,
        contentDescription = null,
        modifier = scope.run {
            Modifier.align(align)
                .run {
                    if (align == Alignment.Center) {
                        fillMaxSize()
                    } else {
                        fillMaxWidth()
                    }
                }
        },
        contentScale = ContentScale.Crop
    )
}
