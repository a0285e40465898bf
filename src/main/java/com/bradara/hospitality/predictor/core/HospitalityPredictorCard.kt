/*
 * Composables that draw a predictor card and its parts. HospitalityPredictorCard wraps its content
 * in ProvidePredictorLocals, so the theme index, repositories and predictor theme are in place. It
 * then passes HospitalityPredictorCardContent a MainViewModel scoped to the hosting activity.
 * CardTitle and CardWithText extend ColumnScope, so they must be called inside a Column. Each
 * gives its top part a weight(1f) share and leaves the bottom element at its natural height.
 * CardIcon and LoadingSpinner are small pieces used by these layouts.
 */
package com.bradara.hospitality.predictor.core

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.theme.currentDrawables
import com.bradara.hospitality.predictor.core.ui.HspText
import com.bradara.hospitality.predictor.core.ui.HspTextStyle
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

@Composable
fun ColumnScope.CardTitle() {
    // weight(1f) gives this column all height left after CardIcon is measured, so the two title
    // lines sit centred above the icon.
    Column(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HspText(text = stringResource(R.string.hspcore_card_title_line1))
        // The second line keeps the default text style but switches its colour to tertiary01,
        // setting it apart from the first line.
        HspText(
            text = stringResource(R.string.hspcore_card_title_line2),
            style = HspTextStyle().copy(color = Theme.colors.base.tertiary01))
    }
    CardIcon()
}

@Composable
fun ColumnScope.CardWithText() {
    // weight(1f) takes the leftover height, so the rounded text panel below keeps its natural
    // height at the bottom.
    Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
        HspText(text = stringResource(R.string.hspcore_card_title_line1))
    }
    Box(
        modifier = Modifier.background(
            color = Theme.colors.base.secondary02,
            shape = RoundedCornerShape(4.dp)
        ).padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Alignment is measured inside the 10dp top padding, so the 24dp icon starts 10dp down;
        // moving it up 22dp makes it span -12dp to 12dp, centred on the panel's top edge.
        CardIcon(Modifier.align(Alignment.TopCenter).size(24.dp).offset(y = -22.dp))
        // maxLines 3 with ellipsis caps the panel's height however long the string is.
        Text(
            stringResource(R.string.hspcore_card_text),
            style = Theme.typography.MR.copy(color = Theme.colors.neutral.text01),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Composable
fun CardIcon(modifier: Modifier = Modifier) {
    // A null contentDescription marks the logo as decorative for accessibility services.
    Image(painterResource(currentDrawables().logo), contentDescription = null, modifier)
}

/**
 * The default model is keyed to the activity as ViewModelStoreOwner, so cards in the same activity
 * share one MainViewModel; that activity must be an AppCompatActivity.
 */
@Composable
fun HospitalityPredictorCard(
    theme: ThemeConfig,
    themeIndex: Int,
    model: MainViewModel = viewModel<MainViewModel>(
        viewModelStoreOwner = LocalContext.current.activityContext() as AppCompatActivity
    ),
) {
    ProvidePredictorLocals(theme, themeIndex) {
        HospitalityPredictorCardContent(model, theme)
    }
}

@Composable
fun LoadingSpinner() {
    // fillMaxSize lets the spinner sit centred in whatever space the caller gives it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            Modifier.size(24.dp),
            color = Theme.colors.base.primary01,
            strokeWidth = 2.dp
        )
    }
}
