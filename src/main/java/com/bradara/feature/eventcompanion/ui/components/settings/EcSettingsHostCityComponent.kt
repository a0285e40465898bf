/*
 * Draws the host-city settings card: a bold title, then content picked by the model's subtype. A
 * single-city model shows a radio list; a multi-city model shows an add row when no city is
 * chosen, or otherwise the chosen city with edit and delete actions. The only state held here is
 * the radio list's selected index, kept in `remember`. Every user action goes out through the
 * passed-in callbacks, and nothing in these composables writes back to the model.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.divider.VerticalDivider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHostCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsMultiHostCities
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity

/**
 * Shows one chosen city in a rounded row: its image, its localized name filling the free width, an
 * edit button, a divider and a delete button. Edit goes to `onMultiCityClicked`, the same callback
 * the add row in `MultiHostCityAdd` uses.
 */
@Composable
fun SelectedHostCity(
    selectedCity: EventCompanionCity,
    onMultiCityClicked: () -> Unit,
    onDeleteButtonClicked: () -> Unit
) {
    val context = LocalContext.current
    val colours = UefaTheme.colors
    
    // Rebuilt only when `selectedCity` changes. The one tinted drawable serves as the placeholder,
    // error and fallback image below. It is null if the resource can't be loaded, and then Coil
    // shows nothing for those cases.
    val cityPlaceholder = remember(selectedCity) {
        context.getDrawable(R.drawable.city_placeholder)?.apply {
            // For sRGB colours the hash code equals the ARGB value
            setTint(colours.neutral.text01.hashCode())
        }
    }

    // `IntrinsicSize.Min` gives the row a finite height equal to its tallest child. Without it,
    // the `fillMaxHeight` on the `VerticalDivider` would have no bound to fill. Clipping comes
    // before the background so the fill takes the rounded corners.
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation01, shape = RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads `darkImageUrl` with a 300 ms crossfade. It shows the placeholder while
        // loading, the error image if the load fails and the fallback image when the URL is null.
        Image(
            painter = rememberAsyncImagePainter(ImageRequest.Builder(context)
                .data(selectedCity.darkImageUrl)
                .placeholder(cityPlaceholder)
                .error(cityPlaceholder)
                .fallback(cityPlaceholder)
                .crossfade(300)
                .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.spacing.m,
                    top = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.s,
                    bottom = UefaTheme.sizes.spacing.m
                )
                .size(24.dp)
        )

        // `weight(1f)` makes the name take all width not used by the fixed-size image and the two
        // 48 dp buttons, which keeps the buttons pinned to the end.
        Text(
            text = selectedCity.getNameLocalized(),
            modifier = Modifier.weight(1f)
                .padding(
                    vertical = UefaTheme.sizes.spacing.m
                ),
            color = colours.neutral.text01,
            style = UefaTheme.typography.s_150_System
        )

        // The 48 dp box gives a touch target larger than the 24 dp icon. The icon carries the same
        // handler, so a tap anywhere in the square runs `onMultiCityClicked`.
        Box(
            modifier = Modifier.size(48.dp).clickable(onClick = onMultiCityClicked),
            contentAlignment = Alignment.Center
        ) {
            Image(
                loadPainter(R.drawable.actions_edit),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onMultiCityClicked),
                colorFilter = ColorFilter.tint(colours.neutral.text02)
            )
        }

        // Separates the edit and delete buttons. Its vertical padding keeps it short of the row's
        // top and bottom edges.
        VerticalDivider(modifier = Modifier.fillMaxHeight()
            .padding(vertical = UefaTheme.sizes.spacing.s))

        // Same 48 dp touch-target pattern as the edit button, wired to `onDeleteButtonClicked`.
        Box(
            modifier = Modifier.size(48.dp).clickable(onClick = onDeleteButtonClicked),
            contentAlignment = Alignment.Center
        ) {
            Image(
                loadPainter(R.drawable.action_delete),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onDeleteButtonClicked),
                colorFilter = ColorFilter.tint(colours.neutral.text02)
            )
        }
    }
}

/**
 * Entry point for the card. The callbacks are passed down unchanged, and only the branch matching
 * the model's subtype receives the ones it uses.
 */
@Composable
fun HostCitySettings(
    model: EcSettingsHostCity,
    onSingleCitySelected: (optionIndex: Int) -> Unit,
    onMultiCityClicked: () -> Unit,
    onDeleteButtonClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.l,
                    bottom = UefaTheme.sizes.spacing.m
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = model.title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold
            )
        }

        // Used as a statement, not an expression, so a model of any other subtype shows only the
        // title.
        when (model) {
            is EcSettingsSingleCity -> SingleCityOptions(model, onSingleCitySelected)
            is EcSettingsMultiHostCities -> MultiHostCities(model, onMultiCityClicked, onDeleteButtonClicked)
        }
    }
}

/**
 * A null `selectedCity` means nothing is picked yet, so the add row is shown. Otherwise the city
 * row gets both the edit and delete callbacks.
 */
@Composable
fun MultiHostCities(
    model: EcSettingsMultiHostCities,
    onMultiCityClicked: () -> Unit,
    onDeleteButtonClicked: () -> Unit
) {
    if (model.selectedCity == null) {
        MultiHostCityAdd(model, onMultiCityClicked)
    } else {
        SelectedHostCity(model.selectedCity, onMultiCityClicked, onDeleteButtonClicked)
    }
}

@Composable
fun SingleCityOptions(model: EcSettingsSingleCity, onSingleCitySelected: (optionIndex: Int) -> Unit) {
    // Has no key, so it is seeded from `model.selectedOption` only on first composition. A later
    // model with a different selection does not reset it while this composable stays on screen. On
    // a tap it is set before the callback runs, so the radio updates at once.
    val selectedIndexState = remember {
        mutableStateOf<Int?>(model.selectedOption?.optionIndex)
    }

    val options = model.options
    // Each row's index is used as a position in the enum's values. For example, the row with index
    // 1 reports `Option.values()[1].analyticsId`. The order of `options` must therefore match the
    // enum's order. An index at or past the enum's size throws on click.
    val optionEnums = remember(options) { EcSettingsSingleCity.Option.values() }
    val colours = UefaTheme.colors

    Column(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation01, shape = RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Each element of `options` splits into an index and display text. The index drives the
        // selection check, the enum lookup and the divider test.
        options.forEach { (index, option) ->
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(all = UefaTheme.sizes.spacing.m)
                    .selectable(
                        selected = (selectedIndexState.value == index),
                        onClick = {
                            selectedIndexState.value = index
                            onSingleCitySelected(optionEnums[index].analyticsId)
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option,
                    modifier = Modifier.weight(1f),
                    color = colours.neutral.text01,
                    style = UefaTheme.typography.s_150_System
                )

                // Its `onClick` repeats the row's `selectable` handler, so a tap on the radio
                // itself sets the same state and sends the same analytics id.
                RadioButton(
                    modifier = Modifier.size(24.dp),
                    selected = (selectedIndexState.value == index),
                    onClick = {
                        selectedIndexState.value = index
                        onSingleCitySelected(optionEnums[index].analyticsId)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colours.brand.accent01,
                        unselectedColor = colours.neutral.ui03
                    )
                )
            }

            // Adds a divider after each row except the one whose index equals `options.size - 1`.
            // With three options indexed 0, 1 and 2, dividers follow rows 0 and 1 only.
            if (index != options.size - 1) {
                Divider()
            }
        }
    }
}

/**
 * Shown when the multi-city model has no chosen city. The whole rounded row is clickable and runs
 * `onMultiCityClicked`.
 */
@Composable
fun MultiHostCityAdd(model: EcSettingsMultiHostCities, onMultiCityClicked: () -> Unit) {
    val colours = UefaTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation01, shape = RectangleShape)
            .clickable(onClick = onMultiCityClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When `emptyCityText` is null, no text is drawn. With no weighted text in front of it,
        // the add icon then sits at the start of the row instead of the end.
        model.emptyCityText?.let {
            Text(
                text = it,
                modifier = Modifier.weight(1f).padding(all = UefaTheme.sizes.spacing.m),
                color = colours.neutral.text02,
                style = UefaTheme.typography.s_150_System
            )
        }

        // The tint uses the secondary text colour, matching the empty-state text so the row reads
        // as one muted prompt.
        Image(
            loadPainter(R.drawable.actions_add),
            contentDescription = "",
            modifier = Modifier
                .padding(all = UefaTheme.sizes.spacing.m)
                .size(24.dp),
            colorFilter = ColorFilter.tint(colours.neutral.text02)
        )
    }
}
