/*
 * Parses a hand-built section JSON with the app's Moshi and checks how toRowDataModels turns its
 * buckets into rows. The bucket helper fills every row field and adds one content item per access
 * level given. Each item's id is its index in that list. For a signed-out user, the test expects
 * denied items to be dropped and items granted on sign-in to be kept but locked. A bucket left
 * with no items gives no row at all.
 */
package com.bradara.feature.presentation

import com.bradara.feature.core.network.di.NetworkModule
import com.bradara.feature.uefatv.api.data.content.model.DiceSectionContentModel
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.feature.uefatv.components.model.UefaTvVideoRowType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test

class UefaTvContentMapperTest {
    // The app's Moshi, as NetworkModule builds it.
    private val moshi = NetworkModule().let { it.provideMoshi(it.provideMoshiBuilder()) }

    /**
     * The description " d " has spaces at both ends so that trimming can be checked. The paging
     * cursor "c1" is expected to come through unchanged.
     */
    private fun bucket(exid: String, type: String, rowCount: Int, vararg access: String) = """
        {"exid": "$exid", "name": "$exid", "type": "$type", "paging": {"moreDataAvailable": true, "lastSeen": "c1"},
         "contentList": [${access.mapIndexed { i, level -> """{"id": $i, "type": "VOD", "title": "v$i", "accessLevel": "$level", "thumbnailUrl": "t$i", "duration": 95}""" }.joinToString()}],
         "rowTypeData": {"title": "Row $exid", "description": " d ", "rowCount": $rowCount, "rowType": "BASIC", "hideMetadata": false,
           "background": {"animationType": "NONE", "gradientLeft": false, "gradientRight": false, "gradientTop": false, "gradientBottom": false},
           "playlistImageType": "TITLE", "videoDurationDisplayMode": "SHOW"}}
    """

    @Test
    fun keepsWatchableVideosAndDropsRowsWithoutAny() {
        val json = """{"heroes": [], "buckets": [${bucket("a", "VOD", 1, "GRANTED", "DENIED", "GRANTED_ON_SIGN_IN")},
            ${bucket("b", "VOD", 2, "DENIED")}, ${bucket("c", "VOD_PLAYLISTS", 1, "GRANTED")}]}"""
        // fromJson gives null only for a JSON null, so the non-null assertion holds for this
        // input.
        val section = moshi.adapter(DiceSectionContentModel::class.java).fromJson(json)!!

        // signedIn = false is what turns the GRANTED_ON_SIGN_IN item into a locked card rather
        // than a free one.
        val rows = section.buckets.toRowDataModels(signedIn = false)

        // Row b only holds denied content, so it has no card and no row.
        assertEquals(listOf("a", "c"), rows.map { it.id })
        val first = rows[0]
        // Bucket "a" has type VOD and rowCount 1, which is expected to become a single row of
        // videos.
        assertEquals(UefaTvVideoRowType.SINGLE_ROW, first.rowType)
        assertEquals(UefaTvContentType.VIDEO, first.contentType)
        assertEquals("d", first.description)
        assertEquals("c1", first.paging.lastSeen)
        // The denied video is dropped; the sign-in one is locked, the free one is not.
        assertEquals(listOf("0", "2"), first.videos.map { it.id })
        assertFalse(first.videos[0].lockedVideoOptions!!.isLocked)
        assertEquals(true, first.videos[1].lockedVideoOptions!!.isLocked)
        assertNotNull(first.videos[0].duration)
        // A playlist bucket with title images is a single row of playlists.
        assertEquals(UefaTvVideoRowType.SINGLE_ROW, rows[1].rowType)
        assertEquals(UefaTvContentType.PLAYLIST, rows[1].contentType)
    }
}
