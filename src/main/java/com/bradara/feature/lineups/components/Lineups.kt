/*
 * Three composables draw the frame around a lineup: a footer that pairs a formatted credit line
 * with a logo, a header with an optional title and an optional outlined share button, and a
 * fixed-height label row. Each one fills the available width and paints the theme's elevation
 * background behind itself. The header and the label share the 64 dp height and the bold large
 * text style, so either can sit in the same slot. All text is read from string resources through
 * LocalContext, so it follows the device locale.
 */
package com.bradara.feature.lineups.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun LineupFooter(
    appName: String,
    logo: Int
) {
    // Only the text gets weight(1f), so the logo is measured first at its natural width and the
    // text takes whatever width remains.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = UefaTheme.colors.elevation.background, shape = RectangleShape)
            .padding(UefaTheme.sizes.spacing.m),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // appName fills the format argument of the resource string; maxLines = 2 caps the wrapping
        // of a long credit line at two lines.
        Text(
            text = LocalContext.current.getString(R.string.core_lib_lineup_footer, appName),
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text02,
            maxLines = 2,
            style = UefaTheme.typography.xs_130_System
        )

        // The Int logo is handed to Coil as a resource model. allowHardware(false) makes Coil
        // decode it to a software bitmap, which, unlike a hardware bitmap, can be drawn into a
        // software Canvas. Only the height is fixed at 32 dp, so the width follows the image's
        // aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(
                model = LocalContext.current.newImageRequestBuilder().data(logo).allowHardware(false).build()
            ),
            contentDescription = null,
            modifier = Modifier.height(32.dp)
        )
    }
}

@Composable
fun LineupHeader(
    showTitle: Boolean,
    showShareButton: Boolean,
    onClickShare: () -> Unit
) {
    ConstraintLayout(
        modifier = androidx.compose.ui.Modifier
            .height(64.dp)
            .background(
                UefaTheme.colors.elevation.background,
                shape = RectangleShape
            )
            .fillMaxWidth()
    ) {
        // All three references are created on every call, even when the title or the button is
        // hidden; a reference that no composable uses has no effect on the layout.
        val (background, shareButton, title) = createRefs()

        // Thin separator line along the top edge
        Box(modifier = androidx.compose.ui.Modifier
            .constrainAs(background) {
                // Only the top edge is linked, and the 1 dp height with full width turns this box
                // into a line pinned to the top of the header.
                top.linkTo(parent.top)
            }
            .height(1.dp)
            .fillMaxWidth()
            .background(
                color = UefaTheme.colors.neutral.ui03,
                shape = RectangleShape
            )
            .alpha(0.1f)
        )

        // The title is linked between the separator's bottom and the parent's bottom, so it is
        // centred vertically in the remaining 63 dp and pinned to the start edge.
        if (showTitle) {
            Text(
                text = LocalContext.current.getString(R.string.core_lib_lineup_header),
                modifier = androidx.compose.ui.Modifier
                    .wrapContentSize()
                    .constrainAs(title) {
                        top.linkTo(background.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(
                        start = UefaTheme.sizes.spacing.m
                    ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
        }

        // The button is anchored to the end edge and does not depend on the title, so either one
        // can be shown on its own. Because the padding comes after height(34.dp), the end inset
        // sits inside the button's measured box.
        if (showShareButton) {
            OutlinedButton(
                onClick = onClickShare,
                modifier = androidx.compose.ui.Modifier
                    .height(34.dp)
                    .constrainAs(shareButton) {
                        top.linkTo(background.bottom)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .padding(
                        end = UefaTheme.sizes.spacing.m
                    ),
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.s),
                border = BorderStroke(1.3.dp, UefaTheme.colors.brand.accent01),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = UefaTheme.colors.brand.accent01
                )
            ) {
                // A tint of Unspecified keeps the drawable's own colours instead of recolouring
                // the icon with the accent contentColor.
                Icon(
                    painter = loadPainter(resId = R.drawable.ic_share),
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier
                        .size(20.dp),
                    tint = androidx.compose.ui.graphics.Color.Unspecified
                )

                // This spacer sets a small theme gap between the icon and the label in the
                // button's content row.
                Spacer(modifier = androidx.compose.ui.Modifier.width(UefaTheme.sizes.spacing.s))

                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = LocalContext.current.getString(R.string.core_lib_lineup_share_action),
                        textAlign = TextAlign.Center,
                        style = UefaTheme.typography.s_110_SystemSemiBold
                    )
                }
            }
        }
    }
}

@Composable
fun LineupShareLabel() {
    // The label uses the header's height and background but has no separator line, and its text is
    // padded equally on both sides.
    Column(
        modifier = androidx.compose.ui.Modifier
            .height(64.dp)
            .background(
                UefaTheme.colors.elevation.background,
                shape = RectangleShape
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = LocalContext.current.getString(R.string.core_lib_lineup_header_share),
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m
                ),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold
        )
    }
}
