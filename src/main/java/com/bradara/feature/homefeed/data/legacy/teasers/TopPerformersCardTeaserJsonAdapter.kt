/*
 * Converts TopPerformersCardTeaser to and from a JSON object with the keys phase, competitionId
 * and id. Reading collects the three values, passes phase to the constructor and then assigns the
 * other two, so absent keys keep whatever the constructed object already holds. Writing emits all
 * three keys.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

class TopPerformersCardTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<TopPerformersCardTeaser>() {

    /**
     * This order fixes the selectName indices 0 to 2 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phase", "competitionId", "id")
    private val phaseAdapter: JsonAdapter<CompetitionPhaseModel?> =
        moshi.adapter(CompetitionPhaseModel::class.java, emptySet(), "phase")
    private val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")
    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): TopPerformersCardTeaser {
        reader.beginObject()
        var phase: CompetitionPhaseModel? = null
        var competitionId: String? = null
        var id: String? = null
        var competitionIdSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // phase needs no flag because an absent key and a JSON null both leave it null for
                // the constructor.
                0 -> phase = phaseAdapter.fromJson(reader)
                1 -> { competitionId = competitionIdAdapter.fromJson(reader); competitionIdSet = true }
                // An explicit null id throws a JsonDataException; an absent id leaves the local
                // null, and the object's own id is kept.
                2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TopPerformersCardTeaser(phase).apply {
            // competitionId is overwritten only when its key appeared, even if its value was null.
            if (competitionIdSet) this.competitionId = competitionId
            this.id = id ?: this.id
        }
    }

    override fun toJson(writer: JsonWriter, value: TopPerformersCardTeaser?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phase"); phaseAdapter.toJson(writer, v.phase)
        writer.name("competitionId"); competitionIdAdapter.toJson(writer, v.competitionId)
        writer.name("id"); idAdapter.toJson(writer, v.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopPerformersCardTeaser)"
}
