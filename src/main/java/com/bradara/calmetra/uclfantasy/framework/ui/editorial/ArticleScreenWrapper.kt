/*
 * Lays out a Scaffold whose top bar stacks a cropped header image under a transparent, flat
 * TopAppBar with an optional title and a back-arrow button. The screen content goes inside the
 * Scaffold's inner padding. The back button calls the hosting activity's OnBackPressedDispatcher,
 * so a tap takes the same path as a system back press.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.ui.shared.theme.ucl.theme

@Composable
fun ArticleScreenWrapper(
    title: String? = null,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // The lookup is keyed on context, so it runs again only when the context changes. activity is
    // nullable, and when it is null the back button does nothing.
    val activity = remember(context) {
        context.activityContext()
    }

    Scaffold(
        topBar = {
            Box {
                // matchParentSize makes the image take the Box size that the TopAppBar sets, top
                // inset included. Crop scales the image to fill that size and trims any overflow.
                Image(
                    painter = rememberSafeAsyncImagePainter(R.drawable.uclfantasy_bg_appbar_common_header),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )

                // A transparent background and zero elevation let the image show through with no
                // shadow. Only the top value of LocalFantasyWindowInset is applied, which moves
                // the bar's content down by that amount.
                TopAppBar(
                    title = {
                        title?.let {
                            // When title is null the title slot stays empty, as it does for the
                            // article fragments, which pass none.
                            Text(
                                text = it,
                                style = theme.typography.headerTitle
                            )
                        }
                    },
                    windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                    navigationIcon = {
                        ActionIconButton(
                            painter = painterResource(R.drawable.uclfantasy_ic_back_arrow),
                            onClick = {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        )
                    },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp
                )
            }
        },
        backgroundColor = theme.colors.elevation.background,
        content = {
            Box(modifier = Modifier.padding(it)) {
                // The Box applies the Scaffold's padding so the content starts below the top bar
                // instead of under it.
                content.invoke()
            }
        }
    )
}
