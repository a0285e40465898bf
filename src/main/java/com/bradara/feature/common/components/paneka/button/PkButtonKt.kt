package com.bradara.feature.common.components.paneka.button

import android.view.HapticFeedbackConstants
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition
import com.torsano.ui.common.applyIf
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Row with the label of the button and, when [iconRes] is set, an icon before or after it.
 */
@Composable
fun PkButtonContent(
	@DrawableRes iconRes: Int?,
	text: String,
	contentColor: Color,
	iconSpacing: Dp,
	iconPosition: ButtonIconPosition,
	flipEndIcon: Boolean,
	textStyle: TextStyle,
	textModifier: Modifier
) {
	Row(verticalAlignment = Alignment.CenterVertically) {
		if (iconRes != null && iconPosition == ButtonIconPosition.Start) {
			PkButtonIcon(iconRes = iconRes, tint = contentColor)
		}
		// The label keeps the icon spacing on both sides whenever an icon is shown
		val textPadding = if (iconRes == null) 0.dp else iconSpacing
		// Single line only; text that is too long is cut with an ellipsis instead of wrapping or
		// growing the fixed-height button.
		Text(
			text = text,
			modifier = textModifier.padding(start = textPadding, end = textPadding),
			color = contentColor,
			overflow = TextOverflow.Ellipsis,
			softWrap = false,
			maxLines = 1,
			style = textStyle
		)
		if (iconRes != null && iconPosition == ButtonIconPosition.End) {
			// Mirrored on the horizontal axis only, so the same drawable can face the other way at
			// the end. PkButton turns this on by default.
			PkButtonIcon(
				modifier = Modifier.applyIf(flipEndIcon) { scale(scaleX = -1f, scaleY = 1f) },
				iconRes = iconRes,
				tint = contentColor
			)
		}
	}
}

@Composable
fun PkButtonIcon(
	modifier: Modifier = Modifier,
	@DrawableRes iconRes: Int,
	tint: Color
) {
	// The icon is always 18dp and has no content description, so the label alone names the action.
	Image(
		painter = loadPainter(iconRes),
		contentDescription = null,
		modifier = modifier.size(18.dp),
		colorFilter = ColorFilter.tint(tint)
	)
}

/**
 * This composable button shows a label and, optionally, an icon. Padding and corners follow [shape]
 * unless given.
 *
 * @param onClick the callback to be invoked when this button is clicked.
 * @param modifier apply a [Modifier] to the button.
 * @param enabled controls the enabled state of this button.
 * @param iconRes The icon as a {@link DrawableRes} to be shown by the button.
 * @param iconPosition the position of the icon inside the button.
 * @param text the text to be shown by the button.
 * @param disabledBackgroundColor the background color of the button when is disabled.
 */
@Composable
fun PkButton(
	modifier: Modifier,
	textModifier: Modifier = Modifier,
	text: String,
	shape: PkButtonShape,
	iconPosition: ButtonIconPosition = ButtonIconPosition.Start,
	backgroundColor: Color,
	contentColor: Color,
	textStyle: TextStyle,
	disabledBackgroundColor: Color = backgroundColor.copy(alpha = 0.5f),
	padding: PaddingValues = if (shape == PkButtonShape.CHIP) {
		// Chips get small horizontal padding and regular buttons get large padding, unless the
		// caller passes padding.
		PaddingValues(horizontal = UefaTheme.sizes.spacing.s)
	} else {
		PaddingValues(horizontal = UefaTheme.sizes.spacing.l)
	},
	buttonShape: Shape = when (shape) {
		// Corner radius follows the shape. Chips get the medium radius.
		PkButtonShape.REGULAR -> RoundedCornerShape(UefaTheme.sizes.roundCorners.l)
		PkButtonShape.CHIP -> RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
	},
	height: Dp,
	@DrawableRes iconRes: Int?,
	enabled: Boolean = true,
	flipEndIcon: Boolean = true,
	onClick: () -> Unit
) {
	val view = LocalView.current
	// Haptic feedback runs before the caller's handler. Elevation and shadow are both zero so the
	// button draws flat in every state.
	Button(
		onClick = {
			view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
			onClick()
		},
		modifier = modifier
			.height(height)
			.shadow(0.dp),
		enabled = enabled,
		elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
		shape = buttonShape,
		border = null,
		colors = ButtonDefaults.buttonColors(
			backgroundColor = backgroundColor,
			disabledBackgroundColor = disabledBackgroundColor
		),
		contentPadding = padding
	) {
		// contentColor is not passed to buttonColors, so it reaches the label and icon only
		// through these arguments. Chips use 4dp icon spacing and regular buttons use 8dp. A
		// regular button with an icon therefore adds 16dp around the label.
		PkButtonContent(
			iconRes = iconRes,
			text = text,
			contentColor = contentColor,
			iconSpacing = if (shape == PkButtonShape.CHIP) 4.dp else 8.dp,
			iconPosition = iconPosition,
			flipEndIcon = flipEndIcon,
			textStyle = textStyle,
			textModifier = textModifier
		)
	}
}
