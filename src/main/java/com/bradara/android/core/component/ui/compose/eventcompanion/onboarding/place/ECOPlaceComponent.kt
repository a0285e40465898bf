/*
 * Draws one place as a row: a 24 dp logo loaded asynchronously from the place's URL, a small gap,
 * then the place name. A tinted city placeholder stands in while the image loads, when it fails,
 * or when there is no URL.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ECOPlaceComponent(item: ECOPlace) {
    val context = LocalContext.current

    // The placeholder is read from the fixed city placeholder resource and tinted with the theme's
    // neutral text03 colour; if the lookup returns null, the tint step is skipped.
    val drawable = context.getDrawable(R.drawable.city_placeholder)
    drawable?.setTint(UefaTheme.colors.neutral.text03.toArgb())

    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = UefaTheme.sizes.spacing.l,
                top = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.m),
        verticalAlignment = Alignment.CenterVertically) {
            // The same drawable serves as the placeholder while loading, the error image on
            // failure and the fallback when the URL is null. The loaded logo fades in over 300 ms
            // and is cropped to fill the square.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.logoUrl)
                        .placeholder(drawable)
                        .error(drawable)
                        .fallback(drawable)
                        .crossfade(300)
                        .build()
                ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            Text(item.name, color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.m_130_SystemSemi)
    }
}
