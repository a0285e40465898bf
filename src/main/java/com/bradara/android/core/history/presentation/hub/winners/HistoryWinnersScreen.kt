/*
 * Renders the winners tab of the history hub. HistoryWinnersContent applies the hub theme and
 * picks what to draw from the view model's state. HistoryWinnersList lays out the loaded rows, and
 * WinnersCardHeader draws one winner row. Rows come from HistoryWinnersScreenDataModel.data and
 * are either winner headers or ad banners. Tapping a winner row calls back into
 * HistoryWinnersViewModel.onTeamClick.
 */
package com.bradara.android.core.history.presentation.hub.winners

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.history.components.HistoryDivider
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

/**
 * The state is collected with collectAsStateWithLifecycle, so collection is paused while the
 * screen's lifecycle is below STARTED. By default the view model comes from Hilt, scoped to the
 * nearest ViewModelStoreOwner.
 */
@Composable
fun HistoryWinnersContent(
    generalScreenData: HistoryScreenGeneralData,
    viewModel: HistoryWinnersViewModel = hiltViewModel()
) = provideTheme(generalScreenData.theme) {
    // Loading shows the progress indicator and an error the hub's error content; only a loaded
    // list is drawn.
    when (val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
        is UIState.Success -> HistoryWinnersList(viewModel, uiState.data)
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> PkAppError(modifier = Modifier.fillMaxSize(), data = generalScreenData.errorData)
    }
}

/**
 * with opens the theme's spacing values, so m below refers to UefaTheme.sizes.spacing.m.
 */
@Composable
internal fun HistoryWinnersList(
    viewModel: HistoryWinnersViewModel,
    dataModel: HistoryWinnersScreenDataModel,
) = with(UefaTheme.sizes.spacing) {
    LazyColumn(
        modifier = Modifier
            .padding(
                start = m,
                top = m,
                end = m,
            )
    ) {
        // The divider test uses the last index of the whole list, including banners. With three
        // rows, indices 0 and 1 get a divider and index 2 does not, even if index 2 is a banner.
        // Rows of any other type draw nothing.
        itemsIndexed(dataModel.data) { index, item ->
            when (item) {
                is HistoryWinnersCardHeaderViewModel -> WinnersCardHeader(
                    viewModel = item,
                    showDivider = index != dataModel.data.lastIndex,
                    onClick = viewModel::onTeamClick
                )

                is HistorySrpBannerImpl -> {
                    // This horizontal m is added to the list's own start and end inset, so the
                    // banner sits 2×m in from the list's outer bounds.
                    AdBannerComponent(
                        modifier = Modifier.padding(horizontal = m),
                        item = item.adBanner
                    )
                }
            }
        }
    }
}

/**
 * Draws one winner row inside a Column, so the optional divider stacks below the row.
 */
@Composable
fun WinnersCardHeader(
    viewModel: HistoryWinnersCardHeaderViewModel,
    showDivider: Boolean,
    onClick: (String, String?) -> Unit
) = Column {
    // The whole row is the tap target. The header is passed as the first argument, which
    // onTeamClick treats as the team id, and the label is passed as the competition id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = UefaTheme.sizes.spacing.xs)
            .clickable { onClick(viewModel.header, viewModel.label) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // The logo request is built from the current context with the shared builder, using only
        // the logo URL as data.
        val request = context.newImageRequestBuilder()
            .data(viewModel.logo.logoUrl)
            .build()

        // The logo is clipped to a 40dp circle, and Fit scales the whole image so it stays visible
        // inside it.
        Image(
            painter = rememberAsyncImagePainter(
                model = request
            ),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )

        // weight(1f) gives the name all the remaining width, which pushes the subheader and trophy
        // to the row's end edge.
        Text(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.s)
                .weight(1f),
            text = viewModel.name,
            style = UefaTheme.typography.s_130_SystemSemi,
            color = UefaTheme.colors.neutral.text01
        )

        Text(
            modifier = Modifier
                .padding(end = UefaTheme.sizes.spacing.s),
            text = viewModel.subheader,
            style = UefaTheme.typography.xs_150_System,
            color = UefaTheme.colors.neutral.text01
        )

        // The trophy's model is a resource id rather than a URL, and it loads through the same
        // async painter.
        Image(
            painter = rememberAsyncImagePainter(
                model = viewModel.getTrophyResId(),
            ),
            contentDescription = null,
            modifier = Modifier.size(UefaTheme.sizes.spacing.l)
        )
    }

    if (showDivider) {
        HistoryDivider()
    }
}
