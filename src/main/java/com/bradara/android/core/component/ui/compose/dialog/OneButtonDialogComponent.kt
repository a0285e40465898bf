/*
 * Renders a dialog card with a title, a description and one primary button, optionally crowned by
 * a logo image. OneButtonDialogComponent layers the logo over the card and passes only whether a
 * logo exists, so the card can shift itself down to make room. The card's offsets assume the
 * logo's fixed 120dp size, so changing one without the other breaks the overlap.
 */
package com.bradara.android.core.component.ui.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import androidx.compose.ui.res.painterResource
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * logoId is a drawable resource id; null drops both the image and the card's top offset.
 */
@Composable
fun OneButtonDialogComponent(
    title: String,
    description: String,
    buttonText: String,
    logoId: Int? = null,
    onButtonClick: () -> Unit,
) {
    // Box draws children in order, so the logo, added last, paints over the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent, RectangleShape)
    ) {
        OneButtonDialogContentComponent(
            title = title,
            description = description,
            buttonText = buttonText,
            hasLogo = logoId != null,
            onButtonClick = onButtonClick
        )
        // The logo is composed only when an id is given, and a null contentDescription marks it as
        // decorative for accessibility services.
        logoId?.let {
            Image(
                painter = painterResource(id = logoId),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
internal fun OneButtonDialogContentComponent(
    title: String,
    description: String,
    buttonText: String,
    hasLogo: Boolean,
    onButtonClick: () -> Unit,
) {
    // The top offset leaves room for the logo, which overlaps the card's upper edge
    val topOffset = if (hasLogo) 60.dp else 0.dp
    // The top offset is applied twice: the first padding sits outside clip and background, so with
    // a logo the card starts 60dp down, level with the middle of the 120dp logo; the second sits
    // inside, pushing content to 120dp, just below the logo.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = topOffset)
            .clip(
                RoundedCornerShape(
                    topStart = UefaTheme.sizes.spacing.l,
                    topEnd = UefaTheme.sizes.spacing.l
                )
            )
            .clipToBounds()
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .padding(top = topOffset)
    ) {
        // The background still spans the full width while the text and button stay inset.
        Column(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.l),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        top = UefaTheme.sizes.spacing.l,
                        bottom = UefaTheme.sizes.spacing.m
                    ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold
            )
            Text(
                text = description,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(bottom = UefaTheme.sizes.spacing.l),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System
            )
            // The 40dp bottom padding is the card's only space below the button.
            PrimaryButton(
                text = buttonText,
                onClick = onButtonClick,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 40.dp)
            )
        }
    }
}
