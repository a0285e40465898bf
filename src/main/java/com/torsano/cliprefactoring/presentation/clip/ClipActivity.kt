package com.torsano.cliprefactoring.presentation.clip

import android.os.Bundle
import android.os.ResultReceiver
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.torsano.DismissedEvent
import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.clip.navigation.clipListScreen
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.search.SearchInput
import kotlinx.serialization.json.Json

/**
 * The phone clip player: shows [clipListScreen] for the collection and clip that
 * [ClipActivityLauncher] put in the intent. When it finishes, the result receiver is told the
 * last clip shown (1001, as the TV player does) and that the clips were dismissed (1002).
 */
internal class ClipActivity : ComponentActivity() {

    /** The clip last shown; the clip it opened on until the list reports another. */
    private var scrollTileId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val collectionId = requireNotNull(intent.getStringExtra(ARG_CLIP_COLLECTION_ID)) {
            "Intent missing required extra:[clipCollectionId] $ARG_CLIP_COLLECTION_ID"
        }
        val clipId = intent.getStringExtra(ARG_CLIP_ID).orEmpty()
        scrollTileId = clipId
        val openedReason = IntentCompat.getSerializableExtra(intent, ARG_OPENED_REASON, OpenedReason::class.java)
        val searchInput = IntentCompat.getParcelableExtra(intent, ARG_SEARCH_INPUT, SearchInput::class.java)
        val theme = intent.getStringExtra(ARG_UI_THEME)?.let { Json.decodeFromString(UiTheme.Theme.serializer(), it) }
        @Suppress("UNCHECKED_CAST")
        val extras = IntentCompat.getSerializableExtra(intent, ARG_EXTRAS, HashMap::class.java) as HashMap<String, Any?>?

        setContent {
            clipListScreen(
                collectionId = collectionId,
                clipId = clipId,
                searchInput = searchInput,
                categoryId = intent.getStringExtra(ARG_CATEGORY_ID),
                clipOpenReason = openedReason,
                onStoryDismiss = { scrollTileId = it },
                autoPlayAcrossCollection = intent.getBooleanExtra(ARG_SKIP_LOAD_CALL, false),
                themeOverride = theme,
                resolvedIsAutoMode = intent.getBooleanExtra(ARG_SHOW_CONTROLS, true),
                resolvedIsAddCountryFlagEnabled = intent.getBooleanExtra(ARG_SINGLE_CLIP, false),
                extras = extras,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        startedScreens++
        Storyteller.setPlayerVisible(true)
    }

    override fun onStop() {
        super.onStop()
        startedScreens--
        Storyteller.setPlayerVisible(startedScreens > 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change also destroys the activity; only a real close is reported.
        if (!isFinishing) return
        IntentCompat.getParcelableExtra(intent, ARG_RESULT_RECEIVER, ResultReceiver::class.java)?.run {
            send(1001, bundleOf("scroll_tile_model" to ScrollTileModel(scrollTileId, 0)))
            send(1002, bundleOf("media_loading_event_listener" to DismissedEvent))
        }
    }

    companion object {
        const val ARG_CLIP_COLLECTION_ID = "ARG_CLIP_COLLECTION_ID"
        const val ARG_CLIP_ID = "ARG_CLIP_ID"
        const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        const val ARG_OPENED_REASON = "ARG_OPENED_REASON"
        const val ARG_SEARCH_INPUT = "ARG_SEARCH_INPUT"
        const val ARG_UI_THEME = "ARG_UI_THEME"
        const val ARG_EXTRAS = "ARG_EXTRAS"
        const val ARG_RESULT_RECEIVER = "ARG_RESULT_RECEIVER"
        const val ARG_SKIP_LOAD_CALL = "ARG_SKIP_LOAD_CALL"
        const val ARG_SHOW_CONTROLS = "ARG_SHOW_CONTROLS"
        const val ARG_SINGLE_CLIP = "ARG_SINGLE_CLIP"

        /** Clip player screens currently started; lifecycle callbacks run on the main thread. */
        private var startedScreens = 0
    }
}
