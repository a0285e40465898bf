/*
 * Renders a centred error block from PkAppErrorData. PkAppError resolves the title and optional
 * subtitle to strings, wraps any action in an ActionButton lambda and hands everything to
 * ErrorContent. ErrorContent stacks an optional 120dp illustration, the Title, an optional
 * Description and the action in a full-width padded column, leaving out null parts.
 */
package com.bradara.feature.common.components.paneka.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ActionButton(modifier: Modifier, action: PkAppErrorData.Action) {
    // The button text is resolved here, inside composition, not by the caller.
    val actionText = action.text.resolveComposable()

    // onClick is passed through unchanged, so the handler in PkAppErrorData.Action runs on each
    // press.
    OutlinePrimaryButton(
        modifier = modifier,
        iconRes = R.drawable.actions_add,
        text = actionText,
        onClick = action.onClick
    )
}

@Composable
public fun PkAppError(
    modifier: Modifier = Modifier,
    data: PkAppErrorData,
) {
    val icon = data.iconResId
    val title = data.title.resolveComposable()
    val subtitle = data.subtitle?.resolveComposable()
    val actionData = data.action

    // The action becomes a composable lambda only when present; with null, ErrorContent draws no
    // button.
    ErrorContent(
        modifier = modifier,
        iconResId = icon,
        title = title,
        subtitle = subtitle,
        action = actionData?.let { action ->
            @Composable { ActionButton(Modifier, action) }
        }
    )
}

@Composable
fun ErrorContent(
    title: String,
    modifier: Modifier,
    @DrawableRes iconResId: Int?,
    subtitle: String?,
    action: (@Composable () -> Unit)?
) {
    // The caller's modifier comes first, then full width, wrapped height and medium padding, so
    // children are centred within the padded width.
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (iconResId != null) {
            // The bottom padding sits inside the 120dp size, so it spaces the illustration from
            // the title without enlarging it.
            Image(
                painter = painterResource(iconResId),
                contentDescription = "",
                modifier = Modifier
                    .size(120.dp)
                    .padding(bottom = UefaTheme.sizes.spacing.m)
            )
        }
        Title(title)

        // With no subtitle, the action follows the title directly.
        if (subtitle != null)
            Description(
                Modifier.padding(top = UefaTheme.sizes.spacing.xs), subtitle
            )

        // The action is drawn last, below all text.
        action?.invoke()
    }
}

/**
 * Smaller style and secondary text colour set the subtitle apart from Title.
 */
@Composable
fun Description(
    modifier: Modifier,
    subtitle: String
) {
    Text(
        modifier = modifier,
        text = subtitle,
        style = UefaTheme.typography.s_150_System,
        textAlign = TextAlign.Center,
        color = UefaTheme.colors.neutral.text02
    )
}

/**
 * Takes no modifier, so spacing around the title comes from its neighbours.
 */
@Composable
fun Title(title: String) {
    Text(
        text = title,
        style = UefaTheme.typography.l_130_SystemBold,
        textAlign = TextAlign.Center,
        color = UefaTheme.colors.neutral.text01
    )
}
