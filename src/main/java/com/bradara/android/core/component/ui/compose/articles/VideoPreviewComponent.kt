/*
 * Renders a video preview card: a cropped photo shaped by the video format, a fixed-size
 * semi-transparent icon in the top-end corner, an optional badge image at bottom-start and an
 * optional login chip. All parts are placed in one ConstraintLayout by linking to the parent, so
 * the icon, badge and button overlay the photo. The showLogin flag decides which click target is
 * active: the whole card's onClick while it is false, only the button's onLoginClick while it is
 * true.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.drawLayer
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.ComponentVideoFormat
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A null or empty badge hides the badge image and moves the login button down to the parent's
 * bottom edge.
 */
@Composable
fun VideoPreviewComponent(
    mainImage: String,
    imageResId: Int,
    videoFormat: ComponentVideoFormat,
    badge: String?,
    showLogin: Boolean,
    onClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    // Theme spacing tokens; m sets the card's bottom padding and l sets the login button's start
    // and bottom insets.
    val dims = UefaTheme.sizes.spacing
    ConstraintLayout(
        modifier = Modifier
            .padding(bottom = dims.m)
            // The whole preview is only clickable while no login prompt is shown
            .applyModifierIf(condition = !showLogin) { clickable(onClick = onClick) },
        content = {
            val (mainImageRef, playRef, iconRef, loginButtonRef) = createRefs()

            val aspectRatio = when (videoFormat) {
                // This when is used as a value with no else branch, so each ComponentVideoFormat
                // needs its own mapping for the code to compile; the chosen ratio reaches the
                // photo through aspectRatioOf.
                ComponentVideoFormat.Wide -> AspectRatio.WIDE_SCREEN
                ComponentVideoFormat.Square -> AspectRatio.SQUARE
                ComponentVideoFormat.Portrait -> AspectRatio.PORTRAIT
            }

            BasicPhoto(
                url = mainImage,
                scale = ContentScale.Crop,
                modifier = Modifier
                    .constrainAs(mainImageRef) {
                        // Linked to all four parent edges so the photo is centered in the layout.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .aspectRatioOf(aspectRatio)
                    .drawLayer()
            )

            Image(
                painter = loadPainter(resId = imageResId),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(playRef) {
                        // Inset 16dp from the top and end edges; with size 40dp and alpha 0.7 the
                        // icon sits over the photo's corner and lets it show through.
                        top.linkTo(parent.top, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                    }
                    .size(40.dp)
                    .alpha(0.7f),
            )

            badge?.let { imageUrl ->
                if (imageUrl.isNotEmpty()) {
                    // Drawn only for a non-null, non-empty URL, at a fixed 28 by 51dp, 16dp from
                    // the start and 4dp above the bottom.
                    BasicPhoto(
                        url = imageUrl,
                        modifier = Modifier
                            .width(28.dp)
                            .height(51.dp)
                            .constrainAs(iconRef) {
                                start.linkTo(parent.start, 16.dp)
                                bottom.linkTo(parent.bottom, 4.dp)
                            }
                    )
                }
            }

            if (showLogin) {
                // Appears only when showLogin is true.
                PrimaryButton(
                    text = stringResource(R.string.core_lib_login_button_highlights),
                    shape = ButtonShape.CHIP,
                    iconRes = R.drawable.ic_play_small,
                    onClick = onLoginClick,
                    modifier = Modifier
                        .padding(
                            start = dims.l,
                            bottom = dims.l,
                        )
                        .constrainAs(loginButtonRef) {
                            start.linkTo(parent.start)
                            // This repeats the badge check above, because iconRef is only
                            // constrained when the badge is drawn; with badge "" or null the
                            // button anchors to parent.bottom instead of sitting above the badge.
                            bottom.linkTo(if (!badge.isNullOrEmpty()) iconRef.top else parent.bottom)
                        },
                )
            }
        },
    )
}
