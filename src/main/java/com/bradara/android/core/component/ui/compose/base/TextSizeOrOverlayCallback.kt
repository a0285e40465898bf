/*
 * Acts as one of two callbacks, chosen by the constructor used: the MutableState overload selects
 * mode 0, which shrinks a font size after layout, and the OnBoardingOverlayData overload selects
 * mode 1, which hands drawing to drawCutout. invoke casts its argument to suit the chosen mode, so
 * mode 0 must receive a TextLayoutResult and mode 1 a DrawScope, or the cast throws.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingOverlayData
import com.bradara.calmetra.bracket.core.screens.overlays.drawCutout

/**
 * Mode 0: text layout callback that lowers the text size by [baseSize] on visual overflow,
 * not going below [maxSize]. Mode 1: draws the onboarding overlay cutout.
 */

internal class TextSizeOrOverlayCallback private constructor(
    private val mode: Int,
    private val baseSize: TextUnit,
    private val maxSize: TextUnit,
    private val target: Any,
) : (Any)-> Any {
    constructor(
        baseSize: TextUnit,
        maxSize: TextUnit,
        target: MutableState<TextUnit>,
    ) : this(0, baseSize, maxSize, target)

    constructor(
        target: OnBoardingOverlayData,
        baseSize: TextUnit,
        maxSize: TextUnit,
    ) : this(1, baseSize, maxSize, target)

    override fun invoke(value: Any): Any {
        when (mode) {
            0 -> {
                val textSizeState = target as MutableState<TextUnit>
                val textLayoutResult = value as TextLayoutResult
                if (textLayoutResult.hasVisualOverflow) {
                    val fontSize: TextUnit =
                        textSizeState.value.value.let {
                            // Only the raw numbers are used, so units are dropped and a reduced
                            // size is always sp. For example, 16 minus 2 gives 14.sp when maxSize
                            // is 12, but 13 minus 2 gives 11, which is not above 12, so maxSize
                            // itself is stored and acts as a floor.
                            val calculatedSize = it - baseSize.value
                            if (calculatedSize > maxSize.value) {
                                calculatedSize.sp
                            } else {
                                maxSize
                            }
                        }
                    textSizeState.value = fontSize
                }
                // Mode 0 only updates state and returns Unit; nothing changes when the text does
                // not overflow.
                return Unit
            }

            else -> {
                val onBoardingOverlayData = target as OnBoardingOverlayData
              return  drawCutout(onBoardingOverlayData, baseSize, maxSize, value as DrawScope)
            }
        }
    }

}
