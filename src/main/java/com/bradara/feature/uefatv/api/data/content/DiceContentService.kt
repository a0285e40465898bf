/*
 * Declares the Retrofit endpoints that fetch a content section, a bucket inside a section, a
 * single VOD and a playlist. Each suspend function returns a NetworkResponse carrying the parsed
 * model on success and a Unit error body, so callers sort outcomes by subtype rather than reading
 * an error payload.
 */
package com.bradara.feature.uefatv.api.data.content

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.uefatv.api.data.content.model.DiceBucketModel
import com.bradara.feature.uefatv.api.data.content.model.DicePlaylistModel
import com.bradara.feature.uefatv.api.data.content.model.DiceSectionContentModel
import com.bradara.feature.uefatv.api.data.content.model.DiceVodModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DiceContentService {
    /**
     * Retrofit leaves out query parameters whose value is null, so the nullable arguments are
     * optional; bpd is a non-null Boolean, so it is always sent.
     */
    @GET("v4/content/{section}")
    suspend fun getSectionContent(
        @Path("section") section: String,
        @Query("displayGeoblocked") displayGeoblocked: String?,
        @Query("zo") zo: String?,
        @Query("bpp") bpp: String?,
        @Query("bspp") bspp: String?,
        @Query("rpp") rpp: String?,
        @Query("bpd") bpd: Boolean,
        @Query("lastSeen") lastSeen: String?
    ): NetworkResponse<DiceSectionContentModel, Unit>

    /**
     * The bucket path extends the section path. Here bpd is a nullable String and
     * displayGeoblocked a nullable Boolean, so both can be left out of the request.
     */
    @GET("v4/content/{section}/bucket/{bucket}")
    suspend fun getBucketContent(
        @Path("section") section: String,
        @Path("bucket") bucketId: String,
        @Query("displayGeoblocked") displayGeoblocked: Boolean?,
        @Query("zo") zo: String?,
        @Query("rpp") rpp: String?,
        @Query("bpd") bpd: String?,
        @Query("includeLastSeen") includeLastSeen: Boolean?,
        @Query("lastSeen") lastSeen: String?
    ): NetworkResponse<DiceBucketModel, Unit>

    @GET("v4/vod/{id}")
    suspend fun getVod(
        @Path("id") vodId: String
    ): NetworkResponse<DiceVodModel, Unit>

    /**
     * itemsPerPage is sent under the rpp key, and a null lastSeen leaves that parameter out.
     */
    @GET("v4/playlist/{playlist}")
    suspend fun getPlaylistContent(
        @Path("playlist") playlistId: String,
        @Query("rpp") itemsPerPage: String?,
        @Query("lastSeen") lastSeen: String?
    ): NetworkResponse<DicePlaylistModel, Unit>
}
