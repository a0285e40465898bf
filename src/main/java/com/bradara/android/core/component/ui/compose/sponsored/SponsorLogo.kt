/*
 * Shows a sponsor logo loaded from a URL inside a fixed 50.4 by 28 dp clickable box, and draws
 * nothing when the URL is null.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun sponsorLogo(
    modifier: Modifier = Modifier,
    logoUrl: String?,
    onClick: () -> Unit = { },
) {
    // Only null skips the box; an empty-string URL still takes up the fixed size.
    if (logoUrl != null) Box(
        modifier = modifier
                .width(50.4.dp)
                .height(28.dp)
                .clickable(onClick = onClick),
    ) {
        AsyncImage(
                model = logoUrl,
                contentDescription = null
        )
    }
}
