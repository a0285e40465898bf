/*
 * Renders one game card of a rail. Item derives the card's state (enabled flag, background colors,
 * sponsor lookup, whether the game opens in-app) and its tracking, then ItemContent draws it
 * inside a competition-specific theme. A single track lambda sends an impression when given null
 * and a click otherwise. onClick tracks "Play now" and then opens the game through CalmeTra or an
 * ACTION_VIEW intent. Impressions are deferred: ImpressionProvider only sets a remembered flag,
 * and an effect sends the event once that flag and vm.sponsorsLoaded are both true, so the sponsor
 * code can be attached.
 */
package com.bradara.calmetra.ui.rail

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.getCompetitionName
import com.bradara.calmetra.core.library.getCompetitionTheme
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.api.responses.RailItem
import com.bradara.calmetra.core.library.parseColor
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.ui.shared.components.ImpressionProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalParams
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import org.json.JSONObject

@Composable
fun Item(
    data: RailItem,
    index: Int,
    fullWidth: Boolean,
    vm: RailViewModel
) {
    val context = LocalContext.current
    // If LocalParams provides anything other than Params, this cast throws during composition.
    val params = LocalParams.current as Params
    val isEnabled = data.gameStatus == RailItem.Status.ENABLED.value
    // A non-empty sponsorTags is the lookup key. A null or empty value falls back to gameApiName.
    val sponsorKey = data.sponsorTags?.takeIf { it.isNotEmpty() } ?: data.gameApiName
    // Keyed on vm.sponsors, so the lookup reruns when the sponsor data changes. A card composed
    // before sponsors arrive can then pick its sponsor up later.
    val sponsor = remember(vm.sponsors) { vm.searchSponsor(sponsorKey) }
    // Keeps only the non-blank background colors, in order. For example, set colorBackground1 and
    // colorBackground3 with a blank colorBackground2, and the list has two entries, which
    // ItemContent turns into a gradient. The list is not remembered, so it is rebuilt on every
    // recomposition.
    val colors = mutableListOf<Color>().apply {
        data.colorBackground1?.takeIf { it.isNotBlank() }?.let { add(Color(it.parseColor())) }
        data.colorBackground2?.takeIf { it.isNotBlank() }?.let { add(Color(it.parseColor())) }
        data.colorBackground3?.takeIf { it.isNotBlank() }?.let { add(Color(it.parseColor())) }
    }
    // Decides whether onClick opens the game through CalmeTra or an external URL. It also decides
    // whether the button shows the external-link icon.
    val integrated = CalmeTraUtil.isIntegratedGameComponent(data.gameApiName, "Game")
    // A null action tracks an impression, any other value a click
    val track = { competitionAction: String? ->
        val code = sponsor?.optString("code")?.takeIf { it.isNotBlank() }
        val event = if (competitionAction == null) {
            CalmeTraTracking.ProductEvent.Impression
        } else {
            CalmeTraTracking.ProductEvent.Click
        }
        CalmeTraTracking.trackProduct(
            context = context,
            event = event,
            itemParams = CalmeTraTracking.Product(
                matchId = params.roundId ?: "ucl-unknown",
                name = "Gaming Hub - ${data.trackingId}",
                category = "calmetra",
                category2 = if (code != null) "sponsored" else null,
                category3 = code,
                clickArea = competitionAction,
                variant = null,
                brand = data.competitionId.getCompetitionName(),
                list = params.list ?: "-",
                index = index
            ),
            bundle = params.screenParams
        )
    }
    // The click is tracked before the game is opened. runCatching keeps an exception from
    // startActivity from escaping the click handler. The trailing Unit gives the lambda the () ->
    // Unit type ItemContent expects.
    val onClick = {
        track("Play now")
        if (integrated) {
            CalmeTra.open(data.gameApiName, null)
        } else {
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, data.url?.let { Uri.parse(it) })) }
        }
        Unit
    }
    // Set to true by ImpressionProvider. It is also passed to ItemContent as impressionVisible.
    var impression by remember { mutableStateOf(false) }
    // The effect restarts whenever either key changes, and it tracks only when both are true. An
    // impression seen before sponsors load is therefore sent later, with the sponsor code.
    LaunchedEffect(impression, vm.sponsorsLoaded) {
        if (impression && vm.sponsorsLoaded) {
            track(null)
        }
    }
    // The theme comes from the item's competition, so the Theme shapes, colors and typography used
    // in ItemContent follow that competition.
    ThemeProvider(data.competitionId.getCompetitionTheme()) {
        ImpressionProvider(
            onImpression = { impression = true }
        ) { ItemContent(fullWidth, colors, isEnabled, onClick, data, sponsor, impression, integrated) }
    }
}

@Composable
private fun ItemContent(
    fullWidth: Boolean,
    colors: MutableList<Color>,
    isEnabled: Boolean,
    onClick: () -> Unit,
    item: RailItem,
    sponsor: JSONObject?,
    impressionVisible: Boolean,
    integrated: Boolean
) = with(Theme) {
    // One color gives a solid fill, and two or three give a linear gradient. With no colors the
    // fill is transparent, so only the background image, if any, shows.
    val brush = when {
        colors.size == 1 -> SolidColor(colors.first())
        colors.isNotEmpty() -> Brush.linearGradient(colors)
        else -> SolidColor(Color.Transparent)
    }
    // The card is either full width or a fixed 248dp, and always 332dp tall. clip comes before
    // background so the fill follows the rounded shape. A disabled item is not clickable.
    Box(
        modifier = Modifier
            .then(if (fullWidth) Modifier.fillMaxWidth(1f) else Modifier.width(248.dp))
            .height(332.dp)
            .clip(shapes.l)
            .background(brush)
            .clickable(enabled = isEnabled, onClick = onClick)
    ) {
        // Drawn over the brush and cropped to fill the card.
        item.bgImageMobile?.let { bg ->
            RemoteImage(bg, ContentScale.Crop, Modifier.fillMaxSize())
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 12.dp)
        ) {
            Sponsor(sponsor, impressionVisible)
            // weight(1f) gives this image the column's leftover height. aspectRatio(1f) keeps it
            // square, so it shrinks when the text below needs more room.
            RemoteImage(
                item.frontSmallImage,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .align(Alignment.CenterHorizontally)
            )
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val logo = item.competitionLogo
                // The logo and its 6dp gap are added only for a non-empty logo, so the title then
                // starts at the row's edge.
                if (!logo.isNullOrEmpty()) {
                    RemoteImage(
                        item.competitionLogo,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(Modifier.size(6.dp))
                }
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.titleText.orEmpty(),
                    style = typography.XLM
                )
            }
            item.mobileBodyText?.let { text ->
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = text,
                    style = typography.SR.copy(
                        color = Theme.colors.neutral.text02
                    )
                )

            }

            Spacer(Modifier.size(8.dp))
            // This row repeats the card's onClick with its own clickable. Taps on the button are
            // handled here rather than by the card's clickable.
            Row(
                modifier = Modifier
                    .clickable(enabled = isEnabled, onClick = onClick)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The external icon appears only for enabled games that open outside the app
                // through the URL intent.
                if (!integrated && isEnabled) {
                    Icon(
                        painter = painterResource(R.drawable.gh_core_ui_rail_ic_external),
                        contentDescription = null,
                        tint = Theme.colors.base.interaction
                    )
                    Spacer(Modifier.size(8.dp))
                }
                // An enabled button uses the interaction color. A disabled one falls back to the
                // neutral text color.
                Text(
                    text = item.buttonText.orEmpty(),
                    style = typography.SM.copy(
                        color = if (isEnabled) Theme.colors.base.interaction else Theme.colors.neutral.text01
                    )
                )
            }
        }
    }
}
