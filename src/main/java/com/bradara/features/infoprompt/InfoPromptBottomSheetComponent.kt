package com.bradara.features.infoprompt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InfoPromptBottomSheet(
    infoPromptContent: InfoPromptDataModel,
    onClick: (Boolean, Boolean, InAppReviewTrackingHelper) -> Unit,
    dismiss: () -> Unit,
) {
    // With dragHandle set to null there is no handle, and closing goes through onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color.n,
        dragHandle = null,
    ) {
        // The helper is built from the prompt's competition code and handed to onClick, so the
        // caller tracks under the same competition.
        val allTrackingHelper = rememberTrackingHelper(infoPromptContent.competitionCode)
        val inAppReviewTrackingHelper = allTrackingHelper.InAppReview

        InfoPromptContent(
            title = infoPromptContent.headline,
            isLeftAligned = true,
            body = infoPromptContent.text,
            isButtonRight = false,
            primaryButtonText = infoPromptContent.primaryButtonText,
            onPrimaryClick = {
                if (infoPromptContent.competitionCode.getCompetitionFromCode() == Competition.CHAMPIONS_LEAGUE) {
                    // Only Champions League prompts send this click event. onClick still runs for
                    // every competition, with true and the prompt's isFullScreen flag.
                    allTrackingHelper.tracker.trackClick(
                        CommonBrazeEventModel.Click.InAppReviewwYes(source = infoPromptContent.clickActionName),
                    )
                }
                onClick.invoke(true, infoPromptContent.isFullScreen, inAppReviewTrackingHelper)
            },
            secondaryButtonText = infoPromptContent.secondaryButtonText,
            onSecondaryClick = {
                if (infoPromptContent.competitionCode.getCompetitionFromCode() == Competition.CHAMPIONS_LEAGUE) {
                    // This uses the same competition check as the primary button. The sheet is
                    // dismissed whether or not the event is sent.
                    allTrackingHelper.tracker.trackClick(
                        CommonBrazeEventModel.Click.InAppReviewwNo(source = infoPromptContent.clickActionName),
                    )
                }
                dismiss.invoke()
            },
        )
    }
}

/**
 * This layout holds no state, and both buttons delegate to the lambdas passed in.
 */
@Composable
internal fun InfoPromptContent(
    title: String,
    isLeftAligned: Boolean,
    body: String,
    isButtonRight: Boolean,
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String?,
    onSecondaryClick: () -> Unit,
) {
    // The top padding is applied twice, outside and inside the clip, so the total top gap is
    // 100.dp with the button on the right and 40.dp otherwise.
    val topPadding = if (isButtonRight) 50.dp else 20.dp

    // Modifier order matters here. The first padding leaves an uncoloured gap above the rounded
    // surface, the clip and background apply after it, and the second padding falls inside the
    // surface colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = topPadding)
            .clip(
                RoundedCornerShape(
                    topStart = UefaTheme.sizes.spacing.m,
                    topEnd = UefaTheme.sizes.spacing.m,
                ),
            )
            .clipToBounds()
            .background(UefaTheme.colors.elevation.elevation01)
            .padding(top = topPadding),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        bottom = UefaTheme.sizes.spacing.xs2,
                        top = UefaTheme.sizes.spacing.m,
                    ),
                textAlign = if (isLeftAligned) TextAlign.Center else TextAlign.Start,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
            )
            Text(
                text = body,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(bottom = UefaTheme.sizes.spacing.m),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System,
            )

            // Leave room for the secondary button when it is shown
            val primaryButtonBottomPadding = secondaryButtonText?.let { UefaTheme.sizes.spacing.m } ?: 40.dp
            PrimaryButton(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = primaryButtonBottomPadding),
                text = primaryButtonText,
                onClick = onPrimaryClick,
            )

            // With null secondary text the outlined button is omitted, and the primary button's
            // 40.dp bottom padding takes its place.
            secondaryButtonText?.let {
                OutlinePrimaryButton(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(bottom = 40.dp),
                    text = it,
                    onClick = onSecondaryClick,
                )
            }
        }
    }
}
