/*
 * Shows a poll game's prize details and, once the call-to-action is tapped, an in-app browser on
 * the prize link. PrizePanelScreen collects the prize and theme state, loads the article whenever
 * articleId changes, and draws everything inside the poll theme. PrizeContent holds a remembered
 * webPanelVisible flag and chooses between PrizePanel and WebPanel. PrizePanel sets the flag to
 * true from its button, and WebPanel sets it back to false from its close label, so that flag is
 * the only thing switching the two views. The browser appears only while the state has a ctaLink,
 * so without one the prize panel stays even after a tap.
 */
package com.bradara.feature.pollgames.screens

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.close.IconCloseButton
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.pollgames.states.PrizeScreenState
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.feature.pollgames.vm.PrizeViewModel

/**
 * The outer Box is aligned top-end so the close button sits over the top-right corner of the
 * content. The inner column stacks from the bottom, so the text and button sit at the bottom of
 * the screen.
 */
@Composable
private fun PrizePanel(
    state: PrizeScreenState,
    info: PollInfo?,
    webPanelVisible: MutableState<Boolean>,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onCtaClick: (PollInfo?) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = UefaTheme.sizes.spacing.xl),
            verticalArrangement = Arrangement.Bottom,
        ) {

            // Weight 1f gives this column all the height left over by the text and button, so the
            // image fills the space above them.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(bottom = UefaTheme.sizes.spacing.l),
            ) {
                // With no image URL the weighted column stays empty and only acts as a spacer.
                state.mainMediaImageUrl?.let {
                    PrizeImage(note = it)
                }
            }

            // Headline is passed straight to Text, so it is non-null and always drawn; let only
            // names it.
            state.headline.let {
                Text(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    text = it,
                    style = UefaTheme.typography.xl_130_SystemBold,
                    color = UefaTheme.colors.neutral.text01
                )
            }

            // A null body becomes an empty Text instead of being skipped, unlike the summary
            // below.
            Text(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                text = state.body.orEmpty(),
                style = UefaTheme.typography.m_150_System,
                color = UefaTheme.colors.neutral.text01
            )

            // The extra-small gap is added only together with a summary, so no stray space is left
            // when there is none.
            state.summary?.let {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
                Text(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    text = it,
                    style = UefaTheme.typography.xs_150_System,
                    color = UefaTheme.colors.neutral.text02
                )
            }

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
            PrimaryButton(
                text = state.ctaText.resolveComposable(),
                iconRes = R.drawable.ic_go_outside,
                iconPosition = ButtonIconPosition.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UefaTheme.sizes.spacing.m),
                onClick = {
                    onCtaClick(info)
                    webPanelVisible.value = true
                }
            )
        }

        // Both back and close callbacks run on one tap, back first.
        IconCloseButton(
            modifier = Modifier.padding(
                top = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.m
            ),
            onClick = {
                onBackClick()
                onCloseClick()
            }
        )
    }
}

/**
 * The note parameter is the image URL, loaded asynchronously and cropped to fill the box, with a
 * fade laid over its lower edge.
 */
@Composable
private fun PrizeImage(note: String) {
    Box(Modifier.wrapContentSize()) {
        val thumbnail = rememberAsyncImagePainter(note)
        Image(
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            painter = thumbnail,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // matchParentSize makes the overlay take the image's size without affecting how the Box is
        // measured.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        0F to Color.Transparent,
                        0.8F to UefaTheme.colors.elevation.background.copy(alpha = 0f),
                        1F to UefaTheme.colors.elevation.background
                    )
                )
        )
    }
}

/**
 * Entry point for the prize screen, tying the prize view model to the poll games theme.
 */
@Composable
internal fun PrizePanelScreen(
    prizeViewModel: PrizeViewModel,
    pollGamesViewModel: PollGamesViewModel,
    articleId: String?,
    onClosePressed: () -> Unit
) {
    // This is kept as a State object rather than read through by, so it is handed on to
    // prizePanelContent unread.
    val state = prizeViewModel.state.collectAsStateWithLifecycle()
    val themeState by pollGamesViewModel.themeState.collectAsStateWithLifecycle()
    // Keyed on articleId, so the load runs on first composition and again whenever the id changes,
    // a null id included.
    LaunchedEffect(articleId) {
        prizeViewModel.loadArticle(articleId)
    }
    provideTheme(themeState) {
        // Error, loading or the prize of the home screen's current poll.
        prizePanelContent(state, prizeViewModel, pollGamesViewModel, onClosePressed)()
    }
}

/**
 * Switches between the prize details and the web view for the CTA link.
 */
@Composable
internal fun PrizeContent(
    state: PrizeScreenState,
    info: PollInfo?,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onCtaClick: (PollInfo?) -> Unit
) {
    // A plain remember keeps the flag across recompositions but not across a configuration change
    // or leaving composition, which resets it to the prize panel.
    val webPanelVisible = remember { mutableStateOf(false) }
    // Copied to a local val so the null check below smart-casts it to String.
    val ctaLink = state.ctaLink
    when {
        webPanelVisible.value && ctaLink != null -> {
            WebPanel(url = ctaLink, webPanelVisible = webPanelVisible)
        }
        else -> {
            PrizePanel(
                state,
                info,
                webPanelVisible,
                onBackClick,
                onCloseClick,
                onCtaClick
            )
        }
    }
}

/**
 * A header row with a close label, the link's host and a reload icon sits above the WebView. A
 * translucent loading overlay covers both while a page loads.
 */
@Composable
private fun WebPanel(url: String, webPanelVisible: MutableState<Boolean>) {
    val panelState = rememberWebViewState(url)
    val navigator = rememberWebViewNavigator()
    val loadingState = panelState.loadingState
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.DarkGray, shape = RectangleShape),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Row(
                modifier = Modifier.padding(UefaTheme.sizes.spacing.s),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clearing the flag makes PrizeContent show the prize panel again, and the web
                // state leaves composition with this panel.
                Text(
                    modifier = Modifier.clickable(onClick = { webPanelVisible.value = false }),
                    text = stringResource(R.string.got_prize_close),
                    style = UefaTheme.typography.s_130_SystemSemi,
                    color = Color.White,
                )

                // Weight 1f takes the space between the close label and the reload icon, so the
                // host is centred between them.
                Row(
                    modifier = Modifier
                        .weight(weight = 1f, fill = true),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier
                            .size(UefaTheme.sizes.spacing.s)
                            .padding(end = UefaTheme.sizes.spacing.xs3),
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        tint = Color.White,
                    )
                    Text(
                        text = Uri.parse(url).host ?: url,
                        style = UefaTheme.typography.xs2_110_SystemSemi,
                        color = Color.White,
                    )
                }

                Icon(
                    modifier = Modifier
                        .size(UefaTheme.sizes.spacing.l)
                        .clickable(onClick = { navigator.reload() }),
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            WebView(
                state = panelState,
                navigator = navigator,
                onCreated = {
                    it.settings.javaScriptEnabled = true
                }
            )
        }
        // Declared after the Column in the same Box, so the overlay draws on top of both the
        // header and the page. Any other loading state draws nothing.
        when (loadingState) {
            is LoadingState.Initializing,
            is LoadingState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.DarkGray.copy(alpha = .5f),
                            shape = RectangleShape
                        ),
                ) {
                    LoadingProgress()
                }
            }
            else -> {}
        }
    }
}
