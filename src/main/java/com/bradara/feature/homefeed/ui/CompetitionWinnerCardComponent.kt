/*
 * Shows a wide-screen, clickable card announcing a competition winner, and reveals it in stages.
 * Two remembered boolean flags start false and are each set by their own LaunchedEffect coroutine:
 * the confetti flag after one second and the background-image flag after two. Recomposition then
 * adds the confetti layer and the image. The click callback receives the model together with its
 * title and team display name. The card carries one semantics description built from those same
 * two strings. showConfetti supplies the particle layer, coloured from the theme's brand palette.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.SubcomposeAsyncImage
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

/**
 * The click callback's second and third arguments are always model.title and
 * model.teamDisplayName, in that order.
 */
@Composable
fun CompetitionWinnerCardComponent(
    modifier: Modifier,
    model: CompetitionWinnerUiModel,
    onClick: (CompetitionWinnerUiModel, String, String?) -> Unit
) {
    // The flags are remembered so that a recomposition keeps them set; while both are false, only
    // the gradient, logo and texts are drawn.
    val shouldUnveilConfetti = remember { mutableStateOf(false) }
    val shouldUnveilImage = remember { mutableStateOf(false) }
    // Keyed on Unit, this effect runs once while the card stays in composition. If the card leaves
    // composition and comes back, the flags are recreated and the reveal plays again.
    LaunchedEffect(Unit) {
        delay(1000)
        shouldUnveilConfetti.value = true
    }

    // A separate effect lets the two delays run at the same time, so the image appears 2000 ms
    // after composition rather than 3000 ms.
    LaunchedEffect(Unit) {
        delay(2000)
        shouldUnveilImage.value = true
    }
    // joinToString uses its default ", " separator, so team "A" and title "B" give the description
    // "A. , B. ".
    val contentDescription = mutableListOf<String>().apply {
        add(model.teamDisplayName.plus(". "))
        add(model.title.plus(". "))
    }.joinToString()
    Card(
        modifier = modifier
            .fillMaxSize()
            .aspectRatioOf(AspectRatio.WIDE_SCREEN)
            .clickable(
                onClickLabel = stringResource(id = R.string.accessibility_label_open),
                onClick = { onClick(model, model.title, model.teamDisplayName) }
            )
            .semantics { this.contentDescription = contentDescription },
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            // Until the flag flips, nothing is drawn under the column, and the card's elevation
            // colour shows through the gradient. The image has no description of its own, so
            // screen readers rely on the card's description.
            if (shouldUnveilImage.value) {
                SubcomposeAsyncImage(
                    model = model.backgroundImageId,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // The gradient runs from transparent at the top to black at the bottom, so the lower
            // part behind the inverse-coloured texts is darkest.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black)
                        )
                    )
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.m,
                        vertical = UefaTheme.sizes.spacing.l
                    ),
                verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s)
            ) {
                Column(
                    modifier = Modifier.alpha(0f)
                ) {
                }
                // This empty weighted column takes up all the leftover height, which pushes the
                // logo, title and team row to the bottom of the card.
                Column(
                    modifier = Modifier.weight(1.0f)
                ) {
                }
                Image(
                    imageVector = ImageVector.vectorResource(id = com.bradara.android.core.component.R.drawable.logo),
                    contentDescription = stringResource(com.bradara.euro2016.R.string.app_name),
                    modifier = Modifier
                        .width(UefaTheme.sizes.spacing.xl)
                        .alpha(0.8f),
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    model.title,
                    style = UefaTheme.typography.xl_130_SystemBold,
                    color = UefaTheme.colors.neutral.textInverse
                )
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The weight makes the team name take the row's remaining width, with a small
                    // gap before whatever follows it.
                    Text(
                        "${model.teamDisplayName}",
                        style = UefaTheme.typography.xl2_110_SystemBold,
                        color = UefaTheme.colors.neutral.textInverse,
                        modifier = Modifier
                            .padding(end = UefaTheme.sizes.spacing.xs)
                            .weight(1.0f)

                    )
                    // The confetti layer is composed inside the team row, so its particle
                    // positions are relative to the bounds of that row slot, not the whole card.
                    if (shouldUnveilConfetti.value) {
                        showConfetti()
                    }
                }
            }
        }
    }
}

/**
 * Sets up two particle emissions and hands them to a KonfettiView that fills its slot.
 */
@Composable
private fun showConfetti() {
    // Recomputed on every recomposition, but the parties below are remembered without a key, so
    // only the colours from the first composition are used.
    val colors = listOf(
        UefaTheme.colors.brand.primary01,
        UefaTheme.colors.brand.secondary01,
        UefaTheme.colors.brand.tertiary01,
        UefaTheme.colors.brand.accent03
    ).map { it.toArgb() }

    // Two emissions, with delays counted from when this view is composed, which is itself one
    // second after the card. The second party starts after 1000 ms: a slow rain (speed 1 to 5)
    // along a line just above the top edge, at 187 per second for 4000 ms, about 748 particles,
    // each living 2000 ms. The first starts after 2000 ms: a burst of at most 125 particles within
    // 250 ms, from the horizontal centre one third down, at speed 0 to 25, each living 1000 ms.
    val party = remember {
        listOf(
            Party(
                speed = 0f,
                maxSpeed = 25f,
                delay = 2000,
                colors = colors,
                size = listOf(
                    Size(
                        sizeInDp = 9,
                        mass = 6f
                    ),
                    Size(
                        sizeInDp = 12,
                        mass = 6f
                    )
                ),
                shapes = listOf(Shape.Square, Shape.Circle),
                timeToLive = 1000,
                position = Position.Relative(
                    0.5,
                    0.33
                ),
                emitter = Emitter(
                    duration = 250,
                    timeUnit = TimeUnit.MILLISECONDS
                ).max(125)
            ),
            Party(
                speed = 1f,
                maxSpeed = 5f,
                delay = 1000,
                colors = colors,
                size = listOf(
                    Size(
                        sizeInDp = 9,
                        mass = 6f
                    ),
                    Size(
                        sizeInDp = 12,
                        mass = 6f
                    )
                ),
                shapes = listOf(Shape.Square, Shape.Circle),
                timeToLive = 2000,
                position = Position.Relative(
                    0.0,
                    -0.1
                ).between(
                    Position.Relative(
                        1.0,
                        -0.1
                    )
                ),
                emitter = Emitter(
                    duration = 4000,
                    timeUnit = TimeUnit.MILLISECONDS
                ).perSecond(187)
            )
        )

    }
    KonfettiView(
        modifier = Modifier.fillMaxSize(),
        parties = party
    )

}
