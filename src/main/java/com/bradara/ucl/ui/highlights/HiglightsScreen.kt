/*
 * Builds the login-priming screen for highlights: a themed, cropped background image, a toolbar
 * with a back action and a logo, and a bottom block with a label, a title and a login button. The
 * outer composable gets its view model from Hilt and registers a lifecycle observer for screen
 * tracking, which is removed when the effect is disposed. Toolbar taps go through
 * ToolbarActionHandler. Both the small play icon and the primary button call the view model's
 * login handler.
 */
package com.bradara.ucl.ui.highlights

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.ToolbarWithContent
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

/**
 * Lays out the bottom content block with large horizontal spacing; onClick is shared by the icon
 * and the button, so both trigger the same action.
 */
@Composable
fun HighlightsScreen(onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.l,
            end = UefaTheme.sizes.spacing.l
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Padding is applied after size, so it sits inside the 20 dp box and leaves 16 dp for
            // the icon. The clickable modifier comes after the padding and so covers only that
            // inner area.
            androidx.compose.foundation.Image(
                painter = loadPainter(R.drawable.ic_play_highlights),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 4.dp)
                    .clickable(onClick = onClick)
            )
            Text(
                text = stringResource(R.string.all_stories_tab_highlights),
                modifier = Modifier.wrapContentWidth(),
                color = UefaTheme.colors.brand.accent01,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
        }
        // The title gets up to five lines and a minimum text size of 6 sp, so long translations
        // can shrink instead of being cut off at the usual size.
        AutoDownscaleText(
            text = stringResource(R.string.login_highlights_title),
            modifier = Modifier.fillMaxWidth(),
            maxLines = 5,
            style = UefaTheme.typography.xl_130_SystemBold,
            minTextSize = 6.sp,
            color = UefaTheme.colors.neutral.text01
        )
        // The 60 dp bottom padding keeps the button clear of the screen's lower edge.
        PrimaryButton(
            text = stringResource(R.string.login_button_highlights),
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UefaTheme.sizes.spacing.l, bottom = 60.dp),
        )

    }
}

/**
 * Entry composable. The Hilt default lets callers omit the model, while tests or previews can pass
 * one in.
 */
@Composable
fun HiglightsScreen(model: HighlightsLoginViewModel = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old registration before adding a
    // fresh one. Because a new observer is brought up to the current state, it still receives
    // ON_CREATE when the owner is already created.
    DisposableEffect(lifecycleOwner) {
        val observer = LoginPrimingObserver(model)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returned as the effect result, so leaving composition removes the observer and it does
        // not outlive the screen.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // Not keyed, so the theme is read once while this composable stays in composition, and later
    // changes to model.theme are ignored.
    val theme = remember { model.theme }
    provideTheme(theme) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(model.backgroundResId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithContent(
                modifier = Modifier
                    .systemBarsPadding()
                    .height(UefaTheme.sizes.spacing.xl),
                list = listOf(ToolbarAction.Icon.Back, ToolbarAction.Icon.NoAction),
                onActionTap = remember(model) {
                    val handler = ToolbarActionHandler(model)
                    val onTap: (ToolbarAction) -> Unit = { action -> handler(action.actionType) }
                    onTap
                },
                content = {
                    Image(
                        painter = painterResource(model.logoResId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            )
            // Takes all remaining vertical space so the highlights block is pushed to the bottom
            // under the toolbar.
            Spacer(modifier = Modifier.weight(
                weight = 1f,
                fill = true))
            HighlightsScreen(model::onLoginButtonClick)
        }
    }
}
