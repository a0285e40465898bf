/*
 * Wraps one remembered AdBannerView in Compose, binds it to an IAdBannerModel once it has been
 * laid out, and destroys its inner ad view when it leaves composition. AdBannerSection passes a
 * Boolean MutableState through AdBannerComponent to bind. Its value sets the top gap and picks the
 * status line. The status and targeting text show only while the view model's visibility flow is
 * true.
 */
package com.bradara.feature.core.ads.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.ads.views.AdBannerView
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AdBannerComponent(
    modifier: Modifier = Modifier,
    item: IAdBannerModel,
    viewModel: AdBannerViewModel = hiltViewModel(),
    state: MutableState<Boolean> = mutableStateOf(true),
) {
    val context = LocalContext.current
    val accessibilityLabel = stringResource(id = R.string.accessibility_label_advertisement)
    // Remembered so every recomposition reuses one view; the factory returns this instance, and
    // the dispose step destroys its inner ad view.
    val adView = remember { AdBannerView(context) }
    val visibility by viewModel.adVisibilityFlow.collectAsStateWithLifecycle()
    Box(modifier = modifier) {
        Column {
            // The update block runs after the factory and again on recomposition. doOnLayout waits
            // until the view is laid out, or runs at once if it already is, so bind may run more
            // than once.
            AndroidView(factory = { adView }, modifier = Modifier.fillMaxSize(), update = { bannerView ->
                bannerView.doOnLayout { bannerView.bind(item, state) }
            })
            if (visibility) {
                AdBannerStatusText(model = item, isLoaded = state.value)
            }
        }
        // Matches the outer Box's size, so accessibility services read one advertisement label
        // over the whole banner.
        Box(modifier = Modifier
            .matchParentSize()
            .semantics(mergeDescendants = false) {
                contentDescription = accessibilityLabel
            }
        )
    }
    // Keyed on Unit, so onDispose runs only when the component leaves composition; the reference
    // is then nulled so later reads find null, not the destroyed view.
    DisposableEffect(Unit) {
        onDispose {
            adView.adView?.destroy()
            adView.adView = null
        }
    }
}

@Composable
fun AdBannerStatusText(modifier: Modifier = Modifier, model: IAdBannerModel, isLoaded: Boolean) {
    Column {
        // False shows the failure message; true leaves only a small spacer above the targeting
        // line.
        if (!isLoaded) {
            Text(
                text = "Failed to load",
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
        } else {
            Spacer(Modifier.height(UefaTheme.sizes.spacing.xs))
        }
        // Targeting parameters of the banner, shown for inspection
        Text(
            text = "AdUnitId(${model.adUnitId}) TargetingPosition (${model.targetingPos}) Context(${model.context}) Sponsor (${model.sponsor}) CompetitionCode (${model.competitionCode})",
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_SystemSemi
        )
    }
}

@Composable
fun AdBannerSection(modifier: Modifier = Modifier, model: IAdBannerModel?, values: PaddingValues = PaddingValues(vertical = UefaTheme.sizes.spacing.m), state: MutableState<Boolean> = remember { mutableStateOf(true) }) {
    Column(modifier = modifier) {
        if (model != null) {
            // The top gap appears only while state is true, so it goes away on the next
            // recomposition after state turns false.
            if (state.value) Spacer(Modifier.height(values.calculateTopPadding()))
            AdBannerComponent(item = model, state = state)
        }
        // Added even when model is null, so the section still takes the bottom padding's height.
        Spacer(Modifier.height(values.calculateBottomPadding()))
    }
}
