/*
 * Draws a full-width, wide-screen image loaded from the description string, with an optional
 * competition label drawn over its top-start corner. The titleRes drawable stands in while the
 * image loads, if loading fails, or when description is null, since Coil uses the fallback for
 * null data.
 */
package com.bradara.feature.topscorer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun RenderTopScorerCard(
    @DrawableRes titleRes: Int,
    @DrawableRes descriptionIconRes: Int?,
    description: String?,
    addLabelOnTop: Boolean,
    competitionLabel: String?,
) {
    val context = LocalContext.current

    // The same spacing value insets the label from both the top edge and the start edge.
    val rankingPadding = UefaTheme.sizes.spacing.m

    Box {

        // The height comes from the wide-screen ratio applied to the full width, and FillWidth
        // scales the loaded image to that width, keeping its own proportions.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(AspectRatio.WIDE_SCREEN),
            painter = rememberAsyncImagePainter(
                context.newImageRequestBuilder()
                    .data(description)
                    .placeholder(titleRes)
                    .error(titleRes)
                    .fallback(titleRes)
                    .build()
            ),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )

        // The label needs all three conditions. A null icon, a null or empty label, or
        // addLabelOnTop set to false each leaves only the image.
        if (descriptionIconRes != null && !competitionLabel.isNullOrEmpty() && addLabelOnTop) {
            Box(
                modifier = Modifier
                    .padding(
                        top = rankingPadding,
                        start = rankingPadding
                    )
            ) {
                // The label is the later child of the outer Box, so it is drawn on top of the
                // image at the default top-start position.
                CompetitionLabel(descriptionIconRes, competitionLabel)
            }
        }

    }
}
