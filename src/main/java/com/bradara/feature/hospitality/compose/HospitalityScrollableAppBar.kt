/*
 * Builds the hospitality screen's collapsing header inside a CollapsingToolbarScope.
 * HospitalityScrollableAppBar reads the toolbar progress from the scaffold state, where 1 is fully
 * expanded and 0 is fully collapsed. As the bar expands, the background image and the centred
 * title block fade in and the small collapsed title fades out, so only one set of titles is fully
 * visible at either end. HeaderBackground and HospitalityToolbar are layers of this header. The
 * toolbar stays pinned and sends its action taps to the two callbacks.
 */
package com.bradara.feature.hospitality.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.LocalAppBarConfig

/**
 * Header background with a parallax effect and an optional background image.
 */
@Composable
internal fun CollapsingToolbarScope.HeaderBackground(
    modifier: Modifier,
    topInset: Dp,
    backgroundImage: Int?
) {
    // The height is the status bar inset plus topInset. parallax(0.2f) makes this layer move at a
    // different rate from the rest of the header as the bar collapses.
    val imageModifier = modifier
        .windowInsetsTopHeight(WindowInsets.statusBars.add(WindowInsets(top = topInset)))
        .parallax(0.2f)

    Box(imageModifier) {
        // When the resource is null, the Box stays empty but still takes up the header height.
        // FillBounds stretches the image to fill the box without keeping its aspect ratio.
        backgroundImage?.let { image ->
            Image(
                painter = rememberAsyncImagePainter(model = image),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Collapsing app bar: the expanded title block fades out while the collapsed title fades in.
 */
@Composable
internal fun CollapsingToolbarScope.HospitalityScrollableAppBar(
    state: CollapsingToolbarScaffoldState,
    expandedTitle: String,
    collapsedTitle: String,
    subtitle: AnnotatedString,
    backgroundImage: Int?,
    onBackPressed: () -> Unit,
    config: AppBarConfig? = null,
    onChangePassType: () -> Unit,
) {

    // An explicit config takes precedence over the scaffold's LocalAppBarConfig.
    val finalConfig = config
        ?: LocalAppBarConfig.current

    // Every alpha and both title lerps below read this progress, so they change together as the
    // user scrolls.
    val pinnedState = state.toolbarState

    // The background fades with progress. Its inset adds regular spacing on top of the app bar height.
    HeaderBackground(
        modifier = Modifier.alpha(pinnedState.progress),
        topInset = (finalConfig.appbarHeight + UefaTheme.sizes.spacing.m),
        backgroundImage = backgroundImage
    )

    // This is the expanded title block. road moves it from bottom-start when collapsed to centre
    // when expanded, and the top padding keeps it below the collapsed app bar height.
    Column(
        modifier = Modifier
            .alpha(pinnedState.progress)
            .road(Alignment.BottomStart, Alignment.Center)
            .padding(top = finalConfig.collapsedAppbarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This alpha multiplies with the Column's alpha, so at progress 0.5 the text draws at
        // about 0.25 and fades faster than the background.
        Text(
            text = expandedTitle,
            modifier = Modifier
                .alpha(pinnedState.progress)
                .fillMaxWidth(),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xl_130_SystemBold,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs3))
        Text(
            text = subtitle,
            modifier = Modifier
                .alpha(pinnedState.progress)
                .fillMaxWidth(),
            color = UefaTheme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.s_150_System,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
    }

    // This is the collapsed title layer, with alpha 1 - progress, so at progress 0.25 it draws at
    // 0.75. The two PaddingValues follow the same collapsed-then-expanded order as the alignments,
    // so the extra 48dp start inset belongs to the collapsed position.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(1 - pinnedState.progress)
            .road(
                Alignment.CenterStart,
                Alignment.BottomStart,
                PaddingValues(start = UefaTheme.sizes.spacing.m + 48.dp, top = finalConfig.titleVerticalPadding),
                PaddingValues(start = UefaTheme.sizes.spacing.m, bottom = 40.dp)
            )
            .background(Color.Unspecified, shape = RectangleShape)
            .height(finalConfig.collapsedAppbarHeight)
    ) {
        // The font size and line height come from the config's lerp helpers fed with progress, so
        // this title changes size during the scroll as well as fading.
        Text(
            text = collapsedTitle,
            modifier = Modifier.align(Alignment.CenterStart),
            color = UefaTheme.colors.neutral.text01,
            fontSize = finalConfig.lerpTitleSize(pinnedState.progress),
            lineHeight = finalConfig.lerpLineHeight(pinnedState.progress),
            style = UefaTheme.typography.l_130_SystemBold,
        )
    }
    // It is emitted last, so the pinned toolbar is laid out and drawn above the title layers.
    HospitalityToolbar(onBackPressed, onChangePassType)
}

/**
 * Pinned toolbar of the hospitality app bar.
 *
 * @param onBackPressed called on back navigation
 * @param onChangePassType called when the pass type should be changed
 */
@Composable
internal fun CollapsingToolbarScope.HospitalityToolbar(
    onBackPressed: () -> Unit,
    onChangePassType: () -> Unit,
) {
    // pin keeps the toolbar fixed while the rest of the header collapses. The handler is
    // remembered for each pair of callbacks. CHANGE_PASS_TYPE calls onChangePassType, and any
    // other action calls onBackPressed.
    GlobalToolbar(
        modifier = Modifier
            .pin(),
        type = ToolbarType.REGULAR_TOOLBAR,
        list = listOf(ToolbarAction.Icon.CHANGE_PASS_TYPE),
        onActionTap = remember(onBackPressed, onChangePassType) {
            { action: ToolbarAction ->
                if (action == ToolbarAction.Icon.CHANGE_PASS_TYPE) onChangePassType() else onBackPressed()
            }
        }
    )
}
