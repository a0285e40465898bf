/*
 * Backs a horizontally scrolling list of tournament phases, where each row holds its own inner
 * list of fixture items shown through PointsAdapter. Rows are diffed by phaseId, and every inner
 * list shares one recycled-view pool. A scroll listener keeps each phase's name label pinned to
 * the left edge while its row scrolls past. scrollToPhaseAndMdId runs on a main-thread coroutine
 * scope. It finds the phase row and then the match-day item inside it, scrolling and retrying
 * while either view is not laid out, then smooth-scrolls to centre the item. Detaching cancels
 * pending scrolls.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.framework.ui.profile.PhaseFixture
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPhaseFixturesLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.postSuspended
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItemViewType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.OnPointClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.SelectedPhaseAndMdId
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Two entries count as the same row when their phaseId matches, and the row is rebound when the
 * whole PhaseFixture differs by equals.
 */
internal val FixturePhaseComparator = object : DiffUtil.ItemCallback<PhaseFixture>() {
    override fun areContentsTheSame(
        oldItem: PhaseFixture,
        newItem: PhaseFixture
    ): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(
        oldItem: PhaseFixture,
        newItem: PhaseFixture
    ): Boolean =
        oldItem.phaseId == newItem.phaseId

    override fun getChangePayload(oldItem: PhaseFixture, newItem: PhaseFixture): Any? {
        return bundleOf(
            "phaseId" to newItem.phaseId,
            "phaseName" to newItem.phaseFixtures,
            "phaseFixtures" to newItem.phaseFixtures
        )
    }
}

internal class FixturePhaseAdapter(
    private val onPhaseFixtureSelectListener: OnPointClickListener,
) :
    ListAdapter<PhaseFixture, FixturePhaseViewHolder>(
        AsyncDifferConfig.Builder(FixturePhaseComparator).build(),
    ) {
    /**
     * Shared by every inner fixture list so item views can move between phase rows. At most five
     * spare POINTS views and five spare UPCOMING views are kept. PHASE_TBC views are never kept,
     * and other view types keep the pool's default limit.
     */
    private val innerRecyclerViewPool =
        RecyclerView.RecycledViewPool().apply {
            this.setMaxRecycledViews(
                FixtureItemViewType.POINTS.id,
                5,
            )
            this.setMaxRecycledViews(
                FixtureItemViewType.UPCOMING.id,
                5,
            )

            this.setMaxRecycledViews(
                FixtureItemViewType.PHASE_TBC.id,
                0,
            )
        }
    private var recyclerView: RecyclerView? = null
    /**
     * A SupervisorJob means one failed scroll job does not cancel the scope.
     * onDetachedFromRecyclerView cancels only the scope's children, so the scope stays usable
     * after the adapter is attached again.
     */
    private var coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var outerRVScrollX = 0
    /**
     * Cleared by the first scroll request, which is the only one that waits 350 ms before looking
     * for views.
     */
    private var isFirstTime = true
    private var linearLayoutManager: LinearLayoutManager? = null

    private var scrollToCenterJob: Job? = null

    /**
     * Current scroll task. It is cancelled whenever a new scroll request comes in,
     * so the newest request takes priority over an older one.
     */
    private var scrollToPhaseAndMdIdJob: Job? = null

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, t ->
        // Exceptions are ignored
    }

    companion object {
        private const val TAG = "FixturePhaseAdapter1"
    }

    /**
     * Adds each horizontal delta to outerRVScrollX and repositions the sticky phase label on every
     * scroll event.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            outerRVScrollX += dx
            Logger.i("POSITION VISIBLE:${linearLayoutManager?.findFirstVisibleItemPosition()}")
            updateStickyTextView(recyclerView)
        }
    }

    /**
     * Pins the first visible row's tv_phase_name to the left edge, and slides it left as the next
     * row approaches. Example: the first row's left is -120, paddingLeft is 0 and the label is 100
     * px wide. A translation of 120 keeps the label at the edge. Once the next row's left reaches
     * 80, the gap is 20 px short, so the translation becomes 100 and the next row pushes the label
     * out.
     */
    private fun updateStickyTextView(recyclerView: RecyclerView) {
        val linearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        val firstFullyCompletedVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val firstItem = linearLayoutManager.findViewByPosition(firstFullyCompletedVisibleItem)
        val nextItem = linearLayoutManager.findViewByPosition(firstFullyCompletedVisibleItem + 1)

        // No view at the first visible position, for example when the list is empty, means no
        // label is moved.
        if (firstItem == null) {
            return
        }
        val tvPhaseId = ViewCompat.requireViewById<TextView>(firstItem, R.id.tv_phase_name)

        val t = firstItem.left
        val leftBoundary = recyclerView.paddingLeft
        val spaceTillNextItem = (nextItem?.left ?: 0) - leftBoundary
        // Only a row whose left has gone below 0 shifts its label. A row still fully in view gets
        // 0.
        val deltaStickyViewTranslation: Float = -min(0, t).toFloat()

        if (nextItem != null) {
            if (spaceTillNextItem < tvPhaseId.width) {
                tvPhaseId.translationX =
                    deltaStickyViewTranslation - (tvPhaseId.width - spaceTillNextItem)
                return
            }
        }

        tvPhaseId.translationX = deltaStickyViewTranslation
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Stays null for a non-linear layout manager and is read only for logging.
        // updateStickyTextView does its own non-safe cast, so any other layout manager type throws
        // there.
        linearLayoutManager = this.recyclerView?.layoutManager as? LinearLayoutManager
        this.recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = null
        // Cancelling the scope's children also stops any pending scroll job.
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Cancels any earlier request and then, while retryScrollCount is positive, launches a job to
     * centre the item for selectedPhaseAndMdId. A missing row or item view scrolls the outer list
     * and calls again with one retry fewer, which replaces this job. With the default of 3 there
     * are at most three attempts. Any failed lookup logs and stops.
     */
    fun scrollToPhaseAndMdId(
        selectedPhaseAndMdId: SelectedPhaseAndMdId,
        retryScrollCount: Int = 3,
    ) {
        scrollToPhaseAndMdIdJob?.cancel()

        if (retryScrollCount > 0) {
            scrollToPhaseAndMdIdJob =
                coroutineScope.launch(coroutineExceptionHandler) {
                    if (isFirstTime) {
                        isFirstTime = false
                        delay(350)
                    }

                    Logger.i(TAG, "scrollToPhaseAndMdId:$selectedPhaseAndMdId")
                    val rv = recyclerView ?: run {
                        Logger.i(TAG, "recyclerView is null")
                        return@launch
                    }

                    // Be sure we poll on a frame after the recycler view was brought into the layout.
                    rv.postSuspended()

                    // Keeps the list reference in a local, so the phase lookups below read the
                    // same list across suspension points.
                    val currentList: List<PhaseFixture> =
                        currentList

                    // Find the index of the Phase matching the selected PhaseId
                    val selectedOuterIndex =
                        currentList.indexOfFirst { it.phaseId == selectedPhaseAndMdId.phaseId }

                    if (selectedOuterIndex < 0 || selectedOuterIndex >= this@FixturePhaseAdapter.currentList.size) {
                        Logger.i(TAG, "selectedOuterIndex is not in range")
                        return@launch
                    }

                    Logger.i(TAG, "selectedOuterIndex:$selectedOuterIndex")

                    // We need to find the recycler view child, which was added into the recycler view
                    val parentView = try {
                        rv.findViewHolderForAdapterPosition(selectedOuterIndex)?.itemView ?: run {
                            Logger.i(TAG, "parentView IS NULL")
                            // Selected Inner RecyclerView (Child) is not visible yet on the screen Scroll the Parent RecyclerView
                            withContext(Dispatchers.Main) {
                                // Scroll the parent recycler view to the wanted position
                                rv.scrollToPosition(selectedOuterIndex)

                                // Wait for the next frame after scrolling
                                rv.postSuspended()
                            }

                            // retry the scroll
                            return@launch scrollToPhaseAndMdId(
                                selectedPhaseAndMdId,
                                retryScrollCount - 1,
                            )
                        }
                    } catch (e: Exception) {
                        // An exception while locating the row ends the job with no retry.
                        return@launch
                    }

                    Logger.i(TAG, "PARENT VIEW REF:${parentView}")

                    // rv_phase_items is the inner fixture list that each FixturePhaseViewHolder
                    // wires to its PointsAdapter.
                    val innerRecyclerView =
                        parentView.findViewById<RecyclerView>(R.id.rv_phase_items) ?: run {
                            Logger.i(TAG, "INNER RV IS NULL")
                            return@launch
                        }

                    val innerAdapter = (innerRecyclerView.adapter as? PointsAdapter) ?: run {
                        Logger.i(TAG, "INNER RV ADAPTER IS NULL")
                        return@launch
                    }

                    // Phase corresponding to the selected PhaseId
                    val selectedPhase: PhaseFixture? =
                        currentList.getOrNull(selectedOuterIndex)

                    val selectedPhaseFixtures: List<FixtureItem>? =
                        selectedPhase?.phaseFixtures

                    // Index of the Fixture matching the selected MdId
                    val selectedInnerItemIndex: Int =
                        selectedPhaseFixtures?.indexOfFirst { it.matchDayId == selectedPhaseAndMdId.mdId }
                            ?: -1

                    // The index is matched on matchDayId in the outer list's data, but it is also
                    // checked against the inner adapter's current list. If that list is shorter,
                    // the job stops.
                    if (selectedPhase == null ||
                        selectedPhaseFixtures == null ||
                        selectedInnerItemIndex < 0 ||
                        selectedInnerItemIndex >= innerAdapter.currentList.size
                    ) {
                        Logger.i(TAG, "selectedInnerItemIndex is out of range")
                        return@launch
                    }

                    // Waits a frame on the inner list so that its children are laid out before the
                    // holder lookup.
                    innerRecyclerView.postSuspended()

                    // selectedInnerItemIndex !== -1; evaluate position
                    val targetView = try {
                        // If the item is not laid out, the outer list is scrolled to the same row
                        // and the whole lookup is retried with one attempt fewer.
                        innerRecyclerView.findViewHolderForAdapterPosition(selectedInnerItemIndex)
                            ?.itemView ?: run {
                            Logger.i(TAG, "targetView is null")

                            withContext(Dispatchers.Main) {
                                // Scroll the parent recycler view to the wanted position
                                rv.scrollToPosition(selectedOuterIndex)

                                // Wait for the next frame after scrolling
                                rv.postSuspended()
                            }

                            // retry the scroll
                            return@launch scrollToPhaseAndMdId(
                                selectedPhaseAndMdId,
                                retryScrollCount - 1,
                            )
                        }
                    } catch (e: Exception) {
                        return@launch
                    }

                    // Waits one more frame so that targetView's left and measured width are
                    // current.
                    targetView.postSuspended()

                    // Calculate target view center X
                    val targetViewCenterX =
                        targetView.left + parentView.left + targetView.measuredWidth / 2

                    // Calculate recycler view center X
                    val recyclerViewCenterX = rv.measuredWidth / 2

                    // Calculate scroll offset
                    val scrollOffset = targetViewCenterX - recyclerViewCenterX

                    Logger.i(TAG, "TargetViewCenterX: $targetViewCenterX; RecyclerViewCenterX: $recyclerViewCenterX; ScrollOffset: $scrollOffset")

                    // Example: the row's left is 300 and the item's left within it is 150. A 100
                    // px wide item then has its centre at 500. An 800 px list has its centre at
                    // 400, so the list smooth-scrolls 100 px to the right to centre the item.
                    withContext(Dispatchers.Main) {
                        rv.smoothScrollBy(scrollOffset, 0)
                    }
                }
        }
    }

    override fun onBindViewHolder(holder: FixturePhaseViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixturePhaseViewHolder {
        // parentWidthInPixel is read once here from the outer list's measured width, and is 0 when
        // the adapter is not attached. A holder keeps that width for item sizing on every later
        // bind.
        return FixturePhaseViewHolder(
            UclfantasyItemPhaseFixturesLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            recyclerViewPool = innerRecyclerViewPool,
            onPhaseFixtureSelectListener = onPhaseFixtureSelectListener,
            parentWidthInPixel = recyclerView?.measuredWidth ?: 0,
        )
    }

    override fun onViewRecycled(holder: FixturePhaseViewHolder) {
        super.onViewRecycled(holder)
        // Clears the phase the holder stored at its last bind.
        holder.onDestroy()
    }
}
