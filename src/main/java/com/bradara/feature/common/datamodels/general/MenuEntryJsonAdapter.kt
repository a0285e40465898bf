/*
 * Converts MenuEntry to and from a JSON object whose keys match the property names. fromJson reads
 * keys in any order into local variables and records in a bitmask which optional keys were
 * present. It then builds the entry with a direct constructor call when every optional key
 * appeared, or otherwise through Kotlin's defaults constructor, found by reflection and cached.
 * toJson writes all eleven properties in declaration order. Both directions hand each value to an
 * adapter taken from the Moshi instance at construction.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport"
)
public class MenuEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuEntry>() {
  /**
   * selectName returns a key's position in this list, or -1 when it is absent, so this order must
   * match the when branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "type", "group",
      "title", "analytics", "competitionId", "activePhase", "pollType", "gameId",
      "allowedLanguages", "fallbackLanguage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val typeAdapter: JsonAdapter<CoreContent.Type> =
      moshi.adapter(CoreContent.Type::class.java, emptySet(), "type")

  /**
   * One adapter serves every property of this type: group, competitionId, activePhase, pollType,
   * gameId and fallbackLanguage.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "group")

  private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      String::class.java), emptySet(), "title")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "analytics")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowedLanguages")

  /**
   * Holds the reflectively found defaults constructor after its first use; concurrent first calls
   * may each do the lookup, and the last write replaces an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<MenuEntry>? = null

  override fun fromJson(reader: JsonReader): MenuEntry {
    // Bit i stands for constructor parameter i; every bit starts set, so each parameter uses its
    // default until its key is read.
    var mask0 = -1
    var enabled: Boolean? = null
    var type: CoreContent.Type? = null
    var group: String? = null
    var title: Map<Language, String>? = null
    var analytics: Map<String, String>? = null
    var competitionId: String? = null
    var activePhase: String? = null
    var pollType: String? = null
    var gameId: String? = null
    var allowedLanguages: List<String>? = null
    var fallbackLanguage: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // enabled and type clear no bit: an explicit JSON null for them throws here, while a
        // missing key throws later through missingProperty.
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)

        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        2 -> {
          group = nullableStringAdapter.fromJson(reader)
          // 0xfffffffb is all ones except bit 2, so this marks group as supplied even when its
          // JSON value is null; null is then passed instead of the default, and since every
          // optional default is null the result is the same.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableMapOfLanguageStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          analytics = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          competitionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          activePhase = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pollType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          gameId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
                    allowedLanguages = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          fallbackLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant has bits 2 through 10 cleared, meaning all nine optional keys were seen. For
    // example, JSON with only enabled, type and title leaves mask0 at 0xfffffff7, which fails this
    // test and takes the reflective path.
    if (mask0 == 0xfffff803.toInt()) {
      // Non-nullable arguments are present in minimal mask, and we know we don't have
      // any type adapters. Call the fastest constructor.
      return MenuEntry(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        group = group,
        title = title,
        analytics = analytics,
        competitionId = competitionId,
        activePhase = activePhase,
        pollType = pollType,
          gameId = gameId,
        allowedLanguages = allowedLanguages,
        fallbackLanguage = fallbackLanguage
      )
    }

    // This constructor takes the eleven properties, then the mask, whose set bits tell Kotlin to
    // substitute that parameter's default, then a marker argument passed as null.
    val localConstructor: Constructor<MenuEntry> = this.constructorRef ?:
        MenuEntry::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        CoreContent.Type::class.java, String::class.java, Map::class.java, Map::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, List::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits 0 and 1 stay set, but enabled and type have no defaults and are passed explicitly once
    // the missing-property checks succeed.
    return localConstructor.newInstance(
      enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
      type ?: throw Util.missingProperty("type", "type", reader),
      group,
      title,
      analytics,
      competitionId,
      activePhase,
      pollType,
        gameId,
        allowedLanguages,
        fallbackLanguage,
        mask0,
      null
    )
  }

  /**
   * Writes every property name even when its value is null; whether null entries reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: MenuEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.group)
    writer.name("title")
    nullableMapOfLanguageStringAdapter.toJson(writer, value.title)
    writer.name("analytics")
    nullableMapOfStringStringAdapter.toJson(writer, value.analytics)
    writer.name("competitionId")
    nullableStringAdapter.toJson(writer, value.competitionId)
    writer.name("activePhase")
    nullableStringAdapter.toJson(writer, value.activePhase)
    writer.name("pollType")
    nullableStringAdapter.toJson(writer, value.pollType)
    writer.name("gameId")
    nullableStringAdapter.toJson(writer, value.gameId)
    writer.name("allowedLanguages")
    nullableListOfStringAdapter.toJson(writer, value.allowedLanguages)
    writer.name("fallbackLanguage")
    nullableStringAdapter.toJson(writer, value.fallbackLanguage)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MenuEntry").append(')')
    }
}
