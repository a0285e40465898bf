/*
 * Renders the bracket core Showcase with this module's theme configuration and optional Bundle.
 */
package com.bradara.calmetra.uelbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.Showcase

@Keep
@Composable
fun Showcase(data: Bundle? = null) {
    Showcase(config, data)
}
