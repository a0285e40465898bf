/*
 * Appends start padding to the given modifier, 5dp when compact and 16dp otherwise; start follows
 * layout direction, so right-to-left layouts pad the right side.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Stable
private class BracketViewPaddingModifier(val compact: Boolean) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return if (compact) modifier
            .padding(start = 5.dp)
        else modifier
            .padding(start = 16.dp)
    }

}
