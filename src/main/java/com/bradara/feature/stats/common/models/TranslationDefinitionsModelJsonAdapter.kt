/*
 * Converts between JSON objects and TranslationDefinitionsModel with Moshi, mapping seven fixed
 * keys to constructor arguments. fromJson matches each key to an index in the options table and
 * reads its value through that field's adapter. It also records in the bitmask i whether "unit"
 * was seen. Once the object closes, it calls the plain constructor if "unit" was present, and
 * otherwise the reflected default-argument constructor, cached in constructorCache. toJson writes
 * the same seven keys back in a fixed order.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslationDefinitionsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TranslationDefinitionsModel>() {
    /**
     * The order of these keys sets the indices that selectName returns, and the when branches in
     * fromJson depend on them; reordering the strings without renumbering the branches would send
     * values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "actors",
            "aggregationType",
            "description",
            "group",
            "name",
            "translations",
            "unit"
        )

    private val actorsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "actors"
    )

    /**
     * One adapter serves aggregationType, description, group and name; the field name passed here
     * is only the one Moshi reports if the lookup fails, and it does not limit which keys reuse
     * the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "aggregationType"
    )

    private val translationsAdapter: JsonAdapter<StatisticTranslationData> = moshi.adapter(
        StatisticTranslationData::class.java,
        emptySet(),
        "translations"
    )

    private val unitAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "unit"
    )

    @Volatile
    private var constructorCache: Constructor<TranslationDefinitionsModel>? = null

    override fun fromJson(reader: JsonReader): TranslationDefinitionsModel {
        // Bitmask for the default-argument constructor, starting with all bits set; bit 6 (value
        // 64) stands for the seventh parameter, unit, and stays set until unit is read.
        var i = -1
        var actors: List<String>? = null
        var aggregationType: String? = null
        var description: String? = null
        var group: String? = null
        var name: String? = null
        var translations: StatisticTranslationData? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice in the object overwrites the earlier value, because each
            // branch simply reassigns its variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of a key not in options are consumed, so the
                    // reader stays aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any of the six required fields throws at once with the field
                // name, while a missing key only fails after the whole object has been read.
                0 -> actors = actorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actors", "actors", reader)

                1 -> aggregationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("aggregationType", "aggregationType", reader)

                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                3 -> group = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("group", "group", reader)

                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                5 -> translations = translationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translations", "translations", reader)

                6 -> {
                    // No null check is made here: whatever the adapter returns, null included, is
                    // kept, and the mask bit is cleared either way.
                    unit = unitAdapter.fromJson(reader)
                    // Clear the default-value bit of "unit", the only property with a default
                    i = i and -65
                }
            }
        }
        reader.endObject()
        // Worked example: -1 and -65 gives -65, so i equals -65 exactly when unit was read at
        // least once; every argument is then known and the ordinary constructor is called.
        if (i == -65) {
            return TranslationDefinitionsModel(
                actors
                    ?: throw Util.missingProperty("actors", "actors", reader),
                aggregationType
                    ?: throw Util.missingProperty("aggregationType", "aggregationType", reader),
                description
                    ?: throw Util.missingProperty("description", "description", reader),
                group
                    ?: throw Util.missingProperty("group", "group", reader),
                name
                    ?: throw Util.missingProperty("name", "name", reader),
                translations
                    ?: throw Util.missingProperty("translations", "translations", reader),
                unit
            )
        }
        // "unit" was absent: use the synthetic constructor so its default value applies
        val constructor = constructorCache ?: TranslationDefinitionsModel::class.java
            .getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                StatisticTranslationData::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
        // The arguments follow the reflected signature: the seven fields, the mask i (still -1, so
        // unit's bit is set and its default applies) and null for the marker slot. The required
        // fields are still checked for absence on this path.
        return constructor.newInstance(
            actors ?: throw Util.missingProperty("actors", "actors", reader),
            aggregationType ?: throw Util.missingProperty("aggregationType", "aggregationType", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            group ?: throw Util.missingProperty("group", "group", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            translations ?: throw Util.missingProperty("translations", "translations", reader),
            unit,
            i,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TranslationDefinitionsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in the same order as options.
        writer.beginObject()
        writer.name("actors")
        actorsAdapter.toJson(writer, value.actors)
        writer.name("aggregationType")
        stringAdapter.toJson(writer, value.aggregationType)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    /**
     * The capacity 49 is exactly the length of
     * "GeneratedJsonAdapter(TranslationDefinitionsModel)", which is 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("TranslationDefinitionsModel")
        append(')')
    }
}
