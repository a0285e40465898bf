/*
 * Lays out a screen as a header band above caller content, all in one top-aligned column. The
 * header is a box painted with the theme header colour; AppBarBg and a transparent top app bar are
 * stacked inside it, with only the bar inset below the status bar. The bar's title style comes
 * from a local MaterialTheme override. The navigation slot shows a back action bound to onClick
 * when one is given, otherwise a home action.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.gameTitle
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

@Suppress("MagicNumber")
@Composable
fun BasicScreenContainer(
    title: String = gameTitle(),
    onClick: (() -> Unit)? = null,

    content: @Composable ColumnScope.() -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks children in call order, so AppBarBg is drawn first and the bar sits on top of
        // it, both over this background colour.
        Box(
            modifier = Modifier.background(
                color = Theme.colors.header,
                shape = RectangleShape
            )
        ) {

            AppBarBg()

            // Only this inner box takes the status bar inset, so the header background and
            // AppBarBg still reach the top edge.
            Box(
                modifier = Modifier.statusBarsPadding()
            ) {

                // TopAppBar styles its title from titleLarge; the new Typography leaves every
                // other style at Material defaults rather than the outer theme.
                MaterialTheme(
                    typography = Typography(
                        titleLarge = Theme.typography.headerTitle.copy(
                            color = inverseColor()
                        )
                    )
                ) {

                    // The transparent container and scrolled colours let the header background
                    // show through the bar.
                    TopAppBar(
                        title = {
                            Text(
                                text = title,
                            )
                        },
                        navigationIcon = {
                            // Back action when a handler is given, otherwise the home action
                            if (onClick != null) {
                                Action(
                                    R.drawable.gh_bracket_ic_nav_back,
                                    onClick
                                )
                            } else {
                                ActionHome()
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.Transparent,
                            scrolledContainerColor = Color.Transparent,
                            navigationIconContentColor = Theme.colors.neutral.text01
                        )
                    )

                }

            }

        }

        // Content runs in the column's scope, so it is placed below the header box.
        content(this)

    }
}
