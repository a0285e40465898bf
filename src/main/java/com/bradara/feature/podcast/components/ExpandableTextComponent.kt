/*
 * Shows text clamped to three lines with a trailing show-more link, and toggles to full length
 * with a show-less link when tapped. The Text reports each layout to layoutResult, and a
 * LaunchedEffect keyed on that layout rebuilds annotatedTextState. All state is keyed on text, so
 * new text starts collapsed and unmeasured.
 */
package com.bradara.feature.podcast.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ExpandableTextComponent(
	modifier: Modifier = Modifier,
	text: String,
) {
	var expanded by remember(text) { mutableStateOf(false) }
	var layoutResult by remember(text) { mutableStateOf<TextLayoutResult?>(null) }
	// Set only after a collapsed layout overflowed, and never cleared until text changes; it
	// enables the click, so short text is never tappable.
	var overflowing by remember(text) { mutableStateOf(false) }
	var annotatedTextState by remember(text) { mutableStateOf(AnnotatedString(text)) }

	val currentLayout = layoutResult
	val textSpan = span
	val linkSpan = textSpan.copy(color = UefaTheme.colors.brand.interaction)
	val context = LocalContext.current

	LaunchedEffect(currentLayout) {
		currentLayout?.let {
			// Toggling expanded changes maxLines, which yields a new layout and reruns this effect
			// with the other branch.
			if (expanded) {
				annotatedTextState =
					buildAnnotatedString {
						withStyle(textSpan) {
							append("$text ")
						}
						withStyle(linkSpan) {
							append(context.resources.getString(R.string.show_less))
						}
					}
			} else {
				if (it.hasVisualOverflow) {
					// Character offset where the third line (index 2) ends, ignoring any ellipsis,
					// so the cut matches what three lines can hold.
					val endIndex = it.getLineEnd(2, visibleEnd = false)
					val showMore = " ..." + context.resources.getString(R.string.show_more)
					val expandedText = text.substring(0, endIndex)
					// Makes room for the link by dropping as many characters as it has, then
					// strips trailing spaces and dots so they don't run into " ...". For example,
					// a 200-character cut and a 13-character link leave at most 187 characters.
					val expandedTextWithoutShowMore: String =
						expandedText
							.dropLast(showMore.length)
						.trimEnd(*(" .".toCharArray()))

					annotatedTextState =
						buildAnnotatedString {
							withStyle(textSpan) {
								append(expandedTextWithoutShowMore)
							}
							withStyle(linkSpan) {
								append(showMore)
							}
					}

					overflowing = true
				}
			}
		}
	}

	Text(
		modifier =
			modifier
				.clickable(enabled = overflowing) {
					expanded = !expanded
				}
				.animateContentSize(),
		text = annotatedTextState,
		color = UefaTheme.colors.neutral.text01,
		maxLines = if (expanded) Int.MAX_VALUE else 3,
		onTextLayout = { layoutResult = it },
		style = UefaTheme.typography.s_150_System,
	)
}

// Body text style in the primary text colour, keeping only size, weight and font style.
private val span: SpanStyle
	@Composable
	get() {
		val spanStyle = UefaTheme.typography.s_150_System.toSpanStyle()
		return SpanStyle(
			color = UefaTheme.colors.neutral.text01,
			fontSize = spanStyle.fontSize,
			fontWeight = spanStyle.fontWeight,
			fontStyle = spanStyle.fontStyle,
		)
	}
