/*
 * Runs one deferred task picked by taskId, casting target and payload to the types that branch
 * expects. A caller that pairs an id with objects of the wrong class makes a cast fail when run
 * executes. The tasks resync story pagers after new page lists, reveal or remove views, and start
 * stats row animations together. Others resume a coroutine, rethrow a strict-mode violation, set a
 * watermark and notify listeners, complete a worker's future, or forward calls to library helpers.
 * The object holds no state beyond its three constructor values, so running it twice repeats the
 * effect.
 */
package app.callbacks

import android.animation.Animator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.Violation
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.alletec.doris.common.ad.pal.PalSdkServiceImpl
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.custom.ui.view.viewmodels.MetadataViewModel
import com.google.common.util.concurrent.ListenableFuture
import com.pubnub.internal.endpoints.remoteaction.RetryingRemoteAction
import com.pushwoosh.e.d_2
import com.pushwoosh.function.Result
import com.torsano.databinding.i
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.F2
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.pager.T1
import com.torsano.ui.pager.q3_2
import com.torsano.ui.pager.s1_2
import com.torsano.ui.pager.y
import com.torsano.ui.util.F
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCardAnimationHandler
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCenterCircularRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsHorizontalRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsSidesCircleRowView
import com.galrefen.sdk.android.ui.PlayerUiManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

class TaskRunnable(val taskId: Int, val target: Any, val payload: Any?) : Runnable {

        override fun run() {
            // Ids outside 0 to 11 go to the last branch, which passes payload as a Result to
            // d_2.a.
            when (taskId) {
                0 -> {
                    val fragment = target as s1_2
                    val pages = payload as List<Page>
                    // When y is null the pages are not handed on, but the pager is still realigned
                    // below.
                    fragment.y?.c(pages)

                    //make sure the currently-active page and the pager position are in sync
                    val currentStoryPage: Page =
                        (fragment.r.value as q3_2).H.c.value as Page
                    // For a page where isAd() is true, the pager position is left unchanged.
                    if (!currentStoryPage.isAd()) {
                        val pager: ViewPager2? = fragment.w()
                        if (pager != null) {
                            // If no new page shares the current page's id, newIndex is -1 and is
                            // passed to setCurrentItem as it is.
                            val newIndex = pages.indexOfFirst {
                                it.id == currentStoryPage.id
                            }
                            pager.setCurrentItem(newIndex, false)
                        }
                    }
                }

                1 -> {
                    val activity = target as StoryPagerActivity
                    val pagerAdapter: y? = activity.j0()
                    val pages = payload as List<Page>
                    // Unlike task 0, the index here comes from the story list M matched on
                    // w1().id, not from the pages just given to the adapter, and there is no ad
                    // check.
                    pagerAdapter?.c(pages)

                    //make sure the currently-active page and the pager position are in sync
                    val pagerViewModel = activity.U0.value as F2
                    val newIndex: Int =
                        (pagerViewModel.M.value as List<Story>).indexOfFirst { it.id == pagerViewModel.w1().id }
                    activity.n0().d.setCurrentItem(newIndex, false)

                    // Unregistering first keeps T1 from being attached twice when this task runs
                    // again.
                    activity.n0().d.unregisterOnPageChangeCallback(activity.W0.value as T1)
                    activity.n0().d.registerOnPageChangeCallback(activity.W0.value as T1)
                }

                2 -> {
                    val fragment = target as s1_2
                    val binding = payload as i
                    // Only a set fragment.v makes binding.d visible; otherwise its visibility
                    // stays as it was.
                    if (fragment.v != null) {
                        binding.d.visibility = View.VISIBLE
                    }
                }

                3 -> {
                    val layoutWithStatsView = target as LinearLayout
                    val handler = payload as StatsCardAnimationHandler
                    val allStatsViewAnimations = mutableListOf<Animator>()
                    // Gathers animators from the direct children of the three known row types; a
                    // null animator or a child of another type adds nothing.
                    repeat(layoutWithStatsView.childCount) { i ->
                        when (val view = layoutWithStatsView.getChildAt(i)) {
                            is StatsHorizontalRowView ->  {
                                view.homeAnimator?.let { allStatsViewAnimations.add(it) }
                                view.awayAnimator?.let { allStatsViewAnimations.add(it) }
                            }
                            is StatsSidesCircleRowView ->  {
                                view.homeAnimator?.let { allStatsViewAnimations.add(it) }
                                view.awayAnimator?.let { allStatsViewAnimations.add(it) }
                            }
                            is StatsCenterCircularRowView -> view.animator?.let { allStatsViewAnimations.add(it) }
                            else -> {
                                // Do nothing
                            }
                        }
                    }

                    // playTogether adds every gathered animator to the handler's shared set, so
                    // they all start at the same moment with a linear interpolator.
                    handler.animatorSet.apply {
                        interpolator = LinearInterpolator()
                        playTogether(allStatsViewAnimations)
                        start()
                    }
                }

                4 -> {
                    val continuation = target as CancellableContinuation<Unit>
                    val context = payload as HandlerContext
                    // resumeUndispatched is a member extension of CancellableContinuation, so it
                    // needs the continuation as a receiver through with and the dispatcher as the
                    // call's receiver. When the continuation's dispatcher is this context, it
                    // resumes with Unit directly on the current thread instead of posting again.
                    with(continuation) {
                        context.resumeUndispatched(Unit)
                    }
                }

                5 -> {
                     val fragment = target as F
                     val parent = payload as ViewGroup

                    // hide the view and remove it from the parent
                    fragment.d?.visibility = View.GONE
                    parent.removeView(fragment.d)
                }

                6 -> {
                    val violation = payload as Violation
                    // Logs the violation with target's text appended, then rethrows it, so the
                    // violation escapes run() and reaches whatever thread executes this task.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String), violation)
                    throw violation
                }

                7 -> {
                    com.pushwoosh.r.b_2.a(target as Window, payload as Consumer<Any?>)

                }

                8 -> {
                    val metadataViewModel: MetadataViewModel = (target as PlayerUiManager).c.e
                    // d may be set to null. Every listener in g is then told through t(), in list
                    // order.
                    metadataViewModel.d = payload as WatermarkLabel?
                    for (listener in metadataViewModel.g as ArrayList<MetadataViewModel.OnChangeListener>) {
                        listener.t()
                    }
                }

                9 -> {
                    val worker = target as ConstraintTrackingWorker
                    val innerFuture = payload as ListenableFuture<ListenableWorker.Result>
                    // Under worker.b's lock, a set c completes the worker's future with Retry and
                    // drops innerFuture; otherwise the future takes on innerFuture's eventual
                    // outcome.
                    synchronized(worker.b) {
                        if (worker.c) {
                            worker.future.set(ListenableWorker.Result.Retry())
                        } else {
                            worker.future.setFuture(innerFuture)
                        }
                    }
                }

                10 -> {
                    RetryingRemoteAction.a(
                        target as RetryingRemoteAction<*>,
                        payload as java.util.function.Consumer<*>
                    )
                }

                11 -> {
                    val motionEvent = payload as MotionEvent
                    (target as PalSdkServiceImpl).apply {
                        // A null d drops the touch event.
                        d?.sendAdTouch(motionEvent)
                    }
                }

                else -> {
                    (target as d_2)
                        .a(payload as Result)
                }
            }
        }
    }
