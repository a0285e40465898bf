/*
 * Maps Poll.Nominee to and from a JSON object with four required keys: a list of assets, a string
 * id and two enum-typed fields. Each value goes to its own adapter, obtained from Moshi when this
 * adapter is built, so how asset elements are parsed and how enum strings map to constants depend
 * on the adapters Moshi holds for those types. fromJson collects the keys in locals, ignores
 * unknown ones and checks for absent keys only after endObject; toJson writes the four keys in
 * declaration order.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Poll_NomineeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll.Nominee>() {
    /**
     * The index order here decides which when branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assets",
        "id",
        "primaryResourceType",
        "status",
    )

    /**
     * Types.newParameterizedType builds the List<Poll.Nominee.Asset> type at runtime, because a
     * Kotlin class literal can't carry the element type; each array element is then parsed by
     * Moshi's adapter for Poll.Nominee.Asset.
     */
    private val assetsAdapter: JsonAdapter<List<Poll.Nominee.Asset>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Poll.Nominee.Asset::class.java,
        ),
        emptySet(),
        "assets",
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val primaryResourceTypeAdapter: JsonAdapter<Poll.Nominee.ResourceType> =
        moshi.adapter(
            Poll.Nominee.ResourceType::class.java,
            emptySet(),
            "primaryResourceType",
        )

    private val statusAdapter: JsonAdapter<Poll.Nominee.Status> = moshi.adapter(
        Poll.Nominee.Status::class.java,
        emptySet(),
        "status",
    )

    override fun fromJson(reader: JsonReader): Poll.Nominee {
        var assets: List<Poll.Nominee.Asset>? = null
        var id: String? = null
        var primaryResourceType: Poll.Nominee.ResourceType? = null
        var status: Poll.Nominee.Status? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty JSON array is accepted and gives an empty list; only a null value or an
                // absent key is rejected.
                0 -> assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "assets",
                    "assets",
                    reader,
                )
                1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                // How an enum string outside the known constants is handled depends on the adapter
                // Moshi supplies for ResourceType; this branch only rejects a null result.
                2 -> primaryResourceType = primaryResourceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "primaryResourceType",
                        "primaryResourceType",
                        reader,
                    )
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader,
                )
            }
        }
        reader.endObject()
        // The required checks run in argument order, so a body missing both id and status reports
        // id.
        return Poll.Nominee(
            assets = assets ?: throw Util.missingProperty(
                "assets",
                "assets",
                reader,
            ),
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            primaryResourceType = primaryResourceType ?: throw Util.missingProperty(
                "primaryResourceType",
                "primaryResourceType",
                reader,
            ),
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poll.Nominee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assets")
        assetsAdapter.toJson(writer, value_.assets)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("primaryResourceType")
        primaryResourceTypeAdapter.toJson(writer, value_.primaryResourceType)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee").append(')')
    }
}
