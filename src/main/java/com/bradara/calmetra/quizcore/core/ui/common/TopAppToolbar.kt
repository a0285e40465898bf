/*
 * Draws a centered top app bar over an optional background picked from LocalParams. A configured
 * image background wins, then the painter argument, and the bar's container turns transparent
 * whenever either image is drawn so it shows through. Otherwise the configured color fills the
 * bar, or the bar stays transparent. The top inset comes from LocalGameWindowInset.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.quizcore.ToolbarBackground
import com.bradara.calmetra.quizcore.LocalGameWindowInset
import com.bradara.calmetra.quizcore.LocalParams

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppToolbar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    painter: Painter? = null, navigationIcon: @Composable () -> Unit,
    actions: (@Composable () -> Unit)? = {}
) {
    // Only the ColorBackground and ImageBackground cases are read below; any other value leaves
    // both colorCode and resourceId null.
    val drawableResId = LocalParams.current.drawables.toolbarBackground

    val colorCode = (drawableResId as? ToolbarBackground.ColorBackground)?.colorCode
    val resourceId = (drawableResId as? ToolbarBackground.ImageBackground)?.drawableResId

    Box{
        // The configured image takes priority: the painter argument is used only when resourceId
        // is null.
        resourceId?.let {
            painterResource(
                it)
        }?.let { _painterResource ->
            Image(
                painter = _painterResource,
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )

        } ?: run { painter.let { _painter ->
            if (_painter != null) {
                // The image uses matchParentSize, so it takes the Box size set by the app bar
                // drawn on top of it.
                Image(
                    painter = _painter,
                    contentDescription = "",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            } }


        // A null actions argument leaves the actions slot empty rather than failing.
        CenterAlignedTopAppBar(title = title,
            modifier = modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            actions = {
                actions?.invoke()
            },
            windowInsets = WindowInsets(top = LocalGameWindowInset.current?.top ?: 0.dp), colors = TopAppBarDefaults.topAppBarColors(
                containerColor = run {
                    // This mirrors the image choice above: with an image resource, the container
                    // is transparent so the image is not covered.
                    resourceId?.let {
                        Color.Transparent
                    } ?: run {
                        // A non-null painter is drawn only when no resource image exists, and it
                        // also needs a transparent container.
                        painter?.let {
                            Color.Transparent
                        } ?: kotlin.run {
                            // With no image at all, the configured color is used, or the container
                            // stays transparent when there is none.
                            colorCode
                                ?: Color.Transparent
                        }
                    }

            }, scrolledContainerColor = Color.Unspecified,
                navigationIconContentColor = Color.Unspecified,
                titleContentColor = Color.Unspecified,
                actionIconContentColor = Color.Unspecified))
    }

}
