package com.torsano

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.torsano.data.SingleStoryDataSource
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.bottomsheet.instant.InstantSheetFragment
import com.torsano.ui.di.StorytellerComponentHolder
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// What the SDK opens for an action (ActionManager) or a deep link: a clip collection, one story, one
// category's stories, a sheet. Extensions of Storyteller's companion, called as Storyteller.openX.

private val openScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

private val singleStoryOpener by lazy { SingleStoryDataSource(StorytellerComponentHolder.component.storageProvider.get()) }

/** The one opener of single stories (its data scope is let go when the next story is opened). */
internal val Storyteller.Companion.singleStoryDataSource: Provider<SingleStoryDataSource>
    get() = Provider { singleStoryOpener }

/** Opens the clip player on [collectionId] (at [clipId] when given) once the collection is known to have clips. */
@Suppress("UNUSED_PARAMETER")
internal fun Storyteller.Companion.openCollection(
    context: Activity,
    collectionId: String?,
    clipId: String? = null,
    shouldLaunchCard: Boolean,
    shouldLaunchClipFirst: Boolean = false,
    openedReason: OpenedReason,
    analyticsContext: HashMap<String, String>?,
    callback: MediaLoadingListener,
) {
    val action = OpenCollectionAction(
        skipValidation = false,
        collectionId = collectionId,
        callback = callback,
        activity = context,
        clipTitle = null,
        reason = openedReason,
        extras = analyticsContext?.let { HashMap<String, Any>(it) },
        initialClipId = clipId,
        showControls = true,
        allowAds = true,
    )
    openScope.launch { action.execute() }
}

/** Opens the story pager on the story [storyId]. */
internal fun Storyteller.Companion.openStoryInternal(
    context: Activity,
    storyId: String?,
    openedReason: OpenedReason,
    callback: MediaLoadingListener,
    analyticsContext: HashMap<String, String>?,
) {
    singleStoryDataSource.get().openStory(context, storyId, openedReason, callback, categoryId = null, analyticsContext)
}

/** Opens the story pager on the first story of the category [categoryId]. */
internal fun Storyteller.Companion.openCategoryInternal(
    context: Activity,
    categoryId: String?,
    openedReason: OpenedReason,
    analyticsContext: HashMap<String, String>?,
    callback: MediaLoadingListener,
) {
    singleStoryDataSource.get().openStory(context, storyId = null, openedReason, callback, categoryId, analyticsContext)
}

/** Shows the sheet [path] over [activity]; [callback] hears when it cannot be shown. */
internal fun Storyteller.Companion.openSheetInternal(
    activity: AppCompatActivity,
    path: String,
    callback: (StorytellerError) -> Unit,
    openedReason: OpenedReason,
    analyticsContext: HashMap<String, String>?,
) {
    if (activity.isFinishing || activity.isDestroyed) {
        callback(StorytellerError.GenericError(IllegalStateException("Activity is destroyed or finishing")))
        return
    }
    InstantSheetFragment.show(activity, path, openedReason, analyticsContext)
}
