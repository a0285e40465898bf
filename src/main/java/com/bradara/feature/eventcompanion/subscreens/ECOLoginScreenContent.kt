/*
 * Renders a login screen with a full-screen ConstraintLayout: an asynchronously loaded background
 * image at the top and a column with a welcome heading and a secondary line of text. The layout
 * rules live in a ConstraintSet that finds its children by layoutId, so the ids used in the set
 * and on the children must match. The strings come from the passed translations and the image
 * source comes from uiResources.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun ECOLoginScreenContent(
    uiResources: CoreUiResources,
    translations: ECOSubScreen.LogInScreen.Translations,
) {

    // The bottom panel with the texts sits below the top image
    val constraintSet = ConstraintSet {
        // Each reference binds to the child whose layoutId modifier carries the same id. The image
        // gets no constraints in this set.
        val topImage = createRefFor(ECOLoginScreenContentIds.TOP_IMAGE)
        val bottomPanel = createRefFor(ECOLoginScreenContentIds.BOTTOM_PANEL)

        constrain(bottomPanel) {
            // With a zero margin the panel starts exactly at the image's bottom edge, so the
            // visible gap comes only from the column's top padding.
            top.linkTo(topImage.bottom, margin = 0.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background),
    ) {
        // A null contentDescription marks the image as decorative for accessibility. Crop scales
        // it to fill its bounds and cuts off what overflows.
        Image(
            painter = rememberAsyncImagePainter(uiResources.getEventCompanionOnboardingLoginBackground()),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.layoutId(ECOLoginScreenContentIds.TOP_IMAGE),
        )
        // Padding covers the start, top and end sides but not the bottom, so the panel adds no
        // space below the last text.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .layoutId(ECOLoginScreenContentIds.BOTTOM_PANEL)
                .wrapContentHeight(Alignment.Bottom)
                .fillMaxWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.l,
                    top = UefaTheme.sizes.spacing.l,
                    end = UefaTheme.sizes.spacing.l,
                    bottom = 0.dp,
                ),
        ) {

            // The heading uses the primary text color. The text under it uses the secondary color
            // and a smaller style.
            Text(
                text = translations.welcomeText,
                modifier = Modifier,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
            )
            // Keeps a fixed vertical gap between the heading and the text under it.
            Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
            Text(
                text = translations.afterLoginText,
                modifier = Modifier,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System,
            )

        }
    }
}
