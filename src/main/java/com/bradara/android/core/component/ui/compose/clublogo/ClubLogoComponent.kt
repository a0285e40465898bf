package com.bradara.android.core.component.ui.compose.clublogo

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A club's logo at the URL that fits clubLogoSize (the nearest size there is when that one is
 * missing). Alternate URLs are shown instead of the original ones whenever there are any. The
 * placeholder shows while loading and when there is no URL or it fails.
 */
@Composable
fun ClubLogoComponent(
    modifier: Modifier = Modifier,
    clubLogoData: ClubLogoData,
    clubLogoSize: ClubLogoSize,
    @DrawableRes placeholder: Int = UefaTheme.images.placeholders.clubLogo,
) {
    val urls = if (clubLogoData.imageUrlsAlt.isNotEmpty()) clubLogoData.imageUrlsAlt else clubLogoData.originalUrls
    val placeholderPainter = if (placeholder != 0) painterResource(placeholder) else null
    AsyncImage(
        model = urls.getKeyForSize(clubLogoSize),
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholderPainter,
        error = placeholderPainter,
        fallback = placeholderPainter,
        contentScale = ContentScale.Fit,
    )
}
