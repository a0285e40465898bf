package com.torsano.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.torsano.LoadingError
import com.torsano.MediaLoadingListener
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.di.datasource.ScopeContainer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Opens the story pager on one story (by id) or on one category's stories, outside any list: each
 * call takes a data scope of its own (the category's; the app's stories for a story id), loads what
 * it names and enters it. The scope of the story opened before is let go.
 */
internal class SingleStoryDataSource(private val scopeManager: ClipDataSource) {

    private val handle = Logger2("SingleStoryDataSource")

    /** The data scope of the last opened story; [DataSourceProvider] reads its data source. */
    val scope = MutableStateFlow<ScopeContainer?>(null)

    fun openStory(
        activity: Context,
        storyId: String?,
        displayedReason: OpenedReason,
        listener: MediaLoadingListener,
        categoryId: String?,
        analyticsContext: HashMap<String, String>? = null,
    ) {
        scopeManager.containsAny(handle)
        val selection = CollectionScope(listOfNotNull(categoryId))
        scope.value = scopeManager.getSourceFor(selection, handle)
        val dataSource = DataSourceProvider(this)()
        dataSource.useCategories = true
        dataSource.setCategories(selection.categories)
        dataSource.loadStories(storyId = storyId) { loaded ->
            // The load ends off the main thread; the pager is entered on it.
            Handler(Looper.getMainLooper()).post {
                if (!loaded) {
                    listener.onEvent(LoadingError(StorytellerError.ContentNotFoundError))
                    return@post
                }
                dataSource.enterStory(
                    context = activity,
                    selection = selection,
                    storyId = storyId,
                    fromDeeplink = displayedReason == OpenedReason.DEEPLINK,
                    selectFirstStory = storyId == null,
                    playbackMode = PlaybackMode.SINGLE,
                    belongsToSearchResults = false,
                    entryPointMediaDataLoadListener = listener,
                    headlessReason = displayedReason,
                    preferredNavAnalyticsContext = analyticsContext?.let { HashMap<String, Any>(it) },
                )
            }
        }
    }
}
