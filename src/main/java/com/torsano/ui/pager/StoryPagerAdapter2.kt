package com.torsano.ui.pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torsano.data.DataScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.stories.Story

/**
 * Adapter for StoryFragment instances.
 */
internal class StoryPagerAdapter2(
    private val scope: DataScope,
    private val playbackMode: PlaybackMode,
    private val fragmentActivity: StoryPagerActivity
) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {

    /**
     * Assigning this directly skips the diff, so the adapter is not notified.
     */
    var stories: List<Story> = emptyList()

    /**
     * Called when the data for stories/pages changes.
     * Calculates a diff and applies it to the adapter.
     *
     * @param value updated list of stories
     */
    fun onPagesChanged(value: List<Story>) {
        // Keep the old list for the diff; stories is replaced before dispatch so adapter callbacks
        // see the new item count.
        val oldList = stories
        stories = value
        val diffCallback = StoryDiffCallback(oldList, value)
        val diffUtil = DiffUtil.calculateDiff(diffCallback)
        diffUtil.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Checks if a stable ID exists in the current list.
     *
     * @param itemId Stable ID to check
     * @return true if ID exists, false otherwise
     */
    override fun containsItem(itemId: Long) = stories.map { it.id.hashCode().toLong() }.contains(itemId)

    /**
     * Creates a new StoryFragment for the story at the given position,
     * or an empty Fragment if that story has no pages.
     *
     * @param position position of the story in the list
     * @return Fragment instance
     */
    override fun createFragment(position: Int): Fragment {
        val story = stories[position]
        // A blank placeholder keeps positions aligned one to one with stories.
        if (story.pages.isEmpty()) return Fragment()
        return StoryFragment.newInstance(
            scopeId = scope,
            storyId = story.id,
            playbackMode = playbackMode
        )
    }

    override fun getItemCount() =
        stories.size

    override fun getItemId(position: Int): Long {
        // Must match containsItem, which derives IDs from the story id hash the same way.
        return stories[position].id.hashCode().toLong()
    }
}
