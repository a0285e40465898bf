/*
 * Draws a small rounded status chip for a poll: the status picks a background colour and a string
 * resource, and the text is shown in upper case inside a padded, content-sized box.
 */
package com.bradara.feature.pollgames.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.PollInfo
import java.util.Locale

@Composable
internal fun VoteLabel(
	modifier: Modifier,
	voteStatus: PollInfo.Status,
) {
	val context = LocalContext.current
	
	// Declared without values so that every when branch must assign both exactly once before use.
	val backgroundColor: Color
	val text: String
	
	when (voteStatus) {
		// Closed polls and polls with results share the muted 10% alpha chip and the closed text.
		PollInfo.Status.CLOSED, PollInfo.Status.RESULTS_AVAILABLE -> {
			backgroundColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f)
			text = context.resources.getString(R.string.voting_closed_label)
		}
		
		PollInfo.Status.OPEN -> {
			backgroundColor = UefaTheme.colors.brand.interaction
			text = context.resources.getString(R.string.voting_open_label)
		}
		
		else -> {
			backgroundColor = Color.Transparent
			text = ""
		}
	}
	
	Box(
		contentAlignment = Alignment.TopStart,
		modifier = modifier
			.wrapContentSize()
			.clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
			.background(backgroundColor),
	) {
		Text(
			color = UefaTheme.colors.neutral.text01,
			style = UefaTheme.typography.xs_130_SystemSemi.copy(letterSpacing = 0.02.sp),
			modifier = Modifier.padding(UefaTheme.sizes.spacing.s),
			text = text.uppercase(Locale.ROOT),
		)
	}
}
