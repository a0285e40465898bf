/*
 * Renders a match information card in Jetpack Compose from a MatchInfoComponentData model,
 * stacking stadium, weather, referee, round/kick-off and local-time sections in a fixed vertical
 * order. MatchInfoCard drives the layout by calling one helper per section, and most helpers end
 * their section with their own Divider. Sections with nullable fields hide just the missing lines,
 * while a null weather model or a null main referee removes the whole section. The referee section
 * nests the main referee and the other referees inside one collapsible block. All colours,
 * typography and spacing come from UefaTheme, and remote images are loaded through Coil with local
 * drawables shown while loading, on error and for null data.
 */
package com.bradara.feature.match.ui.matchinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Draws the extra referees listed under the main one, one block per map entry, each with a grey
 * title line above a name/country line.
 */
@Composable
fun showOtherReferees(
    otherReferees: LinkedHashMap<MatchInfoComponentData.RefereeTitle, MatchInfoComponentData.RefereeInfoUiModel>,
) {
    // LinkedHashMap iterates in insertion order, so groups appear in the order the map was filled.
    // Each entry is one title and the referee under it.
    otherReferees.entries.forEach { rf2 ->
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed 26dp top padding separates each entry from the line above it, including
            // the first entry from the main referee's line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This empty 48dp box only reserves space at the start of the row, the same size
                // used by the weather icon and team logo images, so the text column starts 48dp
                // plus 20dp in.
                Box(
                    modifier = Modifier.size(48.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(start = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = when (val refereeTitle = rf2.key.refereeTitle) {
                            // A null refereeTitle falls back to the localized string for
                            // refereeFallbackTitleResId, so the title line is always drawn even
                            // when the server gives no title.
                            null -> stringResource(rf2.key.refereeFallbackTitleResId)
                            else -> refereeTitle
                        },
                        color = UefaTheme.colors.neutral.text02,
                        style = UefaTheme.typography.xs_130_System,
                    )
                    rf2.value.let { rri ->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Name and country are each optional; if both are null the row stays
                            // empty, but the title above is still shown.
                            rri.refereeName?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs),
                                    color = UefaTheme.colors.neutral.text01,
                                    style = UefaTheme.typography.s_150_SystemBold,
                                )
                            }
                            rri.refereeCountry?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs),
                                    color = UefaTheme.colors.neutral.text02,
                                    style = UefaTheme.typography.s_150_System,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the whole card. The caller's modifier comes first in the chain, so its size constraints
 * wrap the background, and the horizontal padding is applied after the background so the coloured
 * area covers the padding too.
 */
@Composable
fun MatchInfoCard(
    modifier: Modifier,
    model: MatchInfoComponentData,
) {
    Column(
        modifier = modifier
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape,
            )
            .padding(horizontal = UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.core_lib_match_info_card_title),
            modifier = Modifier
                .padding(vertical = UefaTheme.sizes.spacing.l),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
        )
        // The order of these calls is the on-screen order. Stadium always renders because its
        // model is non-null, while weather and referees may render nothing.
        showStadiumInfo(model.stadiumInfo)
        showWeatherInfo(model.weatherInfo)
        showReferees(model.refereeInfo)

        // Round name and formatted kick-off time are passed as already-prepared strings; either
        // may be null.
        InfoRowWithDivider(model.matchRoundName, model.matchKickOffDateTime)

        showLocalTimeNote()
    }
}

/**
 * Shows an optional bold name over an optional grey date/time. The Divider is drawn even when both
 * are null, leaving just padding and a line.
 */
@Composable
private fun InfoRowWithDivider(name: String?, dateTime: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = UefaTheme.sizes.spacing.l,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        name?.let {
            Text(
                text = it,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
        }
        dateTime?.let {
            Text(
                text = it,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_System,
            )
        }
        Divider(
            modifier = Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.l,
                )
        )
    }
}

/**
 * Renders nothing at all when mainReferee is null, even if otherReferees has entries, because the
 * other referees are drawn only inside the main referee's collapsible content.
 */
@Composable
fun showReferees(
    refereeInfo: MatchInfoComponentData.MatchInfoReferees,
) {
    refereeInfo.mainReferee?.let { rf ->
        val title = rf.first
        // mainReferee is a pair: first holds the title data, second the referee's name and
        // country.
        val content = rf.second
        Column(
            modifier = Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.l,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header shows only the main referee's title; the names appear when expanded. It
            // starts expanded only when there are no other referees, e.g. with three other
            // referees it opens collapsed. The remembered no-op callback keeps one lambda instance
            // across recompositions.
            CollapsibleContentWithTitle(
                title = when (val refereeTitle = title.refereeTitle) {
                    null -> stringResource(title.refereeFallbackTitleResId)
                    else -> refereeTitle
                },
                initiallyExpanded = refereeInfo.otherReferees.isEmpty(),
                showIcon = true,
                titleStyle = UefaTheme.typography.xs_130_System,
                titleColor = UefaTheme.colors.neutral.text02,
                contentPadding = PaddingValues(0.dp),
                backgroundColor = UefaTheme.colors.elevation.elevation01,
                openStateChanged = remember { { _: Boolean -> } },
                // The open block shows the main referee, then the other referees.
                content = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        showRefereeInfo(referee = content)
                        showOtherReferees(otherReferees = refereeInfo.otherReferees)
                    }
                },
            )
            // This divider sits outside the collapsible block, so it stays visible whether the
            // block is open or closed.
            Divider(
                modifier = Modifier
                    .padding(
                        top = UefaTheme.sizes.spacing.l,
                    )
            )
        }
    }
}

/**
 * Shows an optional widescreen stadium photo, then the stadium name and city, then a divider that
 * is always drawn.
 */
@Composable
fun showStadiumInfo(
    stadiumInfo: MatchInfoComponentData.StadiumInfoUiModel,
) {
    val showImage = stadiumInfo.showStadiumImage
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is drawn only when showStadiumImage is set and a placeholder drawable id is
        // given; 0 is never a valid Android resource id. The same placeholder is used while
        // loading, on load error and when stadiumImage is null, and the photo fades in over 300
        // ms. Clipping comes before aspectRatioOf in the chain so the rounded corners apply to the
        // sized image.
        if (showImage && stadiumInfo.stadiumPlaceholder != 0)
            Image(
                modifier = Modifier
                    .clip(
                        shape = RoundedCornerShape(
                            size = UefaTheme.sizes.roundCorners.m
                        )
                    )
                    .aspectRatioOf(
                        aspectRatio = AspectRatio.WIDE_SCREEN
                    ),
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(stadiumInfo.stadiumImage)
                        .placeholder(stadiumInfo.stadiumPlaceholder)
                        .error(stadiumInfo.stadiumPlaceholder)
                        .fallback(stadiumInfo.stadiumPlaceholder)
                        .crossfade(300)
                        .build()
                ),
                contentDescription = null,
            )
        // The top gap is chosen from showStadiumImage alone, not from the placeholder check above:
        // with showImage true the name gets spacing.m above it, otherwise none.
        stadiumInfo.stadiumName?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (showImage) UefaTheme.sizes.spacing.m else 0.dp,
                    ),
                text = it,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
        }
        // The city has no top padding and sits directly under the name, or at the top of the
        // section if the name is null.
        stadiumInfo.stadiumCity?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = it,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_130_System,
            )
        }
        Divider(
            modifier = Modifier.padding(
                top = UefaTheme.sizes.spacing.l,
            )
        )
    }
}

/**
 * Footer row with a 16dp clock icon, tinted with the same grey as the text, followed by the note
 * that times are shown in local time.
 */
@Composable
private fun showLocalTimeNote() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = UefaTheme.sizes.spacing.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .size(16.dp),
            painter = painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = UefaTheme.colors.neutral.text02
            ),
        )
        Text(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.xs),
            text = stringResource(R.string.core_Lib_match_info_times_shown_local_time),
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_130_System,
        )
    }
}

/**
 * Renders the weather section, including its divider, only when the model is non-null.
 * weatherCondition is read without a null check, while each of its fields is optional.
 */
@Composable
private fun showWeatherInfo(
    weather: MatchInfoComponentData.WeatherInfoUiModel?,
) {
    weather?.let { wi ->
        val weatherIcon = wi.weatherIcon
        val weatherConditions = wi.weatherCondition
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UefaTheme.sizes.spacing.l,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Inside this let, wi is the icon's drawable id and shadows the outer weather
                // model; after the block, wi again refers to the model, as in the temperature line
                // below.
                weatherIcon?.let { wi->
                    Image(
                        modifier = Modifier
                            .size(48.dp)
                            .padding(top = 2.dp),
                        painter = painterResource(id = wi),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            color = UefaTheme.colors.neutral.text01
                        )
                    )
                }

                // The large temperature text sits between the icon and the details column, padded
                // on both sides by spacing.l.
                wi.weatherTemperature?.let {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = UefaTheme.sizes.spacing.l),
                        text = it,
                        color = UefaTheme.colors.neutral.text01,
                        style = UefaTheme.typography.xl2_110_SystemBold.copy(platformStyle = PlatformTextStyle()),
                    )
                }

                // weight(1F) gives this column all the width left after the icon and temperature,
                // so long descriptions wrap inside it instead of pushing the row wider.
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .padding(top = UefaTheme.sizes.spacing.s),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The pitch condition name is inserted into a localized format string rather
                    // than shown raw.
                    wi.weatherDescription?.let {
                        Text(
                            text = it,
                            color = UefaTheme.colors.neutral.text01,
                            style = UefaTheme.typography.m_130_SystemSemi,
                        )
                    }
                    weatherConditions.pitchConditionName?.let {
                        Text(
                            text = stringResource(
                                R.string.core_lib_match_info_pitch_condition,
                                it
                                ),
                            color = UefaTheme.colors.neutral.text02,
                            style = UefaTheme.typography.xs_130_System,
                        )
                    }
                    // The spacer is always added, so the gap before humidity and wind appears even
                    // when both of them are null.
                    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
                    // Humidity and wind speed are passed through toInt() before formatting, so the
                    // string resources receive whole numbers; with a floating-point value such as
                    // 67.8, toInt() drops the fraction and the text shows 67.
                    weatherConditions.humidity?.let {
                        Text(
                            text = stringResource(
                                R.string.core_lib_match_info_humidity,
                                it.toInt()
                            ),
                            color = UefaTheme.colors.neutral.text02,
                            style = UefaTheme.typography.xs_130_System,
                        )
                    }
                    weatherConditions.windSpeed?.let {
                        Text(
                            text = stringResource(
                                R.string.core_Lib_match_info_wind,
                                it.toInt(),
                            ),
                            color = UefaTheme.colors.neutral.text02,
                            style = UefaTheme.typography.xs_130_System,
                        )
                    }
                }
            }
            Divider(
                modifier = Modifier
                    .padding(
                        top = UefaTheme.sizes.spacing.l,
                    ),
            )
        }
    }
}

/**
 * Shows a team logo from a URL as a 48dp circle. The ic_flags drawable fills in while loading, on
 * error and when logo is null, so the slot never renders empty.
 */
@Composable
fun showTeamLogo(
    logo: String?,
) {
    Image(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape),
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(logo)
                .placeholder(R.drawable.ic_flags)
                .error(R.drawable.ic_flags)
                .fallback(R.drawable.ic_flags)
                .build()
        ),
        contentDescription = null,
    )
}

/**
 * Draws the main referee's name and country. Unlike showOtherReferees, a null name or country
 * becomes an empty string, so both Text elements always exist and keep their end padding.
 */
@Composable
private fun showRefereeInfo(
    referee: MatchInfoComponentData.RefereeInfoUiModel,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .padding(end = UefaTheme.sizes.spacing.xs),
            text = referee.refereeName ?: "",
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_150_SystemBold,
        )
        Text(
            modifier = Modifier
                .padding(end = UefaTheme.sizes.spacing.xs),
            text = referee.refereeCountry ?: "",
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.s_150_System,
        )
    }
}
