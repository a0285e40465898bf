/*
 * Draws a dismissible message card. A background image with rounded corners fills a box, and a
 * column on top of it shows the title, the content text, a chip-style continue button and an
 * optional disclaimer, with a close button in the top-end corner. The texts come from
 * TargetedMessageModel, and the card reports back only through its two click callbacks, holding no
 * state of its own.
 */
package com.bradara.android.core.component.ui.compose.targetedmessage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.OutlineButton
import com.bradara.android.core.component.ui.compose.buttons.close.IconCloseButton
import com.bradara.android.core.component.ui.compose.spectatorcard.AlertMessage
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TargetedMessageComponent(
    modifier: Modifier = Modifier,
    @DrawableRes backgroundImage: Int?,
    height: Dp = UefaTheme.sizes.roundCorners.l,
    data: TargetedMessageModel,
    onStartClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // The outer box uses a fresh Modifier, and the caller's modifier goes to the inner column
    // instead. So any padding or size passed in affects the text area, not the box.
    Box(
        modifier = Modifier
            .padding(horizontal = UefaTheme.sizes.spacing.m)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {

        // matchParentSize sizes the image to the box as measured from the column, so the image
        // never sets the card size. When there is no image resource, a transparent painter keeps
        // the layout the same. The height parameter serves as the corner radius of this clip.
        Image(
            painter = backgroundImage?.let { painterResource(id = it) }
                ?: ColorPainter(Color.Transparent),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(height)),
            contentScale = ContentScale.FillBounds
        )

        // Main content
        Column(
            modifier =
            modifier
                .background(Color.Transparent)
                .padding(UefaTheme.sizes.spacing.m)
        ) {
            Text(
                text = data.title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_130_SystemBold
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs2))

            // Content text
            Text(
                text = data.content,
                color = UefaTheme.colors.neutral.text01,
                fontSize = UefaTheme.sizes.font.s,
                lineHeight = 20.8.sp
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

            // The background and content both use the brand interaction color, and a tap calls
            // onStartClick.
            OutlineButton(
                text = data.continueButton,
                backgroundColor = UefaTheme.colors.brand.interaction,
                contentColor = UefaTheme.colors.brand.interaction,
                shape = ButtonShape.CHIP,
                onClick = onStartClick
            )

            // The spacer and disclaimer appear only when disclaimerText is non-null; otherwise the
            // column ends right after the button.
            data.disclaimerText?.let {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
                AlertMessage(message = it)
            }
        }

        // Declared last, so it draws above the image and the column. It is pinned to the top-end
        // corner of the box and calls onSkipClick.
        IconCloseButton(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.xs3)
                .size(UefaTheme.sizes.spacing.l)
                .align(Alignment.TopEnd),
            iconColor = UefaTheme.colors.neutral.text01,
            backgroundColor = UefaTheme.colors.elevation.elevation02,
            onClick = onSkipClick,
        )
    }
}
