/*
 * Pads a Modifier with a fixed 6dp start and caller-given top, bottom and end values.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ConditionalPaddingLambda(
    private val verticalPadding: Dp,
    private val endPadding: Dp,
) : (Modifier) -> Modifier {

    /**
     * verticalPadding is used for both top and bottom.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(
            start = 6.dp,
            top = verticalPadding,
            end = endPadding,
            bottom = verticalPadding
        )
    }
}
