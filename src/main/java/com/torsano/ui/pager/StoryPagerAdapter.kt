/*
 * Supplies ViewPager2 with one fragment per page of a story. onPagesChanged replaces the page list
 * and diffs it against the previous one so only changed positions are notified, while getItemId
 * and containsItem both derive ids from page id hash codes so the fragment state adapter can match
 * kept fragments to pages. createFragment picks the fragment class from the page's ad flags and
 * type and passes the scope, story id, page id and analytics context as arguments.
 * onBindViewHolder clears view effects left by scrolling before the normal binding.
 */
package com.torsano.ui.pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.torsano.data.DataScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.clearViewEffects
import com.torsano.ui.common.putArguments
import com.torsano.ui.pager.pages.EngagementPageFragment
import com.torsano.ui.pager.pages.QuizPageFragment
import com.torsano.ui.pager.pages.StoryBannerAdFragment
import com.torsano.ui.pager.pages.StoryImagePageFragment
import com.torsano.ui.pager.pages.StoryNativeAdFragment
import com.torsano.ui.pager.pages.StorytellerVideoPageFragment

/**
 * Adapter for managing pages within a story.
 */
class StoryPagerAdapter(
    val scope: DataScope,
    val storyId: String,
    val playbackMode: PlaybackMode,
    val fragment: StoryFragment,
    val analyticsContext: HashMap<String, Any>?
) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.viewLifecycleOwner.lifecycle
) {

    /**
     * The list of pages for the current story.
     */
    var pages: List<Page> = listOf()

    /**
     * The new list is stored before dispatching so that the notifications sent by the diff read
     * the updated pages and item count.
     */
    fun onPagesChanged(value: List<Page>) {
        val old = pages
        pages = value
        // The diff is computed synchronously on the calling thread, so a long page list delays the
        // caller until it finishes.
        val result = DiffUtil.calculateDiff(PageDiffCallback(old, value))
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Returns true if any page in this story has the given item ID.
     * Item IDs are the hash codes of the page IDs.
     */
    override fun containsItem(itemId: Long): Boolean = pages.map { it.id.hashCode().toLong() }.contains(itemId)

    /**
     * Creates a fragment for the given position.
     * @param position The position of the page.
     * @return The fragment.
     */
    override fun createFragment(position: Int): Fragment {
        // Throws IndexOutOfBoundsException if position is outside pages.
        val page = pages[position]

        // Ad flags are checked before the type, so an ad page never reaches the type switch, and a
        // page marked as both ad kinds gets the native ad fragment.
        return if (page.isNativeAd) {
            StoryNativeAdFragment().also {
                it.putArguments(
                    "ARG_SCOPE_ID" to scope,
                    "ARG_STORY_ID" to storyId,
                    "ARG_PAGE_ID" to page.id,
                    "ARG_PLAYBACK_MODE" to playbackMode.mode,
                    "ARG_ANALYTICS_CONTEXT" to analyticsContext
                )
            }
        } else if (page.isBannerAd) {
            // Banner ads get no playback mode argument.
            StoryBannerAdFragment().also {
                it.putArguments(
                    "ARG_SCOPE_ID" to scope,
                    "ARG_STORY_ID" to storyId,
                    "ARG_PAGE_ID" to page.id,
                    "ARG_ANALYTICS_CONTEXT" to analyticsContext
                )
            }
        } else {
            // Only native ad, engagement (poll) and quiz pages receive the playback mode. A page of any
            // other type gets a blank Fragment.
            when (page.type) {
                // Image and video pages get the same four arguments, without playback mode.
                ClipMediaType.IMAGE -> {
                    StoryImagePageFragment().also {
                        it.putArguments(
                            "ARG_SCOPE_ID" to scope,
                            "ARG_STORY_ID" to storyId,
                            "ARG_PAGE_ID" to page.id,
                            "ARG_ANALYTICS_CONTEXT" to analyticsContext
                        )
                    }
                }
                ClipMediaType.VIDEO -> {
                    StorytellerVideoPageFragment().also {
                        it.putArguments(
                            "ARG_SCOPE_ID" to scope,
                            "ARG_STORY_ID" to storyId,
                            "ARG_PAGE_ID" to page.id,
                            "ARG_ANALYTICS_CONTEXT" to analyticsContext
                        )
                    }
                }
                ClipMediaType.POLL -> {
                    EngagementPageFragment().also {
                        it.putArguments(
                            "ARG_SCOPE_ID" to scope,
                            "ARG_STORY_ID" to storyId,
                            "ARG_PAGE_ID" to page.id,
                            "ARG_PLAYBACK_MODE" to playbackMode.mode,
                            "ARG_ANALYTICS_CONTEXT" to analyticsContext
                        )
                    }
                }
                ClipMediaType.QUIZ -> {
                    QuizPageFragment().also {
                        it.putArguments(
                            "ARG_SCOPE_ID" to scope,
                            "ARG_STORY_ID" to storyId,
                            "ARG_PAGE_ID" to page.id,
                            "ARG_PLAYBACK_MODE" to playbackMode.mode,
                            "ARG_ANALYTICS_CONTEXT" to analyticsContext
                        )
                    }
                }
                else -> Fragment()
            }
        }
    }

    /**
     * The number of pages in the story.
     */
    override fun getItemCount(): Int = pages.size

    /**
     * Must stay consistent with containsItem, which computes ids the same way, or fragments of
     * kept pages could be treated as removed.
     */
    override fun getItemId(position: Int): Long = pages[position].id.hashCode().toLong()

    /** Resets the item view's alpha, translation and blur before binding. */
    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        // The page transformer sets alpha, translation and blur while scrolling and a recycled
        // holder keeps them, so they are reset before the fragment is bound.
        holder.itemView.alpha = 1.0f
        holder.itemView.translationX = 0.0f
        holder.itemView.clearViewEffects()
        // The superclass still attaches or restores the fragment for this position.
        super.onBindViewHolder(holder, position, payloads)
    }
}
