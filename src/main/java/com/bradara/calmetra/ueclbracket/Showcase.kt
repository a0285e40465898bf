/*
 * Renders the bracket core showcase using this package's getConfig theme and an optional bundle.
 */
package com.bradara.calmetra.ueclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Showcase(bundle: Bundle? = null) {
    com.bradara.calmetra.bracket.core.Showcase(getConfig(), bundle)
}
