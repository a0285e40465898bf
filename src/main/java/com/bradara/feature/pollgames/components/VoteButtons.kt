/*
 * Builds the vote buttons for a poll nominee: a shared themed button base, a single-line
 * auto-shrinking vote label, disabled and enabled variants, and an animated voted button.
 * NomineeVoteButtonState picks the variant from the nominee's vote button state. The enabled
 * variant hands the nominee back through the click callback.
 */
package com.bradara.feature.pollgames.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.NomineeInfo

@Composable
internal fun VoteButton(
	modifier: Modifier,
	enabled: Boolean,
	nomineeInfo: NomineeInfo? = null,
	onButtonClick: (NomineeInfo) -> Unit = {},
	content: @Composable () -> Unit,
) {
	// Enabled and disabled backgrounds use the same 10% alpha text colour, so the background does
	// not change when the button is disabled.
	val colors = ButtonDefaults.buttonColors(
		backgroundColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f),
		disabledBackgroundColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f),
	)
	
	Button(
		enabled = enabled,
		modifier = modifier,
		colors = colors,
		shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.l),
		elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
		onClick = {
			nomineeInfo?.let(onButtonClick)
		},
		content = { content() },
	)
}

@Composable
internal fun VoteButtonLabel(color: Color) {
	AutoDownscaleText(
		style = UefaTheme.typography.s_110_SystemSemiBold,
		text = stringResource(R.string.vote_button_label),
		textAlign = TextAlign.Center,
		maxLines = 1,
		color = color,
	)
}

@Composable
internal fun DisabledVoteButton(modifier: Modifier) {
	VoteButton(
		content = { VoteButtonLabel(UefaTheme.colors.neutral.text01) },
		enabled = false,
		modifier = modifier,
	)
}

@Composable
internal fun NomineeVoteButton(
	modifier: Modifier,
	nomineeInfo: NomineeInfo,
	onButtonClick: (NomineeInfo) -> Unit,
) {
	VoteButton(
		modifier = modifier,
		enabled = true,
		nomineeInfo = nomineeInfo,
		onButtonClick = onButtonClick,
		content = { VoteButtonLabel(UefaTheme.colors.neutral.text01) },
	)
}

@Composable
internal fun NomineeVoteButtonState(
	modifier: Modifier,
	nomineeInfo: NomineeInfo,
	onButtonClick: (NomineeInfo) -> Unit,
) {
	// A nominee with no vote button model renders nothing, and each of the three states maps to
	// one variant.
	when (nomineeInfo.voteButton?.state) {
		null -> return
		
		NomineeInfo.VoteButtonModel.VoteButtonState.CAN_VOTE -> {
			NomineeVoteButton(
				modifier = modifier,
				nomineeInfo = nomineeInfo,
				onButtonClick = onButtonClick,
			)
		}
		
		NomineeInfo.VoteButtonModel.VoteButtonState.IS_DISABLED -> {
			DisabledVoteButton(modifier)
		}
		
		NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED -> {
			// The voted variant uses the default Material button and a plain Text rather than the
			// themed base, and gets no click callback here.
			VotedButton(modifier, stringResource(R.string.voted_button_label))
		}
	}
}

@Composable
internal fun VotedButton(
	modifier: Modifier,
	text: String,
	onButtonClick: () -> Unit = {},
) {
	AnimatedVisibility(
		modifier = modifier,
		visible = true,
		enter = slideInVertically(
			animationSpec = tween(
				easing = EaseIn,
				durationMillis = 400,
			),
			initialOffsetY = { it },
		),
		exit = fadeOut(),
	) {
		Button(onClick = onButtonClick) {
			Text(text)
		}
	}
}
