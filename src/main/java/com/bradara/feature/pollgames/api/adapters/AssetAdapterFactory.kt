/*
 * Reads a Poll.Nominee.Asset from JSON that carries no type tag. It buffers the whole JSON value
 * and offers it to each subtype's adapter in a fixed order until one returns a non-null result.
 * Writing works the other way: the delegate adapter is picked from the value's runtime subtype.
 * The factory returns this adapter only when Moshi asks for exactly the Asset class, so the
 * delegates it requests for the concrete subtypes are never served by this factory.
 */
package com.bradara.feature.pollgames.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.feature.pollgames.api.model.Poll

import java.lang.reflect.Type

object AssetAdapterFactory : JsonAdapter.Factory {
    class AssetAdapter(moshi: Moshi) : JsonAdapter<Poll.Nominee.Asset>() {
        /**
         * Each delegate is looked up once, when an AssetAdapter is built, from the same Moshi that
         * created it.
         */
        val playerAdapter = moshi.adapter(Poll.Nominee.Asset.PlayerAsset::class.java)
        val goalAdapter = moshi.adapter(Poll.Nominee.Asset.GoalAsset::class.java)
        val teamAdapter = moshi.adapter(Poll.Nominee.Asset.TeamAsset::class.java)
        val matchReferenceAdapter = moshi.adapter(Poll.Nominee.Asset.MatchReferenceAsset::class.java)
        val contentItemAdapter = moshi.adapter(Poll.Nominee.Asset.ContentItemAsset::class.java)

        override fun fromJson(reader: JsonReader): Poll.Nominee.Asset? {
            // A reader can be consumed only once, so the value is first read into plain maps,
            // lists and primitives, and each attempt parses that copy.
            val jsonValue = reader.readJsonValue()

            // Try each asset type in turn; the first one that parses wins.
            var asset: Poll.Nominee.Asset? = null
            // An exception from a delegate is dropped so that the next type is tried. The order
            // decides the result: JSON that several delegates accept becomes the earliest of them,
            // starting with content item and ending with team. If none succeeds, the method
            // returns null.
            try {
                asset = contentItemAdapter.fromJsonValue(jsonValue)
            } catch (e: Exception) {

            }

            if (asset == null) {
                try {
                    asset = goalAdapter.fromJsonValue(jsonValue)
                } catch (e: Exception) {
                }
            }
            if (asset == null) {
                try {
                    asset = matchReferenceAdapter.fromJsonValue(jsonValue)
                } catch (e: Exception) {

                }
            }

            if (asset == null) {
                try {
                    asset = playerAdapter.fromJsonValue(jsonValue)
                } catch (e: Exception) {

                }
            }
            if (asset == null) {
                try {
                    asset = teamAdapter.fromJsonValue(jsonValue)
                } catch (e: Exception) {

                }
            }
            return asset
        }

        override fun toJson(writer: JsonWriter, value: Poll.Nominee.Asset?) {
            when (value) {
                is Poll.Nominee.Asset.PlayerAsset -> playerAdapter.toJson(writer, value)
                is Poll.Nominee.Asset.GoalAsset -> goalAdapter.toJson(writer, value)
                is Poll.Nominee.Asset.TeamAsset -> teamAdapter.toJson(writer, value)
                is Poll.Nominee.Asset.MatchReferenceAsset -> matchReferenceAdapter.toJson(writer, value)
                is Poll.Nominee.Asset.ContentItemAsset -> contentItemAdapter.toJson(writer, value)
                // A null asset writes an empty object.
                null -> {
                    writer.beginObject()
                    writer.endObject()
                }
            }
        }
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type == Poll.Nominee.Asset::class.java) {
            return AssetAdapter(moshi)
        }
        return null
    }

}
