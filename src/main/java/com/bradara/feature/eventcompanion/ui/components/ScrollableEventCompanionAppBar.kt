/*
 * Builds the event companion hub's collapsing app bar inside the collapsing toolbar scope. The
 * parent passes the state and the callbacks, and this code only lays them out. The bar has three
 * layers: a fixed backdrop, a parallax column holding the welcome text, the city header and the
 * action buttons, and a pinned row with the back arrow and the profile image. The city header
 * opens the caller's bottom sheet, and each action button hands its label back to the caller's
 * callback.
 */
package com.bradara.feature.eventcompanion.ui.components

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Height of the hub's expanded app bar (the scaffold's standard expanded height). Tab content that
 * draws its own error view below the bar is offset by it.
 */
val appBarHeight: Dp = 112.dp

/**
 * Height of the pinned top row. The scrolling column is padded by the same amount, so its content
 * starts just below the back arrow and the profile image.
 */
private val toolbarRowHeight = 56.dp

/**
 * The hub's app bar: a pinned row with the back arrow and the profile icon, and below it, scrolling
 * away as the content scrolls, the welcome text, the city header and the action buttons.
 */
@Composable
fun CollapsingToolbarScope.ScrollableEventCompanionAppBar(
    welcomeText: String,
    profileIconUrl: String,
    city: EventCompanionCitySwitcherItem?,
    sheetState: ModalBottomSheetState,
    canSwitchCity: Boolean,
    hasTickets: Boolean,
    displayAlviRoButton: Boolean,
    showAlviRoNotificationBadge: Boolean,
    translations: EventCompanionScreenStateModel.Translations,
    onBackPressed: () -> Unit,
    onProfileIconPressed: () -> Unit,
    onOpenMapClick: (EventCompanionCity, String) -> Unit,
    onYourTicketsClick: (String) -> Unit,
    onAlviRoClick: () -> Unit,
) {
    // A plain backdrop of the expanded height, declared first so the column and the pinned row are
    // drawn over it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(appBarHeight)
            .background(UefaTheme.colors.component.navigationBar)
    )
    // The top padding keeps this content clear of the pinned row. parallax(0.5f) moves it at half
    // the rate of the collapse, so it slides under the pinned row as the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = toolbarRowHeight)
            .parallax(0.5f)
            .padding(horizontal = UefaTheme.sizes.spacing.m),
    ) {
        // A blank welcome text is left out entirely, so no empty line takes space above the city
        // name.
        if (welcomeText.isNotBlank()) {
            Text(
                text = welcomeText,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_110_SystemSemiBold,
            )
        }
        // The sheet state goes down unchanged; only the header decides whether a tap may open it.
        EventCompanionCityHeaderComponent(city, sheetState, canSwitchCity)
        // Scrolls sideways, so buttons that do not fit the width can still be reached instead of
        // being squeezed.
        Row(
            modifier = Modifier
                .padding(vertical = UefaTheme.sizes.spacing.s)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
        ) {
            // The map needs a city; the buttons pass their own text as the tracked call to action.
            city?.let {
                // The arguments are enabled, label, no dot, no elevation and a 32dp height. The
                // short label is shown, but the full label is what the callback receives.
                EventCompanionActionButton(true, translations.openMapTextShort, false, 0.dp, 32.dp) {
                    onOpenMapClick(it.eventCompanionCity, translations.openMapTextFull)
                }
            }
            if (hasTickets) {
                // Shown only when the user has tickets; the label shown and the label passed to
                // the callback are the same text.
                EventCompanionActionButton(true, translations.yourTicketsText, false, 0.dp, 32.dp) {
                    onYourTicketsClick(translations.yourTicketsText)
                }
            }
            if (displayAlviRoButton) {
                // This is the only button that can carry the dot, and onAlviRoClick is passed as
                // the click handler unchanged.
                EventCompanionActionButton(
                    true, translations.alviRoButtonText, showAlviRoNotificationBadge, 0.dp, 32.dp, onAlviRoClick,
                )
            }
        }
    }
    // Pinned, so it stays at the top when the bar is collapsed. It is declared last, so it is
    // drawn above the parallax column sliding beneath it.
    Row(
        modifier = Modifier
            .pin()
            .fillMaxWidth()
            .height(toolbarRowHeight)
            .padding(horizontal = UefaTheme.sizes.spacing.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackPressed) { BackArrowComponent() }
        // The weighted spacer takes all the free width and pushes the profile image to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // Coil loads the image from the URL. The clip comes before clickable, so both the touch
        // area and the ripple are bounded by the circle.
        AsyncImage(
            model = profileIconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onProfileIconPressed),
        )
    }
}

/**
 * The selected city's name; when the user may switch cities, a tap opens the city switcher sheet.
 */
@Composable
fun EventCompanionCityHeaderComponent(
    city: EventCompanionCitySwitcherItem?,
    sheetState: ModalBottomSheetState,
    canSwitchCity: Boolean,
) {
    // sheetState.show() suspends, so it runs in a scope tied to this composition; that scope is
    // cancelled when the header leaves the screen.
    val scope = rememberCoroutineScope()
    // When canSwitchCity is false the row ignores taps, so the sheet cannot be opened from here.
    Row(
        modifier = Modifier
            .clickable(enabled = canSwitchCity) { scope.launch { sheetState.show() } }
            .padding(vertical = UefaTheme.sizes.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no city the text is empty rather than missing, and a long name is cut to one line
        // with an ellipsis.
        Text(
            text = city?.title().orEmpty(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The arrow appears under the same condition that enables the tap, so it only shows when
        // the sheet can open.
        if (canSwitchCity) {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                tint = UefaTheme.colors.neutral.text01,
            )
        }
    }
}

/**
 * A rounded button of the app bar; showIcon adds the dot that tells of unseen news.
 */
@Composable
fun EventCompanionActionButton(
    enabled: Boolean,
    title: String,
    showIcon: Boolean,
    elevation: Dp,
    height: Dp,
    onClick: () -> Unit,
) {
    // A pill-shaped surface; clipping before clickable keeps the ripple inside the rounded shape,
    // and elevation comes from the caller.
    Surface(
        modifier = Modifier
            .height(height)
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick),
        color = UefaTheme.colors.elevation.elevation01,
        elevation = elevation,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.s_110_SystemSemiBold,
                maxLines = 1,
            )
            // When showIcon is set, an 8dp dot in the live brand colour follows the title after a
            // small gap.
            if (showIcon) {
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(UefaTheme.colors.brand.live, CircleShape),
                )
            }
        }
    }
}
