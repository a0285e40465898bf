/*
 * Converts CalendarPlaceholderCaveat.Link to and from a JSON object with the keys articleUrl and
 * title. Reading walks the object key by key and hands each value to a sub-adapter taken from the
 * Moshi instance at construction. The Link is built only after the object closes. Writing emits
 * both keys in a fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Language

class CalendarPlaceholderCaveat_LinkJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarPlaceholderCaveat.Link>() {

    /**
     * The order of these names sets the indexes that selectName returns: 0 for articleUrl, 1 for
     * title, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("articleUrl", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "articleUrl")

    /**
     * Moshi supplies the adapters for both keys and values, so how a title key becomes a Language
     * depends on the Language adapter registered there.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
            String::class.java), emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarPlaceholderCaveat.Link)"

    override fun fromJson(reader: JsonReader): CalendarPlaceholderCaveat.Link {
        var articleUrl: String? = null
        var title: Map<Language, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested content included, are dropped so that
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. A key that never
                    // appears is caught later, after endObject, as missingProperty.
                    articleUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articleUrl", "articleUrl", reader)
                }
                1 -> {
                    title = mapOfLanguageStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
            }
        }
        reader.endObject()
        return CalendarPlaceholderCaveat.Link(
            articleUrl = if (articleUrl != null) articleUrl else throw Util.missingProperty("articleUrl", "articleUrl", reader),
            title = if (title != null) title else throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarPlaceholderCaveat.Link?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleUrl")
        stringAdapter.toJson(writer, value.articleUrl)
        writer.name("title")
        mapOfLanguageStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
