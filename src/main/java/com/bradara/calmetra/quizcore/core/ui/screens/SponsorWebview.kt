/*
 * Shows the current sponsor's page in an embedded web view, under a top bar titled with the
 * sponsor's name. The sponsor comes from LocalAppSponsor and the bar's background image from
 * LocalParams, so an ancestor must provide both. The back icon only calls onNavigationClick,
 * leaving the navigation itself to the caller.
 */
package com.bradara.calmetra.quizcore.core.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.LocalAppSponsor
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.core.ui.common.WebViewScreen
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.BackNavigationIcon
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SponsorWebview(
    onNavigationClick: () -> Unit
) {
    // The sponsor is read once, so the title and the loaded URL both come from the same value.
    val sponsor = LocalAppSponsor.current
    // Nothing is shown until a sponsor is provided
    if (sponsor == null) return
    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The image uses matchParentSize, so it does not change the Box's size. The
                // TopAppBar sets the height, and the image is cropped to fill it.
                Image(
                    painter = painterResource(LocalParams.current.drawables.overviewHeaderBg),
                    contentDescription = "Appbar background",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )

                // A transparent container lets the image behind show through. A null name gives an
                // empty title instead of failing.
                TopAppBar(
                    title = {
                        Text(
                            text = sponsor.name ?: "",
                            style = Theme.typography.MM.copy(
                                color = Theme.colors.neutral.text01,
                                fontSize = 17.sp
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { BackNavigationIcon { onNavigationClick() } },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            }
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(Theme.colors.elevation.background, RectangleShape)
                    .fillMaxSize()
            ) {
                // The inner padding from Scaffold keeps the web view below the top bar.
                WebViewScreen(
                    url = sponsor.hyperLink
                )
            }
        }
    )
}
