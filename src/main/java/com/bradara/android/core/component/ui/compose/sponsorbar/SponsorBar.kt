package com.bradara.android.core.component.ui.compose.sponsorbar

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A full-width bar with the sponsor's logo centred on the sponsor's colour. The dark theme takes
 * the dark logo and colour, falling back to the light ones where the dark ones are empty. A colour
 * that does not parse leaves the bar transparent.
 */
@Composable
fun SponsorBar(data: SponsorBarComponentData, modifier: Modifier = Modifier) {
    val dark = isSystemInDarkTheme()
    val logoUrl = if (dark) data.darkLogoUrl.ifEmpty { data.logoUrl } else data.logoUrl
    val colorString = if (dark) data.darkBackgroundColor.ifEmpty { data.backgroundColor } else data.backgroundColor
    val background = runCatching { Color(android.graphics.Color.parseColor(colorString)) }
        .getOrDefault(Color.Transparent)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(background)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = logoUrl,
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}

/** The sponsor bar as a screen's component: the same bar as SponsorBar. */
@Composable
fun SponsorBarComponent(componentData: SponsorBarComponentData, modifier: Modifier = Modifier) {
    SponsorBar(data = componentData, modifier = modifier)
}
