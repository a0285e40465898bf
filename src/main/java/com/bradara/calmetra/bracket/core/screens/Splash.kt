/*
 * Draws the splash screen and leaves it once the view model reports that both the init request and
 * the sponsor request are done. Splash stacks up to three themed background layers through
 * BackgroundAsset. A column on top of them holds the logo, an optional title, an optional sponsor
 * block and an optional bottom image. Vertical gaps are fractions of the display height. A
 * LaunchedEffect keyed on the two request flags records the screen view, waits 1.5 seconds and
 * then calls openNext.
 */
package com.bradara.calmetra.bracket.core.screens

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.theme.gameTitle
import com.bradara.calmetra.bracket.core.ui.SponsorLabel
import com.bradara.calmetra.bracket.core.ui.SponsorLogo
import com.bradara.calmetra.bracket.core.util.RenderResource
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.util.isDebug
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor
import kotlinx.coroutines.delay

/**
 * Runs its body with the BoxScope as receiver so that Modifier.align is available here, even
 * though the function is not declared as a BoxScope extension. RenderResource hands the drawable
 * id to the lambda as it.
 */
@Composable
private fun BackgroundAsset(
    scope: BoxScope,
    @DrawableRes resId: Int,
    alignment: Alignment = Alignment.Center
) = scope.run {
    RenderResource(resId) {
        val bgPainter = painterResource(it)
        // A centred layer fills the whole box. A top or bottom layer fixes only its width, so its
        // height follows the cropped image and it stays pinned to that edge.
        val size = if (alignment == Alignment.Center) Modifier.fillMaxSize() else Modifier.fillMaxWidth()
        Image(
            modifier = Modifier.align(alignment).then(size),
            painter = bgPainter,
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
    }
}

@Composable
fun Splash(viewModel: MainViewModel, openNext: () -> Unit) {
    val tracking = trackingData()
    // Uses the physical display height rather than the Box's measured size, converted to dp. For
    // example, 2400 px at density 3 gives 800 dp, so a bias of 0.2 gives a 160 dp spacer.
    val deviceHeight = with(LocalDensity.current) { LocalResources.current.displayMetrics.heightPixels.toDp() }
    val initRequest = viewModel.initRequest
    val sponsorRequested = viewModel.sponsorRequested

    // The keys are the flag values read during this composition, so the effect restarts whenever
    // either flag changes. It does nothing until both flags are true. If a key changes during the
    // delay, the running coroutine is cancelled before openNext is reached.
    LaunchedEffect(initRequest, sponsorRequested) {
        if (viewModel.initRequest && viewModel.sponsorRequested) {
            Framework.trackScreen(tracking, Screen.Splash)
            delay(1500L)
            openNext()
        }
    }

    // An Unspecified theme colour adds no background, and the empty Modifier passes through then()
    // unchanged.
    val screenBg = Theme.colors.custom().bgSplash.takeIf { it != Color.Unspecified }?.let {
        Modifier.background(color = it)
    } ?: Modifier

    // Children paint in order. The full background comes first, then the top and bottom layers,
    // then the content column, and the debug text goes over everything.
    Box(Modifier.fillMaxSize().then(screenBg)) {
        BackgroundAsset(this, themeDrawables().bgSplash)
        BackgroundAsset(this, themeDrawables().bgSplashTop, Alignment.TopCenter)
        BackgroundAsset(this, themeDrawables().bgSplashBottom, Alignment.BottomCenter)

        Column(
            Modifier.matchParentSize().padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(deviceHeight * Theme.sizes.splashTopBias))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(themeDrawables().logoSplash), contentDescription = "")

                if (themeParams().hasSplashTitle) {
                    val text = gameTitle(false).let {
                        if (Theme.typography.splashTitleUppercase) it.uppercase() else it
                    }
                    Text(
                        text,
                        Modifier.offset(y = Theme.sizes.splashLogoTitleSpacing),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.splashTitle.copy(
                            color = inverseColor(),
                        ),
                    )
                }
            }

            // With no sponsor, the spacer, label and logo are all skipped, so the bottom image
            // moves up.
            viewModel.sponsor?.let { sponsor ->
                Spacer(Modifier.height(deviceHeight * Theme.sizes.splashSponsorTopBias))
                SponsorLabel(sponsor, Modifier.padding(bottom = 10.dp), true)

                SponsorLogo(
                    sponsor,
                    Screen.Splash,
                    Framework.BANNER_SLOT_SPLASH,
                )
            }

            RenderResource(themeDrawables().bgSplashImage) {
                // The weighted spacer takes all leftover column height, which pushes the image and
                // the final spacer to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(it),
                    contentScale = ContentScale.Inside,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(deviceHeight * Theme.sizes.splashBottomBias))
            }
        }

        // Only in debug builds, a small text showing the game version string and the configured
        // environment is drawn at the bottom. It sits above the navigation bar inset.
        if (LocalContext.current.isDebug()) {
            Text(
                stringResource(R.string.gh_bracket_game_version) + " | " + Framework.config("environment"),
                Modifier.align(Alignment.BottomCenter)
                    .navigationBarsPadding().padding(bottom = 16.dp),
                style = Theme.typography.XSR,
            )
        }
    }
}
