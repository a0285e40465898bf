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

/**
 * `height` is used only as the corner radius of the background clip, never as a size. `modifier`
 * applies to the inner Column, not the outer Box.
 */
@Composable
fun TargetedMessageComponent(
    modifier: Modifier = Modifier,
    @DrawableRes backgroundImage: Int?,
    height: Dp = UefaTheme.dimensions.radius.large,
    data: TargetedMessageModel,
    onStartClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // The Box wraps the Column's height, so the background image is sized to the text and buttons
    // rather than to its own dimensions.
    Box(
        modifier = Modifier
            .padding(horizontal = UefaTheme.dimensions.spacing.defaultPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {

        // A null backgroundImage falls back to a transparent painter, keeping the same layout with
        // no image. FillBounds stretches the image to the box, ignoring its aspect ratio.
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
                .padding(UefaTheme.dimensions.spacing.defaultPadding)
        ) {
            Text(
                text = data.title,
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typeface.titleSmallBold
            )

            Spacer(modifier = Modifier.height(UefaTheme.dimensions.spacing.size4))

            // Content text
            Text(
                text = data.content,
                color = UefaTheme.colors.content.primary,
                fontSize = UefaTheme.dimensions.fontSize.body,
                lineHeight = 20.8.sp
            )

            Spacer(modifier = Modifier.height(UefaTheme.dimensions.spacing.defaultPadding))

            OutlineButton(
                text = data.continueButton,
                backgroundColor = UefaTheme.colors.surface.buttonBackground,
                contentColor = UefaTheme.colors.content.buttonText,
                shape = ButtonShape.CHIP,
                onClick = onStartClick
            )

            // The disclaimer and its leading spacer appear only when disclaimerText is non-null.
            data.disclaimerText?.let {
                Spacer(modifier = Modifier.height(UefaTheme.dimensions.spacing.defaultPadding))
                AlertMessage(message = it)
            }
        }

        // Declared last so it is drawn above the image and content, pinned to the top-end corner.
        IconCloseButton(
            modifier = Modifier
                .padding(UefaTheme.dimensions.spacing.size2)
                .size(UefaTheme.dimensions.spacing.iconSize)
                .align(Alignment.TopEnd),
            iconColor = UefaTheme.colors.content.closeIcon,
            backgroundColor = UefaTheme.colors.content.closeBackground,
            onCloseClick = onSkipClick,
        )
    }
}
