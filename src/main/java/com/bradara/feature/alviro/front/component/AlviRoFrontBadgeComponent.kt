/*
 * Builds a card-shaped badge in Compose with several layers stacked in one Box. A cropped
 * background image sits at the bottom, an optional shimmer overlay goes over it, and a content
 * column sits on top holding a header row, a QR code, an optional subtitle and a scrolling row of
 * travel benefits. AlviRoBadgeContent gets all of its data through parameters and passes it down:
 * the benefit list goes to TravelBenefitList, which gives each TravelBenefitItem the list size so
 * the item can pick its width. The caller owns startAnimation, and because it is read as state,
 * changing it recomposes the card to show or hide the shimmer. Info clicks go back up through
 * onInfoClick with the card's competitionId.
 */
package com.bradara.feature.alviro.front.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.bradara.feature.alviro.front.component.animation.alviRoShimmeringAnimation
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.euro2016.R
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.alviro.ui.models.TravelBenefitUiModel

/**
 * Children of the Box draw in declaration order, so the background image stays at the bottom, the
 * shimmer covers it, and the Column is drawn last on top. badgeImage and qrCodeUrl go to
 * AlviRoQrCode unchanged.
 */
@Composable
fun AlviRoBadgeContent(
    modifier: Modifier,
    startAnimation: MutableState<Boolean>,
    coreUiResources: CoreUiResources,
    competitionId: String,
    badgeTitle: String,
    badgeSubtitle: String?,
    badgeImage: String?,
    travelBenefits: List<TravelBenefitUiModel>,
    onInfoClick: (String) -> Unit,
    qrCodeUrl: String?,
    blurHash: Int?
) {
    // The clip and the border use the same xl rounded shape, so the border follows the clipped
    // corners. The vertical gradient runs from 5% to 20% white at the middle and back to 5%, so
    // the edge is brightest halfway down.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl))
            .border(
                UefaTheme.sizes.spacing.xs2, Brush.verticalGradient(
                    listOf(
                        Color.White.copy(alpha = 0.05f),
                        Color.White.copy(alpha = 0.2f),
                        Color.White.copy(alpha = 0.05f)
                    )
                ),
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.xl)
            )
            .wrapContentSize(),
        contentAlignment = Alignment.TopCenter
    ) {

        val alviroCard = remember(blurHash, competitionId) {
            // Both a zero and a null blurHash end up on the fallback resource. Zero is caught
            // here. Null passes the check, so alviroCard stays null and the elvis operator
            // below supplies the fallback. The value is recomputed only when blurHash or
            // competitionId changes.
            if (blurHash != 0) blurHash else coreUiResources.getAlviroCard()
        }

        // The result is used as a drawable resource id. matchParentSize sizes the image to the Box
        // after the Column has measured, so the background never sets the card size; Crop fills
        // that area and trims any overflow.
        Image(
            painter = painterResource(id = alviroCard ?: coreUiResources.getAlviroCard()),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Reading startAnimation.value here subscribes this composition to the state, so setting
        // it to false removes the overlay on the next recomposition.
        if (startAnimation.value) {
            Box(modifier = Modifier.matchParentSize().alviRoShimmeringAnimation())
        }

        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = UefaTheme.sizes.spacing.l,
                        top = UefaTheme.sizes.spacing.xl,
                        end = UefaTheme.sizes.spacing.l
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painter = painterResource(id = coreUiResources.getCompetitionLogo(null)),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                )

                // weight(1f, true) gives the title all the width left between the 32dp logo and
                // the info button, so a long title wraps inside that space instead of pushing the
                // button off the row.
                Text(
                    modifier = Modifier.weight(1f, true),
                    text = badgeTitle,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = UefaTheme.typography.l_130_SystemBold
                )

                // The lambda closes over this card's competitionId, so one shared handler can tell
                // which card was tapped.
                AlviRoInfoButton(
                    icon = Icons.Outlined.Info,
                    tint = Color.White,
                    onClick = { onInfoClick(competitionId) },
                )

            }

            AlviRoQrCode(badgeImage, qrCodeUrl)

            // Only a null subtitle is skipped; an empty string still takes the fixed 48dp band.
            // That band keeps the card height the same whatever the text length, with at most two
            // lines.
            if (badgeSubtitle != null) {
                AutoDownscaleText(
                    modifier = Modifier
                        .padding(horizontal = UefaTheme.sizes.spacing.l)
                        .height(48.dp),
                    text = badgeSubtitle,
                    textAlign = TextAlign.Center,
                    style = UefaTheme.typography.m_130_SystemSemi,
                    maxLines = 2,
                    color = Color.White,
                )
            }

            TravelBenefitList(travelBenefits)
        }

    }
}

@Composable
fun TravelBenefitList(travelBenefits: List<TravelBenefitUiModel>) {
    // horizontalScroll lets the row grow wider than the card, and spacedBy with CenterHorizontally
    // puts s spacing between items and centers them when they all fit.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = UefaTheme.sizes.spacing.m, bottom = UefaTheme.sizes.spacing.xl)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (travelBenefits.isNotEmpty()) {
            // The first matching branch wins. With three items, index 0 gets start padding and
            // index 2 gets end padding. With a single item, index 0 matches the first branch, so
            // it gets only start padding.
            travelBenefits.forEachIndexed { index, travelBenefitUiModel ->
                val itemType = when (index) {
                    0 -> Modifier.padding(start = UefaTheme.sizes.spacing.l)
                    travelBenefits.size - 1 -> Modifier.padding(end = UefaTheme.sizes.spacing.l)
                    else -> Modifier
                }
                // The list size is passed so each item can choose its width from how many items
                // there are.
                TravelBenefitItem(
                    modifier = itemType,
                    model = travelBenefitUiModel, travelBenefits.size
                )
            }
        }
    }
}

@Composable
fun TravelBenefitItem(
    modifier: Modifier,
    model: TravelBenefitUiModel, travelBenefitListSize: Int
) {
    // screenWidthDp is the current configuration's width in whole dp, so the width is worked out
    // again when that configuration changes.
    val baseWidthDp = LocalConfiguration.current.screenWidthDp
    val paddingContainer = ((82 - 24) * 2)
    val itemSpacing = (8 * 2)
    // Room for about four and a quarter items across the remaining width
    val elementSize = ((baseWidthDp - paddingContainer - itemSpacing - 32) / 4.25f)
    // Worked example on a 360dp screen: paddingContainer is 116 and itemSpacing is 16, so (360 -
    // 116 - 16 - 32) / 4.25 ≈ 46.1dp. That computed width is used only when there are more than
    // four items; lists of four or fewer get a fixed 50dp.
    val finalWidth = if (travelBenefitListSize > 4) elementSize.dp else 50.dp
    Column(
        modifier = modifier.width(finalWidth).wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Coil loads iconUrl asynchronously, and the painter draws nothing until the load
        // finishes. The tint then recolors the loaded icon to text01 so it matches the label.
        val painter = rememberAsyncImagePainter(model.iconUrl)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01)
        )

        AutoDownscaleText(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .padding(vertical = UefaTheme.sizes.spacing.xs2),
            text = model.name,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.s_150_System,
            maxLines = 2,
            color = UefaTheme.colors.neutral.text01,
            minTextSize = UefaTheme.sizes.font.xs,
        )

        // The count sits in a pill with s rounded corners and a 14% alpha elevation background.
        // Because the clip comes before the background, the fill keeps the rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
                .background(UefaTheme.colors.elevation.background.copy(alpha = 0.14f))
                .padding(vertical = UefaTheme.sizes.spacing.xs2),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.wrapContentHeight(),
                painter = painterResource(R.drawable.ic_person),
                contentDescription = null,
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text02)
            )

            // The count is shown as plain digits from toString, with no formatting or
            // abbreviation.
            Text(
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs),
                text = model.count.toString(),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System
            )
        }
    }
}
