/*
 * Lays out a feature card's body as a column of title, description and FeatureCardButton, centred
 * horizontally, with fixed spacers between them. The caller's modifier sizes the outer Box, which
 * then fills the space it is given. The click handler goes straight to the button. The preview
 * fixes the height at 180dp to show the layout at card size.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    title: String,
    desc: String,
    buttonText: String,
    buttonClick: () -> Unit,

    ) {
    // The Box aligns to the top start, but the inner Column fills it and centres each child
    // horizontally, so the content ends up top-centred.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed spacing is 20dp, then 4dp under the title, 20dp and 32dp. With the 32dp
            // button that makes 108dp, which leaves 72dp for the text lines in the 180dp preview.
            Spacer(Modifier.height(20.dp))
            Text(
                text = title,
                color = Theme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                style = Theme.typography.SM.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // The description uses the LM style and keeps the default font padding, unlike the
            // title.
            Text(
                text = desc,
                modifier = Modifier.padding(top = 4.dp),
                color = Theme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                style = Theme.typography.LM
            )

            Spacer(Modifier.height(20.dp))

            FeatureCardButton(
                label = buttonText,
                onClick = buttonClick
            )

            Spacer(Modifier.height(32.dp))
        }
    }
}

@Preview
@Composable
fun CardConstantPreview(){
    CardContent(
        modifier = Modifier.height(180.dp),
        title = "Football Fantasy",
        desc = "Who are you backing to light up the Champions League?",
        buttonText = "Create team",
        buttonClick = {}
    )
}
