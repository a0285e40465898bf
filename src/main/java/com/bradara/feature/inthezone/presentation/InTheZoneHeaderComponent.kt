/*
 * Builds a collapsing screen header from a HeaderUIModel: a media background with sponsor logo,
 * title and subtitle laid over its bottom-left corner, plus a high-contrast toolbar pinned above
 * it. The header's visible text is hidden from accessibility services, which instead read one
 * combined description set on the outer column. Both the overlay text and the toolbar take their
 * visibility values from the same scaffoldState.toolbarState.progress, so they change together as
 * the header collapses. Share and back taps are passed back to the caller's callbacks.
 */
package com.bradara.feature.inthezone.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.sponsored.sponsorLogo
import com.bradara.android.videoplayer.ui.compose.headerMediaContent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.CollapsingToolbarState

@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
fun CollapsingToolbarScope.InTheZoneHeader(
    scaffoldState: CollapsingToolbarScaffoldState,
    model: HeaderUIModel,
    onShareButtonClicked: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Null when there is no sponsor, so the description below gets no sponsor part; otherwise the
    // resource text and the name are joined directly, ending with a period.
    val sponsorPresentedBy = model.sponsorName?.let {
        val presentedBy = stringResource(id = R.string.core_lib_section_banner_presented_by)
        "$presentedBy$it."
    }
    val accessibilityRoleTitle = stringResource(id = R.string.accessibility_role_title)
    // Merged description read by accessibility services for the whole header
    val contentDescription = buildString {
        append(model.title)
        append(" ")
        append(model.subtitle)
        append(".")
        append(sponsorPresentedBy.orEmpty())
        append(accessibilityRoleTitle)
    }

    // road uses the same BottomCenter alignment in both states, so the header stays anchored at
    // the bottom while the collapsing layout changes its height.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .background(UefaTheme.colors.elevation.background)
            .road(whenCollapsed = Alignment.BottomCenter, whenExpanded = Alignment.BottomCenter)
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text column is drawn after the media inside the Box, so it sits on top of it,
        // aligned to the bottom-start corner.
        Box(modifier = Modifier.wrapContentSize()) {
            headerMediaContent(scaffoldState, model.headerMediaContent)

            // The alpha follows the toolbar's progress: fully opaque at 1 and invisible at 0, so
            // the overlay fades out as the header collapses.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomStart)
                    .alpha(scaffoldState.toolbarState.progress)
                    .padding(start = UefaTheme.sizes.spacing.m),
            ) {
                // The logo and both text lines are hidden from accessibility so their content is
                // read only once, through the merged description on the outer column.
                sponsorLogo(
                    Modifier.semantics(mergeDescendants = false) { invisibleToUser() },
                    model.sponsorLogoUrl,
                )

                AutoDownscaleText(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 10.dp)
                        .semantics(mergeDescendants = false) { invisibleToUser() },
                    text = model.title,
                    style = UefaTheme.typography.l_130_SystemBold.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    maxLines = 1,
                    color = UefaTheme.colors.neutral.text01,
                )

                // Both lines are limited to one line, and AutoDownscaleText is given the task of
                // fitting longer text.
                AutoDownscaleText(
                    modifier = Modifier
                        .wrapContentSize()
                        .semantics(mergeDescendants = false) { invisibleToUser() },
                    text = model.subtitle,
                    style = UefaTheme.typography.m_130_SystemSemi.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    maxLines = 1,
                    color = UefaTheme.colors.neutral.text01,
                )
            }
        }
    }

    // Called outside the Column and given pin(), so it is a separate child of the collapsing
    // toolbar scope and stays fixed while the header collapses.
    HighContrastToolbar(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .pin()
            .semantics(mergeDescendants = false, properties = {}),
        toolbarState = scaffoldState.toolbarState,
        shareUrl = model.shareUrl,
        title = "${model.title} ${model.subtitle}",
        onShareButtonClicked = onShareButtonClicked,
        onBackPressed = onBackPressed,
    )
}

/**
 * Shows the toolbar with the given title and a share action only when shareUrl is neither null nor
 * empty.
 */
@Composable
fun HighContrastToolbar(
    modifier: Modifier,
    toolbarState: CollapsingToolbarState,
    shareUrl: String?,
    title: String?,
    onShareButtonClicked: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The share action is only offered when there is something to share
    val actions = if (!shareUrl.isNullOrEmpty()) listOf(ToolbarAction.Icon.Share) else emptyList()
    // The Float passed here is 1 minus progress: 0 when the header is expanded (progress 1) and 1
    // when it is collapsed (progress 0), the reverse of the overlay's alpha.
    GlobalToolbar(
        modifier = modifier,
        type = ToolbarType.HIGH_CONTRAST_TOOLBAR,
        title = title,
        // The toolbar's Float parameter is its title's alpha.
        elevation = 1 - toolbarState.progress,
        list = actions,
        onActionTap = { action ->
            when (action) {
                // The null check passes the URL to the callback only when it exists; any action
                // other than Share calls onBackPressed.
                ToolbarAction.Icon.Share -> shareUrl?.let(onShareButtonClicked)
                else -> onBackPressed()
            }
        },
    )
}
