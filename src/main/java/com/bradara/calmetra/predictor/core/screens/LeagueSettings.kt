/*
 * Draws the settings screen of one league from its stored row and the member list the view model
 * loads. Local state holds whether the name field is open and its text. The owner's edit action
 * toggles the field, and Done sends the trimmed name. Member rows, the invite button and the exit
 * button each open a bottom sheet, and the confirmation actions call the view model with the
 * shared API and database. The exit confirmation calls model.leave for owner and member alike, and
 * only its callback navigates and shows the toast.
 */
package com.bradara.calmetra.predictor.core.screens

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationData
import com.bradara.calmetra.predictor.core.screens.leagues.LeaderboardItem
import com.bradara.calmetra.predictor.core.screens.leagues.openShareModal
import com.bradara.calmetra.predictor.core.ui.Action
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ErrorEffect
import com.bradara.calmetra.predictor.core.ui.LocalToastDispatcher
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.predictor.core.ui.ToastDispatcher
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.ghpGetMembers
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Settings of a private league: its owner renames it, suspends members and deletes it; any other
 * member sees the members and leaves it. Both ways out end in [navigateToMain].
 */
@Composable
fun LeagueSettings(
    viewModel: MainViewModel,
    leagueId: Int,
    navigateToMain: () -> Unit,
    navigateToArticle: (String) -> Unit,
    goBack: () -> Unit,
    model: LeaguesSettingsViewModel = hiltViewModel()
) {
    // Tracking data is read here, in composition, and handed to the invite sheet.
    val td = trackingData()
    // Destructured by position, so the first component is the database and the second is the API.
    val (db, api) = LocalRepositories.current
    val bottomSheets = LocalBottomSheetDispatcher.current
    val toasts = LocalToastDispatcher.current
    val resources = LocalResources.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Remembered by db and leagueId so the Flow is not rebuilt on each recomposition. It starts as
    // null, so the title is empty and the invite button does nothing until the row is read.
    val league = remember(db, leagueId) { db.leagues().getLeague(leagueId) }.collectAsState(initial = null)
    // These use plain remember, not rememberSaveable, so an open field and its text are lost when
    // the activity is recreated.
    val editing = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    // Read on each composition. It picks the edit action, the rule for clicking members and both
    // texts of the exit button.
    val isOwner = model.isOwner
    // Resolved here because stringResource works only in composition, while the toast is shown
    // later from the sheet's callback.
    val leftText = stringResource(if (isOwner) R.string.gh_predictor_leagues_settings_deleted else R.string.gh_predictor_leagues_settings_left)

    ErrorEffect(model)
    // Member loading starts once per league id, and runs again only if the id changes.
    LaunchedEffect(leagueId) {
        model.members(api, db, leagueId)
    }
    // Keyed on editing, so focus is requested each time the field opens, and nothing happens when
    // it closes.
    LaunchedEffect(editing.value) {
        if (editing.value) focusRequester.requestFocus()
    }

    // Non-owners pass null, so no edit action is supplied.
    ScreenContainer(
        vm = viewModel,
        screen = Screen.LeaguesSettings,
        title = league.value?.name,
        onBack = goBack,
        openArticle = navigateToArticle,
        actionsOverride = if (isOwner) {
            { Action(icon = R.drawable.gh_predictor_ic_edit, onClick = { onEditClick(editing, name, league.value) }) }
        } else null
    ) { bottomPadding ->
        LazyColumn(contentPadding = PaddingValues(bottom = bottomPadding)) {
            // The name field is the first item only while editing is true.
            if (editing.value) {
                item {
                    LeagueNameField(name, focusRequester) {
                        saveLeagueName(focusManager, model, api, db, leagueId, name, editing)
                    }
                }
            }
            item {
                Box(Modifier.padding(16.dp)) {
                    ButtonBorder(R.string.gh_predictor_leagues_league_invite, onClick = { showInviteSheet(td, league, bottomSheets) })
                }
            }
            // Adds a header item and one item per member between the two buttons.
            buildMembersList(model.members, resources, isOwner, bottomSheets, model, api, leagueId)
            item {
                Box(Modifier.padding(16.dp)) {
                    ButtonBorder(
                        if (isOwner) R.string.gh_predictor_leagues_settings_delete else R.string.gh_predictor_leagues_settings_leave,
                        onClick = { showLeaveOrDeleteDialog(isOwner, bottomSheets, model, api, db, leagueId, navigateToMain, toasts, leftText) }
                    )
                }
            }
        }
    }
}

/**
 * Shows a single line with a Done key. The text lives in the caller's name state, so onEditClick
 * can preset it.
 */
@Composable
private fun LeagueNameField(name: MutableState<String>, focusRequester: FocusRequester, onDone: () -> Unit) {
    BasicTextField(
        value = name.value,
        onValueChange = { name.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .focusRequester(focusRequester),
        textStyle = Theme.typography.LM.copy(color = Theme.colors.neutral.text01),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        cursorBrush = SolidColor(Theme.colors.neutral.text01)
    )
}

// The header counts the members; the owner may suspend any active member other than themselves.
private fun LazyListScope.buildMembersList(
    members: List<LeaderboardItem>,
    resources: Resources,
    isOwner: Boolean,
    bottomSheets: BottomSheetDispatcher,
    model: LeaguesSettingsViewModel,
    api: API,
    leagueId: Int
) {
    item {
        Text(
            text = resources.ghpGetMembers(members.size),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        )
    }
    items(members.size) { index ->
        val item = members[index]
        // Members without gaming-hub data show an empty title.
        LeaderboardItem(
            userData = item.ghUserData,
            title = item.ghUserData?.username ?: "",
            titleStyle = Theme.typography.SM,
            isCurrentUser = item.isSelf,
            onClick = if (isOwner && !item.isSelf && item.status == LeaderboardItem.Status.ACTIVE) {
                { onSuspendClick(bottomSheets, model, api, leagueId, item) }
            } else null
        )
    }
}

/**
 * Each click flips the field and reloads the stored name, so closing the field discards typed
 * text. With the league named "Friends", typing "Friendz" and then clicking twice shows "Friends"
 * again.
 */
private fun onEditClick(editing: MutableState<Boolean>, name: MutableState<String>, league: League?) {
    name.value = league?.name ?: ""
    editing.value = !editing.value
}

// Names shorter than 3 characters are refused, as in the create dialog.
private fun saveLeagueName(
    focusManager: FocusManager,
    model: LeaguesSettingsViewModel,
    api: API,
    db: DB,
    leagueId: Int,
    name: State<String>,
    editing: MutableState<Boolean>
) {
    // The length is checked after trimming. "  ab " becomes "ab", which is 2 characters, so
    // nothing happens and the field stays open. "abc" passes.
    if (name.value.trim().length < 3) return
    // Focus is cleared before the request is sent, so the keyboard goes away while it runs.
    focusManager.clearFocus()
    // The field closes only when the callback reports success. A failed save keeps it open with
    // the typed name.
    model.edit(api, db, leagueId, name.value.trim()) { saved ->
        if (saved) editing.value = false
    }
}

private fun showInviteSheet(td: TrackingData, league: State<League?>, bottomSheets: BottomSheetDispatcher) {
    // Nothing opens while the league row is still null, and a null code is sent as an empty
    // string.
    val value = league.value ?: return
    openShareModal(bottomSheets, td, value.id, value.code ?: "", Screen.LeaguesSettings, Event.InviteByLink)
}

private fun onSuspendClick(
    bottomSheets: BottomSheetDispatcher,
    model: LeaguesSettingsViewModel,
    api: API,
    leagueId: Int,
    item: LeaderboardItem
) {
    // The member is suspended only when the sheet's confirm button runs action, and item.id is the
    // leaderboard row's id.
    bottomSheets.show(
        BottomSheets.Confirmation,
        ConfirmationData(
            title = R.string.gh_predictor_leagues_settings_suspend_title,
            text = R.string.gh_predictor_leagues_settings_suspend_text,
            buttonConfirm = R.string.gh_predictor_leagues_settings_suspend,
            buttonCancel = R.string.gh_predictor_leagues_go_back,
            action = { model.suspend(api, leagueId, item.id) }
        )
    )
}

private fun showLeaveOrDeleteDialog(
    isOwner: Boolean,
    bottomSheets: BottomSheetDispatcher,
    model: LeaguesSettingsViewModel,
    api: API,
    db: DB,
    leagueId: Int,
    navigateToMain: () -> Unit,
    toasts: ToastDispatcher,
    text: String
) {
    // One sheet serves both roles: isOwner picks the title, text and confirm label, while the
    // confirmed action is model.leave either way.
    bottomSheets.show(
        BottomSheets.Confirmation,
        ConfirmationData(
            title = if (isOwner) R.string.gh_predictor_leagues_settings_delete_title else R.string.gh_predictor_leagues_settings_leave_title,
            text = if (isOwner) R.string.gh_predictor_leagues_settings_delete_text else R.string.gh_predictor_leagues_settings_leave_text,
            buttonConfirm = if (isOwner) R.string.gh_predictor_leagues_settings_delete else R.string.gh_predictor_leagues_settings_leave,
            buttonCancel = R.string.gh_predictor_leagues_go_back,
            action = {
                model.leave(api, db, leagueId) {
                    // Runs when model.leave invokes its callback, leaving the settings screen
                    // before the deleted or left message is shown.
                    navigateToMain()
                    toasts.show(text)
                }
            }
        )
    )
}
