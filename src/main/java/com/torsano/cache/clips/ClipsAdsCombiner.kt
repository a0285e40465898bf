/*
 * Builds the list that ClipFeedCache publishes. It marks shared clips, orders the feed around the
 * selected clip, and inserts a generated clip after each clip that an ad result targets. The
 * selected clip and the shared ids are read from the owner at call time, so each call reflects the
 * state at that moment.
 */
package com.torsano.cache.clips

import com.torsano.data.stories.UserStatusTracker
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.clips.ClipOrdering
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.entities.ClipFeed
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.SheetHeight
import java.util.UUID

internal class ClipsAdsCombiner(
    private val owner: ClipFeedCache,
    private val ads: List<AdResult>,
    private val clipFeed: ClipFeed
) {
    fun combine(): List<Clip> {
        val selectedClip = owner.selectedClipFlow.value
        val statusRepository = owner.getClipsForAdsMergingUseCase.statusRepo as UserStatusTracker
        // The shared ids are copied while holding the tracker's monitor, and the mapping below
        // then uses that fixed copy.
        val sharedIds = synchronized(statusRepository) {
            statusRepository.sharedPageIds.toSet()
        }

        val updatedClips = clipFeed.clips.map { clip ->
            clip.copy(isShared = sharedIds.contains(clip.id))
        }
        val updatedFeed = clipFeed.copy(clips = updatedClips)
        // A feed without more pages, or an empty one, is only sorted with the default comparator;
        // only a feed with more pages is reordered around the selected clip.
        val clipsList = when {
            !updatedFeed.hasMore || updatedFeed.clips.isEmpty() -> updatedFeed.clips.sortedWith(ClipOrdering.defaultClipComparator)
            else -> {
                val sortedClips = updatedFeed.clips.sortedWith(ClipOrdering.defaultClipComparator)
                val index = sortedClips.indexOfFirst { it.id == selectedClip.id }
                when {
                    // The selected clip is not in the feed, so the default order is kept.
                    index == -1 -> sortedClips
                    // With the selected clip first and exactly one page loaded, the list is
                    // re-sorted with clipComparator instead of being split.
                    index == 0 && sortedClips.size == clipFeed.pageSize -> sortedClips.sortedWith(ClipOrdering.clipComparator)
                    // Everything fits in one page, or no page size is set, so the list is
                    // re-sorted rather than split into pages.
                    sortedClips.size <= updatedFeed.pageSize || updatedFeed.pageSize == 0 -> sortedClips.sortedWith(ClipOrdering.clipComparator)
                    else -> {
                        // Example: pageSize 2, sorted [A, B, C, D, E], D selected. The first page
                        // is [A, B] and the remaining [C, D, E] rotate to [D, E, C]. That splits
                        // into before [D] and after [E, C], giving sorted [E, C] + [D] + [A, B],
                        // so the first page ends the list.
                        val firstPageClips = sortedClips.take(updatedFeed.pageSize)
                        val remainingClips =
                            sortedClips.subList(firstPageClips.size, sortedClips.size)
                        val remainingClipsIndex =
                            remainingClips.indexOfFirst { it.id == selectedClip.id }
                        // Rotate the remaining clips so that the selected clip comes first
                        val sortedRemainingClips = if (remainingClipsIndex != -1) {
                            remainingClips.drop(remainingClipsIndex) + remainingClips.take(
                                remainingClipsIndex
                            ).sortedWith(ClipOrdering.clipComparator)
                        } else {
                            // The selected clip is in the first page, so nothing rotates and the
                            // result is the sorted remainder followed by the first page.
                            remainingClips
                        }
                        // After a rotation the selected clip sits at index 0, so
                        // clipsBeforeSelected holds just that clip.
                        val selectedClipIndex =
                            sortedRemainingClips.indexOfFirst { it.id == selectedClip.id }
                        val (clipsBeforeSelected, clipsAfterSelected) = if (selectedClipIndex != -1) {
                            sortedRemainingClips.take(selectedClipIndex + 1) to sortedRemainingClips.drop(
                                selectedClipIndex + 1
                            )
                        } else {
                            emptyList<Clip>() to sortedRemainingClips
                        }
                        clipsAfterSelected.sortedWith(ClipOrdering.clipComparator) + clipsBeforeSelected + firstPageClips
                    }
                }
            }
        }

        val allClips = mutableListOf<Clip>()
        clipsList.forEach {clip ->
            allClips.add(clip)
            // Only the first ad result whose clipId matches is used; ad results that match no clip
            // are never added.
            val matchedAd = ads.find { it.clipId == clip.id }
            if(matchedAd != null) {
                val actionType = ActionType.fromValue(matchedAd.actionConfig.type)
                // An ActionType of NONE produces an ad clip with no action1.
                val action = if (actionType == ActionType.NONE) {
                    null
                } else {
                    Action(
                        type = actionType,
                        title = matchedAd.actionTitle,
                        url = matchedAd.actionUrl,
                        label = matchedAd.actionLabel,
                        sourceLocation = null,
                        sheetHeight = SheetHeight.fromValue(matchedAd.sheetHeight),
                        socialSharing = null
                    )
                }

                // Each ad clip gets a fresh random UUID, so its id differs on every rebuild.
                // Subtitle maps to slug, description to url, and position to anchorIndex.
                val adClip = Clip(
                    id = UUID.randomUUID().toString(),
                    internalId = null,
                    title = matchedAd.title,
                    slug = matchedAd.subtitle,
                    thumbnails = Thumbnails.EMPTY,
                    url = matchedAd.description,
                    brand = matchedAd.brandName,
                    duration = matchedAd.duration,
                    action1 = action,
                    action2 = null,
                    anchorIndex = matchedAd.position,
                    tags = matchedAd.tags,
                    type = matchedAd.mediaType
                )

                // The ad clip is placed directly after the clip it targets.
                allClips.add(adClip)
                matchedAd.ad.let {
                    it?.let {
                        it.isCustomControlsEnabled
                    }
                }
            }
        }

        return allClips
    }
}
