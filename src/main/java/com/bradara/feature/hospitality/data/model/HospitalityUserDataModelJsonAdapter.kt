/*
 * Reads and writes HospitalityUserDataModel as a JSON object with nine named keys, and hands each
 * value to a Moshi adapter for its type. fromJson matches keys against options by index and keeps
 * each value in a local. It clears one mask bit per key found, then builds the model through the
 * primary constructor when every key appeared, or otherwise through the reflective defaults
 * constructor, which receives the mask. That constructor is looked up once and cached in
 * constructorRef, and toJson writes the same keys in the same order.
 */
package com.bradara.feature.hospitality.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class HospitalityUserDataModelJsonAdapter(moshi: Moshi
) : JsonAdapter<HospitalityUserDataModel>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns 0
     * for code up to 8 for moreorlessGamePlayedMatchIds, so reordering these names means
     * renumbering the branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "passType",
        "matchId",
        "competitionId",
        "hometeamId",
        "matchKickOffDate",
        "stadiumId",
        "predictedGamePlayedMatchIds",
        "moreorlessGamePlayedMatchIds")
    /**
     * Shared by all five String properties, each of which may be null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    private val passTypeAdapter: JsonAdapter<HospitalityUserDataModel.HospitalityPassDataType?> = moshi.adapter(HospitalityUserDataModel.HospitalityPassDataType::class.java, emptySet(), "passType")
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "matchKickOffDate")
    /**
     * Typed non-null, and the two set branches in fromJson turn a JSON null into an exception
     * instead of storing it.
     */
    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "predictedGamePlayedMatchIds")

    /**
     * Cache for the defaults constructor; volatile so a value stored by one thread is seen by
     * others, while two racing first calls only repeat the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HospitalityUserDataModel>? = null

    override fun fromJson(reader: JsonReader): HospitalityUserDataModel {
        reader.beginObject()
        // One bit per property; a cleared bit means the property was present in the JSON.
        var mask = -1
        var code: String? = null
        var passType: HospitalityUserDataModel.HospitalityPassDataType? = null
        var matchId: String? = null
        var competitionId: String? = null
        var hometeamId: String? = null
        var matchKickoffDate: Date? = null
        var stadiumId: String? = null
        var predictedGamePlayedMatchIds: Set<String>? = null
        var moreorlessGamePlayedMatchIds: Set<String>? = null

        while (reader.hasNext()) {
            // An unknown key yields -1 and both its name and value are skipped, so extra fields
            // are ignored; a repeated key overwrites the earlier value and clears the same bit
            // again.
            when(reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    passType = passTypeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    matchId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    competitionId = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    hometeamId = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    matchKickoffDate = dateAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    stadiumId = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // A present but null set fails with the field named in the error, unlike the
                    // strings, date and pass type, which accept null.
                    predictedGamePlayedMatchIds = setOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("predictedGamePlayedMatchIds", "predictedGamePlayedMatchIds", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    moreorlessGamePlayedMatchIds = setOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("moreorlessGamePlayedMatchIds", "moreorlessGamePlayedMatchIds", reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -512 is the inverse of 0x1FF, so only the nine low bits are cleared and all nine keys
        // were read; if only code is missing, bit 0 stays set, mask is -511 and the defaults path
        // runs. Here both sets are non-null, since a null throws above.
        if (mask == -512) {
            // Every property was present, so the primary constructor can be used.
            return HospitalityUserDataModel(
                code,
                passType,
                matchId,
                competitionId,
                hometeamId,
                matchKickoffDate,
                stadiumId,
                predictedGamePlayedMatchIds as MutableSet<String>,
                moreorlessGamePlayedMatchIds as MutableSet<String>
            )
        }

        // Some properties were missing: use the defaults constructor, which takes the mask.
        val localConstructor: Constructor<HospitalityUserDataModel> = this.constructorRef
            ?: HospitalityUserDataModel::class.java.getDeclaredConstructor(
                String::class.java,
                HospitalityUserDataModel.HospitalityPassDataType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                String::class.java,
                Set::class.java,
                Set::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask tell the defaults constructor which arguments to replace with the
        // property defaults; the trailing null fills the marker parameter that sets this
        // constructor apart.
        return localConstructor.newInstance(
            code,
            passType,
            matchId,
            competitionId,
            hometeamId,
            matchKickoffDate,
            stadiumId,
            predictedGamePlayedMatchIds,
            moreorlessGamePlayedMatchIds,
            mask,
            null
        )
    }

    /**
     * Writes all nine keys in options order, handing null properties to their adapters as null; a
     * null model itself throws.
     */
    override fun toJson(writer: JsonWriter, value: HospitalityUserDataModel?) {
        writer.run {
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("code")
            stringAdapter.toJson(this, value.code)
            name("passType")
            passTypeAdapter.toJson(this, value.passType)
            name("matchId")
            stringAdapter.toJson(this, value.matchId)
            name("competitionId")
            stringAdapter.toJson(this, value.competitionId)
            name("hometeamId")
            stringAdapter.toJson(this, value.hometeamId)
            name("matchKickOffDate")
            dateAdapter.toJson(this, value.matchKickOffDate)
            name("stadiumId")
            stringAdapter.toJson(this, value.stadiumId)
            name("predictedGamePlayedMatchIds")
            setOfStringAdapter.toJson(this, value.predictedGamePlayedMatchIds)
            name("moreorlessGamePlayedMatchIds")
            setOfStringAdapter.toJson(this, value.moreorlessGamePlayedMatchIds)
            endObject()
        }
    }

    /**
     * 46 is the exact length of the text: 21 characters for GeneratedJsonAdapter( plus 24 for the
     * model name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(HospitalityUserDataModel)") }
}
