/*
 * Draws the splash screen from the current SplashScreenState. A Box stacks a cropped full-size
 * background under a centered Column that holds a 180dp logo and, when there are sponsors, a
 * sponsor row. Every read goes through splashState.value during composition, so a new state makes
 * the screen recompose. The animated-logo path uses a Coil ImageLoader built here, and the sponsor
 * row reports loaded logos back through viewModel.onSrpLogoLoaded.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.bradara.feature.core.ads.components.SRPView
import com.bradara.feature.core.ads.components.SRPViewConfig

@Composable
fun SplashScreenContent(
    splashState: State<SplashScreenState>,
    context: Context,
    bottomPadding: Dp,
    viewModel: SplashScreenFragmentViewModel,
) {
    Box(modifier = Modifier
        .fillMaxSize()) {

        // Background Image
        Image(
            painter = painterResource(splashState.value.backgroundResId),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // The loader is built on first composition and reused on recomposition; remember has no
        // key, so a later change of context does not rebuild it.
        val imageLoader = remember {
            ImageLoader.Builder(context)
                .components {
                    // Use GifDecoder for APIs < 28
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // ImageDecoderDecoder relies on the platform ImageDecoder, which exists
                        // from API 28 (P).
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        }

        // Spare height is split between the spacer above the logo (logoSpacerWeight) and the one
        // below (1f): a weight of 2 puts two thirds of it above the logo. Compose rejects a weight
        // that is not above zero.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Logo (Static or Animated)

            Spacer(modifier = Modifier.weight(splashState.value.logoSpacerWeight))

            // A logoResId of 0 or less means no logo. The empty 180dp box below keeps the same
            // height, so the spacers and the sponsor row stay where they would be with a logo.
            if (splashState.value.logoResId > 0) {
                val logoModifier = Modifier.size(180.dp)
                if (splashState.value.isLogoAnimated) {

                    // The resource id goes to Coil through the loader above, which has the
                    // GIF-capable decoder registered.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = splashState.value.logoResId,
                            imageLoader = imageLoader
                        ),
                        contentDescription = null,
                        modifier = logoModifier
                    )
                } else {
                    Image(
                        painter = painterResource(splashState.value.logoResId),
                        contentDescription = null,
                        modifier = logoModifier
                    )
                }
            } else {
                Box(modifier = Modifier.size(180.dp))
            }

            Spacer(modifier = Modifier.weight(1f))

            // SRP View
            if (splashState.value.sponsors.isNotEmpty()) {
                // bottomPadding from the caller offsets the row from the bottom edge;
                // onSrpLogoLoaded is passed as the callback for when the row's logos load.
                SRPView(
                    modifier = Modifier
                        .padding(bottom = bottomPadding),
                    config = SRPViewConfig.create(
                        sponsors = splashState.value.sponsors,
                        size = SRPViewConfig.SRPSize.SMALL
                    ),
                    onLogosLoadedCallback = viewModel::onSrpLogoLoaded
                )
            }
        }

    }
}
