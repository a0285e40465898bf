/*
 * Builds a Compose screen for picking a host city. HostCityScreen puts CitySection inside a
 * collapsing-toolbar scaffold, and CitySection places an optional title above CityGrid, a
 * three-column lazy grid with one HostCityItem per city. None of these functions keeps the
 * selection itself. The caller passes selectedCity and onCitySelected down through every layer,
 * and a tap only reports the tapped city upward. The highlight and CheckBadge move only after the
 * caller recomposes with a new selectedCity.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Draws one grid cell with the city image and its localized name, plus the rounded highlight and
 * corner badge when this city is the selected one.
 */
@Composable
fun HostCityItem(
    modifier: Modifier,
    city: EventCompanionCity,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    val context = LocalContext.current
    // getDrawable can return null, so the tint is applied through a safe call. The same drawable
    // is then used as the loading, error and fallback image.
    val placeholder = context.getDrawable(R.drawable.ic_host_city)
    // For sRGB colours the hash code of a Color equals its ARGB value
    placeholder?.setTint(UefaTheme.colors.brand.accent01.hashCode())

    // Cities are matched by id rather than by object equality, so a different instance that has
    // the same id still shows as selected.
    val isSelected = city.id == selectedCity?.id
    // The clip comes first, so the background, which is drawn with RectangleShape, is still cut to
    // the rounded corners. An unselected item gets the empty Modifier, so then() adds nothing.
    val backgroundModifier =
        if (isSelected) {
            Modifier
                .clip(
                    RoundedCornerShape(
                        size = UefaTheme.sizes.roundCorners.m,
                    ),
                )
                .border(
                    width = 1.dp,
                    color = UefaTheme.colors.elevation.background,
                    shape = RoundedCornerShape(
                        size = UefaTheme.sizes.roundCorners.m,
                    ),
                )
                .background(
                    color = UefaTheme.colors.elevation.elevation02,
                    shape = RectangleShape,
                )
        } else {
            Modifier
        }

    // The whole Box handles clicks in both states, and each tap simply hands this city to the
    // callback.
    Box(
        modifier = modifier
            .clickable { onCitySelected(city) }
            .then(backgroundModifier)
    ) {
        // The badge is added before the Column, so the Column is drawn over it. Because the Column
        // has no background, the badge in the top-end corner stays visible.
        if (isSelected) {
            CheckBadge(
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            // Loads the dark variant of the city image and fades it in over 300 ms. The tinted
            // placeholder appears while loading, on failure, and when the request data is null.
            AsyncImage(
                model = context.newImageRequestBuilder()
                    .data(city.darkImageUrl)
                    .placeholder(placeholder)
                    .allowConversionToBitmap(true)
                    .error(placeholder)
                    .fallback(placeholder)
                    .crossfade(300)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))

            // The name gets at most two lines and is cut off without an ellipsis, so a longer name
            // loses its end.
            Text(
                text = city.getNameLocalized(),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold.copy(fontWeight = FontWeight.ExtraBold),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 2,
            )
        }
    }
}

/**
 * Draws a 16 dp check marker. By default only its bottom-start and top-end corners are rounded,
 * with the same radius m as the selected item, so its top-end corner follows the item's rounded
 * corner.
 */
@Composable
fun CheckBadge(
    modifier: Modifier,
    width: Dp = 16.dp,
    height: Dp = 16.dp,
    shape: Shape = RoundedCornerShape(
        bottomStart = UefaTheme.sizes.roundCorners.m,
        topEnd = UefaTheme.sizes.roundCorners.m,
    ),
) {
    Box(
        modifier = modifier
            .size(
                width = width,
                height = height,
            )
            .clip(shape = shape)
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The 12.8 dp icon fills 80% of the default 16 dp badge and is tinted with the primary
        // text colour.
        Image(
            painter = loadPainter(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(12.8.dp).align(Alignment.Center),
            colorFilter = ColorFilter.tint(
                color = UefaTheme.colors.neutral.text01,
            ),
        )
    }
}

/**
 * Adds horizontal padding around the grid and shows the title above it only when the title is
 * non-null. A null title leaves the grid at the top.
 */
@Composable
fun CitySection(
    title: String?,
    cities: List<EventCompanionCity>,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.m_130_SystemSemi,
            )
        }

        CityGrid(
            cities = cities,
            selectedCity = selectedCity,
            onCitySelected = onCitySelected,
        )
    }
}

/**
 * Switches the toolbar text at the midpoint of the collapse progress. At progress 0.3 the text is
 * collapsedTitle, and at 0.5 or above it is expandedTitle.
 */
@Composable
fun HostCityScreen(
    expandedTitle: String,
    collapsedTitle: String,
    title: String?,
    cities: List<EventCompanionCity>,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    val state =
        rememberCollapsingToolbarScaffoldState()

    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            ),
        state = state,
        toolbarModifier = Modifier,
        toolbar = {
            Text(
                text =
                    if (state.toolbarState.progress < 0.5f) {
                        collapsedTitle
                    } else {
                        expandedTitle
                    },
            )
        },
    ) {
        CitySection(
            title = title,
            cities = cities,
            selectedCity = selectedCity,
            onCitySelected = onCitySelected,
        )
    }
}

/**
 * Lays the cities out row by row in three fixed columns. For example, seven cities fill two full
 * rows and a third row holding one item. The grid is connected to nested scrolling so its scroll
 * can take part in the surrounding scaffold.
 */
@Composable
fun CityGrid(
    cities: List<EventCompanionCity>,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier =
            Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollConnection()),
    ) {
        items(cities) { city ->
            HostCityItem(
                modifier = Modifier,
                city = city,
                selectedCity = selectedCity,
                onCitySelected = onCitySelected,
            )
        }
    }
}
