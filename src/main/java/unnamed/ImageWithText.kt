package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Draws an image filling a box and places the content on top of it.
 *
 * @param modifier The modifier to apply to the box.
 * @param image The image drawn as the background.
 * @param content The content drawn over the image.
 */
@Composable
fun ImageWithText(
    modifier: Modifier,
    image: Painter,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        Image(painter = image, contentDescription = null, modifier = Modifier.fillMaxSize())

        // Content runs after the image, so it is drawn above it.
        content()
    }
}
