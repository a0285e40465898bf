package com.bradara.feature.coefficients.presentation.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

// title is a string resource id
@Composable
fun AssociationSelectorHeader(
    title: Int
) {
    // Adds a gap above each section header, so stacked sections stay visually apart.
    Spacer(
        Modifier
            .height(height = UefaTheme.sizes.base.m)
    )

    // The modifier order matters: full width first, then the background, then padding. This way
    // the tinted band spans the row and the label sits inset within it.
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = UefaTheme.colors.background.tertiary.background,
                shape = RectangleShape
            )
            .padding(all = UefaTheme.sizes.base.s),
        style = UefaTheme.typography.utilLabel,
        text = ComposeStringBuilder(title).value,
        color = UefaTheme.colors.text.onPrimary.onBackground
    )
}
