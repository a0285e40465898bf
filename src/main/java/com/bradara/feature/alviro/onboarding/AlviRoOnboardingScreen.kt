/*
 * Draws the fan pass onboarding step as two children of a ConstraintLayout: a background image and
 * a bottom panel with the translated title and subtitle. AlviRoOnboardingConstraintSet places each
 * child by the LayoutIds value set on it through layoutId, so a child with no matching id in that
 * set is not placed.
 */
package com.bradara.feature.alviro.onboarding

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.alviro.onboarding.models.AlviRoOnboardingTranslations
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The fan pass variant of the event companion onboarding's first step: the onboarding image over
 * a bottom panel with the title and subtitle. Its button is the step's action
 * (ECOSubScreen.AlviRoOnboardingScreen), drawn by the onboarding's bottom panel.
 */
@Composable
fun AlviRoOnboardingScreen(
    uiResources: CoreUiResources,
    translations: AlviRoOnboardingTranslations,
) {
    // The panel sits at the bottom and the image fills the space above it.
    val constraintSet = remember { ConstraintSet(AlviRoOnboardingConstraintSet()) }
    // The set is remembered, so it is built once for this composition and not again on each
    // recomposition. The layout fills the screen over the theme's background colour, which shows
    // wherever the image leaves a gap.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background),
    ) {
        // Coil loads whatever the UI resources return for the onboarding login background. Crop
        // scales it to cover the area the constraints give it and cuts off what overflows. With a
        // null content description, accessibility services pass over it.
        Image(
            painter = rememberAsyncImagePainter(uiResources.getEventCompanionOnboardingLoginBackground()),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.layoutId(LayoutIds.TOP_IMAGE),
        )
        // The panel wraps its own height and aligns it to the bottom. It pads start, top and end
        // with the large spacing but adds no bottom padding.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .layoutId(LayoutIds.BOTTOM_PANEL)
                .wrapContentHeight(Alignment.Bottom)
                .fillMaxWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.l,
                    top = UefaTheme.sizes.spacing.l,
                    end = UefaTheme.sizes.spacing.l,
                ),
        ) {
            Text(
                text = translations.title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
            )
            // The medium spacing separates the title from the subtitle. The subtitle uses the
            // secondary text colour and a smaller style.
            Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
            Text(
                text = translations.subtitle,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System,
            )
        }
    }
}
