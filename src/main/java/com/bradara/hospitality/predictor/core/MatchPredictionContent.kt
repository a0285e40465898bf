/*
 * Draws the match prediction sheet. It shows either the rules screen or a background image under a
 * column. The column holds a header, half-time and full-time score sections, a save button, an
 * optional locked-match notice and the user-id dialog. The caller owns all UI state: the four
 * score field states, rules visibility, the dialog flag and userIdState. This composable only
 * reads them and writes them back from callbacks, so each write recomposes it with new values.
 * Saving either marks userIdState and starts a CalmeTra login, or hands control to onYourIdClick,
 * depending on isSaveEnabled.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.theme.currentDrawables
import com.bradara.hospitality.predictor.core.ui.MatchSection
import com.bradara.hospitality.predictor.core.ui.renderHeader
import com.bradara.hospitality.predictor.core.ui.renderSaveButton
import com.bradara.hospitality.predictor.core.ui.showUserIdDialog
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

/**
 * Mostly forwards its parameters to child renderers under other names, such as canEdit arriving as
 * isLoggedIn in the header and isPredicted in the save button, so check both sides when changing
 * one.
 */
@Composable
@Suppress("LongParameterList")
fun MatchPredictionContent(
    rulesVisible: MutableState<Boolean>,
    viewModel: MainViewModel,
    match: Match,
    canEdit: Boolean,
    onBackClick: () -> Unit,
    sheetState: BottomSheetScaffoldState,
    isReadOnly: Boolean,
    onClearSection: () -> Unit,
    halfTimeHomeFocus: FocusRequester,
    halfTimeAwayFocus: FocusRequester,
    fullTimeHomeFocus: FocusRequester,
    fullTimeAwayFocus: FocusRequester,
    isSaveEnabled: Boolean,
    isSaveAllowed: () -> Boolean,
    isKnockout: Boolean,
    isExtraTime: Boolean,
    context: Context,
    params: Params,
    onYourIdClick: () -> Unit,
    isDialogOpen: MutableState<Boolean>,
    halfTimeHomeState: MutableState<TextFieldValue>,
    halfTimeAwayState: MutableState<TextFieldValue>,
    fullTimeHomeState: MutableState<TextFieldValue>,
    fullTimeAwayState: MutableState<TextFieldValue>,
    userIdState: MutableState<Boolean>,
) {
    // Can be null; every use goes through a safe call, so a missing prediction gives the dialog a
    // null id and makes the editable checks compare match scores against null.
    val prediction = match.userPrediction

    // Only the top corners take the theme's l shape; the bottom corners are set to 0.dp so the
    // lower edge stays square.
    Box(
        modifier =
            Modifier
                .clip(
                    Theme.shapes.l.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp),
                    ),
                ).background(Theme.colors.base.secondary01),
    ) {
        // The rules view replaces the whole content, not overlays it; its close lambda clears the
        // flag, which recomposes back to the prediction view.
        if (rulesVisible.value) {
            RulesScreen {
                rulesVisible.value = false
            }
        } else {
            // matchParentSize sizes the image to the box after the column has measured it, so the
            // background never drives the layout; Crop scales it to cover and cuts off the
            // overflow.
            Image(
                painter = painterResource(currentDrawables().mainBg),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize(),
            )
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // showId only sets isDialogOpen; the showUserIdDialog call at the bottom reads
                // that flag to appear.
                renderHeader(
                    viewModel = viewModel,
                    match = match,
                    isLoggedIn = canEdit,
                    showId = { isDialogOpen.value = true },
                    close = onBackClick,
                )

                // Reading .value here subscribes this composable to the field states, so each
                // change written back through onHomeScoreChange or onAwayScoreChange recomposes
                // with the new text.
                val halfTimeHome = halfTimeHomeState.value
                val halfTimeAway = halfTimeAwayState.value
                // editable is true only when both half-time scores equal the prediction's, e.g.
                // match 1-0 with prediction 1-0 gives true, match 1-1 with prediction 1-0 gives
                // false. conflict is true only while canEdit holds and the bottom sheet is
                // expanded. focusPrev does nothing because this is the first section.
                MatchSection(
                    index = R.string.hspcore_prediction_half_time,
                    match = match,
                    selectedIndex = match.homeTeamScoreHalfTime,
                    counts = match.awayTeamScoreHalfTime,
                    editable =
                        match.homeTeamScoreHalfTime == prediction?.homeTeamScoreHalfTime &&
                            match.awayTeamScoreHalfTime == prediction?.awayTeamScoreHalfTime,
                    conflict = canEdit && sheetState.bottomSheetState.isExpanded,
                    focus = isReadOnly,
                    focusPrev = {},
                    focusNext = onClearSection,
                    homeScore = halfTimeHome,
                    onHomeScoreChange = { halfTimeHomeState.value = it },
                    homeScoreFocusRequester = halfTimeHomeFocus,
                    awayScore = halfTimeAway,
                    onAwayScoreChange = { halfTimeAwayState.value = it },
                    awayScoreFocusRequester = halfTimeAwayFocus,
                )

                Divider(
                    color = Theme.colors.neutral.ui02,
                    modifier = Modifier.padding(vertical = 8.dp),
                )

                val fullTimeHome = fullTimeHomeState.value
                val fullTimeAway = fullTimeAwayState.value
                // Same rules as the half-time section, but compared against the full-time scores;
                // its focusPrev lets focus step back into the half-time away field.
                MatchSection(
                    index = R.string.hspcore_prediction_full_time,
                    match = match,
                    selectedIndex = match.homeTeamScore,
                    counts = match.awayTeamScore,
                    editable =
                        match.homeTeamScore == prediction?.homeTeamScore &&
                            match.awayTeamScore == prediction?.awayTeamScore,
                    conflict = canEdit && sheetState.bottomSheetState.isExpanded,
                    focus = isReadOnly,
                    // Moves focus back to the half-time away field with the cursor at the end.
                    focusPrev = {
                        halfTimeAwayFocus.requestFocus()
                        val current = halfTimeAwayState.value
                        halfTimeAwayState.value = current.copy(selection = TextRange(current.text.length))
                    },
                    focusNext = onClearSection,
                    homeScore = fullTimeHome,
                    onHomeScoreChange = { fullTimeHomeState.value = it },
                    homeScoreFocusRequester = fullTimeHomeFocus,
                    awayScore = fullTimeAway,
                    onAwayScoreChange = { fullTimeAwayState.value = it },
                    awayScoreFocusRequester = fullTimeAwayFocus,
                )

                // A weight with fill true takes all leftover height, pushing the save button and
                // any notice to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f, true))

                // Called on every recomposition, so the result follows the current field values
                // read above.
                val saveAllowed = isSaveAllowed()

                // onClickRules is rebuilt only when context or params change, and onClick only
                // when isSaveEnabled, onYourIdClick or params change, so other recompositions
                // reuse the same lambdas.
                renderSaveButton(
                    isPredicted = canEdit,
                    isLoggedIn = isSaveEnabled,
                    hasPrediction = saveAllowed,
                    hasTimeLeft = isKnockout,
                    isLoading = isExtraTime,
                    shouldNavigate = isReadOnly,
                    onClickRules =
                        remember(context, params) {
                            RulesOpenAction(context, params, rulesVisible)
                        },
                    onClick =
                        remember(isSaveEnabled, onYourIdClick, params) {
                            {
                                // A signed-out user is sent to sign in first; the caller submits
                                // once the sign-in lands, since userIdState is then true.
                                if (isSaveEnabled) {
                                    // Set before login is called, so the flag is already true by
                                    // the time the login result reaches the caller.
                                    userIdState.value = true
                                    CalmeTra.login(params.gameId)
                                } else {
                                    onYourIdClick()
                                }
                            }
                        },
                )

                // Compared with == true so that both null and false hide the notice.
                if (viewModel.matchLocked.value == true) {
                    Row(
                        modifier =
                            Modifier
                                .padding(top = 16.dp)
                                .shadow(
                                    elevation = Theme.shadows.elevation02,
                                    shape = Theme.shapes.s,
                                ).background(Theme.colors.neutral.ui06, Theme.shapes.s)
                                .padding(start = 16.dp, end = 4.dp, top = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(30.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text =
                                buildAnnotatedString {
                                    // The title takes the SB span style, then a line break, then
                                    // the body in the base SR style with its fixed dark colour.
                                    withStyle(Theme.typography.SB.toSpanStyle()) {
                                        append(stringResource(id = R.string.hspcore_already_won_title))
                                    }
                                    append("\n")
                                    append(stringResource(id = R.string.hspcore_already_won_text))
                                },
                            modifier = Modifier.weight(1f, true),
                            style = Theme.typography.SR.copy(color = Color(0xFF111111)),
                        )
                        // Works as a button that hides the sheet by setting isSheetVisible to
                        // false. The clip comes before clickable so the press ripple is circular,
                        // and the padding comes after it so the 12.dp sits inside the touch area.
                        Text(
                            text = stringResource(R.string.hspcore_your_id_button),
                            modifier =
                                Modifier
                                    .clip(CircleShape)
                                    .clickable(
                                        onClick = remember(viewModel) { { viewModel.isSheetVisible.value = false } },
                                    ).padding(12.dp),
                            style = Theme.typography.SM.copy(color = Color(0xFF005EB4)),
                        )
                    }
                }

                // Always composed; show alone controls visibility. onClose is remembered without
                // keys, so it keeps the isDialogOpen state from the first composition.
                showUserIdDialog(
                    show = isDialogOpen.value,
                    id = prediction?.id,
                    onClose = remember { { isDialogOpen.value = false } },
                )
            }
        }
    }
}
