/*
 * Draws one editorial entry as a clickable card: the landscape image, with the plain-text title
 * and a share button over a dark gradient along its bottom. A tap on the card passes the entry id
 * to the caller, and the share button opens the system share chooser. The title helper is public,
 * so other code can use the same HTML-to-text conversion.
 */
package com.bradara.calmetra.ui.shared.editorial.components

import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.calmetra.ui.shared.components.RemoteImage
import com.bradara.calmetra.ui.shared.editorial.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ArticleItem(
    item: ContentData,
    onClick: (String) -> Unit
) {
    // The current Context is the receiver here so that the private share extension can be called
    // from the button.
    with(LocalContext.current) {
        val title = item.getTitleText()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(Theme.shapes.l)
                .background(Theme.colors.base.primary01, RectangleShape)
                .clickable { onClick.invoke(item.id) }
        ) {
            // An aspect ratio of 1.7 sets the image height from the card width, for example 340 dp
            // wide gives 200 dp tall.
            RemoteImage(
                url = item.getLandscapeImageUrl(Environment.PROD),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1.7f),
            )

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomStart)
                    // Dark gradient behind the title for readability
                    .drawWithContent {
                        // The gradient fills the whole row, including its 32 dp top padding, so it
                        // fades from clear at the top to 80% black behind the text.
                        drawRect(
                            brush = Brush.verticalGradient(
                                listOf(Color.Transparent, Color(0xCC000000))
                            )
                        )
                        // The content is drawn after the rectangle so that the title and icon sit
                        // on top of the gradient.
                        drawContent()
                    }
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.LM
                )

                // Nothing is shared when webUrl is null. Otherwise the shared text is the title, a
                // space and the URL. The offset moves the button 12 dp right and down into the row
                // padding without changing where the title is laid out.
                IconButton(
                    onClick = { item.webUrl?.let { share("$title $it") } },
                    modifier = Modifier.offset(12.dp, 12.dp)
                ) {
                    Icon(painterResource(R.drawable.gh_core_ui_shared_editorial_ic_share), "")
                }
            }
        }
    }
}

/**
 * Parses the display title as HTML, so tags are removed and entities are decoded, then trims the
 * whitespace that the parsing can leave behind.
 */
fun ContentData.getTitleText(): String =
    Html.fromHtml(getDisplayTitle(), Html.FROM_HTML_MODE_COMPACT).toString().trim()

/**
 * Sends a plain-text ACTION_SEND intent through a chooser that has no title, so the user picks the
 * target app each time.
 */
private fun Context.share(shareString: String) = Intent(Intent.ACTION_SEND).apply {
    type = "text/plain"
    putExtra(Intent.EXTRA_TEXT, shareString)
}.run { startActivity(Intent.createChooser(this, null)) }
