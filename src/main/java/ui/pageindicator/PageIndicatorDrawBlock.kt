/*
 * Draws a sliding window of page dots on a Compose canvas, blending each dot between its look for
 * the pages just below and above the scroll position. The canvas is shifted left to follow
 * fractional scroll, then each dot in range is translated into place, drawn and translated back;
 * finally blocks undo both shifts so the scope's transform ends unchanged.
 */
package ui.pageindicator

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.util.lerp
import com.bradara.android.core.component.ui.compose.pageIndicator.DotState
import com.bradara.android.core.component.ui.compose.pageIndicator.calculateVisibleDotIndices
import com.bradara.android.core.component.ui.compose.pageIndicator.dotScale
import com.bradara.android.core.component.ui.compose.pageIndicator.dotSize
import com.bradara.android.core.component.ui.compose.pageIndicator.dotStateFor
import com.bradara.android.core.component.ui.compose.pageIndicator.drawRoundedDot
import kotlin.math.roundToInt

// Draws the visible page indicator dots, shifted and resized according to the current scroll offset.
internal class PageIndicatorDrawBlock(val scrollOffset: State<Float>, val dotSize: Int, val pageCount: Int, val dotStartOffset: Float, val dotSpacing: Float, val dotEndOffset: Float, val dotRadius: Float, val selectedColor: Color, val unselectedColor: Color, val strokeWidth: Float, val cornerRadius: CornerRadius) : (DrawScope) -> Unit {
	override fun invoke(`$this$Canvas`: DrawScope) {
		val maxOffset: Float = pageCount.toFloat() - dotSize
		val scrollValue: Float = scrollOffset.value
		// dotSize / 2 is integer division; dotSize 5, scroll 3.4 and pageCount 10 give 3.4 - 2 =
		// 1.4, inside 0..5. coerceIn throws if pageCount is below dotSize.
		val startIndex: Float = (scrollValue - dotSize / 2).coerceIn(0f, maxOffset)
		val singleDotWidth: Float = dotStartOffset + dotSpacing
		val dotPadding: Float = dotEndOffset - dotStartOffset
		// With dotStartOffset 8, dotSpacing 4 and dotEndOffset 20: width 12, padding 12, so
		// startIndex 1.4 shifts the canvas 6 + 16.8 = 22.8 left.
		val totalPaddingOffset: Float = dotPadding / 2 + startIndex * singleDotWidth
		val (renderStart: Int, renderEnd: Int) = calculateVisibleDotIndices(dotSize, scrollValue.roundToInt(), pageCount)
		// One extra dot on each side, clamped to valid indices, keeps dots entering or leaving the
		// window drawn.
		val startIndexWithBuffer: Int = if (renderStart - 1 >= 0) renderStart - 1 else 0
		val endIndexWithBuffer: Int = if (renderEnd + 1 <= pageCount - 1) renderEnd + 1 else pageCount - 1
		val paddingOffset: Float = totalPaddingOffset
		`$this$Canvas`.drawContext.transform.translate(-paddingOffset, 0f)
		try {
			for (dotIndex in (startIndexWithBuffer..endIndexWithBuffer)) {
				val dotXStart: Float = dotIndex * singleDotWidth
				val dotFloorIndex: Int = scrollValue.toInt()
				// Scroll 3.4 gives floor 3 and progress 0.4, so each blended value below is 40% of
				// the way from page 3's state to page 4's.
				val progress: Float = scrollValue - dotFloorIndex
				val startDotState: DotState = dotStateFor(pageCount, dotSize, dotFloorIndex, dotIndex)
				val nextDotState: DotState = dotStateFor(pageCount, dotSize, dotFloorIndex + 1, dotIndex)
				// Dots after the floor index start dotPadding further right, and those after floor
				// + 1 end there; the lerp moves a dot between the two as progress grows.
				val startXOffset: Float = if (dotIndex <= dotFloorIndex) 0f else dotPadding
				val endXOffset: Float = if (dotIndex <= dotFloorIndex + 1) 0f else dotPadding
				val dotWidth: Float = lerp(dotSize(startDotState, dotEndOffset, dotStartOffset, dotRadius), dotSize(nextDotState, dotEndOffset, dotStartOffset, dotRadius), progress)
				val dotHeight: Float = lerp(dotScale(startDotState, dotStartOffset, dotRadius), dotScale(nextDotState, dotStartOffset, dotRadius), progress)
				val bgDotHeight: Float = lerp(dotScale(startDotState, dotStartOffset, dotRadius), dotScale(nextDotState, dotStartOffset, dotRadius), progress)
				val startColor: Color = if (startDotState == DotState.Selected) selectedColor else unselectedColor
				val endColor: Color = if (nextDotState == DotState.Selected) selectedColor else unselectedColor
				val finalColor: Color = lerp(startColor, endColor, progress)
				val bgOffsetX: Float = dotXStart + lerp(startXOffset, endXOffset, progress)
				// Centres the dot on a line at dotStartOffset / 2: height 4 with dotStartOffset 8
				// gives offset 2.
				val bgOffsetY: Float = dotStartOffset / 2f - bgDotHeight / 2f
				val dotSizeForDraw: Size = Size(width = dotWidth, height = dotHeight)
				`$this$Canvas`.drawContext.transform.translate(bgOffsetX, bgOffsetY)
				try {
					// Every dot gets the unselected-colour fill; a dot that starts selected is then
					// filled with the selected colour up to strokeWidth (the fill fraction).
					`$this$Canvas`.drawRoundRect(color = unselectedColor, size = dotSizeForDraw, cornerRadius = cornerRadius)
					if (startDotState == DotState.Selected) {
						// finalColor moves toward the next state's colour, so an outgoing selected
						// dot fades as progress nears 1.
						`$this$Canvas`.drawRoundedDot(Size(width = dotWidth, height = dotHeight), strokeWidth, cornerRadius, finalColor)
					}
				} finally {
					`$this$Canvas`.drawContext.transform.translate(-bgOffsetX, -bgOffsetY)
				}
			}
		} finally {
			`$this$Canvas`.drawContext.transform.translate(paddingOffset, -0f)
		}
	}
	
}
