package com.bradara.feature.uefatv.components.model

import com.bradara.android.core.component.ui.AspectRatio

/**
 * The layouts of a UEFA TV row of cards: each card's aspect ratio, and its width as a fraction of
 * the row (weight).
 */
enum class UefaTvVideoRowType(val aspectRatio: AspectRatio, val weight: Float) {
    SINGLE_ROW(AspectRatio.WIDE_SCREEN, 0.45f),
    DOUBLE_ROW(AspectRatio.WIDE_SCREEN, 0.85f),
    POSTER_ROW(AspectRatio.PORTRAIT_SD, 0.4f),
    SQUARE_ROW(AspectRatio.SQUARE, 0.4f),
}
