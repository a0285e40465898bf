/*
 * Draws a rounded event-companion card that promotes host cities, with a background image or flat
 * color behind the text. `showCitiesCard` is the entry point: it chooses a single-city card or a
 * multi-city card from the list size and passes on the matching part of the translations. The
 * multi-city card stacks an optional competition label, a title and description, a horizontally
 * scrolling row of city tiles and an optional alert message. The single-city card puts the city
 * name into its title and ends with a call-to-action row. In both cards, a tap on a city sends
 * that city to the caller's click lambda.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.spectatorcard.AlertMessage
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.getCurrentAppLocale

/**
 * Closes the multi-city card's content. The card always ends with a medium bottom gap, so its
 * bottom edge looks the same whether or not a message is shown.
 */
@Composable
fun showAlertMessage(alertMessage: String?) {
    // With a null message, only the medium gap is drawn and the alert is skipped.
    if (alertMessage == null) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        return
    }

    // With a message, a small gap separates it from the city row above, and the medium gap after
    // it becomes the bottom padding.
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
    AlertMessage(
        modifier = Modifier.padding(
            horizontal = UefaTheme.sizes.spacing.m,
        ),
        message = alertMessage,
    )
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
}

/**
 * Lays out one square tile per city, in list order. Each tile calls `onCityClick` with its own
 * city.
 */
@Composable
fun showCitiesRow(cities: List<EventCompanionCity>, onCityClick: (EventCompanionCity) -> Unit, secondaryBackgroundColor: Color) {

    // The 62dp image plus the small spacer and up to two lines of text must fit inside the tile's
    // 146dp square minus 5dp padding on each side, which leaves 136dp.
    val imageSize = 62.dp
    val hiddenWidth = 146.dp
    val hiddenPadding = 5.dp

    // The scroll state is remembered, so the scroll position survives recomposition while the row
    // stays in composition.
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .horizontalScroll(state = scrollState, enabled = true)
            .padding(
                start = UefaTheme.sizes.spacing.m,
            )
            .fillMaxWidth(fraction = 1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The modifier order matters here. Clip comes before background, so the tile's fill is
        // rounded. Size comes before padding, so the padding is taken from inside the fixed
        // square. Clickable comes after padding, so the click area is the inner 136dp square and
        // not the full tile.
        cities.forEachIndexed { itemIndex, city ->
            Column(
                modifier =
                Modifier
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                    .background(secondaryBackgroundColor)
                    .size(hiddenWidth)
                    .padding(hiddenPadding)
                    .clickable { onCityClick(city) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The context is needed both to build the image request and to look up the app
                // locale for the city name.
                val context = LocalContext.current
                val errorImage = context.getDrawable(R.drawable.city_placeholder)
                errorImage?.setTint(UefaTheme.colors.neutral.ui00.hashCode())
                // Coil loads `darkImageUrl` asynchronously. The same placeholder drawable is shown
                // while loading, when the load fails and when the URL is null. Loaded images fade
                // in over 300 ms and are cropped to fill the 62dp square.
                Image(
                    modifier =
                    Modifier
                        .size(imageSize),
                    painter =
                    rememberAsyncImagePainter(
                        model =
                        ImageRequest.Builder(context)
                            .data(city.darkImageUrl)
                            .error(errorImage)
                            .placeholder(errorImage)
                            .fallback(errorImage)
                            .crossfade(300)
                            .build(),
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
                // A small gap separates the image from the name below it.
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
                // The name is localized for the app's current locale and not the system one. It is
                // cut after two lines with no ellipsis.
                Text(
                    text = city.getNameLocalized(Language.byLocale(context.getCurrentAppLocale())),
                    color = UefaTheme.colors.neutral.ui00,
                    overflow = TextOverflow.Clip,
                    maxLines = 2,
                    style = UefaTheme.typography.m_150_SystemBold,
                )
            }

            // Tiles are separated by a small gap, and the last tile is followed by a medium one.
            // For example, with 3 cities the gaps are s, s, m. The trailing medium gap matches the
            // row's medium start padding when the row is scrolled to its end.
            if (itemIndex < cities.size - 1) {
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            } else {
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
            }
        }
    }
}

/**
 * Small top and start padding place the label close to the card's top-left corner.
 */
@Composable
fun showCompetitionLabel(competitionLabel: CompetitionLabelUiModel) {
    Box(
        modifier = Modifier
            .padding(top = UefaTheme.sizes.spacing.s, start = UefaTheme.sizes.spacing.s),
    ) {
        CompetitionLabel(
            competitionName = competitionLabel.competitionName,
            logoResource = competitionLabel.competitionLogo,
        )
    }
}

/**
 * An empty list draws nothing, not even an empty card. Exactly one city gets the single-city card
 * with `translations.city`. Two or more cities get the multi-city card with `translations.cities`.
 * `secondaryBackgroundColor` is only used for the multi-city tiles.
 */
@Composable
fun showCitiesCard(
    modifier: Modifier = Modifier,
    imageRes: Int?,
    cities: List<EventCompanionCity>,
    competitionLabel: CompetitionLabelUiModel? = null,
    translations: EventCompanionCitiesCardTranslations,
    secondaryBackgroundColor: Color,
    onClick: (city: EventCompanionCity) -> Unit,
) {
    if (cities.isEmpty()) {
        return
    } else {
        if (cities.size == 1) {
            showSingleCityCard(
                modifier = modifier,
                imageRes = imageRes,
                city = cities[0],
                competitionLabel = competitionLabel,
                translations = translations.city,
                onCityClick = onClick,
            )
        } else {
            EventCompanionMultiCitiesCardComponent(
                modifier = modifier,
                imageRes = imageRes,
                cities = cities,
                competitionLabel = competitionLabel,
                translations = translations.cities,
                onCityClick = onClick,
                secondaryBackgroundColor = secondaryBackgroundColor,
            )
        }
    }
}

/**
 * The background is a layer that stretches to whatever size the content column measures. This way
 * the image never decides the card's height.
 */
@Composable
fun EventCompanionMultiCitiesCardComponent(
    modifier: Modifier,
    imageRes: Int?,
    cities: List<EventCompanionCity>,
    competitionLabel: CompetitionLabelUiModel?,
    translations: EventCompanionCitiesCardTranslations.Cities,
    secondaryBackgroundColor: Color,
    backgroundColor: Color = UefaTheme.colors.neutral.ui06,
    onCityClick: (city: EventCompanionCity) -> Unit,
) {
    // Clipping the whole layout rounds both the background layer and any content that reaches the
    // edges.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
    ) {
        val (content, bg) = createRefs()

        // The background is linked to all four parent edges with `fillToConstraints` in both
        // directions, so it takes the parent's full size. That size comes from the content column.
        val bgModifier = Modifier.constrainAs(bg) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        // When `imageRes` is given, the image fills the card's width from the top, and any
        // overflow below is clipped by the card shape. When `imageRes` is null, a plain box in
        // `backgroundColor` takes its place.
        imageRes?.let {
            Image(
                modifier = bgModifier,
                painter = painterResource(id = imageRes),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.TopCenter,
            )
        } ?: run {
            Box(modifier = bgModifier
                .background(color = backgroundColor)
            )
        }

        // The content is linked to all four parent edges without a fixed dimension, so it keeps
        // its own wrapped size and drives the layout's height.
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label is shown only when its flag is true. A null label counts as not shown.
            if (competitionLabel?.shouldDisplayCompetitionLabel == true) {
                showCompetitionLabel(competitionLabel)
            }

            // The title and description get horizontal padding here, while the city row below
            // keeps its own start padding so its tiles can scroll to the card's right edge.
            Column(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
            ) {
                Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.m))

                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(fraction = 1f),
                    text = translations.cardTitle,
                    color = UefaTheme.colors.neutral.ui00,
                    style = UefaTheme.typography.xl_130_SystemBold,
                )

                Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.s))

                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(fraction = 1f),
                    text = translations.cardDescription,
                    color = UefaTheme.colors.neutral.ui00,
                    style = UefaTheme.typography.m_150_System,
                )

                Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.m))
            }

            // The row sits right after the description's medium spacer, so no extra gap is added
            // above the tiles.
            showCitiesRow(
                cities,
                onCityClick = onCityClick,
                secondaryBackgroundColor = secondaryBackgroundColor,
            )

            // Whether the disclaimer appears depends only on whether the text is null. The spacing
            // around it is handled by `showAlertMessage`.
            showAlertMessage(translations.disclaimerText)
        }
    }
}

/**
 * This card has no tile row, so the whole card is the tap target and it sends the one city to
 * `onCityClick`.
 */
@Composable
fun showSingleCityCard(
    modifier: Modifier,
    imageRes: Int?,
    city: EventCompanionCity,
    competitionLabel: CompetitionLabelUiModel?,
    translations: EventCompanionCitiesCardTranslations.City,
    onCityClick: (city: EventCompanionCity) -> Unit,
    backgroundColor: Color = UefaTheme.colors.neutral.ui06,
) {
    // Because `clickable` comes before `clip` in the chain, the click area is the box's unclipped
    // rectangle.
    Box(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .wrapContentHeight()
            .clickable { onCityClick(city) }
            .clip(shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
    ) {
        // `matchParentSize` sizes the background to the box only after the column is measured, so
        // the background never changes the card's height. Here the image uses `ContentScale.Fit`
        // and not `FillWidth`.
        imageRes?.let {
            Image(
                modifier = Modifier.matchParentSize(),
                painter = painterResource(id = imageRes),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alignment = Alignment.TopCenter,
            )
        } ?: run {
            Box(modifier = Modifier
                .matchParentSize()
                .background(color = backgroundColor)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            if (competitionLabel?.shouldDisplayCompetitionLabel == true) {
                showCompetitionLabel(competitionLabel)
            }

            // The title template's `%s` is replaced with the city's localized name. Every `%s` is
            // replaced, and a template with no `%s` is shown unchanged. Unlike the tiles, this
            // call passes no `Language` argument.
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(fraction = 1f)
                    .padding(
                        top = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        start = UefaTheme.sizes.spacing.m,
                    ),
                text = translations.cardTitle.replace("%s", city.getNameLocalized()),
                color = UefaTheme.colors.neutral.ui00,
                style = UefaTheme.typography.xl_130_SystemBold,
            )

            // A small gap separates the title from the description.
            Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.s))

            // The description has only horizontal padding, because the title above already carries
            // the top padding.
            Text(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.m)
                    .wrapContentHeight()
                    .fillMaxWidth(fraction = 1f),
                text = translations.cardDescription,
                color = UefaTheme.colors.neutral.ui00,
                style = UefaTheme.typography.m_150_System,
            )

            Spacer(modifier = Modifier.height(height = UefaTheme.sizes.spacing.m))

            // The call-to-action row carries the medium bottom padding that ends the card, in
            // place of a trailing spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.m,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    text = translations.cardCTA,
                    color = UefaTheme.colors.neutral.ui00,
                    style = UefaTheme.typography.m_150_SystemBold,
                )

                // A small gap separates the call-to-action text from the arrow.
                Spacer(modifier = Modifier.width(width = UefaTheme.sizes.spacing.s))

                // The arrow is fixed at 6dp wide and tinted with the same neutral color as the
                // text, so it matches the label whatever color the drawable has.
                Image(
                    modifier = Modifier
                        .width(6.dp)
                        .wrapContentHeight(),
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.ui00),
                )
            }
        }
    }
}
