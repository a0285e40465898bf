/*
 * Stores the color and modifier so LoaderBox can be invoked later as a single composable call.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LoaderBoxRecompose(
    private val color: Long,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        LoaderBox(color, modifier)
    }
}
