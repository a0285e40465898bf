/*
 * A debug screen built in Compose with no layout file. onCreateView wraps DebugContent in the
 * injected theme. DebugContent keeps the typed match id and the chosen OpenType in remembered
 * state and hands it to InputField, OpenTypeSelector and OpenButton. A click launches openScreen
 * in a coroutine scope taken from the injected provider. openScreen suspends while MatchService
 * loads the match, builds the match group arguments from it, then switches to the main dispatcher
 * to call the configured match group opener.
 */
package com.bradara.android.core.component.eidosliveblog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.card.matchgroup.toMatchGroupDetailsArgs
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The debug menu's "Match related data": a match id is typed in, the match is loaded and the
 * chosen match-related screen opens for it, as the match cards open them.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class DebugMatchWrapperDataRelatedFragment : Hilt_DebugMatchWrapperDataRelatedFragment() {

    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * get() is called at each click, so openScreen runs in whatever scope the provider returns at
     * that moment.
     */
    @Inject
    lateinit var scopeProvider: Provider<CoroutineScope>

    @Inject
    lateinit var matchService: MatchService

    /**
     * The match-related screens that the match group opener shows for a match by itself.
     */
    enum class OpenType(val label: String) {
        SUMMARY("Summary"),
        TIMELINE("Timeline"),
        LINEUPS("Lineups"),
        MEDIA("Media"),
    }

    /**
     * The enum's entries in declaration order, so index 0 (SUMMARY) is the default selection and
     * the selector lists the types in this order.
     */
    val openTypes: List<OpenType> = OpenType.entries

    override fun isTopLevel() = true

    /**
     * The view is a ComposeView built in code, so inflater and container take no part in building
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The theme is read from themeProvider when the content is composed, and the
                // content below is drawn inside it.
                provideTheme(themeProvider.theme) {
                    DebugContent()
                }
            }
        }

    @Composable
    fun DebugContent() {
        // Typed text survives recomposition, starting empty.
        val textState = remember { mutableStateOf("") }
        // Starts on the first open type.
        val typeState = remember { mutableStateOf(openTypes[0]) }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            InputField(textState)
            // The selector gets the current type as a value plus a setter that writes typeState;
            // the write recomposes DebugContent, so the radio buttons and OpenButton see the new
            // type.
            OpenTypeSelector(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(15.dp),
                typePair = typeState.value,
                typeStateReceiver = { typeState.value = it },
            )
            // The text goes in as the MutableState itself so the click reads the latest input,
            // while the type is the value from this composition, refreshed whenever a type change
            // recomposes.
            OpenButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(15.dp)
                    .height(30.dp),
                textState = textState,
                typePair = typeState.value,
            )
        }
    }

    @Composable
    fun InputField(textState: MutableState<String>) {
        // Each keystroke writes into textState, and the field always shows that state; singleLine
        // keeps the id on one line.
        TextField(
            modifier = Modifier.padding(horizontal = 15.dp),
            value = textState.value,
            onValueChange = { textState.value = it },
            label = { Text(text = "Match Id") },
            singleLine = true,
        )
    }

    @Composable
    fun OpenTypeSelector(modifier: Modifier, typePair: OpenType, typeStateReceiver: (OpenType) -> Unit) {
        Column(modifier = modifier) {
            // Both the whole row and its RadioButton call the receiver with the same type, so a
            // tap on the label or on the button selects it.
            openTypes.forEach { type ->
                Row(
                    modifier = Modifier.selectable(selected = type == typePair, onClick = { typeStateReceiver(type) }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = type == typePair, onClick = { typeStateReceiver(type) })
                    Text(text = type.label, color = UefaTheme.colors.neutral.text01)
                }
            }
        }
    }

    @Composable
    fun OpenButton(modifier: Modifier, textState: MutableState<String>, typePair: OpenType) {
        PrimaryButton(
            modifier = modifier,
            text = "Open",
            onClick = {
                // Text and type are read when clicked, with surrounding whitespace dropped. Runs in
                // the app's scope so the click returns at once.
                val input = textState.value.trim()
                scopeProvider.get().launch {
                    // The input is already trimmed here, so " 123 " is looked up as "123"; an
                    // empty field is passed on as an empty id.
                    openScreen(input, typePair)
                }
            },
        )
    }

    /**
     * Loads the match; an id that loads no match opens nothing.
     */
    suspend fun openScreen(matchId: String, openType: OpenType) {
        // A null from loadMatch ends the call with no navigation and no message to the user.
        val match = matchService.loadMatch(matchId) ?: return
        val args = match.toMatchGroupDetailsArgs()
        // The opener calls run on the main dispatcher because they start UI navigation; loading
        // above may have run elsewhere.
        withContext(Dispatchers.Main) {
            // The opener is fetched from the singleton configuration at each call, not cached in
            // the fragment.
            val opener = UefaCoreConfiguration.getInstance().openers.matchGroupDetailOpener
            // The when covers all four entries, so a new OpenType entry needs its own branch here.
            when (openType) {
                OpenType.SUMMARY -> opener.openSummary(args)
                OpenType.TIMELINE -> opener.openTimeline(args)
                OpenType.LINEUPS -> opener.openLineups(args)
                OpenType.MEDIA -> opener.openMedia(args)
            }
        }
    }
}
