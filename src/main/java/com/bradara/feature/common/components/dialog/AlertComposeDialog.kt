/*
 * Shows a Material 3 alert whose title, body and two button labels come from string resources,
 * with an optional icon, styled by UefaTheme sizes, typography and colours. The negative callback
 * is also the dismiss handler, so tapping outside or pressing back has the same effect as the
 * negative button.
 */
package com.bradara.feature.common.components.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A two-button alert built from string resources; dismissing it counts as the negative button.
 */
@Composable
fun AlertComposeDialog(
    @StringRes titleRes: Int,
    @StringRes contentRes: Int,
    @StringRes positiveBtnTextRes: Int,
    @StringRes negativeBtnTextRes: Int,
    @DrawableRes icon: Int?,
    onPositiveBtnClick: () -> Unit,
    onNegativeBtnClick: () -> Unit,
) {
    // Theme values are read once here and handed to each DialogButton, so both buttons share the
    // same sizes, typography and colours.
    val sizes = UefaTheme.sizes
    val typography = UefaTheme.typography
    val colors = UefaTheme.colors
    // A null icon gives a null icon slot, so no icon area is drawn.
    AlertDialog(
        onDismissRequest = onNegativeBtnClick,
        confirmButton = {
            DialogButton(sizes, typography, colors, stringResource(positiveBtnTextRes), onClick = onPositiveBtnClick)
        },
        dismissButton = {
            DialogButton(sizes, typography, colors, stringResource(negativeBtnTextRes), onClick = onNegativeBtnClick)
        },
        icon = icon?.let { { Icon(painter = painterResource(it), contentDescription = null) } },
        title = { Text(text = stringResource(titleRes), style = typography.l_130_SystemBold) },
        text = { Text(text = stringResource(contentRes), style = typography.m_150_System) },
        shape = RoundedCornerShape(sizes.roundCorners.l),
        containerColor = colors.elevation.background,
    )
}
