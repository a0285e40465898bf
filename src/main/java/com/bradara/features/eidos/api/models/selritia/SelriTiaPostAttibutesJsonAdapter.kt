/*
 * Converts SelriTiaPostAttibutes to and from a JSON object of six keys, using one Moshi adapter
 * per field, each looked up once when this adapter is built. fromJson walks the object once,
 * storing each matched key into a local and skipping unknown keys, then calls the constructor;
 * eventTime is the only field that throws when null or absent. toJson writes the same six names,
 * including the literal "content.json" key for articleData, so output read back by fromJson lands
 * in the same fields.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class SelriTiaPostAttibutesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaPostAttibutes>() {
    /**
     * The position of each name is the index that selectName returns and the when in fromJson
     * switches on, so reordering or inserting names here requires renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selritiaPostData",
        "lbPostSponsors",
        "eventTime",
        "creator",
        "content.json",
        "nodes"
    )

    private val selritiaPostDataAdapter: JsonAdapter<SelritiaPostData?> = moshi.adapter<SelritiaPostData?>(
        SelritiaPostData::class.java, emptySet(), "selritiaPostData")

    private val lbPostSponsorsAdapter: JsonAdapter<List<SelritiaPostSponsor>?> =
        moshi.adapter<List<SelritiaPostSponsor>?>(
            Types.newParameterizedType(List::class.java, SelritiaPostSponsor::class.java),
            emptySet(), "lbPostSponsors"
        )

    /**
     * The Date conversion and its format come entirely from whatever adapter this Moshi instance
     * supplies for Date.
     */
    private val eventTimeAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
        emptySet(), "eventTime")

    private val creatorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "creator")
    /**
     * The lookup label is articleData, the property name, while the wire key matched in options is
     * "content.json".
     */
    private val articleDataAdapter: JsonAdapter<SelriTiaContentDotJson?> = moshi.adapter<SelriTiaContentDotJson?>(SelriTiaContentDotJson::class.java,
        emptySet(), "articleData")


    private val nodesAdapter: JsonAdapter<Map<String, SelriTiaContentData>?> = moshi.adapter<Map<String, SelriTiaContentData>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, SelriTiaContentData::class.java),
        emptySet(), "nodes"
    )

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(").append("SelriTiaPostAttibutes").append(')') }
    }

    override fun fromJson(reader: JsonReader): SelriTiaPostAttibutes {
        reader.beginObject()
        var selritiaPostData: SelritiaPostData? = null
        var lbPostSponsors: List<SelritiaPostSponsor>? = null
        var eventTime: Date? = null
        var creator: String? = null
        var articleData: SelriTiaContentDotJson? = null
        var nodes: Map<String, SelriTiaContentData>? = null

        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, since each case just
            // reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> selritiaPostData = selritiaPostDataAdapter.fromJson(reader)
                1 -> lbPostSponsors = lbPostSponsorsAdapter.fromJson(reader)
                // An explicit {"eventTime":null} fails here with unexpectedNull; an object lacking
                // the key fails with missingProperty when the result is assembled.
                2 -> eventTime = eventTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                3 -> creator = creatorAdapter.fromJson(reader)
                4 -> articleData = articleDataAdapter.fromJson(reader)
                5 -> nodes = nodesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SelriTiaPostAttibutes(
            selritiaPostData = selritiaPostData,
            lbPostSponsors = lbPostSponsors,
            eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
            creator = creator,
            articleData = articleData,
            nodes = nodes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        selriTiaPostAttribute: SelriTiaPostAttibutes?
    ) {
        // A null attributes value throws instead of being written as JSON null.
        if (selriTiaPostAttribute == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selritiaPostData")
        selritiaPostDataAdapter.toJson(writer, selriTiaPostAttribute.selritiaPostData)
        writer.name("lbPostSponsors")
        lbPostSponsorsAdapter.toJson(writer, selriTiaPostAttribute.lbPostSponsors)
        writer.name("eventTime")
        eventTimeAdapter.toJson(writer, selriTiaPostAttribute.eventTime)
        writer.name("creator")
        creatorAdapter.toJson(writer, selriTiaPostAttribute.creator)
        writer.name("content.json")
        articleDataAdapter.toJson(writer, selriTiaPostAttribute.articleData)
        writer.name("nodes")
        nodesAdapter.toJson(writer, selriTiaPostAttribute.nodes)
        writer.endObject()
    }
}
