/*
 * Draws an outlined button as a centered Compose row with optional leading icon or spinner, a
 * label and an optional trailing icon. The resource overload only resolves the string and hands
 * every argument to the String overload, which does all the work. Colors come from Theme unless
 * overridden, with the border, text, spinner and icons sharing one content color. The compact flag
 * switches shape, height, padding and letter spacing, and disabled dims both content and border.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ButtonBorder(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    @DrawableRes trailingIconRes: Int = 0,
    loading: Boolean = false,
    pressed: Boolean = false,
    fixedWidth:Boolean = false,
    compact:Boolean = false,
    disabled:Boolean = false,
    borderColor: Color? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit
) {
    // Every parameter is passed through unchanged, so defaults and behaviour are identical for
    // both overloads.
    ButtonBorder(
        text = stringResource(textRes),
        modifier = modifier,
        iconRes = iconRes,
        trailingIconRes = trailingIconRes,
        loading = loading,
        pressed = pressed,
        fixedWidth = fixedWidth,
        compact = compact,
        disabled = disabled,
        borderColor = borderColor,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick
    )
}

@Composable
fun ButtonBorder(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    @DrawableRes trailingIconRes: Int = 0,
    loading: Boolean = false,
    pressed: Boolean = false,
    fixedWidth:Boolean = false,
    compact:Boolean = false,
    disabled:Boolean = false,
    borderColor: Color? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit
) {

    val theme = Theme
    val size = theme.sizes
    // An explicit contentColor wins even when pressed; otherwise pressed picks the high-contrast
    // interaction color.
    val defaultContentColor = contentColor?: if (pressed) theme.colors.base.interactionHighContrast else theme.colors.base.interaction
    // Disabled replaces the alpha instead of multiplying it, so a content color at alpha 0.8
    // becomes 0.4, not 0.32.
    val actualAlpha = if (disabled) 0.4f else defaultContentColor.alpha
    val actualContentColor = defaultContentColor.copy(alpha = actualAlpha)
    // With no borderColor, the border reuses the already dimmed content color, so it always
    // matches the text.
    val actualBorderColor = borderColor ?: actualContentColor
    // An explicit borderColor keeps its own alpha unless disabled, which forces it to 0.4 just
    // like the content.
    val actualBorderAlpha = if(!disabled) actualBorderColor.alpha  else 0.4f
    val actualBorderColorResult = actualBorderColor.copy(alpha = actualBorderAlpha)
    // Compact buttons use the m shape and regular buttons the l shape; the same shape drives both
    // the clip and the border.
    val btnShape = if(compact) theme.shapes.m else  theme.shapes.l

    val btnHeight = if(compact) size.buttonSmallHeight else size.buttonHeight
    val verticalPadding = if(compact) 6.dp else 8.dp
    val rightPadding = if(compact) 16.dp else 24.dp
    val leftPadding = if(compact) 14.dp else 22.dp

    // Clip comes first so the click area and everything drawn after it stay inside btnShape.
    // Clicks are off while disabled or loading. Start padding shrinks only when a leading icon
    // exists: a compact button with an icon gets 14dp start and 16dp end, without one 16dp on both
    // sides. Unless fixedWidth or compact, the button stretches to the parent's width.
    val btnModifier = modifier
        .clip(btnShape)
        .semantics(mergeDescendants = true) {}
        .clickableThemed(
            onClick = onClick,
            enabled = !disabled && !loading,
            role = Role.Button
        )
        .border(
            width = size.buttonBorder,
            color = actualBorderColorResult,
            shape = btnShape,
        )
        .background(
            color =   containerColor ?: if(pressed) Color(0x33000000) else Color.Transparent,
            shape = RectangleShape // 🔹 El contenedor interno no redondea esquinas
        )
        .heightIn(min = btnHeight)
        .padding(
            start = if (iconRes != 0)  leftPadding else  rightPadding,
            end = rightPadding,
            top = verticalPadding,
            bottom = verticalPadding
        )
        .then(
            if (fixedWidth || compact) Modifier // si es compacto o de ancho fijo, no ocupa todo
            else Modifier.fillMaxWidth()     // si no, ocupa todo
        )

    // Compact buttons override the letter spacing to 1.1sp; otherwise the SM style's own spacing
    // is kept.
    val textStyle = theme.typography.SM.copy(
        color = actualContentColor, // 🔹 Usar el color de acento para texto e iconos
        letterSpacing = if(compact) 1.1.sp else theme.typography.SM.letterSpacing
    )


    Row (
        modifier = btnModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner takes the leading icon's slot, with the same 16dp size and 8dp gap, and the
        // label stays visible while loading.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = actualContentColor,
                strokeWidth = 1.dp
            )
            Spacer(Modifier.size(8.dp))
        } else if (iconRes != 0) {
            // Si hay icono, usar el color de acento para mantener el estilo outline
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = actualContentColor, // 🔹 Color de acento para el icono
                modifier = Modifier.size(16.dp)
            )
            Spacer(Modifier.size(8.dp))
        }

        Text(
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center
        )

        // The trailing icon does not depend on loading, so it still shows next to the spinner.
        if (trailingIconRes != 0 ) {
            Spacer(Modifier.size(8.dp))
            Icon(
                painter = painterResource(id = trailingIconRes),
                contentDescription = null,
                tint = actualContentColor, // 🔹 Color de acento para el icono
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
