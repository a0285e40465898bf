/*
 * Lays out sponsor logos in up to three titled grids: sponsors, national sponsors and presented-by
 * sponsors. SRPView measures the available width, derives one logo size from the leading section's
 * widest row, and hands scaled sizes to SRPViewGridComponent for each non-empty category. Each
 * grid draws its title and up to three rows through SRPViewRowComponent, which loads every logo
 * with Coil through a transformation that scales up narrow bitmaps. In mock mode a row loads
 * bitmaps itself and sweeps a shimmer over them. The caller's callback is handed to every grid,
 * and each grid reports true once after it first composes.
 */
package com.bradara.feature.core.ads.components

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.SuccessResult
import coil.size.Size
import coil.transform.Transformation
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sponsors, national sponsors and "presented by" sponsors of [config], each as a grid with its
 * title. The logos are shrunk so that the widest row of the leading section fits the width.
 */
@Composable
fun SRPView(
    modifier: Modifier = Modifier,
    config: SRPViewConfig,
    isMockEnabled: Boolean = false,
    onLogosLoadedCallback: (Boolean) -> Unit = {},
) {
    // Density is read outside the box and used for every dp-to-pixel conversion below.
    val density = LocalDensity.current

    BoxWithConstraints(modifier = Modifier.wrapContentSize()) {
        val sizes = UefaTheme.sizes
        // The counts are remembered per config, so they are recomputed only when a config that is
        // not equal to the previous one arrives.
        val sponsorCount = remember(config) { config.sponsors.logoCount() }
        val nationalCount = remember(config) { config.nationalSponsors.logoCount() }
        val presentedByCount = remember(config) { config.presentedBy.logoCount() }
        // The caller's modifier is applied to the inner Column, not to this box, so maxWidth is
        // the width the box's own parent allows.
        val maxWidthPx = with(density) { maxWidth.toPx() }
        // The gap is computed once; a later change in spacing or density does not refresh it.
        val gapPx = remember { with(density) { sizes.spacing.m.toPx() } }

        // The leading section: the sponsors when any exist, otherwise the national sponsors.
        val leading = if (sponsorCount > 0) config.sponsors else config.nationalSponsors
        // Largest number of logos in one of the leading section's three rows.
        val maxLogos = remember(config) {
            // For rows of 4, 6 and 2 logos, maxLogos is 6.
            leading.sections.let { maxOf(it.first.size, it.second.size, it.third.size) }
        }

        // Logo size in pixels, shrunk so that the widest row fits the available width.
        val (primaryLogoSize, nationalLogoSize) = remember(config, maxWidthPx) {
            // Example with density 2: a SMALL leading section starts at 108px, any other size at
            // 130px.
            var size = with(density) { (if (leading.logoSize == SRPViewConfig.SRPSize.SMALL) 54 else 65).dp.toPx() }
            val count = maxLogos.toFloat()
            // Each logo is budgeted two gaps. With size 130, gapPx 20, maxWidthPx 1000 and six
            // logos, (40 + 130) × 6 = 1020 exceeds 1000, so the size becomes (1000 − 240) / 6 ≈
            // 126.7. A single logo, or none, keeps its unshrunk size.
            val fitted = if ((2 * gapPx + size) * count > maxWidthPx && maxLogos > 1) {
                (maxWidthPx - maxLogos * 2 * gapPx) / count
            } else {
                size
            }
            // A negative result, when the gaps alone exceed the width, is discarded.
            if (!(fitted < 0.0f)) {
                size = fitted
            }
            // With sponsors present, national logos are drawn at 83% of the primary size. Without
            // sponsors, national logos lead and keep the full size.
            if (sponsorCount > 0) size to size * 0.83f else size to size
        }

        // The caller's modifier is applied here, in front of fillMaxWidth and wrapContentHeight.
        Column(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A layout with only presented-by logos starts with no leading gap.
            if (sponsorCount > 0 || nationalCount > 0) {
                Spacer(Modifier.height(sizes.spacing.xs))
            }

            // One placeholder drawable, shared by all three grids.
            val placeholder = remember { ColorDrawable(Color.Transparent.toArgb()) }

            // The grids appear in a fixed order: sponsors, then national sponsors, then
            // presented-by. Each one is followed by its own xs spacer.
            if (sponsorCount > 0) {
                // With national sponsors, the title sets this section apart as the global one.
                val title = if (nationalCount == 0) {
                    R.string.core_lib_srp_section_official_sponsors
                } else {
                    R.string.core_lib_srp_section_official_global_sponsors
                }
                // The false argument keeps mock loading off for this grid.
                SRPViewGridComponent(
                    stringResource(title),
                    config.sponsors,
                    primaryLogoSize,
                    placeholder,
                    false,
                    onLogosLoadedCallback
                )
                Spacer(Modifier.height(sizes.spacing.xs))
            }

            if (nationalCount > 0) {
                // The count selects the singular or plural form of the national title.
                SRPViewGridComponent(
                    pluralStringResource(R.plurals.core_lib_srp_official_national_sponsors, nationalCount),
                    config.nationalSponsors,
                    nationalLogoSize,
                    placeholder,
                    false,
                    onLogosLoadedCallback
                )
                Spacer(Modifier.height(sizes.spacing.xs))
            }

            if (presentedByCount > 0) {
                // Presented-by logos are drawn 1.2 times the primary size; only this grid takes
                // isMockEnabled.
                SRPViewGridComponent(
                    stringResource(R.string.core_lib_section_banner_presented_by),
                    config.presentedBy,
                    primaryLogoSize * 1.2f,
                    placeholder,
                    isMockEnabled,
                    onLogosLoadedCallback
                )
                Spacer(Modifier.height(sizes.spacing.xs))
            }
        }
    }
}

/**
 * Shows a title above one to three logo rows, but only when at least one row has logos. When the
 * first row is empty and a later one is not, the first row is still composed, with no logos in it.
 * The callback fires after the first composition whether or not anything was drawn.
 */
@Composable
fun SRPViewGridComponent(
    introText: String,
    viewConfig: SRPViewConfig.SponsorViewConfig,
    sponsorWidth: Float,
    transparentDrawable: ColorDrawable,
    isMockEnabled: Boolean = false,
    onSrpLogoLoaded: (Boolean) -> Unit,
) {
    // The transformation is rebuilt only when sponsorWidth changes. The new instance carries a new
    // cacheKey.
    val scaleUpIfNeededTransformation = remember(sponsorWidth) {
        object : Transformation {
            private val minWidth: Float = sponsorWidth
            /**
             * The cache key includes the width, for example "scaleUpIfNeededTransformation126.7".
             * Results cached for one width are therefore not reused for another.
             */
            override val cacheKey: String = "scaleUpIfNeededTransformation$minWidth"

            /**
             * The requested size is ignored. Bitmaps at least minWidth wide are returned
             * unchanged, never scaled down.
             */
            override suspend fun transform(input: Bitmap, size: Size): Bitmap {
                var bitmap = input

                // Logos narrower than the target width are scaled up, keeping their aspect ratio
                if (bitmap.width < minWidth) {
                    // A 100×50 bitmap with minWidth 130 becomes 130×65. Both dimensions are
                    // truncated to integers, and filtering is on.
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        minWidth.toInt(),
                        (minWidth / bitmap.width * bitmap.height).toInt(),
                        true
                    )
                }

                return bitmap
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // When all three rows are empty, the whole grid, title included, is skipped.
        if (
            viewConfig
                .sections
                .run { first.isNotEmpty() || second.isNotEmpty() || third.isNotEmpty() }
        ) {
            Text(
                text = introText,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System
            )

            viewConfig
                .sections
                .apply {
                    // The first row gets a larger l gap under the title. Later rows are separated
                    // by the smaller s gap.
                    Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
                    SRPViewRowComponent(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        sponsors = first,
                        sponsorWidth = sponsorWidth,
                        scaleUpIfNeededTransformation = scaleUpIfNeededTransformation,
                        transparentDrawable = transparentDrawable,
                        isMockEnabled = isMockEnabled,
                    )

                    if (second.isNotEmpty()) {
                        Spacer(Modifier.height(UefaTheme.sizes.spacing.s))
                        SRPViewRowComponent(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            sponsors = second,
                            sponsorWidth = sponsorWidth,
                            scaleUpIfNeededTransformation = scaleUpIfNeededTransformation,
                            transparentDrawable = transparentDrawable,
                            isMockEnabled = isMockEnabled,
                        )
                    }

                    if (third.isNotEmpty()) {
                        Spacer(Modifier.height(UefaTheme.sizes.spacing.s))
                        SRPViewRowComponent(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            sponsors = third,
                            sponsorWidth = sponsorWidth,
                            scaleUpIfNeededTransformation = scaleUpIfNeededTransformation,
                            transparentDrawable = transparentDrawable,
                            isMockEnabled = isMockEnabled,
                        )
                    }
                }
        }

        // The effect is keyed on null, so it runs once while this grid stays in composition. It
        // does not wait for any image request. It sits outside the emptiness check, so an empty
        // grid reports too.
        LaunchedEffect(null) {
            onSrpLogoLoaded(true)
        }
    }
}

/**
 * Centers its logos in a row. Each logo occupies a square of sponsorWidth pixels and is followed
 * by a small spacer, the last one included.
 */
@Composable
fun SRPViewRowComponent(
    modifier: Modifier,
    sponsors: List<Sponsor>,
    sponsorWidth: Float,
    scaleUpIfNeededTransformation: Transformation,
    transparentDrawable: ColorDrawable,
    isMockEnabled: Boolean
) {
    val density = LocalDensity.current
    // The pixel width is converted back to dp for Modifier.size.
    val itemSize = remember(sponsorWidth) { with(density) { sponsorWidth.toDp() } }

    val infiniteTransition =
        rememberInfiniteTransition(label = "shimmerEffect")
    // The offset runs linearly from 0 to 1000 over 1200 ms, then jumps back to 0.
    val translateAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerEffect"
    )
    val shimmerColors = listOf(
        Color.White.copy(alpha = 0f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 0f)
    )
    // The brush is a 400px band that is transparent at both ends and half-white in the middle,
    // centered on the current offset. At 500 it spans 300 to 700. It is built on every frame for
    // each row but drawn only in mock mode.
    val brush = Brush.horizontalGradient(
        colors = shimmerColors,
        startX = translateAnim - 200f,
        endX = translateAnim + 200f
    )

    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        // Each logo URL asks the server for a width of at least 180px. A sponsorWidth of 126.7
        // truncates to 126 and becomes imwidth=180, while 250 stays 250.
        sponsors.forEach { sponsor ->
            val logo = remember(sponsor.logoUrl, sponsorWidth) {
                "${sponsor.logoUrl}?imwidth=${max(sponsorWidth.toInt(), 180)}"
            }
            val context = LocalContext.current
            if (isMockEnabled) {
                // This state is remembered by its position in the loop, so reordering sponsors
                // moves bitmaps between slots until their effects reload.
                val bitmap = remember { mutableStateOf<Bitmap?>(null) }
                // The load restarts whenever the logo URL changes, and a running load is
                // cancelled.
                LaunchedEffect(logo) {
                    // A new ImageLoader is built on every launch, so it shares no memory cache
                    // with other loads.
                    val imageLoader: ImageLoader = ImageLoader.Builder(context).build()
                    val request = context.newImageRequestBuilder().apply {
                        data(logo)
                        placeholder(transparentDrawable)
                        error(transparentDrawable)
                        transformations(listOf(scaleUpIfNeededTransformation))
                        fallback(transparentDrawable)
                    }.build()

                    // The request runs on the IO dispatcher, and the effect suspends until it
                    // completes.
                    val result = withContext(Dispatchers.IO) {
                        imageLoader.execute(request)
                    }

                    // On any non-success result the bitmap stays null.
                    if (result is SuccessResult) {
                        // The cast succeeds only when Coil returns a BitmapDrawable. Any other
                        // drawable type throws ClassCastException.
                        val drawable = result.drawable as BitmapDrawable
                        bitmap.value = drawable.bitmap
                    }
                }

                // Setting bitmap.value recomposes this slot, and the painter then switches from
                // null to the loaded bitmap.
                val painter = rememberAsyncImagePainter(bitmap.value)
                Icon(
                    painter = painter,
                    // The offscreen layer keeps the shimmer blended onto the logo pixels only
                    modifier = Modifier
                        .size(itemSize)
                        .graphicsLayer(alpha = 0.99f)
                        .drawWithContent {
                            drawContent()
                            // With SrcAtop, the band is painted only over pixels the logo has
                            // already drawn, so transparent areas stay clear.
                            drawRect(
                                brush = brush,
                                blendMode = BlendMode.SrcAtop
                            )
                        },
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            } else {
                // Here Coil loads the logo itself, using the same placeholder, error and fallback
                // drawable and the same scale-up transformation as the mock path.
                val painter = rememberAsyncImagePainter(
                    model = context.newImageRequestBuilder().apply {
                        data(logo)
                        placeholder(transparentDrawable)
                        error(transparentDrawable)
                        transformations(listOf(scaleUpIfNeededTransformation))
                        fallback(transparentDrawable)
                    }.build()
                )

                // An Unspecified tint keeps the logo's own colors instead of the Icon's default
                // tint.
                Icon(
                    painter = painter,
                    modifier = Modifier.size(itemSize),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            Spacer(Modifier.size(UefaTheme.sizes.spacing.s))
        }
    }
}
