/*
 * Turns a tapped Action into navigation. dispatchAction switches on the action type and does one
 * of three things: starts an activity itself, calls a per-type handler, or emits an
 * ActionSideEffect on sideEffectFlow for the UI to act on. Handlers that open Storyteller content
 * wrap the open call in awaitLoadingResult, which forwards each loading event to the same flow and
 * suspends until the content is dismissed, fails or times out. For story wrappers, the story,
 * category, clip and collection handlers instead emit a PendingStoryAction, which
 * handlePendingAction later opens through the same openers.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import com.torsano.CompletedEvent
import com.torsano.DismissedEvent
import com.torsano.LoadingError
import com.torsano.LoadingEvent
import com.torsano.MediaLoadingListener
import com.torsano.Storyteller
import com.torsano.openCategoryInternal
import com.torsano.openCollection
import com.torsano.openSheetInternal
import com.torsano.openStoryInternal
import com.torsano.cliprefactoring.domain.usecase.clip.HasClipContentUseCase
import com.torsano.cliprefactoring.presentation.clip.ClipActivityLauncher
import com.torsano.cliprefactoring.presentation.clip.ClipLauncher
import com.torsano.data.ApplicationScope
import com.torsano.data.CollectionScope
import com.torsano.data.DataScope
import com.torsano.data.SearchScope
import com.torsano.data.ParcelableScopeX
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.LogHelper
import com.torsano.device.sharing.ShareChooser
import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.SheetHeight
import com.torsano.ui.common.isTablet
import com.torsano.ui.common.parseUriOrEmpty
import com.torsano.ui.common.ContextHolder
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkActivityTablet
import com.torsano.ui.pager.OpenByDelegate
import com.torsano.ui.pager.PagerState2
import com.torsano.withErrorAction
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Owns one main-thread coroutine scope and one side-effect flow. Callers run dispatchAction from a
 * coroutine and collect sideEffectFlow to carry out bottom sheets, sharing and close-and-reopen
 * requests, which this class only emits.
 */
internal class ActionManager(
    private val webLinkManager: ContextHolder,
    private val loggingService: BaseLogger,
    private val clipValidateUseCase: HasClipContentUseCase
) {
    /**
     * The Main dispatcher puts listener-triggered emits on the UI thread, and SupervisorJob keeps
     * one failed emit coroutine from cancelling the rest. Nothing in this class cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Created with no replay and no buffer. An emit suspends until every current collector has
     * taken the value, and a value emitted while nobody collects is dropped.
     */
    private val actionSideEffects = MutableSharedFlow<ActionSideEffect>()
    /**
     * Read-only view for collectors. A collector that subscribes late never sees earlier effects.
     */
    val sideEffectFlow = actionSideEffects.asSharedFlow()

    /**
     * Reports CompletedEvent to the callback first, then launches the single-clip screen. Later
     * loading events come back through the ResultReceiver, so the callback can fire again long
     * after this method has returned.
     */
    private fun openClip(act: Activity, clipID: String?, openedReason: OpenedReason, analyticsContext: HashMap<String, String>?, callback: MediaLoadingListener) {
        callback.let {
            it.onEvent(CompletedEvent)
            val resultReceiver =
                object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(
                        resultCode: Int,
                        resultData: Bundle?
                    ) {
                        // Only result code 1002 with a non-null bundle is read. Any other code, or
                        // a null bundle, is ignored and never reaches the callback.
                        if (resultCode == 1002 && resultData != null) {
                            // A bundle without a LoadingEvent under this key throws
                            // IllegalStateException inside the main-thread callback; it is not
                            // skipped.
                            val loadingEvent =
                                BundleCompat.getParcelable(
                                    resultData,
                                    "media_loading_event_listener",
                                    LoadingEvent::class.java
                                )
                                    ?: throw IllegalStateException("Missing parcelable type:i for key: media_loading_event_listener")
                            it.onEvent(loadingEvent)
                        }
                    }
                }
            // resultReceiver is how the clip screen's later loading events get back to the
            // callback above.
            ClipLauncher.launch(
                launcher = ClipActivityLauncher,
                activity = act,
                source = "single-clip",
                clipId = clipID,
                openedReason = openedReason,
                analyticsContext = analyticsContext,
                resultReceiver = resultReceiver,
                isTriggeredBySwipeGesture = true,
                isSingleClip = true,

                )
        }
    }

    // Runs the open block and waits for its loading outcome; false on error or after the timeout.
    private suspend fun awaitLoadingResult(block: (MediaLoadingListener) -> Unit): Boolean{
        // The limit is 20000 ms. On expiry withTimeoutOrNull cancels the wait and yields null, and
        // the elvis at the end turns that into false. So content that stays open longer than 20 s
        // also gives false.
        return withTimeoutOrNull(20000) {
            // The continuation may be resumed by the listener, by the catch below, or never. Each
            // resume checks isActive, because resuming an already resumed continuation throws
            // IllegalStateException.
            suspendCancellableCoroutine { continuation ->
                val mediaLoadingListener = object : MediaLoadingListener {
                    // The opener calls this for each loading event, and it is not suspending, so
                    // the emit is launched on scope. For example, CompletedEvent then
                    // DismissedEvent forwards both and gives true, a LoadingError gives false, and
                    // CompletedEvent alone keeps waiting until the timeout. Events are still
                    // forwarded after the wait has ended.
                    override fun onEvent(event: LoadingEvent) {
                        scope.launch {
                            actionSideEffects.emit(ActionSideEffect.MediaLoadingEvent(event))
                        }
                        if(event is DismissedEvent){
                            if(continuation.isActive)
                                continuation.resume(true)
                        }
                        if(event is LoadingError){
                            if(continuation.isActive)
                                continuation.resume(false)
                        }
                    }
                }

                try {
                    // If the opener throws synchronously, the wait ends with false at once instead
                    // of running to the timeout. Failures reported later arrive as LoadingError
                    // through the listener.
                    block(mediaLoadingListener)
                } catch (e: Exception) {
                    LogHelper.error(
                        loggingService,
                        "ActionManager awaitLoadingResult: openBlock threw exception",
                        e
                    )
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            }
        } ?: false
    }


    /**
     * Rejects a blank clipId, and also a blank clipCollectionId when the wrapper is
     * ActionWrapper.Clip. It then checks that the clip exists. From a story it only hands off a
     * PendingStoryAction; otherwise it opens the clip and returns the awaited loading outcome. A
     * missing clip puts LoadingError(ContentNotFoundError) on the flow and returns false.
     */
    private suspend fun handleClip(activity: Activity, actionWrapper: ActionWrapper): Boolean {
        val action = actionWrapper.action
        val clipId = action.clipId
        // Story and Clip wrappers change the routing below; Card and any other wrapper take the
        // plain single-clip path.
        val isEnteredFromStory = actionWrapper is ActionWrapper.Story
        val isEnteredFromWithinClipCollection = actionWrapper is ActionWrapper.Clip
        val clipCollectionId = action.clipCollectionId
        if (clipId.isNullOrBlank()) {
            LogHelper.error(loggingService, "ActionManager can't handle Clip, clipId is null or blank: $action")
            return false
        }
        if (isEnteredFromWithinClipCollection && clipCollectionId.isNullOrBlank()) {
            LogHelper.error(loggingService, "ActionManager can't handle Clip, clipCollectionId is null or blank: $action")
            return false
        }

        // CompletedEvent is emitted before the content check. When the clip is missing, collectors
        // see CompletedEvent followed by a LoadingError.
        this.actionSideEffects.emit(ActionSideEffect.MediaLoadingEvent(CompletedEvent))

        if (clipValidateUseCase.hasClipContent(clipId = clipId)) {
            // Nothing is opened here, so true means only that the request was emitted.
            // handlePendingAction's CLIP branch can later open it from clipId.
            if (isEnteredFromStory) {
                val pendingStoryAction = PendingStoryAction(storyId = null, category = null, clipId = clipId, clipCollectionId = action.clipCollectionId, openedReason = actionWrapper.openedReason, analyticsContext = actionWrapper.analyticsContext,actionType=action.type)

                actionSideEffects.emit(ActionSideEffect.OpenFromStoryAndCloseCurrent(pendingAction = pendingStoryAction))

                return true
            }
            return awaitLoadingResult { mediaLoadingListener ->
                val openedReason = actionWrapper.openedReason
                val analyticsContext = actionWrapper.analyticsContext
                // withErrorAction builds the callback that is handed to the opener, and its lambda
                // logs this action together with the error value it is given.
                val callback = mediaLoadingListener.withErrorAction {
                    LogHelper.error(loggingService, "ActionManager can't open clip, action: $action, error: $it")
                }
                // Clip wrappers open through openCollection with clipId, so the clip plays inside
                // its collection. Other non-story wrappers open the clip on its own.
                if (!isEnteredFromWithinClipCollection) {
                    openClip(activity,clipId,openedReason,analyticsContext,callback)
                } else {
                    Storyteller.openCollection(
                        context = activity,
                        collectionId = action.clipCollectionId,
                        clipId = clipId,
                        shouldLaunchCard = true,
                        openedReason = openedReason,
                        analyticsContext = analyticsContext,
                        callback = callback
                    )
                }
            }
        } else {
            this.actionSideEffects.emit(ActionSideEffect.MediaLoadingEvent(LoadingError(StorytellerError.ContentNotFoundError)))
            LogHelper.error(loggingService, "ActionManager can't open clip, clip doesn't exist or is a draft: $action")
            return false
        }
    }

    /**
     * Handles NAVIGATE_TO_APP. A non-blank url always returns true, including when
     * storytellerDelegate is null and nothing happens.
     */
    private suspend fun handleInAppLink(action: Action): Boolean {
        return if (action.url.isNullOrBlank()) {
            LogHelper.error(loggingService, "ActionManager can't handle in-app link, url is null or blank: $action")
            false
        } else {
            val modalParam = Uri.parse(action.url).getQueryParameter("shouldUseModal")

            if (modalParam?.toBoolean() == true) {
                kotlin.run {
                    actionSideEffects.emit(ActionSideEffect.ShowBottomSheet(state = OpenByDelegate(action.url), isPrimaryButtonClicked = action.isPrimaryButtonClicked))
                }
            } else
                Storyteller.storytellerDelegate?.userNavigatedToApp(
                    url = action.url
                )
            true
        }
    }

    /**
     * Card wrappers never share and get false. Any other wrapper emits Share for the collector to
     * perform and gets true.
     */
    private suspend fun handleShare(actionWrapper: ActionWrapper): Boolean {
        if(actionWrapper  is ActionWrapper.Card) return false
        actionSideEffects.emit(ActionSideEffect.Share)
        return true
    }

    /**
     * Requires clipCollectionId. Outside a story it opens the collection with
     * shouldLaunchClipFirst and waits for the loading outcome. From a story it emits a
     * PendingStoryAction with the collection and clip ids and returns true at once.
     */
    private suspend fun handleCollection(activity: Activity, actionWrapper: ActionWrapper): Boolean {
        val action = actionWrapper.action
        if (action.clipCollectionId.isNullOrBlank() ) {
            LogHelper.error(loggingService, "ActionManager can't handle Collection, clipCollectionId is null or blank: $action")
            return false
        }
        val isEnteredFromStory = actionWrapper is ActionWrapper.Story
        if(!isEnteredFromStory) {
            return awaitLoadingResult { mediaLoadingListener ->
                val openedReason = actionWrapper.openedReason
                val callback = mediaLoadingListener.withErrorAction {
                    LogHelper.error(loggingService, "ActionManager can't open collection, action: $action, error: $it")
                }
                Storyteller.openCollection(
                    context = activity,
                    collectionId = action.clipCollectionId,
                    shouldLaunchCard = true,
                    shouldLaunchClipFirst = true,
                    openedReason = openedReason,
                    analyticsContext = actionWrapper.analyticsContext,
                    callback = callback
                )
            }
        } else {
            // clipId may be null here. handlePendingAction's CLIP_COLLECTION branch opens by
            // collection id only.
            val pendingStoryAction = PendingStoryAction(storyId = null, category = null, clipCollectionId = action.clipCollectionId, clipId = action.clipId, openedReason = actionWrapper.openedReason, analyticsContext = actionWrapper.analyticsContext,actionType=action.type)
            this.actionSideEffects.emit(ActionSideEffect.OpenFromStoryAndCloseCurrent(pendingAction = pendingStoryAction))
            return true
        }

    }

    /**
     * Card wrappers open the sheet themselves by path action.id, which requires an
     * AppCompatActivity, and a null id becomes an empty path. That branch returns true once the
     * open call returns, without waiting for loading. Every other wrapper needs a url and gets a
     * ShowBottomSheet effect built from the action.
     */
    private suspend fun handleSheet(activity: Activity, actionWrapper: ActionWrapper): Boolean {
        val action = actionWrapper.action
        return when (actionWrapper) {
            is ActionWrapper.Card -> {
                if (activity is AppCompatActivity) {
                    Storyteller.openSheetInternal(
                        activity = activity,
                        path = action.id ?: "",
                        callback = {
                            LogHelper.error(loggingService, "ActionManager can't open Storyteller Sheet, action: $action, error: $it")
                        },
                        openedReason = OpenedReason.CARD,
                        analyticsContext = actionWrapper.analyticsContext,
                    )
                    true
                } else {
                    LogHelper.error(loggingService, "ActionManager can't handle Storyteller Sheet, activity is not AppCompatActivity: $action")
                    false
                }
            }

            else -> {
                if (action.url.isNullOrBlank()) {
                    LogHelper.error(loggingService, "ActionManager can't handle Storyteller Sheet, url is null or blank: $action")
                    false
                } else {
                    this.actionSideEffects.emit(
                        ActionSideEffect.ShowBottomSheet(
                            state = PagerState2(
                                BottomSheetModel(
                                    url = action.url,
                                    id = action.id,
                                    title = action.title,
                                    sheetHeight = action.sheetHeight ?: SheetHeight.FULL
                                )
                            ), isPrimaryButtonClicked = action.isPrimaryButtonClicked)
                    )
                    true
                }
            }
        }
    }

    /**
     * Requires a storyId. A non-story wrapper opens the story and returns the awaited loading
     * outcome. A story wrapper only emits OpenFromStoryAndCloseCurrent with that id and returns
     * true.
     */
    private suspend fun handleStory(activity: Activity, actionWrapper: ActionWrapper): Boolean {
        val action = actionWrapper.action

        if (action.storyId.isNullOrBlank()) {
            LogHelper.error(loggingService, "ActionManager can't handle Story, storyId is null or blank: $action")
            return false
        }
        if (actionWrapper !is ActionWrapper.Story) {
            return awaitLoadingResult { mediaLoadingListener ->
                val openedReason = actionWrapper.openedReason
                val callback = mediaLoadingListener.withErrorAction {
                    LogHelper.error(loggingService, "ActionManager can't open story, action: $action, error: $it")
                }
                Storyteller.openStoryInternal(
                    context = activity,
                    storyId = action.storyId,
                    openedReason = openedReason,
                    callback = callback,
                    analyticsContext = actionWrapper.analyticsContext
                )
            }
        } else {
            val pendingStoryAction = PendingStoryAction(
                storyId = action.storyId,
                category = null,
                openedReason = actionWrapper.openedReason,
                analyticsContext = actionWrapper.analyticsContext,
                actionType=action.type
            )
            this.actionSideEffects.emit(
                ActionSideEffect.OpenFromStoryAndCloseCurrent(
                    pendingAction = pendingStoryAction
                )
            )
            return true
        }
    }

    /**
     * Works like handleStory but keys on categoryId. The pending action stores the id in its
     * category field, which handlePendingAction's STORY_CATEGORY branch reads.
     */
    private suspend fun handleStoryCategory(activity: Activity, actionWrapper: ActionWrapper): Boolean {
        val action = actionWrapper.action
        if (action.categoryId.isNullOrBlank()) {
            LogHelper.error(loggingService, "ActionManager can't handle Story Category, categoryId is null or blank: $action")
            return false
        }

        if (actionWrapper !is ActionWrapper.Story) {
            return awaitLoadingResult { mediaLoadingListener ->
                val openedReason = actionWrapper.openedReason
                val callback = mediaLoadingListener.withErrorAction {
                    LogHelper.error(loggingService, "ActionManager can't open story category, action: $action, error: $it")
                }

                Storyteller.openCategoryInternal(
                    context = activity,
                    categoryId = action.categoryId,
                    openedReason = openedReason,
                    analyticsContext = actionWrapper.analyticsContext,
                    callback = callback
                )
            }
        } else {
            val pendingStoryAction = PendingStoryAction(
                storyId = null,
                category = action.categoryId,
                openedReason = actionWrapper.openedReason,
                analyticsContext = actionWrapper.analyticsContext,
                actionType=action.type
            )
            this.actionSideEffects.emit(
                ActionSideEffect.OpenFromStoryAndCloseCurrent(
                    pendingAction = pendingStoryAction
                )
            )
            return true
        }
    }


    /**
     * Entry point. NONE, IN_APP, WEB and STORE are handled inline and report through
     * isWebLinkOpened, which stays false when a needed url or app id is blank. Every other type
     * returns its handler's result directly, after any emits have been taken by the current
     * collectors.
     */
    suspend fun dispatchAction(activity: Activity, actionWrapper: ActionWrapper): Boolean {
        var isWebLinkOpened = false
        val action = actionWrapper.action
        when (action.type) {
            ActionType.NONE -> {
                loggingService.info("ActionManager, action is None: $action", "Storyteller")
            }

            ActionType.IN_APP -> {
                // Every wrapper that reaches IN_APP must implement ScopeProvider, or this cast
                // throws ClassCastException.
                val sid = (actionWrapper as ScopeProvider).scope
                if (!action.url.isNullOrBlank()) {
                    // Tablets get LinkActivityTablet and other devices get LinkActivity. Both
                    // receive the url under ARG_LINK_URL.
                    val activityClazz = if (activity.isTablet()) {
                        LinkActivityTablet::class.java
                    } else {
                        LinkActivity::class.java
                    }

                    val intent = Intent(activity, activityClazz).apply {
                        // Each branch smart-casts sid to one scope class, so putExtra is resolved
                        // for that type. A scope of any other class adds no ARG_SCOPE_ID extra.
                        when (sid) {
                            is ParcelableScopeX -> putExtra("ARG_SCOPE_ID", sid)
                            is SearchScope -> putExtra("ARG_SCOPE_ID", sid)
                            is ApplicationScope -> putExtra("ARG_SCOPE_ID", sid)
                            is CollectionScope -> putExtra("ARG_SCOPE_ID", sid)
                        }
                        // The !! cannot fail, because the blank check above already ruled out
                        // null.
                        putExtra("ARG_LINK_URL", action.url!!)
                    }

                    activity.startActivity(intent)
                    isWebLinkOpened = true
                } else {
                    LogHelper.error(loggingService, "ActionManager can't handle web link, url is null or blank: $action")
                }
            }

            ActionType.WEB -> {
                if (!action.url.isNullOrBlank()) {
                    // Starts from the holder's context rather than the activity, so
                    // FLAG_ACTIVITY_NEW_TASK is added, which Android requires for starts from a
                    // non-activity context. If no app handles the uri, startActivity throws
                    // ActivityNotFoundException, and nothing here catches it.
                    val intent = Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(action.url.parseUriOrEmpty())

                    webLinkManager.context.startActivity(intent)
                    isWebLinkOpened = true
                } else {
                    LogHelper.error(loggingService, "ActionManager can't handle web link: $action")
                }
            }

            ActionType.NAVIGATE_TO_APP -> {
                return handleInAppLink(action)
            }

            ActionType.STORE -> {
                if (!action.appId.isNullOrBlank()) {
                    val context = webLinkManager.context
                    val marketIntentUri = Uri.parse("market://details")
                        .buildUpon()
                        .appendQueryParameter("id", action.appId)
                        .build()

                    val httpIntentUri = Uri.parse("http://play.google.com/store/apps/details")
                        .buildUpon()
                        .appendQueryParameter("id", action.appId)
                        .build()

                    //Try playstore on device
                    var intent: Intent = Intent(Intent.ACTION_VIEW).apply {
                        data = marketIntentUri
                        `package` = "com.android.vending"
                    }
                    //Fall back to web url
                    val httpIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = httpIntentUri
                    }

                    // resolveActivity returns null when no installed activity matches the market
                    // intent, and then the http intent is used instead. Only the market intent is
                    // checked before starting.
                    if (intent.resolveActivity(context.packageManager) == null) {
                        intent = httpIntent
                    }

                    // Assigning flags replaces any earlier ones. NEW_TASK lets the start work from
                    // a non-activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)

                    isWebLinkOpened = true
                } else if (!action.url.isNullOrBlank()) {
                    // With no appId, a non-blank url is offered through ShareChooser as a
                    // browsable VIEW intent with no chooser title. When both appId and url are
                    // blank, the result is false.
                    val sendIntent: Intent = Intent().apply {
                        data = Uri.parse(action.url)
                        this.action = Intent.ACTION_VIEW
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }

                    val shareChooser: ShareChooser =
                        ShareChooser(context = webLinkManager.context, title = null, intent = sendIntent)
                    shareChooser.startChooser()
                    isWebLinkOpened = true
                } else {
                    LogHelper.error(loggingService, "ActionManager can't handle play store link, because links are empty: $action")
                }
            }

            ActionType.SHARE -> {
                return handleShare(actionWrapper)
            }

            ActionType.SHEET -> {
                return handleSheet(activity, actionWrapper)
            }

            ActionType.STORY -> {
                return handleStory(activity, actionWrapper)
            }

            ActionType.STORY_CATEGORY -> {
                return handleStoryCategory(activity, actionWrapper)
            }

            ActionType.CLIP -> {
                return handleClip(activity, actionWrapper)
            }

            ActionType.CLIP_COLLECTION -> {
                return handleCollection(activity, actionWrapper)
            }
        }

        return isWebLinkOpened
    }

    /**
     * Opens a PendingStoryAction by its actionType through the same openers and awaits the
     * outcome, but discards the Boolean. A null storyId or clipCollectionId is passed on
     * unchanged, while a null category or clipId becomes an empty string. For any other actionType
     * the block opens nothing, so the call returns only when the 20 s timeout elapses.
     */
    suspend fun handlePendingAction(activity: Activity, action: PendingStoryAction) {
        awaitLoadingResult {   mediaLoadingListener ->
            when (action.actionType) {
                ActionType.STORY -> {
                    val openedReason = action.openedReason
                    val callback = mediaLoadingListener.withErrorAction {
                        LogHelper.error(loggingService, "ActionManager can't open story, action: $action, error: $it")
                    }
                    Storyteller.openStoryInternal(
                        context = activity,
                        storyId = action.storyId,
                        openedReason = openedReason,
                        callback = callback,
                        analyticsContext = action.analyticsContext
                    )
                }

                ActionType.STORY_CATEGORY -> {
                    val openedReason = action.openedReason
                    val callback = mediaLoadingListener.withErrorAction {
                        LogHelper.error(loggingService, "ActionManager can't open story category, action: $action, error: $it")
                    }
                    Storyteller.openCategoryInternal(
                        context = activity,
                        categoryId = action.category ?: "",
                        openedReason = openedReason,
                        analyticsContext = action.analyticsContext,
                        callback = callback
                    )
                }

                ActionType.CLIP -> {
                    val openedReason = action.openedReason
                    val callback = mediaLoadingListener.withErrorAction {
                        LogHelper.error(loggingService, "ActionManager can't open clip, action: $action, error: $it")
                    }

                    // Goes through openClip, so the clip opens on its own even when the pending
                    // action also carries a clipCollectionId.
                    openClip(activity,action.clipId ?: "",openedReason,action.analyticsContext,callback)

                }

                ActionType.CLIP_COLLECTION -> {
                    val openedReason = action.openedReason
                    val callback = mediaLoadingListener.withErrorAction {
                        LogHelper.error(loggingService, "ActionManager can't open collection, action: $action, error: $it")
                    }
                    Storyteller.openCollection(
                        context = activity,
                        collectionId = action.clipCollectionId,
                        shouldLaunchCard = true,
                        shouldLaunchClipFirst = true,
                        openedReason = openedReason,
                        analyticsContext = action.analyticsContext,
                        callback = callback
                    )
                }
                else -> {

                }
            }
        }
    }

}

// The wrapper's map as the analytics context that the openers and pending actions take.
@Suppress("UNCHECKED_CAST")
private val ActionWrapper.analyticsContext: HashMap<String, String>
    get() = map as HashMap<String, String>
