/*
 * Draws sticky header content from an untyped model whose expected type depends on the entry
 * point. The LazyItemScope invoke casts the model according to kind and paints it on the given
 * background color. The AnimatedContentScope invoke renders one character as text in that color,
 * using the model as its text style.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import com.bradara.feature.simulator.compose.SimulatorHeaderRowComponent
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRoundTitleUiModel
import com.bradara.feature.standings.compose.all.SectionTitle
import com.bradara.feature.standings.compose.all.model.StandingsHeaderRowModel
import java.util.Locale

class StickyHeaderContent(
    val color: Color,
    val model: Any,
    val kind: Int,
) {
    // kind 0 renders a standings section title, any other kind a simulator round title
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with another model type. It also smart-casts
                // model for the call below.
                model as StandingsHeaderRowModel
                // Upper-casing uses Locale.ROOT, so the title does not change with the device
                // language.
                SectionTitle(
                    modifier = Modifier.background(color, shape = RectangleShape),
                    title = model.title.uppercase(Locale.ROOT),
                    showDivider = model.isPrimaryDivider,
                )
            }
            else -> {
                val model = model as SimulatorTableRoundTitleUiModel
                SimulatorHeaderRowComponent(
                    modifier = Modifier.background(color, shape = RectangleShape),
                    title = model.title,
                    innerSpace = model.isPrimaryDivider,
                )
            }
        }
    }

    @Composable
    operator fun AnimatedContentScope.invoke(char: Char) {
        // Here model must be a TextStyle, or the cast throws.
        Text(
            text = char.toString(),
            color = color,
            style = model as TextStyle,
        )
    }
}
