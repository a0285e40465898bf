/*
 * Shows a sponsor block, with the sponsor name above a logo loaded from a URL, left-aligned and
 * inset from the start edge.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.PollInfo

@Composable
fun SponsorView(
    pollgameSponsorModel: PollInfo.PollgameSponsorModel,
) {
    Column(
        modifier = Modifier
            .padding(
                start = UefaTheme.sizes.spacing.l,
            ),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = pollgameSponsorModel.name,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.m_130_SystemSemi,
        )
        // This adds a small vertical gap between the name and the logo.
        Spacer(
            modifier = Modifier
                .height(UefaTheme.sizes.spacing.xs),
        )
        // Coil loads logoUrl asynchronously and redraws the image when it arrives. The fixed 50×30
        // dp size keeps the layout stable while loading. A null contentDescription hides the logo
        // from accessibility services.
        Image(
            modifier = Modifier
                .width(50.dp)
                .height(30.dp),
            painter = rememberAsyncImagePainter(pollgameSponsorModel.logoUrl),
            contentDescription = null,
        )
    }
}
