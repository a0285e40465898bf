/*
 * Draws a tappable card that shows the user's bracket points next to a trophy image, with a
 * full-width button under the total. The card and the button both call the same openView callback,
 * so tapping either one opens the same view. A null points value is shown as zero rather than
 * hidden.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.bracket.core.util.pts
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Points(bracketPoints: Int?, openView: () -> Unit) {
    Card(
        onClick = openView,
        modifier = Modifier.padding(16.dp),
        content = {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The row is sized to its minimum intrinsic height, so its height is bounded and
                // at least the 130dp image. Because of that bound, the weighted spacer in this
                // column can take the leftover height and push the button to the bottom edge.
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.weight(1f, fill = true)
                ) {
                    Text(
                        text = stringResource(R.string.gh_bracket_home_card_bracket_during),
                        style = Theme.typography.LM
                    )

                    // A null points value falls back to 0 before it is formatted, so the large
                    // number is always drawn.
                    Text(
                        text = (bracketPoints ?: 0).pts(false),
                        style = Theme.typography.XL2B,
                        modifier = Modifier.padding(bottom = 16.dp, top = 4.dp),
                    )

                    // Fills all vertical space left between the points text and the button, which
                    // keeps the button at the bottom however tall the image makes the row.
                    Spacer(modifier = Modifier.weight(1f, fill = true))

                    ButtonSolid(
                        textRes = R.string.gh_bracket_home_card_bracket_view,
                        fullWidth = true,
                        onClick = openView
                    )
                }

                // The trophy drawable comes from the current theme. A null contentDescription
                // marks the image as decorative, so accessibility services skip it.
                Image(
                    painter = painterResource(id = themeDrawables().trophy),
                    modifier = Modifier.size(130.dp),
                    contentDescription = null
                )
            }
        }
    )
}
