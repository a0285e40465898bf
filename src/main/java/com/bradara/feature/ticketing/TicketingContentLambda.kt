/*
 * Provides one callable composable object that stores a kind tag and four untyped slots, then
 * casts those slots back to typed values inside invoke to draw one of two screens. Each secondary
 * constructor fixes the tag and writes its arguments into the slots in a set order, and invoke
 * reads them back in that same order. If a slot order is changed in one place and not the other,
 * the casts break. In kind 0, link taps and CTA clicks are passed back to TicketingViewModel, so
 * all the content drawn there stays display-only.
 */
package com.bradara.feature.ticketing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.eidos.ui.components.HtmlText
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.ticketing.ui.models.ArticleHeaderUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Composable body used by two call sites: kind 0 renders the top tips, the CTA row and the
 * trailing paragraph; any other kind re-invokes the article header content.
 */
class TicketingContentLambda private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any
) {
    /**
     * Sets kind 1 and stores the modifier, toolbar state, header model and label callback in slots
     * first to fourth, the order the else branch expects.
     */
    constructor(
        modifier: Modifier,
        state: CollapsingToolbarScaffoldState,
        model: ArticleHeaderUIModel,
        onLabelClick: (Any?, Any?, Any?, Any?) -> Unit,
        changed: Int
    ) : this(1, modifier, state, model, onLabelClick)

    /**
     * Sets kind 0 and stores tips, CTA buttons, paragraphs and view model in slots first to
     * fourth, the order the kind 0 branch reads them back.
     */
    constructor(
        topTipItems: ArrayList<TopTipItem>,
        ctaButtonItems: ArrayList<CTAButtonItem>,
        paragraphItems: ArrayList<ParagraphItem>,
        viewModel: TicketingViewModel
    ) : this(0, topTipItems, ctaButtonItems, paragraphItems, viewModel)

    @Composable
    operator fun invoke() {
        // Only 0 selects the list layout; 1 from the header constructor, and any other value,
        // falls to the else branch.
        when (kind) {
            0 -> {
                // The stored ArrayLists are read back as Lists; the element type is not checked at
                // runtime, so a wrong element type fails only when an item is used.
                val topTipItems = first as List<TopTipItem>
                val ctaButtonItems = second as List<CTAButtonItem>
                val paragraphItems = third as List<ParagraphItem>
                val viewModel = fourth as TicketingViewModel
                // The whole column scrolls as one, with horizontal padding only.
                Column(
                    modifier = Modifier
                        .background(UefaTheme.colors.elevation.background)
                        .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = 0.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Read once here because the clickable lambda below runs outside composition,
                    // where LocalContext.current cannot be read.
                    val context = LocalContext.current
                    // Each tip draws a spacer, a title badge, a spacer, its paragraphs and,
                    // between tips, a divider; an empty list draws nothing here.
                    topTipItems.forEachIndexed { idx, item ->
                        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
                        // Fixed 20 by 32 dp pill filled with the accent colour at 10% alpha, with
                        // the title centred.
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                                .width(32.dp)
                                .background(
                                    UefaTheme.colors.brand.accent01.copy(alpha = 0.1f),
                                    RoundedCornerShape(UefaTheme.sizes.roundCorners.l)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = item.title, color = UefaTheme.colors.brand.accent01, style = UefaTheme.typography.xs2_110_SystemSemi)
                        }
                        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
                        // Entries of content that are not ParagraphItem are skipped without
                        // output.
                        item.content.forEach { paragraph ->
                            if (paragraph is ParagraphItem) {
                                // The text style is rebuilt for every paragraph from the
                                // s_150_System typography.
                                val textViewStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.s_150_System)
                                HtmlText(
                                    modifier = Modifier,
                                    html = paragraph.content,
                                    linkHandler = viewModel::onArticleLinkClicked,
                                    textViewStyle = textViewStyle,
                                    color = UefaTheme.colors.neutral.text01.toArgb()
                                )
                            }
                        }
                        // No divider after the last tip; with 3 tips, dividers follow only indices
                        // 0 and 1.
                        if (idx != topTipItems.size - 1) {
                            Divider(thickness = 1.dp, color = UefaTheme.colors.neutral.ui03.copy(alpha = 0.25f))
                        }
                    }
                    // Only the first CTA is shown, and an empty list shows no row at all.
                    val cta = ctaButtonItems.firstOrNull()
                    if (cta != null) {
                        // The whole full-width row is the tap target, and it passes the captured
                        // context and cta.uri to the view model.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.onCTAItemClicked(context, cta.uri) },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = cta.caption, color = UefaTheme.colors.brand.interaction, style = UefaTheme.typography.s_110_SystemSemiBold)
                            Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
                            // Arrow stretched to 6 by 12 dp with FillBounds and tinted to match
                            // the caption; it has no content description.
                            Image(
                                painter = painterResource(R.drawable.ic_arrow),
                                contentDescription = null,
                                modifier = Modifier.width(6.dp).height(12.dp),
                                contentScale = ContentScale.FillBounds,
                                colorFilter = ColorFilter.tint(UefaTheme.colors.brand.interaction)
                            )
                        }
                    }
                    // Only the first paragraph item is drawn, in text02 colour and without the
                    // custom TextViewStyle used for tip paragraphs; the spacer appears only when
                    // it exists.
                    paragraphItems.firstOrNull()?.let { ticketingInfo ->
                        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
                        HtmlText(
                            modifier = Modifier,
                            html = ticketingInfo.content,
                            linkHandler = viewModel::onArticleLinkClicked,
                            color = UefaTheme.colors.neutral.text02.toArgb()
                        )
                    }
                }
            }
            else -> {
                // Casts follow the slot order written by the header constructor before delegating
                // to ArticleHeaderContent.
                val modifier = first as Modifier
                val state = second as CollapsingToolbarScaffoldState
                val model = third as ArticleHeaderUIModel
                val onLabelClick = fourth as (Any?, Any?, Any?, Any?) -> Unit
                ArticleHeaderContent(modifier, state, model, onLabelClick)
            }
        }
    }
}
