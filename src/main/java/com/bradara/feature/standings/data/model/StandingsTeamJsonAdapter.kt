/*
 * Converts StandingsTeam to and from JSON objects with Moshi. fromJson walks the object key by
 * key, matches each name against the options table and decodes its value into a local variable
 * through one of five shared delegate adapters. It then checks the required properties and builds
 * the team. A bitmask records whether the two defaulted logo URL keys were seen, and that mask
 * decides which constructor is called. toJson writes every property back under the same key names,
 * in declaration order.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Confederation
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [StandingsTeam].
 */
@Suppress("unused")
class StandingsTeamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StandingsTeam>() {
  /**
   * Key names in the order selectName reports them: a match yields its zero-based index in this
   * list, so reordering it changes which branch of fromJson handles each key.
   */
  private val options: Options =
    Options.of(
      "id",
      "associationId",
      "confederationType",
      "countryCode",
      "countryName",
      "translations",
      "displayName",
      "internationalName",
      "logoUrl",
      "mediumLogoUrl",
      "bigLogoUrl",
      "organizationId",
      "teamCode",
      "typeIsNational",
      "typeTeam",
    )

  /**
   * One delegate serves all nine nullable String properties.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "id",
    )

  private val confederationTypeAdapter: JsonAdapter<Confederation?> =
    moshi.adapter(
      Confederation::class.javaObjectType,
      emptySet(),
      "confederationType",
    )

  private val translationsAdapter: JsonAdapter<StandingsTeam.TeamTranslations?> =
    moshi.adapter(
      StandingsTeam.TeamTranslations::class.java,
      emptySet(),
      "translations",
    )

  /**
   * Serves the three non-null String properties: logoUrl, teamCode and typeTeam. fromJson rejects
   * a null result from it with unexpectedNull.
   */
  private val nonNullStringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "logoUrl",
    )

  /**
   * Boolean::class.java is Kotlin's primitive boolean class, matching the non-null typeIsNational
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.java,
      emptySet(),
      "typeIsNational",
    )

  /**
   * Caches the constructor that accepts defaults once reflection has found it, so the lookup runs
   * only when this field is still null. Volatile makes a stored reference visible to other
   * threads, and concurrent first callers may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StandingsTeam>? = null

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(StandingsTeam)") }

  /**
   * Reads one JSON object into a StandingsTeam. A missing key leaves its local at null, and a
   * repeated key overwrites the earlier value. Required properties are checked only after the
   * whole object has been consumed, so a missing one throws a JsonDataException that names it.
   */
  override fun fromJson(reader: JsonReader): StandingsTeam {
    reader.beginObject()

    var mutableId: String? = null
    var mutableAssociationId: String? = null
    var mutableConfederationType: Confederation? = null
    var mutableCountryCode: String? = null
    var mutableCountryName: String? = null
    var mutableTranslations: StandingsTeam.TeamTranslations? = null
    var mutableDisplayName: String? = null
    var mutableInternationalName: String? = null
    var mutableLogoUrl: String? = null
    var mutableMediumLogoUrl: String? = null
    var mutableBigLogoUrl: String? = null
    var mutableOrganizationId: String? = null
    var mutableTeamCode: String? = null
    var mutableTypeIsNational: Boolean? = null
    var mutableTypeTeam: String? = null
    // Starts with every bit set. Reading mediumLogoUrl clears bit 9 (0x200) and reading bigLogoUrl
    // clears bit 10 (0x400), matching their zero-based constructor positions. A bit that is still
    // set tells the defaults constructor to use the declared default.
    var bitMask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> mutableId = stringAdapter.fromJson(reader)
        1 -> mutableAssociationId = stringAdapter.fromJson(reader)
        2 -> mutableConfederationType = confederationTypeAdapter.fromJson(reader)
        3 -> mutableCountryCode = stringAdapter.fromJson(reader)
        4 -> mutableCountryName = stringAdapter.fromJson(reader)
        5 -> mutableTranslations = translationsAdapter.fromJson(reader)
        6 -> mutableDisplayName = stringAdapter.fromJson(reader)
        7 -> mutableInternationalName = stringAdapter.fromJson(reader)
        // A JSON null for a non-null property fails at once with the key and reader path, before
        // the missing-property checks are reached.
        8 -> mutableLogoUrl =
          nonNullStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)

        // Clears bit 9 whether the value read is a string or a JSON null, since either one counts
        // as supplied.
        9 -> {
          mutableMediumLogoUrl = stringAdapter.fromJson(reader)
          bitMask0 = bitMask0 and 0x200.inv()
        }

        10 -> {
          mutableBigLogoUrl = stringAdapter.fromJson(reader)
          bitMask0 = bitMask0 and 0x400.inv()
        }

        11 -> mutableOrganizationId = stringAdapter.fromJson(reader)
        12 -> mutableTeamCode =
          nonNullStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("teamCode", "teamCode", reader)

        13 -> mutableTypeIsNational =
          booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("typeIsNational", "typeIsNational", reader)

        14 -> mutableTypeTeam =
          nonNullStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("typeTeam", "typeTeam", reader)

        else -> { /* NO-OP */ }
      }
    }
    // Consumes the closing brace so the reader sits after this object before any required-property
    // check can throw.
    reader.endObject()

    // -1537 is -1 with 512 and 1024 cleared (-1 - 1536). If only mediumLogoUrl was present, the
    // mask is -513 and the else branch runs.
    return if (bitMask0 == -1537) {
      // Both defaulted parameters were read, so the primary constructor can be used.
      StandingsTeam(
        id = mutableId,
        associationId = mutableAssociationId,
        confederationType = mutableConfederationType,
        countryCode = mutableCountryCode,
        countryName = mutableCountryName,
        translations = mutableTranslations,
        displayName = mutableDisplayName,
        internationalName = mutableInternationalName,
        logoUrl = mutableLogoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        mediumLogoUrl = mutableMediumLogoUrl,
        bigLogoUrl = mutableBigLogoUrl,
        organizationId = mutableOrganizationId,
        teamCode = mutableTeamCode ?: throw Util.missingProperty("teamCode", "teamCode", reader),
        typeIsNational = mutableTypeIsNational ?: throw Util.missingProperty("typeIsNational", "typeIsNational", reader),
        typeTeam = mutableTypeTeam ?: throw Util.missingProperty("typeTeam", "typeTeam", reader),
      )
    } else {
      // Finds the constructor that takes all fifteen properties, followed by an Int mask and a
      // DefaultConstructorMarker. Boolean must be the primitive type to match the JVM signature of
      // typeIsNational.
      val localConstructor =
        constructorRef ?: StandingsTeam::class.java
          .getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Confederation::class.java,
            String::class.java,
            String::class.java,
            StandingsTeam.TeamTranslations::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { constructorRef = it }

      // The required-property checks run while the arguments are evaluated, before the constructor
      // is invoked. Parameters whose bit is still set, such as bigLogoUrl when its key was absent,
      // take their declared default of null. The marker argument is always null.
      localConstructor.newInstance(
        mutableId,
        mutableAssociationId,
        mutableConfederationType,
        mutableCountryCode,
        mutableCountryName,
        mutableTranslations,
        mutableDisplayName,
        mutableInternationalName,
        mutableLogoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        mutableMediumLogoUrl,
        mutableBigLogoUrl,
        mutableOrganizationId,
        mutableTeamCode ?: throw Util.missingProperty("teamCode", "teamCode", reader),
        mutableTypeIsNational ?: throw Util.missingProperty("typeIsNational", "typeIsNational", reader),
        mutableTypeTeam ?: throw Util.missingProperty("typeTeam", "typeTeam", reader),
        bitMask0,
        null,
      )
    }
  }

  /**
   * Writes all fifteen keys, each value going through the same delegate that reads it.
   */
  override fun toJson(
    writer: JsonWriter,
    value: StandingsTeam?,
  ) {
    // A null team cannot be written as an object here; callers holding a nullable team must go
    // through a nullSafe() wrapper of this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null-valued properties are handed to the nullable delegates unchanged; the writer's
    // serializeNulls setting decides whether such keys appear with null or are dropped.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("associationId")
    stringAdapter.toJson(writer, value.associationId)
    writer.name("confederationType")
    confederationTypeAdapter.toJson(writer, value.confederationType)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("internationalName")
    stringAdapter.toJson(writer, value.internationalName)
    writer.name("logoUrl")
    nonNullStringAdapter.toJson(writer, value.logoUrl)
    writer.name("mediumLogoUrl")
    stringAdapter.toJson(writer, value.mediumLogoUrl)
    writer.name("bigLogoUrl")
    stringAdapter.toJson(writer, value.bigLogoUrl)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value.organizationId)
    writer.name("teamCode")
    nonNullStringAdapter.toJson(writer, value.teamCode)
    writer.name("typeIsNational")
    booleanAdapter.toJson(writer, value.typeIsNational)
    writer.name("typeTeam")
    nonNullStringAdapter.toJson(writer, value.typeTeam)
    writer.endObject()
  }
}
