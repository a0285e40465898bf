/*
 * Draws a rounded call-to-action button for feature cards, with a fixed 32dp height and 20dp
 * horizontal padding. Its background and label colours come from the shared Theme's interaction
 * pair. A preview renders it with a sample label.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun FeatureCardButton(
    modifier: Modifier = Modifier,
    label: String, onClick: () -> Unit
) {
    Button(
        modifier = modifier.height(32.dp).padding(horizontal = 20.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = Theme.colors.base.interaction),
        shape = RoundedCornerShape(10.dp),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = 0.dp
        )
    ) {
        // The text colour is set here as the complement of the button's interaction background, so
        // it contrasts with the fill.
        Text(
            text = label,
            style = Theme.typography.SM.copy(
                platformStyle = PlatformTextStyle()
            ),
            textAlign = TextAlign.Center,
            color = Theme.colors.base.interactionCompl
        )
    }
}

@Preview
@Composable
fun FeatureCardButton() {
    FeatureCardButton(
        label = "Create team",
        onClick = {},
    )
}
