/*
 * Supplies a reusable modifier function that sizes an element so its width is 0.5625 times its
 * height; DEFAULT shares one instance.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

internal class AspectRatioModifier internal constructor() : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.aspectRatio(0.5625f)
    }

    companion object {
        val DEFAULT = AspectRatioModifier()
    }
}
