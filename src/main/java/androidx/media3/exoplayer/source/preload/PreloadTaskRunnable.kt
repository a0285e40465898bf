package androidx.media3.exoplayer.source.preload

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1sSDK
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerViewComponents
import com.alletec.doris.custom.ui.view.components.mobile.timebar.DorisTimeBarView
import com.alletec.doris.custom.ui.view.components.mobile.topbar.DorisCloseButtonView
import com.getstoryteller.media3.exoplayer.source.MediaLoadData
import com.getstoryteller.media3.exoplayer.source.MediaSourceEventListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.common.base.Predicate
import com.pushwoosh.Pushwoosh
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.internal.network.PushRequest
import com.pushwoosh.tags.TagsBundle
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.ucl.helper.calmetra.CalmeTraHelper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.MainActivity
import java.math.BigDecimal
import java.util.Collections

/** Runs one of several deferred tasks, selected by [taskId], on [target] with up to three arguments. */
class PreloadTaskRunnable(val taskId: Int, val target: Any?, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : Runnable {
    /**
     * Ids outside 0 to 14 run the last branch, which casts the target to
     * DorisPlayerViewComponents.
     */
    override fun run() {
        if (taskId == 0){
            val manager = target as BasePreloadManager
            val mediaItem = firstArg as MediaItem
            val predicate = secondArg as Predicate<TargetPreloadStatusControl.PreloadStatus>
            // Branches 0 and 1 differ only in whether a media item or a media source is passed to
            // the manager.
            val exception = thirdArg as PreloadException
            BasePreloadManager.i(manager, mediaItem, predicate, exception)
        } else if (taskId == 1){
            val manager = target as BasePreloadManager
            val mediaSource = firstArg as MediaSource
            val predicate = secondArg as Predicate<TargetPreloadStatusControl.PreloadStatus>
            val exception = thirdArg as PreloadException
            BasePreloadManager.j(manager, mediaSource, predicate,
                exception)
        } else if (taskId == 2){
            // The element type of the list is not checked at runtime, so a wrong element type
            // fails only when a scheduler is used.
            val schedulers = target as List<Scheduler>
            val workSpecId = firstArg as WorkGenerationalId
            val configuration = secondArg as Configuration
            val workDatabase = thirdArg as WorkDatabase
            // Every scheduler drops the id first, so the following Schedulers.schedule pass does
            // not stack on earlier registrations of that work.
            for (scheduler in schedulers) {
                scheduler.cancel(workSpecId.workSpecId)
            }
            Schedulers.schedule(configuration, workDatabase, schedulers)
        } else if (taskId == 3){
            val jsonTask = target as AFj1sSDK
            val typeRequest = firstArg as Context
            val fallBack = secondArg as Runnable
            val method = thirdArg as AFd1zSDK
            AFj1sSDK.b(jsonTask, typeRequest, fallBack, method)
        } else if (taskId == 4){
            val eventDispatcher = target as MediaSourceEventListener.EventDispatcher
            val listener = firstArg as MediaSourceEventListener
            val mediaPeriodId = secondArg as com.getstoryteller.media3.exoplayer.source.MediaSource.MediaPeriodId
            val loadEventInfo = thirdArg as MediaLoadData
            listener.a(eventDispatcher.a, mediaPeriodId, loadEventInfo)
        } else if (taskId == 5){
            val pushwoosh = target as Pushwoosh
            val tags = firstArg as TagsBundle
            val enterMethodConstructor = secondArg as String
            val callback = thirdArg as Callback
            Pushwoosh.d(pushwoosh, tags, enterMethodConstructor, callback)
        } else if (taskId == 6){
            val pushwoosh = target as Pushwoosh
            val key = firstArg as String
            val values = secondArg as List<String>
            val callback = thirdArg as Callback
            Pushwoosh.f(pushwoosh, key, values, callback)
        } else if (taskId == 7){
            val pushwoosh = target as Pushwoosh
            val identifier = firstArg as String
            val exception = secondArg as BigDecimal
            val source = thirdArg as String
            Pushwoosh.i(pushwoosh, identifier, exception, source)
        } else if (taskId == 8){
            val mainActivity = target as MainActivity
            val deepLink = firstArg as String?
            val key = secondArg as String?
            val context = thirdArg as AppCompatActivity
            // A finishing activity gets no login flow and no parameter lookup.
            if (!mainActivity.isFinishing) {
                // Two fixed deep-link values map to their campaign constants, and both require
                // competitionSwitcher to be set, since !! throws otherwise. Any other value yields
                // a one-entry map keyed "regCampaign", or an empty map when key is null.
                val regParams: Map<String, String> = if (deepLink == "uclhospitalitypredictor") {
                    CalmeTraHelper.getRegCampaignParams(RegCampaignConstants.HOSPITALITY_PREDICTOR,
                        mainActivity.competitionSwitcher!!.b())
                } else if (deepLink == "uclhospitalitymoreorless") {
                    CalmeTraHelper.getRegCampaignParams(RegCampaignConstants.HOSPITALITY_MORE_LESS,
                        mainActivity.competitionSwitcher!!.b())
                } else {
                    if (key != null) Collections.singletonMap("regCampaign",
                        key) else emptyMap()
                }

                // Users already logged in get nothing; the params are built either way. The flow
                // is started on context, not on mainActivity.
                if (!CalmeTraAuthManager.isLoggedIn()) {
                    IdpHelper.startLoginFlow(LoginManagerProvider.LoginPageType.LOGIN, regParams, null, context)
                }
            }
        } else if (taskId == 9){
            val request = target as com.pushwoosh.internal.network.c_2

            val pushRequest = firstArg as PushRequest
            val method = secondArg as String
            val callback = thirdArg as Callback?
            request.a(pushRequest, method, callback)
        } else if (taskId == 10){
            val eventDispatcher = target as es.lorretec.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher
            val listener = firstArg as es.lorretec.media3.exoplayer.source.MediaSourceEventListener
            val mediaPeriodIds = secondArg as es.lorretec.media3.exoplayer.source.MediaSource.MediaPeriodId
            val loadEventInfo = thirdArg as es.lorretec.media3.exoplayer.source.MediaLoadData

            es.lorretec.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.g(eventDispatcher, listener, mediaPeriodIds, loadEventInfo)
        } else if (taskId == 11){
            val task = target as com.pushwoosh.j.d_2

            val result = firstArg as Result<Any>
            val taskCallback = secondArg as com.pushwoosh.j.g_2
            val callback = thirdArg as Callback
            task.a(result, taskCallback, callback)
        } else if (taskId == 12){
            val debug = target as DefaultScheduler
            val contextCopyPriority = firstArg as TransportContext
            val callback = secondArg as TransportScheduleCallback
            val event = thirdArg as EventInternal
            val logger = DefaultScheduler.f
            // Failures from the backend lookup, decoration or hand-off are logged and passed to
            // the callback instead of propagating.
            try {
                val backend = debug.c.get(contextCopyPriority.b())
                // An unregistered backend name is reported as IllegalArgumentException, and the
                // event goes no further.
                if (backend == null) {
                    val message = "Transport backend '" + contextCopyPriority.b() + "' is not registered"
                    logger.warning(message)
                    callback.onSchedule(IllegalArgumentException(message))
                } else {
                    val decoratedEvent = backend.decorate(event)
                    // The decorated event, not the original, is handed on. Success is reported to
                    // the callback as soon as this call returns.
                    debug.e.d(androidx.media3.exoplayer.source.h(12, debug, contextCopyPriority, decoratedEvent))
                    callback.onSchedule(null)
                }
            } catch (e: Exception) {
                logger.warning("Error scheduling event " + e.message)
                callback.onSchedule(e)
            }
        } else if (taskId == 13){
            val debug = target as com.pushwoosh.e.e
            // The id, tags and callback may all be null here.
            val id = firstArg as String?
            val tags = secondArg as TagsBundle?
            val callback = thirdArg as Callback?
            debug.a(id,tags,callback)
        } else if (taskId == 14){
            val firebaseNavigation= target as DorisPlayerViewComponents
            val playerViewLayout = firstArg as ConstraintLayout.LayoutParams
            val bottomConstraintLayout = secondArg as DorisTimeBarView
            val bottomLayout = thirdArg as ConstraintLayout.LayoutParams
            // Order matters: d is attached to b before the time bar is added to d, and each
            // addView uses the params passed with this task.
            firebaseNavigation.b.addView(firebaseNavigation.d,playerViewLayout)
            firebaseNavigation.d.addView(bottomConstraintLayout,bottomLayout)
        } else {
            val firebaseNavigation= target as DorisPlayerViewComponents
            val closeButton = firstArg as DorisCloseButtonView
            val closeButtonParams = secondArg as ConstraintLayout.LayoutParams
            val topLayoutParams = thirdArg as ConstraintLayout.LayoutParams
            // The close button is added to c before c itself is attached to b, each with its own
            // layout params.
            firebaseNavigation.c.addView(closeButton,closeButtonParams)
            firebaseNavigation.b.addView(firebaseNavigation.c, topLayoutParams)
        }
    }
}
