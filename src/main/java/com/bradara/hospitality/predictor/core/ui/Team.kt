/*
 * Shows a team's remote image above its name in a column that takes equal weight in its row. The
 * name starts at the theme's SM font size. After each layout, if any line ends inside a word, the
 * remembered size is reduced. That change recomposes and lays the text out again, so shrinking
 * repeats until no word is split across lines.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.components.RemoteImage
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Team
import com.bradara.hospitality.predictor.core.theme.currentParams

/**
 * A break splits a word when the characters on both sides of a line's end offset are
 * non-whitespace: "Real Madrid" broken after "Real Ma" gives end 7 with 'a' and 'd' around it,
 * while a break after "Real " gives end 5 with a space at 4.
 */
private fun TextLayoutResult.breaksInsideWord(): Boolean {
    val text = layoutInput.text.text
    // The last line is skipped because its end is the end of the text.
    return (0 until lineCount - 1).any { line ->
        val end = getLineEnd(line)
        // The range check keeps both end - 1 and end valid indices into the text.
        end in 1 until text.length && !text[end - 1].isWhitespace() && !text[end].isWhitespace()
    }
}

@Composable
fun RowScope.TeamLabel(team: Team){
    val bodyDefault = Theme.typography.SM
    val adaptedFontSize = remember { mutableFloatStateOf(bodyDefault.fontSize.value) }

    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RemoteImage(
            url = team.picturePath,
            modifier = Modifier.size(56.dp),
            placeholder = currentParams().imagePlaceholder
        )

        Text(
            text = team.name, textAlign = TextAlign.Center,
            style = bodyDefault.copy(
                color = Theme.colors.neutral.text01,
                fontSize = adaptedFontSize.floatValue.sp
            ),
            onTextLayout = remember {
                { result: TextLayoutResult ->
                    // Shrink the text while the longest word does not fit on one line
                    if (result.breaksInsideWord()) {
                        // Each pass where a line ends inside a word cuts
                        // the size by 10%, so 14sp becomes 12.6sp, then 11.34sp.
                        adaptedFontSize.floatValue *= 0.9f
                    }
                }
            }
        )
    }
}
