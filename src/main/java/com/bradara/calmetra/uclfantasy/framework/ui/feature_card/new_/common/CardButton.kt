/*
 * Draws the feature card's call-to-action as a Material Button with theme interaction colors and a
 * centred label. A parameterless preview overload with the same name renders it with sample text.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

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
    label: String,
    onClick: () -> Unit,
) {
    // The caller's modifier gets a fixed 32dp height and 20dp horizontal padding, and vertical
    // padding is zero, so the label has to fit within that height.
    Button(
        onClick = onClick,
        modifier = modifier.height(32.dp).padding(horizontal = 20.dp, vertical = 0.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Theme.colors.base.interaction,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
    ) {
        Text(
            text = label,
            color = Theme.colors.base.interactionCompl,
            textAlign = TextAlign.Center,
            style = Theme.typography.SM.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Preview
@Composable
fun FeatureCardButton(){
    // The named label and onClick arguments select the two-argument overload, not this preview
    // itself.
    FeatureCardButton(
        label = "Create team",
        onClick = {}
    )
}
