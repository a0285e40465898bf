/*
 * Flags the clips that start a page and numbers those pages from 1.
 */
package com.torsano.domain.clips

import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.clips.entities.Clip

class ClipPageSplitter(
    private val settingsRepository: SettingsRepository2
) {

    /**
     * Changes the given clips in place and returns them in a new list, in the same order. A
     * pageSize of 0 makes the % operation throw. Example: with firstPageSize 2 and pageSize 3,
     * clips 2, 5 and 8 become pages 1, 2 and 3.
     */
    fun markPageStarts(pageSize: Int, firstPageSize: Int, clips: List<Clip>): List<Clip> {
        val modifiedList = ArrayList<Clip>(clips.size)

        var pageNumber = 1
        var count = 0

        for (clip in clips) {
            count++

            // Marks the clip at firstPageSize and every pageSize clips after it
            if (((count - firstPageSize) % pageSize == 0 && count != 1) || count == firstPageSize) {
                clip.isPageStart = true
                clip.pageNumber = pageNumber++
            }

            modifiedList.add(clip)
        }

        return modifiedList
    }
}
