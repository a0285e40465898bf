/*
 * Draws the quiz's hub card as a Compose column: an optional cropped image, then the title, the
 * subtitle and a full-width button. The texts and the image URL come in ready to show, so the only
 * state the card reads is the loading flag. That flag disables the button while loading is shown.
 * Taps go straight to onActionInvoke.
 */
package com.bradara.calmetra.quizcore.core.ui.calmetra

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.calmetra.quizcore.core.ui.viewmodel.GHCardContractor
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The hub card of the quiz: its image, title and subtitle, and a button that opens the game. The
 * image is left out while the config gives none.
 */
@Composable
fun DefaultCard(
    state: GHCardContractor.State,
    onActionInvoke: () -> Unit,
    imageUrl: String,
    title: String,
    subTitle: String,
    buttonText: String,
) {
    // Clip comes before background, so the rounded corners cut both the fill and the image.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Theme.colors.elevation.elevation01)
    ) {
        // An empty URL means no image at all, so the 160 dp slot collapses instead of leaving a
        // blank box.
        if (imageUrl.isNotEmpty()) {
            // Crop fills the full width at 160 dp and cuts off whatever does not fit that ratio.
            // The null contentDescription makes screen readers skip the image.
            Image(
                painter = rememberAsyncImagePainter(model = imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentScale = ContentScale.Crop
            )
        }
        // Padding sits only on the inner column, so the image runs edge to edge.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = Theme.typography.XLM.copy(color = Theme.colors.neutral.text01))
            // The 4 dp above separates the subtitle from the title, and the 16 dp below separates
            // it from the button.
            Text(
                text = subTitle,
                modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )
            // Enabled follows !state.showLoading, so taps are ignored while the card state shows
            // loading.
            Button(
                onClick = onActionInvoke,
                enabled = !state.showLoading,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Theme.colors.base.interaction,
                    contentColor = Theme.colors.elevation.elevation02
                ),
            ) {
                // The label keeps the button's default text style and takes its color from
                // contentColor.
                Text(text = buttonText)
            }
        }
    }
}
