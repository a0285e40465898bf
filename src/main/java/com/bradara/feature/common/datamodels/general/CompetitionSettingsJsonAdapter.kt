/*
 * Converts CompetitionSettings to and from JSON objects with Moshi, passing each of the five
 * properties to its own delegate adapter, all built once in the constructor. fromJson matches keys
 * through a prebuilt options table and skips unknown keys. It rejects explicit nulls for
 * configuration, menu and features, and clears a mask bit whenever advertisement or linkMapping
 * appears. The final mask decides whether the result is built with the plain constructor or with a
 * reflected defaults constructor, which is looked up once and then cached.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompetitionSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionSettings>() {

    @Volatile
    private var constructorRef: Constructor<CompetitionSettings>? = null

    /**
     * selectName returns the index of the matched name in this list, so the branch numbers in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("configuration", "menu", "features", "advertisement", "linkMapping")

    private val configurationAdapter: JsonAdapter<Configuration> =
        moshi.adapter(Configuration::class.java, emptySet(), "configuration")

    private val menuAdapter: JsonAdapter<Menu> =
        moshi.adapter(Menu::class.java, emptySet(), "menu")

    private val listOfContentAdapter: JsonAdapter<List<Content>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Content::class.java), emptySet(), "features"
    )

    private val nullableAdvertisementAdapter: JsonAdapter<Advertisement?> =
        moshi.adapter(Advertisement::class.java, emptySet(), "advertisement")

    private val nullableListOfLinkMappingItemAdapter: JsonAdapter<List<LinkMappingItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LinkMappingItem::class.java),
            emptySet(),
            "linkMapping"
        )

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(").append("CompetitionSettings").append(')') }
    }

    override fun fromJson(reader: JsonReader): CompetitionSettings {
        reader.beginObject();
        // All bits start set. Bit value 8 and bit value 16 match parameter positions 3 and 4
        // (advertisement and linkMapping) and are cleared once those keys are seen, even when
        // their JSON value is null.
        var mask = -1
        var configuration: Configuration? = null
        var menu: Menu? = null
        var features: List<Content>? = null
        var advertisement: Advertisement? = null
        var linkMapping: List<LinkMappingItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys have both their name and value skipped, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    configuration = this.configurationAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull, while
                    // a key that never appears is reported later as missingProperty.
                    if (configuration == null) {
                        throw Util.unexpectedNull("configuration", "configuration", reader)
                    }
                }

                1 -> {
                    menu = this.menuAdapter.fromJson(reader)
                    if (menu == null) {
                        throw Util.unexpectedNull("menu", "menu", reader)
                    }
                }

                2 -> {
                    features = this.listOfContentAdapter.fromJson(reader)
                    if (features == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                }

                3 -> {
                    advertisement = this.nullableAdvertisementAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    linkMapping = this.nullableListOfLinkMappingItemAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject();
        // Both optional properties were read, so the primary constructor can be used
        if (mask == -25) {
            if (configuration == null) {
                throw Util.missingProperty("configuration", "configuration", reader)
            }
            if (menu == null) {
                throw Util.missingProperty("menu", "menu", reader)
            }
            if (features == null) {
                throw Util.missingProperty("features", "features", reader)
            }
            return CompetitionSettings(
                configuration,
                menu,
                features,
                advertisement,
                linkMapping
            )
        } else {
            // The signature with a trailing Int mask and the marker type is Kotlin's defaults
            // constructor. For each parameter whose mask bit is still set, it uses the declared
            // default instead of the null passed in.
            val localConstructor = this.constructorRef ?: CompetitionSettings::class.java.getDeclaredConstructor(
                Configuration::class.java, Menu::class.java,
                List::class.java, Advertisement::class.java, List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The required properties are checked again because the reflective call would not
            // reject nulls for them.
            if (configuration == null) {
                throw Util.missingProperty("configuration", "configuration", reader)
            } else if (menu == null) {
                throw Util.missingProperty("menu", "menu", reader)
            } else if (features == null) {
                throw Util.missingProperty("features", "features", reader)
            } else {
                val instance = localConstructor.newInstance(
                    configuration,
                    menu,
                    features,
                    advertisement,
                    linkMapping,
                    mask,
                    null
                )
                return instance
            }
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: CompetitionSettings?) {
        `value_`?.let {
            // Names are written in the same order as options; whether null optional values produce
            // a key depends on the writer's serializeNulls setting.
            writer.beginObject();
            writer.name("configuration");
            this.configurationAdapter.toJson(writer, it.configuration)
            writer.name("menu");
            this.menuAdapter.toJson(writer, it.menu)
            writer.name("features");
            this.listOfContentAdapter.toJson(writer, it.features)
            writer.name("advertisement");
            this.nullableAdvertisementAdapter.toJson(writer, it.advertisement)
            writer.name("linkMapping");
            this.nullableListOfLinkMappingItemAdapter.toJson(writer, it.linkMapping)
            writer.endObject();
        } ?: run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    }
}
