/*
 * Wraps content in a Box whose modifier depends on a device check. When
 * shouldApplySpecialLayoutLogicForAmazonDevice holds, the caller's modifier is dropped and a chain
 * is built here: wrap-content sizing, an optional 2:3 aspect ratio, clipping to the shape and an
 * optional white border. Otherwise the caller's modifier is used as given and the three styling
 * arguments have no effect.
 */
package com.torsano.ui.platform

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.torsano.ui.common.applyIf
import com.torsano.ui.util.shouldApplySpecialLayoutLogicForAmazonDevice

@Composable
internal fun ClipBox(
    modifier: Modifier,
    borderEnabled: Boolean,
    shape: RoundedCornerShape,
    aspectRatioEnabled: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    // Remembered with no keys, so the check runs once while this call stays in composition.
    val applySpecialBorderLogicForAmazonDevice =
        remember { context.shouldApplySpecialLayoutLogicForAmazonDevice() }

    if (applySpecialBorderLogicForAmazonDevice) {
        val borderColor = Color.White
        Box(
            modifier = Modifier
                .wrapContentSize()
                .applyIf(aspectRatioEnabled, ConditionalAspectRatio)
                .clip(shape)
                .applyIf(borderEnabled, remember(borderColor, shape) { ConditionalBorder(borderColor, shape) }),
        ) { content(this) }
    } else {
        Box(
            modifier = modifier,
        ) { content(this) }
    }
}
