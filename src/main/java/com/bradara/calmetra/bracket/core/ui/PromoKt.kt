/*
 * Renders a promotional card and wires its taps to product tracking, a database update and link
 * opening. Promo collects the database, context, coroutine scope and window height, then builds
 * callbacks that renderItem hands to ItemWrapper and renderContent. A tap may mark the card closed
 * and report a click variant before opening the button URL, either in a Custom Tab through an
 * activity-result launcher or through Framework.openLink. Closing reports the close variant and
 * then stores the card as closed. Impressions go through the same tracking callback with a null
 * variant.
 */
package com.bradara.calmetra.bracket.core.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.PromoCard
import com.bradara.calmetra.bracket.core.model.PromoCardOpenUrlType
import com.bradara.calmetra.bracket.core.model.url
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.core.library.getCompetitionName
import com.bradara.calmetra.ui.shared.components.ImpressionProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun Promo(item: PromoCard, position: Int, hideCard: Boolean = false) {
    // When hideCard is true, db is null, so closing still runs its callback but the safe calls in
    // markCardClosed write nothing.
    val db = if (hideCard) null else LocalRepositories.current.db
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This is the container height in pixels, used only as the starting height of a bottom-sheet
    // Custom Tab.
    val availableHeight = LocalWindowInfo.current.containerSize.height

    // The result is ignored, and the launcher exists only so the Custom Tab intent can be started
    // from composition.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResult(it) }

    val tracking = trackingData()
    // One callback serves both impressions and clicks: a null variant is tracked as an impression,
    // and a non-null one as a click carrying that variant.
    val onItemSelected: (String?) -> Unit = { variant ->
        trackProductClick(item, context, tracking, position, variant)
    }
    val closeCard = { markCardClosed(scope, db, item) }
    val onButtonClick = { onButtonClicked(item, closeCard, launcher, onItemSelected, availableHeight) }
    // ImpressionProvider calls this with null, so the card is tracked as an impression.
    val onItemDismiss = { dispatchNullResult(onItemSelected) }

    ImpressionProvider(
        onImpression = onItemDismiss
    ) {
        renderItem(card = item, hideCard = hideCard, onButtonClick = onButtonClick, onItemSelected = onItemSelected, closeCard = closeCard)
    }
}

private fun onActivityResult(it: ActivityResult) {
    // trigger nothing
}

private fun trackProductClick(
    card: PromoCard,
    context: Context,
    tracking: TrackingData,
    position: Int,
    variant: String?
) {
    // Nothing is tracked when the card has no item name, and the index is one-based, so the card
    // at position 0 reports index 1.
    card.extraParams?.itemName?.let { itemName ->
        Framework.trackProduct(
            context = context,
            name = itemName,
            category = tracking.params.gameId,
            brand = tracking.params.competitionId.getCompetitionName(),
            list = Screen.Home.listValue(),
            index = position + 1,
            screenData = Screen.Home.data(tracking),
            impression = variant == null,
            variant = variant
        )
    }
}

private fun markCardClosed(
    scope: CoroutineScope,
    db: DB?,
    card: PromoCard
) {
    // The update runs on the composition's coroutine scope and sets closed on the result of
    // copy().
    scope.launch {
        db?.promoCards()?.update(card.copy().apply { closed = true })
    }
}

private fun onButtonClicked(
    card: PromoCard,
    closeCard: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onItemSelected: (String?) -> Unit,
    availableHeight: Int
) {
    // Without a button URL a tap does nothing at all, with no closing and no tracking.
    card.buttonUrl?.let { url ->
        if (card.closable()) {
            // Closing and click tracking both happen before the link is opened.
            closeCard()
        }

        card.extraParams?.itemVariantCta?.let { variant ->
            onItemSelected(variant)
        }

        // Only an open type found in PromoCardOpenUrlType.entries uses a Custom Tab, while a null
        // type falls back to Framework.openLink.
        if (card.extraParams?.androidOpenUrlType in PromoCardOpenUrlType.entries) {
            val builder = CustomTabsIntent.Builder()

            builder.setShowTitle(true)

            // Only the bottom-sheet type sets a starting height, which is the whole container
            // height; on a window 2400 px tall, the sheet starts at 2400 px.
            if (card.extraParams?.androidOpenUrlType == PromoCardOpenUrlType.BOTTOM_SHEET) {
                builder.setInitialActivityHeightPx(availableHeight)
            }

            builder.build().apply {
                // The URL is set on the Custom Tab's own intent, which is then started through the
                // result launcher.
                intent.data = Uri.parse(url)
                launcher.launch(intent)
            }
        } else {
            Framework.openLink(url)
        }
    }
}

private fun dispatchNullResult(onItemSelected: (String?) -> Unit) = onItemSelected(null)

/**
 * ItemWrapper's content runs in a BoxScope, which is passed on so the images can use
 * matchParentSize and align.
 */
@Composable
private fun renderItem(
    card: PromoCard,
    hideCard: Boolean,
    onButtonClick: () -> Unit,
    onItemSelected: (String?) -> Unit,
    closeCard: () -> Unit
) = ItemWrapper(
    endBrush = card.backgroundColor?.let {
        // A value parseColor cannot read, like a null colour, leaves the background unset.
        runCatching { SolidColor(Color(android.graphics.Color.parseColor(it))) }.getOrNull()
    },
    closable = card.closable(),
    onClick = onButtonClick,
    onDismiss = { onCloseClicked(card, closeCard, onItemSelected) }
) { renderContent(card, onButtonClick, this) }

private fun onCloseClicked(
    card: PromoCard,
    closeCard: () -> Unit,
    onItemSelected: (String?) -> Unit
) {
    // The close variant is tracked, if there is one, before the card is stored as closed.
    card.extraParams?.run { itemVariantClose }?.let { onItemSelected(it) }
    (closeCard)()
}

@Composable
private fun renderContent(card: PromoCard, onButtonClick: () -> Unit, boxScope: BoxScope) {
    // When this flag is set, the card shows only one full-width image, taking contentImageApp
    // before contentImage; otherwise the layered layout below is built.
    if (card.extraParams?.contentImageApp.toBoolean()) {
        (card.contentImageApp ?: card.contentImage).url()?.let {
            RemoteImage(
                url = it,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
    } else {
        (card.backgroundUrlMobile ?: card.backgroundUrl).let {
            // The background takes the mobile URL before the general one and is cropped to fill
            // the whole box.
            if (it != null) {
                RemoteImage(
                    url = it,
                    modifier = with(boxScope) { Modifier.matchParentSize() },
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The icon is pinned to the bottom-end corner and moved 16 dp inward, which matches the
        // column's end padding.
        card.icon.url()?.let {
            RemoteImage(
                url = it,
                modifier = with(boxScope) { Modifier.align(Alignment.BottomEnd) }
                    .offset(x = (-16).dp),
            )
        }
        // The text, image and button stack is drawn on top of the background and icon, with 16 dp
        // between items.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            card.titleText?.let {
                Text(it, style = Theme.typography.LM)
            }
            card.bodyText?.let {
                Text(
                    text = it,
                    style = Theme.typography.SM.copy(
                        color = Theme.colors.neutral.text02
                    )
                )
            }
            card.contentImage.url()?.let {
                RemoteImage(url = it)
            }
            // The button appears only when there is button text, but tapping the card through
            // ItemWrapper's onClick runs the same onButtonClick.
            card.buttonText?.let {
                ButtonBorder(
                    text = it,
                    trailingIconRes = R.drawable.gh_bracket_ic_external,
                    borderColor = Theme.colors.neutral.ui01,
                    contentColor = Theme.colors.base.interactionHighContrast,
                    onClick = onButtonClick
                )
            }
        }
    }
}
