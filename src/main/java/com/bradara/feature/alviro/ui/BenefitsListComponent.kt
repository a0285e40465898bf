/*
 * Renders a benefits screen with Jetpack Compose and holds no state of its own; the caller
 * supplies the benefit lists, the flags and the click callbacks. BenefitsContent is the public
 * entry point and stacks the sections in a fixed order: active, upcoming, expired, extra, the
 * optional FAQ link, then a bottom spacer. Every benefit row is drawn by BenefitRow, which uses
 * isTicketHolder to pick a flat row or a rounded card with an arrow. Each row hands its own model
 * to the single item callback. Expand and collapse state lives inside CollapsibleContentWithTitle
 * and is only seeded from here.
 */
package com.bradara.feature.alviro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel
import com.bradara.feature.alviro.ui.models.ScreenTranslations

/**
 * Draws the active section, which is always shown, unlike the sections below it, so its title
 * appears even when the list has no items.
 */
@Composable
private fun BenefitsList(
    translations: ScreenTranslations,
    list: List<BenefitRowUiModel>,
    isTicketHolder: Boolean,
    onItemClick: (BenefitRowUiModel) -> Unit
) {
    Spacer(Modifier.height(UefaTheme.sizes.spacing.xl))
    SectionTitle(translations.activeBenefitsTitle)
    Spacer(Modifier.height(UefaTheme.sizes.spacing.m))

    // An empty list shows the noActiveBenefits text in place of rows, so the section never appears
    // as a bare title.
    if (list.isEmpty()) {
        EmptyStateText(translations.noActiveBenefits)
    } else {
        list.forEach { BenefitRow(it, isTicketHolder, onItemClick) }
    }
}

/**
 * Sections other than the active one are left out entirely when their list is empty, so passing an
 * empty list hides that section along with its title. Both callbacks are only forwarded:
 * onBenefitItemClick is shared by all four lists, and onFaqLinkClick goes to the link.
 */
@Composable
fun BenefitsContent(
    isTicketHolder: Boolean,
    showFaqLink: Boolean,
    activeBenefits: List<BenefitRowUiModel>,
    upcomingBenefits: List<BenefitRowUiModel>,
    expiredBenefits: List<BenefitRowUiModel>,
    extraBenefits: List<BenefitRowUiModel>,
    screenTranslations: ScreenTranslations,
    onBenefitItemClick: (BenefitRowUiModel) -> Unit,
    onFaqLinkClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth().padding(all = UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.Top
    ) {
        BenefitsList(
            translations = screenTranslations,
            list = activeBenefits,
            isTicketHolder = isTicketHolder,
            onItemClick = onBenefitItemClick
        )
        // Upcoming benefits start expanded because this call passes isExpanded = true.
        if (upcomingBenefits.isNotEmpty()) {
            CollapsibleBenefitSection(
                title = screenTranslations.upcomingBenefitsTitle,
                list = upcomingBenefits,
                isTicketHolder = isTicketHolder,
                isExpanded = true,
                onItemClick = onBenefitItemClick
            )
        }
        // Expired benefits omit isExpanded and take its default of false, so this section starts
        // collapsed.
        if (expiredBenefits.isNotEmpty()) {
            CollapsibleBenefitSection(
                title = screenTranslations.expiredBenefitsTitle,
                list = expiredBenefits,
                isTicketHolder = isTicketHolder,
                onItemClick = onBenefitItemClick
            )
        }

        // Extra benefits are a plain titled list rather than a collapsible section, but they use
        // the same row layout and click callback as the other sections.
        if( extraBenefits.isNotEmpty()){
            Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
            SectionTitle(screenTranslations.extraBenefitsTitle)
            Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
            extraBenefits.forEach { BenefitRow(it, isTicketHolder, onBenefitItemClick) }
        }

        if (showFaqLink) {
            FaqLink(
                translations = screenTranslations,
                onClick = onFaqLinkClick
            )
        }
        // Extra bottom space so that the last row or the link is not flush with the end of the
        // scrolling content.
        Spacer(Modifier.height(UefaTheme.sizes.spacing.xl3))
    }
}

/**
 * isExpanded is only the starting state passed as initiallyExpanded. Later toggles are not
 * reported, because openStateChanged is an empty lambda, so callers cannot see or restore whether
 * the section is open.
 */
@Composable
private fun CollapsibleBenefitSection(
    title: String,
    list: List<BenefitRowUiModel>,
    isTicketHolder: Boolean,
    isExpanded: Boolean = false,
    onItemClick: (BenefitRowUiModel) -> Unit
) {
    Spacer(Modifier.height(UefaTheme.sizes.spacing.s))

    CollapsibleContentWithTitle(
        title = title,
        titleStyle = UefaTheme.typography.l_130_SystemBold,
        titleColor = UefaTheme.colors.neutral.text01,
        backgroundColor = UefaTheme.colors.elevation.background,
        initiallyExpanded = isExpanded,
        contentPadding = PaddingValues(
            top = UefaTheme.sizes.spacing.l,
            bottom = UefaTheme.sizes.spacing.l
        ),
        openStateChanged = {}
    ) {
        list.forEach { BenefitRow(it, isTicketHolder, onItemClick) }
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold
    )
}

/**
 * Centred, padded, low-contrast text that fills the active section's width when it has no
 * benefits.
 */
@Composable
private fun EmptyStateText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = UefaTheme.sizes.spacing.l),
        color = UefaTheme.colors.neutral.text03,
        style = UefaTheme.typography.s_150_System,
        textAlign = TextAlign.Center
    )
}

/**
 * Builds one line of text with a clickable part: faqLabel is the plain text and notSeeingBenefits
 * is the link text, and activating the link calls onClick.
 */
@Composable
private fun FaqLink(
    translations: ScreenTranslations,
    onClick: () -> Unit
) {
    // Only fontSize, fontWeight and fontStyle are copied from the typography into the SpanStyle,
    // so other text-style settings such as line height are not carried over.
    val textStyle = UefaTheme.typography.xs_130_System
    val defaultStyle = SpanStyle(
        color = UefaTheme.colors.neutral.text02,
        fontSize = textStyle.fontSize,
        fontWeight = textStyle.fontWeight,
        fontStyle = textStyle.fontStyle
    )
    // This reads the same typography and colour as the plain text, so the link differs only by its
    // underline.
    val linkTextStyle = UefaTheme.typography.xs_130_System
    val linkStyle = SpanStyle(
        color = UefaTheme.colors.neutral.text02,
        fontSize = linkTextStyle.fontSize,
        fontWeight = linkTextStyle.fontWeight,
        fontStyle = linkTextStyle.fontStyle,
        textDecoration = TextDecoration.Underline
    )
    Box(
        modifier = Modifier
            .padding(top = UefaTheme.sizes.spacing.s)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        AnnotatedClickableText(
            text = translations.faqLabel,
            linkText = translations.notSeeingBenefits,
            textStyle = defaultStyle,
            linkStyle = linkStyle,
            onLinkClicked = onClick
        )
    }
}

/**
 * The whole row, including the gap below a card, is clickable and passes this exact model to
 * onItemClick. For non-ticket-holders the row is a rounded card with horizontal padding, a
 * trailing arrow and a small gap below it. For ticket holders it is a flat row with vertical
 * padding only, no arrow and no gap.
 */
@Composable
private fun BenefitRow(
    model: BenefitRowUiModel,
    isTicketHolder: Boolean,
    onItemClick: (BenefitRowUiModel) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable { onItemClick(model) },
        verticalArrangement = Arrangement.Top
        ) {
            // The clip comes before the background so that the fill follows the rounded corners;
            // in the other order the background would be drawn as a plain rectangle. Ticket
            // holders get an empty Modifier, which adds nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .then(if (!isTicketHolder) Modifier.clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl)).background(UefaTheme.colors.elevation.elevation01) else Modifier) // Add background if not a ticket holder
            ) {

                // Horizontal padding is added only inside the card, so a ticket holder's icon
                // lines up with the section titles.
                Row(
                    modifier = if (isTicketHolder) {
                        Modifier.padding(vertical = UefaTheme.sizes.spacing.m)
                    } else {
                        Modifier.padding(horizontal = UefaTheme.sizes.spacing.l, vertical = UefaTheme.sizes.spacing.m)
                    },
                    verticalAlignment = Alignment.CenterVertically,

                    ) {
                    // The circle is 40dp with a text01-coloured fill, and UrlImage centres a 24dp
                    // icon inside it, leaving about 8dp of ring on each side.
                    UrlImage(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(UefaTheme.colors.neutral.text01),
                        url = model.iconUrl
                    )

                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))

                    // weight(1f) gives the details all the width left after the icon, the spacer
                    // and the arrow, which keeps the arrow pinned to the end of the row even when
                    // the text is long.
                    BenefitDetails(
                        modifier = Modifier.weight(1f).wrapContentHeight(),
                        title = model.title,
                        subtitle = model.subtitle,
                        validity = model.validity.text,
                        validityColor = model.validity.color,
                        cityName = model.cityName
                    )

                    if (!isTicketHolder) {
                        ArrowIcon()
                    }
                }
            }

            if (!isTicketHolder) {
                Spacer(Modifier.height(UefaTheme.sizes.spacing.s))
            }
        }
}

/**
 * Coil's rememberAsyncImagePainter loads the url asynchronously. Whatever the caller sizes the box
 * to, the image is fitted into a centred 24dp square.
 */
@Composable
private fun UrlImage(
    modifier: Modifier,
    url: String
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = coil.compose.rememberAsyncImagePainter(
                model = url
            ),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Stacks the title, the subtitle and a validity line, with the validity text coloured by
 * validityColor.
 */
@Composable
private fun BenefitDetails(
    modifier: Modifier,
    title: String,
    subtitle: String,
    validity: String,
    validityColor: Color,
    cityName: String?

) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            style = UefaTheme.typography.s_130_SystemSemi,
            color = UefaTheme.colors.neutral.text01
        )
        Text(
            text = subtitle,
            style = UefaTheme.typography.xs_150_System,
            color = UefaTheme.colors.neutral.text02
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = validity,
                modifier = Modifier
                    .padding(end = UefaTheme.sizes.spacing.s),
                color = validityColor,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
            // Only a null city hides the icon and the name; an empty string still shows the icon
            // next to empty text. Inside this check cityName is smart-cast to String, so toString
            // returns the same text.
            if (cityName != null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_person),
                    contentDescription = null,
                    modifier = Modifier.wrapContentHeight(),
                    colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text03)
                )

                Text(
                    text = cityName.toString(),
                    modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs2),
                    color = UefaTheme.colors.neutral.text03,
                    style = UefaTheme.typography.xs2_110_SystemSemi
                )
            }
        }
    }
}

/**
 * Draws the ic_arrow drawable at 7 by 12 dp, centred in a 24dp box and tinted text01, so the card
 * always reserves a fixed 24dp at its end.
 */
@Composable
private fun ArrowIcon() {
    val ARROW_WIDTH = 7.dp
    val ARROW_HEIGHT = 12.dp


    Box(
        modifier = Modifier.size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = loadPainter(R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.size(ARROW_WIDTH, ARROW_HEIGHT),
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01)
        )
    }
}
