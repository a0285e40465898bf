/*
 * Lays out a screen as a column with a header band on top and the caller's content below it. The
 * header paints the theme header color, draws AppBarBg over it, and places a transparent top app
 * bar under the status bar padding. The title defaults to gameTitle(). Passing onBack swaps the
 * navigation icon from ActionHome to a back action that calls it.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.gameTitle
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

@Composable
internal fun BasicScreenContainer(
    title: String = gameTitle(),
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column {
        Box(
            modifier = Modifier.background(
                color = Theme.colors.header,
                shape = RectangleShape
            )
        ) {
            // Drawn before the status bar padding is applied, so this background extends up behind
            // the status bar while the app bar sits below it.
            AppBarBg()

            Box(modifier = Modifier.statusBarsPadding()) {
                // Overrides only titleLarge, which TopAppBar uses for its title, giving it
                // headerTitle in inverseColor. The other typography slots fall back to Material
                // defaults inside this block.
                MaterialTheme(
                    typography = Typography(
                        titleLarge = Theme.typography.headerTitle
                            .copy(color = inverseColor())
                    )
                ) {
                    topAppBar(title, onBack)
                }
            }
        }

        // Runs in the Column's scope, so the content stacks directly under the header.
        content.invoke(this)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun topAppBar(title: String, onBack: (() -> Unit)?) {
    // The container is transparent so the header color and AppBarBg drawn behind the bar stay
    // visible.
    TopAppBar(
        title = {
            Text(text = title)
        },
        navigationIcon = {
            if (onBack != null)
                Action(R.drawable.gh_predictor_ic_nav_back, onBack)
            else
                ActionHome()
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = Theme.colors.neutral.text01
        )
    )
}
