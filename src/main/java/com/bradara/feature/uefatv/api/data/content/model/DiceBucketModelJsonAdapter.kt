/*
 * Converts between JSON objects and DiceBucketModel with Moshi's streaming API. fromJson reads the
 * keys once into locals, matching each name against options. After endObject it requires every
 * field except placeholderData before it builds the model. Nested values (the content list,
 * placeholder, paging and row-type data) go to adapters that Moshi resolves at construction, so
 * their own rules apply inside this object. toJson writes the seven fields back in options order.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType

class DiceBucketModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceBucketModel>() {
    /**
     * These positions are the indices the when in fromJson switches on: "exid" is 0, "contentList"
     * is 3 and "rowTypeData" is 6, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exid", "name", "type", "contentList", "placeholderData", "paging", "rowTypeData")

    /**
     * Also used for name, since both are non-null strings.
     */
    private val exidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "exid")

    private val typeAdapter: JsonAdapter<DiceContentType> = moshi.adapter(DiceContentType::class.java, emptySet(), "type")

    /**
     * Parameterized as List<DiceBucketContentModel>, so each array element is decoded by the
     * adapter Moshi returns for that element type.
     */
    private val contentListAdapter: JsonAdapter<List<DiceBucketContentModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, DiceBucketContentModel::class.java), emptySet(), "contentList")

    private val placeholderDataAdapter: JsonAdapter<DicePlaceholderDataModel?> = moshi.adapter(DicePlaceholderDataModel::class.java, emptySet(), "placeholderData")

    private val pagingAdapter: JsonAdapter<DicePagingModel> = moshi.adapter(DicePagingModel::class.java, emptySet(), "paging")

    private val rowTypeDataAdapter: JsonAdapter<DiceRowTypeDataModel> = moshi.adapter(DiceRowTypeDataModel::class.java, emptySet(), "rowTypeData")

    /**
     * Each required field fails at once with unexpectedNull when its JSON value is null. It fails
     * with missingProperty after the object ends when its key never appeared. An empty contentList
     * array is accepted, because only null is checked. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DiceBucketModel {
        reader.beginObject()
        var exid: String? = null
        var name: String? = null
        var type: DiceContentType? = null
        var contentList: List<DiceBucketContentModel>? = null
        var placeholderData: DicePlaceholderDataModel? = null
        var paging: DicePagingModel? = null
        var rowTypeData: DiceRowTypeDataModel? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            val stringAdapter: JsonAdapter<String> = exidAdapter
            when (i) {
                -1 -> {
                    // Unknown key: selectName left the name unread, so it is skipped together with
                    // whatever value follows, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    exid = stringAdapter.fromJson(reader)
                    if (exid == null) {
                        val exception: JsonDataException = Util.unexpectedNull("exid", "exid", reader)
                        throw exception
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        val exception: JsonDataException = Util.unexpectedNull("name", "name", reader)
                        throw exception
                    }
                }

                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        val exception: JsonDataException = Util.unexpectedNull("type", "type", reader)
                        throw exception
                    }
                }

                3 -> {
                    contentList = contentListAdapter.fromJson(reader)
                    if (contentList == null) {
                        val exception: JsonDataException = Util.unexpectedNull("contentList", "contentList", reader)
                        throw exception
                    }
                }

                // placeholderData alone has no null check, so an absent key and a JSON null both
                // leave it null.
                4 -> placeholderData = placeholderDataAdapter.fromJson(reader)
                5 -> {
                    paging = pagingAdapter.fromJson(reader)
                    if (paging == null) {
                        val exception: JsonDataException = Util.unexpectedNull("paging", "paging", reader)
                        throw exception
                    }
                }

                6 -> {
                    rowTypeData = rowTypeDataAdapter.fromJson(reader)
                    if (rowTypeData == null) {
                        val exception: JsonDataException = Util.unexpectedNull("rowTypeData", "rowTypeData", reader)
                        throw exception
                    }
                }
            }
        }
        reader.endObject()
        // Missing fields are reported one at a time in declaration order; with name and paging
        // both absent, the error names name.
        if (exid == null) {
            val exception: JsonDataException = Util.missingProperty("exid", "exid", reader)
            throw exception
        }
        if (name == null) {
            val exception: JsonDataException = Util.missingProperty("name", "name", reader)
            throw exception
        }
        if (type == null) {
            val exception: JsonDataException = Util.missingProperty("type", "type", reader)
            throw exception
        }
        // The if-else chain keeps the constructor call in the one branch where every required
        // local is known to be non-null.
        if (contentList == null) {
            val exception: JsonDataException = Util.missingProperty("contentList", "contentList", reader)
            throw exception
        } else if (paging == null) {
            val exception: JsonDataException = Util.missingProperty("paging", "paging", reader)
            throw exception
        } else if (rowTypeData != null) {
            return DiceBucketModel(exid, name, type, contentList, placeholderData, paging, rowTypeData)
        } else {
            val exception: JsonDataException = Util.missingProperty("rowTypeData", "rowTypeData", reader)
            throw exception
        }
    }

    /**
     * Emits the seven keys in the same order as options; a null placeholderData is written or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(jsonWriter: JsonWriter, value_: DiceBucketModel?) {
        if (value_ != null) {
            jsonWriter.beginObject()
            jsonWriter.name("exid")
            val stringAdapter: JsonAdapter<String> = exidAdapter
            stringAdapter.toJson(jsonWriter, value_.exid)
            jsonWriter.name("name")
            stringAdapter.toJson(jsonWriter, value_.name)
            jsonWriter.name("type")
            typeAdapter.toJson(jsonWriter, value_.type)
            jsonWriter.name("contentList")
            contentListAdapter.toJson(jsonWriter, value_.contentList)
            jsonWriter.name("placeholderData")
            placeholderDataAdapter.toJson(jsonWriter, value_.placeholderData)
            jsonWriter.name("paging")
            pagingAdapter.toJson(jsonWriter, value_.paging)
            jsonWriter.name("rowTypeData")
            rowTypeDataAdapter.toJson(jsonWriter, value_.rowTypeData)
            jsonWriter.endObject()
            return
        }
        // Reached only for a null model: this adapter does not write a JSON null for the whole
        // object, so it has to be wrapped with nullSafe for that.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 37 is the exact result length: 21 characters for the prefix, 15 for the class name and 1
        // for the closing parenthesis.
        return buildString(37) { append("GeneratedJsonAdapter(").append("DiceBucketModel").append(')') }
    }
}
