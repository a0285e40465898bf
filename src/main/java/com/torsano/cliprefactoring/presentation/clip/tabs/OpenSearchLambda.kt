/*
 * Opens the search screen from the clips player, scoped to the clip key's collection with empty
 * input and no global fallback. When a clip is selected, it passes a SearchClip snapshot built
 * from that clip. Otherwise searchClip is null.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.content.Context
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.data.SearchScope
import com.torsano.domain.entities.SearchFrom
import com.torsano.ui.search.SearchActivity
import com.torsano.ui.search.SearchClip
import com.torsano.ui.search.SearchInput

class OpenSearchLambda(
    private val clipKey: ClipKey,
    private val screenModel: ClipScreenState,
    private val context: Context,
    private val clipState: MutableState<ClipUiState>,
) : () -> Unit {
    override fun invoke() {
        val searchScope = SearchScope(
            searchInput = SearchInput.EMPTY,
            fallbackToGlobal = false,
            collectionName = clipKey.collection,
        )

        // selectedCategory is the first category whose externalId matches the key's categoryId, or
        // null. The share, type, video and link fields all come from primaryAction. When
        // primaryAction is absent they are null and withAction is false.
        val clip = clipState.value.selectedClip?.let { clip ->
            SearchClip(
                id = clip.id,
                categories = clip.categories,
                title = clip.title,
                initState = clip.initState,
                collectionName = clipKey.collection,
                selectedCategory = clip.categories.firstOrNull { it.externalId == clipKey.categoryId },
                isLive = clip.isLive,
                withAction = clip.primaryAction != null,
                shareUrl = clip.primaryAction?.shareUrl,
                type = clip.primaryAction?.actionType?.value,
                videoUrl = clip.primaryAction?.videoUrl,
                link = clip.primaryAction?.ctaUrl,
            )
        }

        // The extras come from the screen state, not from the view model.
        SearchActivity.startSearch(
            context = context,
            searchFrom = SearchFrom.CLIPS_PLAYER,
            searchScope = searchScope,
            extras = screenModel.extras,
            searchClip = clip
        )
    }
}
