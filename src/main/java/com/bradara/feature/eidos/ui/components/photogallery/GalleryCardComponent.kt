/*
 * Renders a photo gallery card: a swipeable image pager with a page counter, dot indicator and
 * sponsor logo on top of it, the title below, and an optional competition label overlaid at the
 * top-left. GalleryCard builds a single accessibility description for the whole card and passes
 * clicks and page changes up to the caller. Pager owns the PagerState and shares it with the dot
 * indicator and counter, so all three always show the same page. Page changes reach the caller
 * through onSwipe, via a LaunchedEffect keyed on the current page.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.sponsored.sponsorLogo
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GalleryCard(
    modifier: Modifier,
    title: String,
    imageUrls: List<String>,
    sponsorLogo: String?,
    sponsorName: String?,
    competitionLabelUiModel: CompetitionLabelUiModel,
    onClick: () -> Unit,
    onSwipe: (Int) -> Unit,
) {

    // The trailing ". " separates the competition name from the title that follows. When the label
    // is hidden this is empty, so the description starts directly with the title.
    val competitionLabelStr =
        if (competitionLabelUiModel.shouldDisplayCompetitionLabel) "${competitionLabelUiModel.competitionName}. " else ""
    // Joins the label, the title, the photo accessibility string and, only when sponsorName is
    // non-null, the presented-by string followed by the name and ". ". No separator is inserted
    // between the photo string and the presented-by text, so any spacing there must come from the
    // string resources.
    val contentDescription = "${competitionLabelStr}${title}. ${stringResource(R.string.accessibility_label_photo)}${
        if (sponsorName != null) {
            stringResource(R.string.core_lib_section_banner_presented_by) + sponsorName + ". "
        } else {
            ""
        }
    }"

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .semantics(mergeDescendants = true) {
                // Together with mergeDescendants, screen readers announce the card as one element
                // with this combined text rather than reading the child texts separately.
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.TopStart
    ) {

        // Keyed on onClick, so the wrapping lambda is recreated only when the caller supplies a
        // new handler. The title text uses it, so a tap on the title also triggers onClick.
        val fakeOnInteraction = remember(onClick) {
            {
                onClick()
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Pager(
                // Click without ripple indication
                modifier = Modifier.composed {
                    // Inside composed, this remember is tied to the modifier's call site, so the
                    // interaction source survives recompositions of the card.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() }
                    )
                },
                list = imageUrls,
                sponsorLogo = sponsorLogo,
                onPageChange = onSwipe
            )

            // The title is capped at two lines with an ellipsis. Unlike the pager's clickable,
            // this one keeps the default indication.
            Text(
                text = title,
                style = UefaTheme.typography.m_130_SystemSemi,
                color = Color.Unspecified,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .clickable(onClick = fakeOnInteraction)
                    .fillMaxWidth()
                    .padding(UefaTheme.sizes.spacing.l),
                )
        }

        // This is drawn after the Column in a TopStart Box, so it sits on top of the pager's
        // top-left corner.
        if (competitionLabelUiModel.shouldDisplayCompetitionLabel) {
            CompetitionLabel(
                logoResource = competitionLabelUiModel.competitionLogo,
                competitionName = competitionLabelUiModel.competitionName,
                modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
            )
        }
    }
}

@Composable
private fun Pager(
    modifier: Modifier,
    list: List<String>,
    sponsorLogo: String?,
    onPageChange: (Int) -> Unit
) {

    // pageCount is a lambda the pager reads, so it follows list.size when the list changes. An
    // empty list gives zero pages.
    val pagerState = rememberPagerState(
        pageCount = { list.size }
    )

    // Runs on first composition, reporting page 0, and again each time currentPage changes.
    LaunchedEffect(pagerState.currentPage) {
        onPageChange(pagerState.currentPage)
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        HorizontalPager(
            state = pagerState,
            pageContent = GalleryItemContent(list)
        )

        // The counter is 1-based. For example, the first of five pages shows "1/5".
        GalleryPageCountComponent(
            modifier = Modifier.align(Alignment.TopEnd),
            currentPage = pagerState.currentPage + 1,
            paging = pagerState.pageCount
        )

        // The sponsor logo sits bottom-left and the dot indicator bottom-centre, both over the
        // images.
        sponsorLogo(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.l)
                .align(Alignment.BottomStart),
            logoUrl = sponsorLogo
        )
        GalleryPageIndicatorComponent(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = UefaTheme.sizes.spacing.l),
            pagerState = pagerState
        )
    }
}

@Composable
private fun GalleryPageIndicatorComponent(
    modifier: Modifier,
    pagerState: PagerState,
) {
    Row(
        modifier = modifier
            .height(3.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Draws one dot per page. The dot whose index equals currentPage gets the brand colour.
        // For example, with three pages on page 1, the second dot is highlighted.
        repeat(pagerState.pageCount) {
            val color =
                if (pagerState.currentPage == it) UefaTheme.colors.brand.interaction else UefaTheme.colors.neutral.text03
            Box(
                modifier = Modifier
                    .padding(start = UefaTheme.sizes.spacing.s)
                    .clip(CircleShape)
                    .background(color, RectangleShape)
                    .size(6.dp)
            )
        }
    }
}

@Composable
private fun GalleryPageCountComponent(
    modifier: Modifier,
    currentPage: Int,
    paging: Int,
) {

    // The clip is applied before the background, so the translucent black fill follows the rounded
    // shape behind the counter text.
    Box(
        modifier = modifier
            .padding(UefaTheme.sizes.spacing.l)
            .clip(
                RoundedCornerShape(
                    UefaTheme.sizes.roundCorners.xl3
                )
            )
            .background(color = Color(0x66000000), RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {

        Text(
            text = "$currentPage/$paging",
            style = UefaTheme.typography.xl2_110_SystemBold,
            color = UefaTheme.colors.neutral.textInverse,
            modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.spacing.m,
                vertical = UefaTheme.sizes.spacing.xs
            )
        )
    }
}
