package com.bradara.feature.common.components.paneka.tag.live

import androidx.compose.ui.graphics.Color

/**
 * The colours of a live tag: its pulsing dot and its label.
 */
public abstract class PkLiveTagColors(
    public open val dotColor: Color,
    public open val textColor: Color,
)
