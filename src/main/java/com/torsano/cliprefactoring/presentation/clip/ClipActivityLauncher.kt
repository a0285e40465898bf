/*
 * Builds the intent that starts ClipActivity, under the extra keys that ClipActivity reads. Both
 * launch overloads begin from newIntent. The first adds the search, category, single-clip and
 * theme extras and works from any context. The second adds the controls and skip-load flags and
 * needs an activity.
 */
package com.torsano.cliprefactoring.presentation.clip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.ResultReceiver
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import kotlinx.serialization.json.Json

/** Starts [ClipActivity] with the extras it reads. */
internal object ClipActivityLauncher {

    /** A clip tapped in a list or search: the result receiver hears when the player closes. */
    fun launch(
        context: Context,
        collectionId: String,
        clipId: String?,
        reason: OpenedReason,
        analyticsContext: Map<String, String>?,
        searchInput: SearchInput? = null,
        resultReceiver: ResultReceiver? = null,
        uiTheme: UiTheme.Theme? = null,
        categoryId: String? = null,
        isSingleClip: Boolean = false,
    ) {
        // The analytics map is copied into a HashMap<String, Any> because ClipActivity reads
        // ARG_EXTRAS back as a serializable HashMap.
        val intent = newIntent(context, collectionId, clipId, reason, analyticsContext?.let { HashMap<String, Any>(it) }, resultReceiver)
            .putExtra(ClipActivity.ARG_SEARCH_INPUT, searchInput)
            .putExtra(ClipActivity.ARG_CATEGORY_ID, categoryId)
            .putExtra(ClipActivity.ARG_SINGLE_CLIP, isSingleClip)
        // The theme travels as a JSON string that ClipActivity decodes with the same UiTheme.Theme
        // serializer, so both sides must keep that serializer. Without a theme the extra is absent
        // and the activity gets null.
        uiTheme?.let { intent.putExtra(ClipActivity.ARG_UI_THEME, Json.encodeToString(UiTheme.Theme.serializer(), it)) }
        // Started from a context that is no activity, the player needs a task of its own.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A collection the app opens (Storyteller.openCollection); [skipLoadCall] when its feed is cached. */
    @Suppress("UNUSED_PARAMETER")
    fun launch(
        from: Activity,
        collectionId: String,
        collectionName: String,
        reason: OpenedReason,
        extras: HashMap<String, Any>?,
        scrollUiState: ResultReceiver,
        initialClipId: String?,
        showControls: Boolean,
        allowAds: Boolean,
        skipLoadCall: Boolean,
    ) {
        // This overload never sets ARG_SINGLE_CLIP, and the first never sets the controls or
        // skip-load flags. ClipActivity then falls back to true for controls and false for the
        // others.
        from.startActivity(
            newIntent(from, collectionId, initialClipId, reason, extras, scrollUiState)
                .putExtra(ClipActivity.ARG_SHOW_CONTROLS, showControls)
                .putExtra(ClipActivity.ARG_SKIP_LOAD_CALL, skipLoadCall)
        )
    }

    /**
     * A null clipId is stored as is; ClipActivity turns a missing clip id into an empty string.
     */
    private fun newIntent(
        context: Context,
        collectionId: String,
        clipId: String?,
        reason: OpenedReason,
        extras: HashMap<String, Any>?,
        resultReceiver: ResultReceiver?,
    ): Intent = Intent(context, ClipActivity::class.java)
        .putExtra(ClipActivity.ARG_CLIP_COLLECTION_ID, collectionId)
        .putExtra(ClipActivity.ARG_CLIP_ID, clipId)
        .putExtra(ClipActivity.ARG_OPENED_REASON, reason)
        .putExtra(ClipActivity.ARG_EXTRAS, extras)
        .putExtra(ClipActivity.ARG_RESULT_RECEIVER, resultReceiver)
}
