/*
 * Reads and writes a Poll.Nominee.Asset.TeamAsset.Team as a JSON object with seventeen keys, every
 * one of them optional and nullable. The constructor asks the Moshi instance for one adapter per
 * value type. Those adapters are kept and reused by every later call. fromJson matches each
 * incoming name against options by index and hands the value to the matching adapter. It only
 * builds the Team after the whole object has been read. toJson writes all seventeen keys in the
 * same fixed order as options.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Poll_Nominee_Asset_TeamAsset_TeamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Poll.Nominee.Asset.TeamAsset.Team>() {
  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson
   * depend on that position. For example, "countryCode" is index 4 and lands in _countryCode.
   * Inserting or reordering a name shifts every later index, so the branches would have to be
   * renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("associationId",
      "associationLogoUrl", "bigLogoUrl", "confederationType", "countryCode", "id", "idProvider",
      "internationalName", "isPlaceHolder", "logoUrl", "mediumLogoUrl", "organizationId",
      "teamCode", "teamTypeDetail", "translations", "typeIsNational", "teamType")

  /**
   * This one adapter is shared by all ten plain string fields. The field name passed here only
   * labels Moshi's messages, so reusing it for "logoUrl" and the other string fields has no other
   * effect.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "associationId")

  private val nullableConfederationTypeAdapter:
      JsonAdapter<Poll.Nominee.Asset.TeamAsset.Team.ConfederationType?> =
      moshi.adapter<Poll.Nominee.Asset.TeamAsset.Team.ConfederationType?>(Poll.Nominee.Asset.TeamAsset.Team.ConfederationType::class.java,
      emptySet(), "confederationType")

  private val nullableIdProviderAdapter: JsonAdapter<Poll.Nominee.Asset.IdProvider?> =
      moshi.adapter<Poll.Nominee.Asset.IdProvider?>(Poll.Nominee.Asset.IdProvider::class.java,
      emptySet(), "idProvider")

  /**
   * javaObjectType asks for the boxed Boolean so the result can be null. isPlaceHolder and
   * typeIsNational share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPlaceHolder")

  private val nullableTeamTypeDetailAdapter:
      JsonAdapter<Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail?> =
      moshi.adapter<Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail?>(Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail::class.java,
      emptySet(), "teamTypeDetail")

  private val nullableTranslationsAdapter:
      JsonAdapter<Poll.Nominee.Asset.TeamAsset.Team.Translations?> =
      moshi.adapter<Poll.Nominee.Asset.TeamAsset.Team.Translations?>(Poll.Nominee.Asset.TeamAsset.Team.Translations::class.java,
      emptySet(), "translations")

  private val nullableTeamTypeAdapter:
      JsonAdapter<Poll.Nominee.Asset.TeamAsset.Team.TeamType?> =
      moshi.adapter<Poll.Nominee.Asset.TeamAsset.Team.TeamType?>(Poll.Nominee.Asset.TeamAsset.Team.TeamType::class.java,
      emptySet(), "teamType")

  @Suppress("VALUE_PARAMETER_NAME_CHANGED_ON_OVERRIDE",
      "LocalVariableName")
  /**
   * Every local starts as null, so a key missing from the JSON leaves its field null. No key is
   * required, so there is no missing-property check. If a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.TeamAsset.Team? {
    var _associationId: String? = null
    var _associationLogoUrl: String? = null
    var _bigLogoUrl: String? = null
    var _confederationType: Poll.Nominee.Asset.TeamAsset.Team.ConfederationType? = null
    var _countryCode: String? = null
    var _id: String? = null
    var _idProvider: Poll.Nominee.Asset.IdProvider? = null
    var _internationalName: String? = null
    var _isPlaceHolder: Boolean? = null
    var _logoUrl: String? = null
    var _mediumLogoUrl: String? = null
    var _organizationId: String? = null
    var _teamCode: String? = null
    var _teamTypeDetail: Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail? = null
    var _translations: Poll.Nominee.Asset.TeamAsset.Team.Translations? = null
    var _typeIsNational: Boolean? = null
    var _teamType: Poll.Nominee.Asset.TeamAsset.Team.TeamType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        0 -> _associationId = nullableStringAdapter.fromJson(reader)
        1 -> _associationLogoUrl = nullableStringAdapter.fromJson(reader)
        2 -> _bigLogoUrl = nullableStringAdapter.fromJson(reader)
        3 -> _confederationType = nullableConfederationTypeAdapter.fromJson(reader)
        4 -> _countryCode = nullableStringAdapter.fromJson(reader)
        5 -> _id = nullableStringAdapter.fromJson(reader)
        6 -> _idProvider = nullableIdProviderAdapter.fromJson(reader)
        7 -> _internationalName = nullableStringAdapter.fromJson(reader)
        8 -> _isPlaceHolder = nullableBooleanAdapter.fromJson(reader)
        9 -> _logoUrl = nullableStringAdapter.fromJson(reader)
        10 -> _mediumLogoUrl = nullableStringAdapter.fromJson(reader)
        11 -> _organizationId = nullableStringAdapter.fromJson(reader)
        12 -> _teamCode = nullableStringAdapter.fromJson(reader)
        13 -> _teamTypeDetail = nullableTeamTypeDetailAdapter.fromJson(reader)
        14 -> _translations = nullableTranslationsAdapter.fromJson(reader)
        15 -> _typeIsNational = nullableBooleanAdapter.fromJson(reader)
        16 -> _teamType = nullableTeamTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the name and skipValue consumes the whole
          // value, including any nested object. Without them the loop would read the wrong token
          // next.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. The reader must have reached it before the next token in the
    // enclosing JSON can be read.
    reader.endObject()
    // Arguments are passed by name, so the constructor's parameter order does not matter. Null
    // values pass straight through.
    return Poll.Nominee.Asset.TeamAsset.Team(
      associationId = _associationId,
      associationLogoUrl = _associationLogoUrl,
      bigLogoUrl = _bigLogoUrl,
      confederationType = _confederationType,
      countryCode = _countryCode,
      id = _id,
      idProvider = _idProvider,
      internationalName = _internationalName,
      isPlaceHolder = _isPlaceHolder,
      logoUrl = _logoUrl,
      mediumLogoUrl = _mediumLogoUrl,
      organizationId = _organizationId,
      teamCode = _teamCode,
      teamTypeDetail = _teamTypeDetail,
      translations = _translations,
      typeIsNational = _typeIsNational,
      teamType = _teamType
    )
  }

  /**
   * A null Team throws here. Callers that need to write null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.TeamAsset.Team?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. With Moshi's JsonWriter, a null name/value
    // pair is dropped unless serializeNulls is on.
    writer.beginObject()
    writer.name("associationId")
    nullableStringAdapter.toJson(writer, value_.associationId)
    writer.name("associationLogoUrl")
    nullableStringAdapter.toJson(writer, value_.associationLogoUrl)
    writer.name("bigLogoUrl")
    nullableStringAdapter.toJson(writer, value_.bigLogoUrl)
    writer.name("confederationType")
    nullableConfederationTypeAdapter.toJson(writer, value_.confederationType)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("idProvider")
    nullableIdProviderAdapter.toJson(writer, value_.idProvider)
    writer.name("internationalName")
    nullableStringAdapter.toJson(writer, value_.internationalName)
    writer.name("isPlaceHolder")
    nullableBooleanAdapter.toJson(writer, value_.isPlaceHolder)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("mediumLogoUrl")
    nullableStringAdapter.toJson(writer, value_.mediumLogoUrl)
    writer.name("organizationId")
    nullableStringAdapter.toJson(writer, value_.organizationId)
    writer.name("teamCode")
    nullableStringAdapter.toJson(writer, value_.teamCode)
    writer.name("teamTypeDetail")
    nullableTeamTypeDetailAdapter.toJson(writer, value_.teamTypeDetail)
    writer.name("translations")
    nullableTranslationsAdapter.toJson(writer, value_.translations)
    writer.name("typeIsNational")
    nullableBooleanAdapter.toJson(writer, value_.typeIsNational)
    writer.name("teamType")
    nullableTeamTypeAdapter.toJson(writer, value_.teamType)
    writer.endObject()
  }

  /**
   * 55 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 33 for the
   * type name, and 1 for ")".
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.TeamAsset.Team").append(')') }
}
