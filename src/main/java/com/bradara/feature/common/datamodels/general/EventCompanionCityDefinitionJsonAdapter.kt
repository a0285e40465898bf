/*
 * Converts EventCompanionCityDefinition to and from a JSON object with twelve keys. Each value
 * goes through a type-specific adapter taken from the Moshi instance at construction. fromJson
 * walks the object once, matching keys by their position in options. It then builds the result
 * with the plain constructor, or, when any of the three defaultable keys is missing, with a
 * reflected default-arguments constructor cached in constructorRef. toJson writes every key in one
 * fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventCompanionCityDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<EventCompanionCityDefinition>() {
    /**
     * The position of each key here is the index selectName returns, so the numbered when branches
     * in fromJson depend on this order; changing it requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "lightImage", "darkImage", "selritiaTagName", "spectatorTagName", "cityNameENG", "letterCode", "stadiumTrackingNameMapping", "allowedPhases", "allowedRounds", "map")

    /**
     * Shared by all six non-null String properties; JSON null is rejected by the throws in
     * fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "name")

    /**
     * Same String type as stringAdapter, but used where a null result is kept, for lightImage and
     * darkImage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lightImage")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "stadiumTrackingNameMapping")

    /**
     * Serves both allowedPhases and allowedRounds.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedPhases")

    private val nullableMapSettingsAdapter: JsonAdapter<MapSettings?> = moshi.adapter(MapSettings::class.java, emptySet(), "map")

    @Volatile
    private var constructorRef: Constructor<EventCompanionCityDefinition>? = null

    override fun toString(): String {
        // The capacity of 50 is the exact length of
        // "GeneratedJsonAdapter(EventCompanionCityDefinition)".
        return buildString(50) { append("GeneratedJsonAdapter(").append("EventCompanionCityDefinition").append(')') }
    }

    override fun fromJson(reader: JsonReader): EventCompanionCityDefinition {
        // Starts with every bit set. Bits 9, 10 and 11 are cleared when allowedPhases,
        // allowedRounds or map is read, matching their parameter positions. A bit still set later
        // tells the constructor to use that parameter's declared default.
        var mask: Int = -1
        var id: String? = null
        var name: Map<Language, String>? = null
        var lightImage: String? = null
        var darkImage: String? = null
        var selritiaTagName: String? = null
        var spectatorTagName: String? = null
        var cityNameENG: String? = null
        var letterCode: String? = null
        var stadiumTrackingNameMapping: Map<String, String>? = null
        var allowedPhases: List<String>? = null
        var allowedRounds: List<String>? = null
        var map: MapSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, and otherwise ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null fails here with unexpectedNull, while an absent key
                // fails only after the loop with missingProperty. A repeated key overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // These keys have no mask bit, so an absent or null image stays null and is passed
                // as null rather than defaulted.
                2 -> lightImage = nullableStringAdapter.fromJson(reader)
                3 -> darkImage = nullableStringAdapter.fromJson(reader)
                4 -> selritiaTagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selritiaTagName", "selritiaTagName", reader)
                5 -> spectatorTagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spectatorTagName", "spectatorTagName", reader)
                6 -> cityNameENG = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityNameENG", "cityNameENG", reader)
                7 -> letterCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("letterCode", "letterCode", reader)
                8 -> stadiumTrackingNameMapping = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stadiumTrackingNameMapping", "stadiumTrackingNameMapping", reader)
                9 -> {
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through instead of the default.
                    allowedPhases = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    allowedRounds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    map = nullableMapSettingsAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // -3585 is -1 with 0xE00 (bits 9 to 11) cleared, meaning all three defaultable keys were
        // seen and the plain constructor suffices.
        return if (mask == -3585) {
            EventCompanionCityDefinition(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    lightImage = lightImage,
                    darkImage = darkImage,
                    selritiaTagName = selritiaTagName ?: throw Util.missingProperty("selritiaTagName", "selritiaTagName", reader),
                    spectatorTagName = spectatorTagName ?: throw Util.missingProperty("spectatorTagName", "spectatorTagName", reader),
                    cityNameENG = cityNameENG ?: throw Util.missingProperty("cityNameENG", "cityNameENG", reader),
                    letterCode = letterCode ?: throw Util.missingProperty("letterCode", "letterCode", reader),
                    stadiumTrackingNameMapping = stadiumTrackingNameMapping ?: throw Util.missingProperty("stadiumTrackingNameMapping", "stadiumTrackingNameMapping", reader),
                    allowedPhases = allowedPhases,
                    allowedRounds = allowedRounds,
                    map = map
            )
        } else {
            // Example: JSON lacking only map leaves mask = -1 & ~0x200 & ~0x400 = -1537, with bit
            // 11 still set, so this constructor fills map with its declared default. The trailing
            // Int and marker parameters form Kotlin's default-arguments constructor signature.
            val localConstructor = constructorRef ?: EventCompanionCityDefinition::class.java.getDeclaredConstructor(String::class.java, Map::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Map::class.java, List::class.java, List::class.java, MapSettings::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The required values are still checked as the arguments are evaluated, so a missing
            // one throws before the reflective call runs.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    lightImage,
                    darkImage,
                    selritiaTagName ?: throw Util.missingProperty("selritiaTagName", "selritiaTagName", reader),
                    spectatorTagName ?: throw Util.missingProperty("spectatorTagName", "spectatorTagName", reader),
                    cityNameENG ?: throw Util.missingProperty("cityNameENG", "cityNameENG", reader),
                    letterCode ?: throw Util.missingProperty("letterCode", "letterCode", reader),
                    stadiumTrackingNameMapping ?: throw Util.missingProperty("stadiumTrackingNameMapping", "stadiumTrackingNameMapping", reader),
                    allowedPhases,
                    allowedRounds,
                    map,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventCompanionCityDefinition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options, with nullable values handed
        // unchanged to their adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        mapOfLanguageStringAdapter.toJson(writer, value_.name)
        writer.name("lightImage")
        nullableStringAdapter.toJson(writer, value_.lightImage)
        writer.name("darkImage")
        nullableStringAdapter.toJson(writer, value_.darkImage)
        writer.name("selritiaTagName")
        stringAdapter.toJson(writer, value_.selritiaTagName)
        writer.name("spectatorTagName")
        stringAdapter.toJson(writer, value_.spectatorTagName)
        writer.name("cityNameENG")
        stringAdapter.toJson(writer, value_.cityNameENG)
        writer.name("letterCode")
        stringAdapter.toJson(writer, value_.letterCode)
        writer.name("stadiumTrackingNameMapping")
        mapOfStringStringAdapter.toJson(writer, value_.stadiumTrackingNameMapping)
        writer.name("allowedPhases")
        nullableListOfStringAdapter.toJson(writer, value_.allowedPhases)
        writer.name("allowedRounds")
        nullableListOfStringAdapter.toJson(writer, value_.allowedRounds)
        writer.name("map")
        nullableMapSettingsAdapter.toJson(writer, value_.map)
        writer.endObject()
    }
}
