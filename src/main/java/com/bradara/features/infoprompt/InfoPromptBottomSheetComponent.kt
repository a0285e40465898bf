/*
 * Shows an info prompt as a Material 3 modal bottom sheet. InfoPromptBottomSheet owns the open
 * state and the sheet. It lays out InfoPromptContent and, when the prompt has a logo, draws that
 * logo on top. A button tap passes that button's action, the extra data and the competition id to
 * ctaHandler, then closes the sheet. A dismiss request closes the sheet without calling the
 * handler. Closing sets local state that removes the sheet, then calls closeCallback.
 */
package com.bradara.features.infoprompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptFragmentCta
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The action, extraData and competitionId passed to ctaHandler can each be null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoPromptBottomSheet(
    data: InfoPromptDataModel,
    ctaHandler: (InfoPromptFragmentCta?, Map<String, Any>?, String?) -> Unit,
    closeCallback: () -> Unit,
) {
    // The sheet leaves the composition once closed, so its window no longer takes touches; a
    // new prompt is a new composition (MainActivity sets the content anew, the home feed keys it).
    var isOpen by remember { mutableStateOf(true) }
    if (!isOpen) return
    // The flag is cleared before closeCallback runs, so the sheet is already set to leave on the
    // next recomposition whatever the callback does.
    val close = {
        isOpen = false
        closeCallback()
    }
    // A transparent container with no drag handle leaves the visible card to InfoPromptContent, so
    // the padded gap above that card shows what lies behind the sheet.
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // The logo is drawn after the sheet in this Box, so it lies over the sheet's top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.Transparent, RectangleShape),
        ) {
            // Each button hands its action to the handler (with the prompt's extra data and
            // competition id), then closes the sheet.
            InfoPromptContent(
                title = data.title,
                isLeftAligned = data.centerTitle,
                body = data.description,
                isButtonRight = data.logoId != null,
                primaryButtonText = data.firstButton,
                onPrimaryClick = {
                    ctaHandler(data.firstButtonAction, data.extraData, data.competitionId)
                    close()
                },
                secondaryButtonText = data.secondButtonText,
                onSecondaryClick = {
                    ctaHandler(data.secondButtonAction, data.extraData, data.competitionId)
                    close()
                },
            )
            // The logo is 164 by 94 dp at the top centre. With a logo the card starts 50 dp down,
            // so the logo reaches 44 dp into the card's own 50 dp top padding.
            data.logoId?.let { logoId ->
                Image(
                    painter = loadPainter(logoId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(164.dp)
                        .height(94.dp),
                )
            }
        }
    }
}

/**
 * Title, body and primary button are always drawn. The outlined second button appears only when
 * secondaryButtonText is not null.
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
    // With a logo (isButtonRight true) each of the two top paddings below is 50 dp, otherwise 20
    // dp.
    val topPadding = if (isButtonRight) 50.dp else 20.dp

    // Modifier order matters here. The first padding is a transparent gap outside the card. Clip
    // and background then draw the card with rounded top corners. The second padding pushes the
    // content down inside the card.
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
            // When isLeftAligned is true the title is centred, otherwise it starts at the leading
            // edge. The caller passes centerTitle here.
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
            // Either way the last button in the column ends 40 dp above the card's bottom edge.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = primaryButtonBottomPadding),
                text = primaryButtonText,
                onClick = onPrimaryClick,
            )

            secondaryButtonText?.let {
                // Its click passes the second button's action to the handler, and that action may
                // be null.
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
