/*
 * Converts RemoteSettingsTab to and from JSON with Moshi. fromJson matches each object key by its
 * position in the options list and hands the value to one of five shared delegate adapters. It
 * tracks the optional keys it has seen in a bit mask. With the mask it either calls the primary
 * constructor directly or reflectively calls Kotlin's default-argument constructor, which it
 * caches. toJson writes all thirteen properties in declaration order. A missing or null `enabled`
 * or `type` raises an error when reading.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteSettingsTabJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteSettingsTab>() {

    /**
     * Each name's index here is what selectName returns, the case number in fromJson and the
     * constructor parameter position used as the mask bit, so reordering one means reordering all
     * of them.
     */
    private val options = JsonReader.Options.of(
        "enabled", "title", "type", "seasonYear", "topConnectionsColor",
        "bottomConnectionsColor", "topConnectionsTranslation",
        "bottomConnectionsTranslation", "articleUrls", "activeRound",
        "competitionId", "areLiveUpdatesEnabled", "isDefaultTab",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    /**
     * One delegate serves title, both translation maps and articleUrls; it is built for the full
     * Map<Language, String> type so keys are read as Language values.
     */
    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java),
            emptySet(),
            "title"
        )

    private val rsTabAdapter: JsonAdapter<RsTab> =
        moshi.adapter(RsTab::class.java, emptySet(), "type")

    /**
     * Shared by all five optional String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seasonYear")

    /**
     * Uses the boxed Boolean type so null can pass through, unlike booleanAdapter, which backs the
     * required `enabled`.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "areLiveUpdatesEnabled")

    /**
     * Looked up only when an object lacks some optional key, then reused; Volatile makes the
     * stored value visible to other threads, and a race at worst performs the lookup twice.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteSettingsTab>? = null

    override fun toString(): String {
        // The capacity 39 is the exact output length: 21 characters for the prefix, 17 for the
        // class name and 1 for the parenthesis.
        return buildString(39) { append("GeneratedJsonAdapter(").append("RemoteSettingsTab").append(')') }
    }

    override fun fromJson(reader: JsonReader): RemoteSettingsTab {
        reader.beginObject()
        var enabled: Boolean? = null
        var title: Map<Language, String>? = null
        var type: RsTab? = null
        var seasonYear: String? = null
        var topConnectionsColor: String? = null
        var bottomConnectionsColor: String? = null
        var topConnectionsTranslation: Map<Language, String>? = null
        var bottomConnectionsTranslation: Map<Language, String>? = null
        var articleUrls: Map<Language, String>? = null
        var activeRound: String? = null
        var competitionId: String? = null
        var areLiveUpdatesEnabled: Boolean? = null
        var isDefaultTab: Boolean? = null
        // A set bit means the parameter at that position takes its default value
        var mask: Int = -1
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and an
        // optional key clears its mask bit even when its value is JSON null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here with
                    // unexpectedNull, while an absent key fails later with missingProperty.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }

                1 -> {
                    title = nullableMapOfLanguageStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    type = rsTabAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                3 -> {
                    seasonYear = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    topConnectionsColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    bottomConnectionsColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    topConnectionsTranslation =
                        nullableMapOfLanguageStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    bottomConnectionsTranslation =
                        nullableMapOfLanguageStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    articleUrls = nullableMapOfLanguageStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    activeRound = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    competitionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    areLiveUpdatesEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    isDefaultTab = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
            }
        }
        reader.endObject()

        // -8187 is -1 with bits 1 and 3 to 12 cleared (2 + 8 + 16 + ... + 4096 = 8186), meaning
        // every optional key was seen. Bits 0 and 2 belong to `enabled` and `type`, which have no
        // default and are never cleared. In this case no reflection is needed.
        if (mask == -8187) {
            if (enabled == null) {
                throw Util.missingProperty("enabled", "enabled", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return RemoteSettingsTab(
                enabled,
                title,
                type,
                seasonYear,
                topConnectionsColor,
                bottomConnectionsColor,
                topConnectionsTranslation,
                bottomConnectionsTranslation,
                articleUrls,
                activeRound,
                competitionId,
                areLiveUpdatesEnabled,
                isDefaultTab
            )
        }
        // Otherwise the synthetic default-argument constructor is used, taking the thirteen
        // parameters plus the mask and a marker. For example, JSON with only enabled, type and
        // title yields mask -3, so every other optional parameter takes its default, null.
        val ctor = this.constructorRef ?: RemoteSettingsTab::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Map::class.java,
            RsTab::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Map::class.java,
            Map::class.java,
            Map::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The required checks are repeated because this path is reached without them having run.
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        // The trailing null fills the marker parameter; exceptions thrown by the constructor
        // arrive wrapped in InvocationTargetException.
        val result = ctor.newInstance(
            enabled, title, type, seasonYear, topConnectionsColor, bottomConnectionsColor,
            topConnectionsTranslation, bottomConnectionsTranslation, articleUrls, activeRound,
            competitionId, areLiveUpdatesEnabled, isDefaultTab, mask,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: RemoteSettingsTab?) {
        // This adapter writes only non-null objects; the nullSafe() wrapper named in the message
        // is how callers accept null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are written in the same order as the options list, with null-valued
        // optional properties passed to their nullable delegates instead of being skipped here.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("title")
        nullableMapOfLanguageStringAdapter.toJson(writer, value.title)
        writer.name("type")
        rsTabAdapter.toJson(writer, value.type)
        writer.name("seasonYear")
        nullableStringAdapter.toJson(writer, value.seasonYear)
        writer.name("topConnectionsColor")
        nullableStringAdapter.toJson(writer, value.topConnectionsColor)
        writer.name("bottomConnectionsColor")
        nullableStringAdapter.toJson(writer, value.bottomConnectionsColor)
        writer.name("topConnectionsTranslation")
        nullableMapOfLanguageStringAdapter.toJson(writer, value.topConnectionsTranslation)
        writer.name("bottomConnectionsTranslation")
        nullableMapOfLanguageStringAdapter.toJson(writer, value.bottomConnectionsTranslation)
        writer.name("articleUrls")
        nullableMapOfLanguageStringAdapter.toJson(writer, value.articleUrls)
        writer.name("activeRound")
        nullableStringAdapter.toJson(writer, value.activeRound)
        writer.name("competitionId")
        nullableStringAdapter.toJson(writer, value.competitionId)
        writer.name("areLiveUpdatesEnabled")
        nullableBooleanAdapter.toJson(writer, value.areLiveUpdatesEnabled)
        writer.name("isDefaultTab")
        nullableBooleanAdapter.toJson(writer, value.isDefaultTab)
        writer.endObject()
    }
}
