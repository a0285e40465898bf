/*
 * Renders the rules screen from page data of the RULES group, observed from the local database,
 * and asks the tutorial view model once to request fresh data through db and api. The first page
 * group supplies a tutorial card built from its first item. The second supplies the screen title,
 * a section heading and the list of rule items. A button under the tutorial card and another at
 * the end of the list both go through openRules, which records a screen event and then opens the
 * article named by the main view model's rulesTag, if one is set.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PageGroup
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.RemoteImage
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Position in the page list of the group whose block name becomes the title and heading, and whose
 * items fill the list.
 */
const val INDEX_CONTENT = 1
/**
 * Position in the page list of the group whose first item is shown as the tutorial card.
 */
const val INDEX_HEADER = 0

@Composable
fun HowToPlay(
    mainViewModel: MainViewModel,
    viewModel: TutorialViewModel,
    openArticle: (String) -> Unit,
    goBack: () -> Unit,
) {
    // Both repositories come from a composition local, so this screen uses whatever instances the
    // enclosing tree provides.
    val (db, api) = LocalRepositories.current

    // Starts as an empty list, so until the database emits, every getOrNull below yields null and
    // only the trailing button is shown.
    val data by db.pages().getPageDataChanged(PageGroup.Type.RULES).collectAsState(emptyList())

    // Keyed on Unit, so the request runs once when the screen enters composition, not on every
    // recomposition. Its results reach the UI through the flow observed above, not through a
    // return value.
    LaunchedEffect(Unit) { viewModel.request(db, api, PageGroup.Type.RULES) }

    // Both values come from the content group. With fewer than two groups, header and items are
    // both null.
    val header = data.getOrNull(INDEX_CONTENT)?.group?.blockName
    val items = data.getOrNull(INDEX_CONTENT)?.items

    ScreenContainer(
        vm = mainViewModel,
        screen = Screen.HowToPlay,
        titleText = header,
        onBack = goBack
    ) { innerPadding ->
        LazyColumn(contentPadding = PaddingValues(bottom = innerPadding)) {
            item {
                // Only the first item of the header group is used, and any further items in that
                // group are ignored.
                val tutorial = data.getOrNull(INDEX_HEADER)?.items?.getOrNull(0)
                if (tutorial != null) {
                    Column(
                        modifier = Modifier
                            .background(
                                color = Theme.colors.elevation.elevation01,
                                shape = RectangleShape
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        RemoteImage(
                            url = tutorial.img,
                            modifier = Modifier.fillMaxWidth(1f),
                            contentScale = ContentScale.FillWidth,
                        )

                        Column(
                            modifier = Modifier.padding(
                                start = 32.dp, end = 32.dp, top = 16.dp, bottom = 48.dp
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = tutorial.title,
                                textAlign = TextAlign.Center,
                                style = Theme.typography.XLB,
                            )

                            // The body text is skipped when content is null, empty or only
                            // whitespace, leaving just the title above the button.
                            if (!tutorial.content.isNullOrBlank()) {
                                Text(
                                    text = tutorial.content,
                                    modifier = Modifier.padding(top = 12.dp),
                                    textAlign = TextAlign.Center,
                                    style = Theme.typography.MR,
                                )
                            }

                            Spacer(Modifier.height(28.dp))

                            RulesButton(mainViewModel, openArticle)
                        }
                    }

                    // The heading is nested under the tutorial check, so it is not shown when
                    // there is no tutorial card, even if the content group has a name.
                    if (header != null) {
                        Text(
                            text = header,
                            modifier = Modifier
                                .padding(start = 32.dp, end = 32.dp, top = 36.dp)
                                .fillMaxWidth(1f),
                            textAlign = TextAlign.Center,
                            style = Theme.typography.XL2B,
                        )
                    }
                }
            }
            // A null item list gives a count of zero, so the lambda never runs in that case and
            // the non-null assertion below only runs when items exists.
            items(items?.size ?: 0) { index ->
                val item = items!![index]
                Column(
                    modifier = Modifier.padding(32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    RemoteImage(
                        url = item.img,
                        modifier = Modifier.fillMaxWidth(1f),
                    )
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(top = 28.dp),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.LM,
                    )

                    if (!item.content.isNullOrBlank()) {
                        Text(
                            text = item.content,
                            modifier = Modifier.padding(top = 12.dp),
                            textAlign = TextAlign.Center,
                            style = Theme.typography.MR,
                        )
                    }
                }
            }
            // This trailing button is added whether or not any data has loaded.
            item {
                Box(Modifier.padding(32.dp)) {
                    RulesButton(mainViewModel, openArticle)
                }
            }
        }
    }
}

/**
 * The click lambda is remembered with its three inputs as keys, so ButtonSolid receives the same
 * lambda instance across recompositions until one of them changes.
 */
@Composable
private fun RulesButton(mainViewModel: MainViewModel, openArticle: (String) -> Unit) {
    val trackingData = trackingData()
    val onClick = remember(trackingData, mainViewModel, openArticle) {
        { openRules(trackingData, mainViewModel, openArticle) }
    }

    ButtonSolid(
        textRes = R.string.gh_bracket_how_to_play_button,
        onClick = onClick,
    )
}

/**
 * Tracking runs before the null check, so a tap is recorded as a rules view even when rulesTag is
 * null and no article opens.
 */
fun openRules(
    trackingData: TrackingData,
    viewModel: MainViewModel,
    openArticle: (String) -> Unit
) {
    Framework.trackScreen(trackingData, Screen.Rules)
    viewModel.rulesTag?.let(openArticle)
}
