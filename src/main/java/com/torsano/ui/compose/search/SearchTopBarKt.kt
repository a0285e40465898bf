/*
 * Draws the search screen's top bar as one row: a back box, a rounded field with a search icon, a
 * text input capped at 32 characters and an optional clear button, then a trailing box that shows
 * either a search label or a filters image. The input keeps its own TextFieldValue so the cursor
 * position survives recomposition. Each edit goes to the caller through searchEventCallback, and
 * searchUiState.searchText is copied back into the field only when it differs. Two view-model
 * event flows are collected for as long as the bar is composed: suggestion selections drop focus
 * and hide the keyboard, and clear events refocus and refill the field.
 */
package com.torsano.ui.compose.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.search.SearchViewModel
import com.bradara.euro2016.R
import kotlinx.coroutines.launch

/**
 * The opt-in covers experimental Compose UI calls used below, such as invisibleToUser in the
 * search icon's semantics.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SearchTopBar(
    modifier: Modifier,
    theme: UiTheme.Theme,
    searchViewModel: SearchViewModel,
    searchUiState: SearchUiState,
    searchEventCallback: (SearchAction) -> Unit,
) {
    // Caller-owned text, used both to resync the local field value and to decide whether the
    // trailing search label is enabled.
    val searchText = searchUiState.searchText
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    val view = LocalView.current

    // Holds text plus selection and starts empty. Because it is only remembered, not saved, it is
    // lost when the activity is recreated, and the searchText effect below refills it from the
    // caller's state.
    val textFieldState = remember { mutableStateOf(TextFieldValue("")) }

    // Focus flags for the back box and the trailing box. Reading them while composing makes each
    // focus change recompose the bar and add or remove that box's 2dp border.
    var hasFocusBar = remember { mutableStateOf(false) }
    var hasFocusSearch = remember { mutableStateOf(false) }
    // Saved across recreation, so the field is focused automatically only on the first composition
    // and not again after a configuration change restores the state.
    val isInitialFocusRequested = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the bar enters composition.
    LaunchedEffect(Unit) {
        if (!isInitialFocusRequested.value) {
            focusRequester.requestFocus()
            isInitialFocusRequested.value = true
        }
    }

    // Each collect suspends for as long as its flow stays open, so the two collectors need
    // separate launches; with a single coroutine the second collect would never start. The scope
    // comes from rememberCoroutineScope, so both are cancelled when the bar leaves composition.
    LaunchedEffect(Unit) {
        scope.launch {
            searchViewModel.suggestionSelectedEvents.collect {
                // Focus is cleared first, then the IME is hidden through the hosting view's insets
                // controller. If no controller is returned, only the focus is cleared.
                focusManager.clearFocus()
                view.let {
                    ViewCompat.getWindowInsetsController(it)?.hide(WindowInsetsCompat.Type.ime())
                }
            }
        }

        scope.launch {
            // The emitted string becomes the new field text. For example, "abc" yields selection
            // TextRange(3), which puts the caret after the last character.
            searchViewModel.clearEvents.collect { newText ->
                focusRequester.requestFocus()

                val newTextFieldState = TextFieldValue(newText)
                // Move the cursor to the end of the text
                textFieldState.value = newTextFieldState.copy(
                    selection = TextRange(newText.length),
                )
            }
        }
    }

    // Reruns whenever the caller's text changes. The comparison skips echoes of the field's own
    // edits, which would otherwise reset the caret to the end on every keystroke. Only outside
    // changes, such as "foo" becoming "", replace the value and move the caret to the end.
    LaunchedEffect(searchText) {
        if (searchText != textFieldState.value.text) {
            val newTextFieldState = TextFieldValue(searchText)
            textFieldState.value = newTextFieldState.copy(
                selection = TextRange(searchText.length),
            )
        }
    }

    val isDark = theme.isDark
    // The theme's text colours: primaryText is the one on dark backgrounds, secondaryText the one
    // on light ones; the hint takes the muted shade.
    val iconColor = if (isDark) theme.colors.primaryText.muted else theme.colors.secondaryText.muted
    val textColor = if (isDark) theme.colors.primaryText.primary else theme.colors.secondaryText.primary

    // The theme holds no back icon, so the bar shows the default back chevron.
    val image = painterResource(id = R.drawable.storyteller_ic_new_chevron_left)

    // The regular weight of the theme font, shared by the typed text and the hint.
    val fontFamily = loadFontFamily(theme.font,
        ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR
    )

    // The IME action key is None while a keyboard action is loading or the field is empty, and
    // Search otherwise. For example, an empty field shows no search key, and typing "a" switches
    // the key to Search on the next composition.
    val keyboardOptions = if (searchUiState.isKeyboardActionLoading || textFieldState.value.text.isEmpty()) {
        KeyboardOptions(
            imeAction = ImeAction.None,
        )
    } else {
        KeyboardOptions(
            imeAction = ImeAction.Search,
        )
    }

    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // While loading, the default actions leave the IME key without a handler. Otherwise the key
    // hides the keyboard, clears focus and triggers a search, the same steps as the trailing
    // search label.
    val keyboardActions = if (searchUiState.isKeyboardActionLoading) {
        KeyboardActions.Default
    } else {
        KeyboardActions(
            onSearch = {
                softwareKeyboardController?.hide()
                focusManager.clearFocus()
                searchEventCallback(SearchAction.OnSearchTriggered(searchUiState.noSuggestionResults))
            },
        )
    }

    // The row fills the width at a fixed height, and its three children are centred vertically.
    Row(
        modifier =
            modifier
                .height(SearchBarHeight)
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, top = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A square back target whose click carries no ripple and only reports BackButton to the
        // caller. The border appears only while this box holds focus.
        Box(
            modifier =
                Modifier
            .size(SearchBarHeight)
            .onFocusChanged { focusState -> hasFocusBar.value = focusState.isFocused }
                    .applyIf(hasFocusBar.value) {
                        border(
                            2.dp,
                            Color(textColor),
                            RectangleShape,
                        )
            }
            .clickable(
                interactionSource =
                    remember {
                        MutableInteractionSource()
                    },
                indication = null,
            ) {
                        searchEventCallback(SearchAction.BackButton)
            },
        ) {
            // The tint is read from a dark or light colour resource through the view's resources;
            // the null argument passes no theme for resolving it.
            Icon(
                painter = image,
                contentDescription = stringResource(R.string.storyteller_accessibility_backBtn),
                tint =
                    Color(
                        view.context.resources.getColor(
                            if (isDark) {
                                R.color.storyteller_search_icon_dark
                            } else {
                                R.color.storyteller_search_icon_light
                            },
                            null,
                        ),
                    ),
            )
        }

        Spacer(modifier = Modifier.width(8.dp))
        val context = LocalContext.current
        // The field container is 40dp tall and takes all width left between the back box and the
        // trailing box through weight(1f). focusable(false) keeps the container itself from being
        // a focus stop, while the text field inside it still takes focus.
        Box(
            modifier =
                Modifier
                    .height(40.dp)
                    .weight(1f)
                    .background(
                        colorResource(
                            id =
                                if (isDark) {
                                    R.color.storyteller_search_background_dark
                                } else {
                                    R.color.storyteller_search_background_light
                                },
                        ),
                        RoundedCornerShape(4.dp),
                    )
                    .focusable(false),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.focusable(false),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Hidden from accessibility services through invisibleToUser, so screen readers
                // skip this decorative icon even though it has a description.
                Icon(
                    painter = painterResource(id = R.drawable.storyteller_ic_search_small),
                    contentDescription = stringResource(R.string.storyteller_accessibility_searchBtn),
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .padding(start = 8.dp)
                        .size(20.dp)
                        .focusable(false),
                    tint = Color(theme.getSearchIconColor(view.context)),
                )
                // The field value comes from the local state, not from searchUiState, so typing
                // updates it at once without waiting for the caller.
                BasicTextField(
                    value = textFieldState.value,
                    onValueChange = { newQuery ->
                        var newQuery = newQuery
                        if (newQuery.text.length > 32) {
                            newQuery = newQuery.copy(text = newQuery.text.take(32))
                        }
                        textFieldState.value = newQuery
                        searchEventCallback(SearchAction.SearchTextChanged(newQuery.text))
                    },
                    modifier =
                        Modifier
                            .weight(1f)
                            .onFocusChanged { focusState -> searchEventCallback(SearchAction.OnFocusChanged(focusState.isFocused)) }
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .padding(horizontal = 2.dp)
                            .background(Color.Transparent, RectangleShape)
                            .semantics {
                                stateDescription = "Search field"
                                // The accessibility label comes from a string resource, read
                                // through the composition's context.
                                contentDescription = context.resources.getString(R.string.storyteller_accessibility_searchBox)
                            },
                    textStyle =
                        TextStyle(
                            color = Color(textColor),
                            fontSize = 18.sp,
                            fontFamily = fontFamily,
                            textAlign = TextAlign.Start,
                        ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    cursorBrush =
                        SolidColor(
                            Color(textColor),
                        ),
                    decorationBox = { innerTextField ->
                        if (textFieldState.value.text.isEmpty()) {
                            // The hint is drawn before innerTextField, so it sits behind the
                            // caret, and it disappears once the field holds any text. It uses the
                            // muted colour and the same size and font as typed text.
                            Text(
                                stringResource(id = R.string.storyteller_search_search),
                                color = Color(iconColor),
                                style =
                                    LocalTextStyle.current.copy(
                                        color = Color(iconColor),
                                        fontSize = 18.sp,
                                        fontFamily = fontFamily,
                                    ),
                            )
                        }
                        // Draw the text field itself
                        innerTextField()
                    },
                )

                // Shown only when the state asks for it. A click reports ClearClick and hides the
                // keyboard; the field text itself changes later, through searchText or a clear
                // event.
                if (searchUiState.clearButtonVisibility) {
                    IconButton(
                        onClick = {
                            searchEventCallback(SearchAction.ClearClick)
                            softwareKeyboardController?.hide()
                        },
                        modifier =
                            Modifier
                                .padding(end = 8.dp)
                                .size(20.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.storyteller_ic_clear_small),
                            contentDescription = stringResource(R.string.storyteller_accessibility_clearBtn),
                            tint = Color(theme.getSearchIconColor(view.context)),
                        )
                    }
                }
            }
        }

        // One interaction source is shared by whichever trailing variant is shown, and neither
        // variant draws a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Action of the trailing button; set below depending on which button is shown
        val clickAction = remember { mutableStateOf<(() -> Unit)?>(null) }
        // The outer box runs clickAction through debounceClickable. clickAction stays null until a
        // branch below sets it during composition, so until then a click does nothing.
        Box(
            modifier =
                Modifier
                    .debounceClickable { clickAction.value?.invoke() }
                    .onFocusChanged { focusState -> hasFocusSearch.value = focusState.isFocused }
                    .applyIf(hasFocusSearch.value) {
                        border(
                            2.dp,
                            Color(textColor),
                            RectangleShape,
                        )
                    }
                    .wrapContentWidth()
                    .padding(start = 8.dp, end = 8.dp, top = 4.dp),
        ) {
            // clickAction is reassigned on each recomposition of this branch, so the lambda uses
            // the current noSuggestionResults value.
            if (searchUiState.searchBtnVisible) {
                clickAction.value = {
                    softwareKeyboardController?.hide()
                    focusManager.clearFocus()
                    searchEventCallback(
                        SearchAction.OnSearchTriggered(searchUiState.noSuggestionResults)
                    )
                }
                val searchString = stringResource(R.string.storyteller_search_search)
                // The label's own clickable is disabled while the caller's text is empty. For
                // example, "" disables it and "a" enables it.
                val enabled = searchText.isNotEmpty()
                Text(
                    text = searchString,
                    modifier =
                        Modifier
                            .focusable(true)
                            .align(Alignment.Center)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = enabled,
                            ) {
                                clickAction.value?.invoke()
                            }
                            .semantics {
                                contentDescription = "Search. Button. Enter text in the Search field to Search"
                            },
                    color = Color(textColor),
                )
            } else if (searchUiState.searchFilters) {
                // In filters mode, a click only reports OnSearchFiltersClick.
                clickAction.value = {
                    searchEventCallback(SearchAction.OnSearchFiltersClick)
                }
                // The filters image is SearchBarHeight square and tinted with the text colour, so
                // it follows the dark or light theme.
                Image(
                    painter = painterResource(id = R.drawable.storyteller_ic_new_filters_icon),
                    contentDescription = stringResource(R.string.storyteller_accessibility_searchFilterBtn),
                    modifier =
                        Modifier
                            .focusable(true)
                            .size(SearchBarHeight)
                            .align(Alignment.Center)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                clickAction.value?.invoke()
                            },
                    colorFilter = ColorFilter.tint(Color(textColor)),
                )
            }
        }
    }
}
