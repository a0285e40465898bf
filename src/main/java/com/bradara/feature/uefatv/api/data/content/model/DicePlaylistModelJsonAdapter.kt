/*
 * Converts DicePlaylistModel to and from a JSON object with ten keys, using child adapters from
 * the given Moshi, one per field type, with the four optional text fields sharing one String
 * adapter. fromJson reads the keys in any order into local nullable variables and builds the model
 * only after endObject. A required field that is absent therefore fails with missingProperty,
 * while one present as JSON null fails earlier with unexpectedNull. toJson writes all ten keys in
 * the model's order.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DicePlaylistModelJsonAdapter(moshi: Moshi) : JsonAdapter<DicePlaylistModel>() {

    /**
     * selectName returns a key's position in this list, and fromJson's branches 0 to 9 are
     * numbered to match; for example "maxHeight" yields 5.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "coverUrl",
        "smallCoverUrl",
        "maxHeight",
        "longDescription",
        "vods",
        "subEvents",
        "paging"
    )

    val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by description, coverUrl, smallCoverUrl and longDescription, though its label names
     * only description.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Requested for the boxed Int so that a JSON null reads as null, unlike idAdapter, which is
     * requested for the primitive int.
     */
    val maxHeightAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxHeight")

    /**
     * The List<DiceVodModel> type is built at runtime so that Moshi can supply a list adapter that
     * reads each element as a DiceVodModel.
     */
    val vodsAdapter: JsonAdapter<List<DiceVodModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DiceVodModel::class.java),
        emptySet(),
        "vods"
    )

    val subEventsAdapter: JsonAdapter<List<DiceEventModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DiceEventModel::class.java),
        emptySet(),
        "subEvents"
    )

    val pagingAdapter: JsonAdapter<DicePagingModel> =
        moshi.adapter(DicePagingModel::class.java, emptySet(), "paging")

    override fun fromJson(reader: JsonReader): DicePlaylistModel {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var coverUrl: String? = null
        var smallCoverUrl: String? = null
        var maxHeight: Int? = null
        var longDescription: String? = null
        var vods: List<DiceVodModel>? = null
        var subEvents: List<DiceEventModel>? = null
        var paging: DicePagingModel? = null
        while (reader.hasNext()) {
            // For {"id":7,"title":"A","vods":[],"paging":{...},"x":0} the branches set id 7, title
            // A, an empty vods list and paging, and skip x; the other five fields stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, or the next hasNext and
                    // selectName would land on the value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> coverUrl = stringAdapter.fromJson(reader)
                4 -> smallCoverUrl = stringAdapter.fromJson(reader)
                5 -> maxHeight = maxHeightAdapter.fromJson(reader)
                6 -> longDescription = stringAdapter.fromJson(reader)
                // An empty array is accepted; only a JSON null throws here.
                7 -> vods = vodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vods", "vods", reader)
                8 -> subEvents = subEventsAdapter.fromJson(reader)
                9 -> paging =
                    pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)
            }
        }
        // The required checks below run in the order id, title, vods, paging, so only the first
        // absent one among them is reported.
        reader.endObject()
        return DicePlaylistModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            coverUrl = coverUrl,
            smallCoverUrl = smallCoverUrl,
            maxHeight = maxHeight,
            longDescription = longDescription,
            vods = vods ?: throw Util.missingProperty("vods", "vods", reader),
            subEvents = subEvents,
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DicePlaylistModel?) {
        if (value == null) {
            // A null model is rejected; callers that must write null need to wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("title")
            titleAdapter.toJson(writer, value.title)
            writer.name("description")
            stringAdapter.toJson(writer, value.description)
            writer.name("coverUrl")
            stringAdapter.toJson(writer, value.coverUrl)
            writer.name("smallCoverUrl")
            stringAdapter.toJson(writer, value.smallCoverUrl)
            writer.name("maxHeight")
            maxHeightAdapter.toJson(writer, value.maxHeight)
            writer.name("longDescription")
            stringAdapter.toJson(writer, value.longDescription)
            writer.name("vods")
            vodsAdapter.toJson(writer, value.vods)
            writer.name("subEvents")
            // subEvents is passed as it is, null included, and the child adapter decides how a
            // null list is written.
            subEventsAdapter.toJson(writer, value.subEvents)
            writer.name("paging")
            pagingAdapter.toJson(writer, value.paging)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DicePlaylistModel)"
    }
}
