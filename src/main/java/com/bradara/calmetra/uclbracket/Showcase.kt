/*
 * Shows the bracket showcase by passing this module's config and the host Bundle to the core
 * Showcase.
 */
package com.bradara.calmetra.uclbracket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.Showcase

@Keep
@Composable
public fun Showcase(
    bundle: Bundle? = null,
) {
    Showcase(
        config = config,
        bundle = bundle,
    )
}
