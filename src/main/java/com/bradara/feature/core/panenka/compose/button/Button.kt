package com.bradara.feature.core.panenka.compose.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.OutlineButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme

/** A button's label and, when set, the icon shown before it. */
data class StringAndOptionalIcon(
    val text: String,
    @DrawableRes val iconRes: Int? = null
)

/** Primary is the filled main action; Secondary the outlined one beside it. */
enum class ButtonType {
    Primary,
    Secondary
}

/**
 * The theme's button of the given type: filled in the theme's main text colour for Primary,
 * outlined in it for Secondary, both with the regular shape.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    stringAndOptionalIcon: StringAndOptionalIcon,
    buttonType: ButtonType,
    onClick: () -> Unit
) {
    when (buttonType) {
        ButtonType.Primary -> PrimaryButton(
            modifier = modifier,
            text = stringAndOptionalIcon.text,
            iconRes = stringAndOptionalIcon.iconRes,
            onClick = onClick
        )

        ButtonType.Secondary -> OutlineButton(
            modifier = modifier,
            text = stringAndOptionalIcon.text,
            contentColor = UefaTheme.colors.neutral.text01,
            backgroundColor = UefaTheme.colors.neutral.text01,
            shape = ButtonShape.REGULAR,
            iconRes = stringAndOptionalIcon.iconRes,
            onClick = onClick
        )
    }
}
