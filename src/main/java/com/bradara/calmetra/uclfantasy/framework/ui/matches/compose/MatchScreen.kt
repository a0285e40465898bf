/*
 * Builds the matches screen in Compose: a collapsing top app bar over a header image with an
 * overflow menu, then a column holding an optional sponsor banner, a banner ad, and either a
 * placeholder or the rounds pager. MatchScreen reads menu items and rounds from MatchesViewModel's
 * uiState and the ad unit id from FantasyViewModel's store. Sponsor, tracking and inset values
 * come from composition locals. User actions leave the screen only through its callback
 * parameters. Sponsor color strings are turned into Compose colors by toSafeComposeColor, which
 * falls back to a color resource when parsing throws.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Scaffold
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.helper.ads.generateRandom16DigitUInt
import com.bradara.calmetra.uclfantasy.framework.ui.splash.PlaceholderContent
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalSponsorInfo
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTrackScreenParams
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalTracking
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ImpressionProvider
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Hosts a classic AdView inside Compose through AndroidView, with a fixed 50dp height that matches
 * the standard BANNER size of 320x50.
 */
@SuppressLint("MissingPermission")
@Composable
fun GoogleAd(modifier: Modifier = Modifier, adUnitId: String) {
    // This bundle is rebuilt on every recomposition, but only the factory lambda reads it. The
    // factory runs once when the view is created, so only the first correlator value reaches an ad
    // request. The random value is widened to ULong and sent as its decimal string.
    val customTargeting = Bundle().apply {
        putString(
            "correlator",
            generateRandom16DigitUInt().toULong().toString()
        )
    }

    AndroidView(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        factory = { context ->
            AdView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Gives the AdView a generated unique id, since a view created in code has none by
                // default.
                id = View.generateViewId()

                setAdSize(AdSize.BANNER)
                setAdUnitId(adUnitId)
                // The request carries the custom targeting pair "pos"="top", and it attaches the
                // correlator bundle as network extras for the AdMob adapter.
                val adRequest = AdManagerAdRequest.Builder()
                    .addCustomTargeting("pos", "top")
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, customTargeting)
                    .build()
                // The ad loads inside the factory and no update block is given. A later change to
                // adUnitId on recomposition therefore neither changes the unit nor loads a new ad.
                loadAd(adRequest)
            }
        }
    )
}

/**
 * Shows the matches screen. When the view model has no rounds yet, a placeholder takes the place
 * of the pager.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchScreen(
    matchesViewModel: MatchesViewModel = hiltViewModel(),
    fantasyViewModel: FantasyViewModel = hiltViewModel(),
    onMatchClick: (MatchItemUiModel.MatchItem) -> Unit = {},
    onMenuItemClick: (MenuItemEnum) -> Unit = {},
    onSponsorClick: (String) -> Unit = {},
    onRoundChange: (Int) -> Unit = {},
    onPageChange: (Int) -> Unit = {},
) {
    val themColors = theme
    // The typography override is applied only inside the app bar subtree, through the
    // MaterialTheme wrapper below. It maps titleLarge and headlineSmall to the theme's collapsed
    // and expanded header styles.
    val customTypography = Typography(
        titleLarge = themColors.typography.headerTitle,
        headlineSmall = themColors.typography.headerTitleExpanded
    )
    // rememberSaveable keeps the open or closed state of the overflow menu across configuration
    // changes and process recreation.
    var menuExpanded by rememberSaveable { mutableStateOf(false) }
    val uiState by matchesViewModel.uiState.collectAsState()
    val sponsor = LocalSponsorInfo.current
    // The same scroll behavior is handed to both the app bar and MatchesPager. Scrolling inside
    // the pager can therefore drive the bar's collapse.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // matchParentSize makes the header image follow the Box's size, so the background
                // keeps covering the bar as it collapses and expands.
                Image(
                    painter = rememberSafeAsyncImagePainter(model = R.drawable.uclfantasy_bg_appbar_common_header),
                    contentDescription = "Header",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )

                MaterialTheme(typography = customTypography) {
                    CollapsingAppBarWithBackgroundImage(
                        title = getTranslation("matches", "Matches"),
                        backgroundImage = rememberSafeAsyncImagePainter(model = R.drawable.uclfantasy_bg_appbar_common_header),
                        scrollBehavior = scrollBehavior,
                        windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                        navigationIcon = {},
                        actions = {
                            ActionIconButton(painter = painterResource(R.drawable.uclfantasy_ic_round_more_vert_24)) {
                                menuExpanded = true
                            }
                            DropdownMenu(
                                expanded = menuExpanded,
                                onDismissRequest = { menuExpanded = false },
                                containerColor = colorResource(R.color.uclfantasy_white),
                            ) {
                                // An item whose data is null only closes the menu without calling
                                // onMenuItemClick. An item with data fires the callback and then
                                // closes the menu.
                                uiState.menuItems.forEach { option ->
                                    DropdownMenuItem(
                                        onClick = {
                                            option.data?.let { onMenuItemClick(it) }
                                            menuExpanded = false
                                        }
                                    ) {
                                        Text(
                                            text = option.label,
                                            modifier = Modifier
                                                .padding(vertical = 12.dp)
                                                .fillMaxWidth(),
                                            color = colorResource(R.color.uclfantasy_text01_on_light),
                                            textAlign = TextAlign.Left,
                                            style = uclTheme.typography.SR
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }
        },
        backgroundColor = themColors.colors.elevation.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The banner appears only when LocalSponsorInfo provides a sponsor. It is passed
            // isPreview = true, which makes PresentedBySponsor skip its impression tracking call.
            if (sponsor != null) {
                PresentedBySponsor(sponsor = sponsor, isPreview = true) { onSponsorClick(it) }
            }

            Box(modifier = Modifier.padding(vertical = 16.dp)) {
                // A null adUnitId is replaced by an empty string before it reaches the AdView.
                GoogleAd(adUnitId = fantasyViewModel.store.adUnitId ?: "")
            }

            // This block and the next have opposite conditions, so exactly one of the placeholder
            // and the pager is visible. They cross-fade when rounds switch between empty and
            // non-empty.
            AnimatedVisibility(
                uiState.rounds.isEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                PlaceholderContent()
            }

            AnimatedVisibility(
                uiState.rounds.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The callbacks are passed on as method references, and the default selected id
                // from uiState tells the pager which round to start on.
                MatchesPager(
                    uiState.rounds,
                    uiState.defaultSelectedMdId,
                    onMatchClick::invoke,
                    onRoundChange::invoke,
                    onPageChange::invoke,
                    scrollBehavior
                )
            }
        }
    }
}

/**
 * Draws a full-width clickable sponsor banner with intro text beside a centered logo. It reports a
 * header banner impression through ImpressionProvider when one is seen.
 */
@Composable
fun PresentedBySponsor(
    sponsor: Sponsor,
    isPreview: Boolean = false,
    onClick: (String) -> Unit
) {
    val logoSpacing = 8.dp
    val logoWidth = 72.dp
    val track = LocalTracking.current
    val screenParams = LocalTrackScreenParams.current
    // Impression tracking is active only when the screen params are not empty. Even then, a seen
    // banner is reported only when it is not a preview and a tracker is provided.
    ImpressionProvider(
        onImpression = {
            if (!isPreview && track != null) {
                track?.trackSponsorBannerImpression(
                    CalmeTraTracking.BannerCreativeSlot.Header,
                    screenParams
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        isImpressionTrackingActive = !screenParams.isEmpty
    ) {
        val bannerHeight = dimensionResource(R.dimen.uclfantasy_ps5_banner_height)
        // backgroundColor is always parsed, and an unparsable value falls back to the ps5
        // background color resource.
        val parsedBgColor = sponsor.backgroundColor.toSafeComposeColor(R.color.uclfantasy_ps5_bg_color)
        // A null secondaryColor skips parsing and ends in the theme's text01 color. A non-null but
        // unparsable value instead becomes transparent, the default fallback, because it is not
        // null.
        val parsedLabelColor = sponsor.secondaryColor?.toSafeComposeColor()
        Box(
            modifier = Modifier
                .height(bannerHeight)
                .fillMaxWidth()
                .background(parsedBgColor, RectangleShape)
                .clickable { onClick(sponsor.hyperLink) }
        ) {
            // Both the text and the logo are centered in the Box. The offset moves the text's
            // center 80dp left of the banner's center, from 72dp of logo width plus 8dp of
            // spacing.
            Text(
                text = sponsor.introText,
                color = parsedLabelColor ?: uclTheme.colors.neutral.text01,
                style = theme.typography.XS2,
                // Shifted left by the logo width plus spacing so the text sits beside the logo
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = -(logoWidth + logoSpacing))
            )

            // The logo is 40dp tall and 72dp wide, and it stays centered, so its left edge sits
            // 36dp left of the banner's center.
            Box(modifier = Modifier.align(Alignment.Center)) {
                Image(
                    painter = rememberSafeAsyncImagePainter(
                        model = sponsor.imageUrl
                    ),
                    contentDescription = "Sponsor logo",
                    modifier = Modifier
                        .height(40.dp)
                        .width(logoWidth)
                )
            }
        }
    }
}

@Composable
@Preview
fun PresentedBySponsorPreview() {
    // The preview uses a sponsor whose strings are blank apart from "Presented by", with a click
    // handler that does nothing. It keeps isPreview at its default of false.
    PresentedBySponsor(sponsor = Sponsor("", "Presented by", "", "", null, null, null, null)) {}
}

/**
 * Parses with android.graphics.Color.parseColor, which accepts #RRGGBB, #AARRGGBB and a small set
 * of color names. For example, "#FF0000" gives opaque red, while "abc" throws and returns the
 * fallback resource color. The function is composable only because colorResource needs a
 * composition.
 */
@Composable
fun String.toSafeComposeColor(@ColorRes fallbackColorRes: Int = android.R.color.transparent): Color {
    return try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: Exception) {
        colorResource(fallbackColorRes)
    }
}

@Composable
@Preview
fun PreviewMatchScreen() {
    // The trailing lambda binds to the last function parameter, onPageChange, and the view models
    // come from hiltViewModel defaults.
    MatchScreen() {

    }
}
