/*
 * Converts FormGuideItem objects to and from JSON objects with ten snake_case keys. fromJson reads
 * the keys in any order, skips unknown ones and keeps each value in a local variable. It records
 * in a bit mask whether id, match_id and type were seen, because the constructor has defaults for
 * those three. If all three were seen, it calls the primary constructor directly. Otherwise it
 * calls the defaults-aware constructor through reflection and caches that constructor in
 * constructorRef. toJson writes all ten keys in a fixed order, whatever order they had in the
 * input.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to obtain the Int and String delegate adapters. Apart from the
 * cached constructor, it keeps no state between parses.
 */
class FormGuideItemJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideItem>() {
    /**
     * Holds the reflective handle to the defaults constructor, looked up on the first parse that
     * lacks a defaulted key. It is volatile so other threads see the cached value; if two threads
     * race, the lookup just runs twice with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<FormGuideItem>? = null
    /**
     * The key order here fixes the index that selectName returns, so the when branches in fromJson
     * must follow the same order if keys are added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "match_id", "type", "outcome", "start_at", "away_team_name", "home_team_name", "competition_name", "home_team_score", "away_team_score")
    /**
     * Each delegate adapter is requested once here and reused for every field of its type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(FormGuideItem)") }

    /**
     * A JSON null for any known key throws at once. An absent key throws only for the seven fields
     * without defaults, and only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): FormGuideItem {
        // Starts at 0 rather than null so the cast in the primary-constructor path cannot fail.
        // When the key is absent, the mask sends the call to the defaults constructor, which
        // replaces this placeholder.
        var id: Int? = 0
        reader.beginObject()
        // Cleared bits mark the defaulted parameters (id, matchId, type) that were present in the JSON
        var mask = -1
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var type: String? = null
        var outcome: String? = null
        var startAt: String? = null
        var awayTeamName: String? = null
        var homeTeamName: String? = null
        var competitionName: String? = null
        // Seeded with id's placeholder 0 for the same reason. Its real default comes from the
        // defaults constructor when match_id is absent.
        var matchId: Int? = id

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit value 1 belongs to id, 2 to matchId and 4 to type, matching their
                    // parameter positions 0, 1 and 2.
                    mask = mask and 1.inv()
                }

                1 -> {
                    matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "match_id", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 4.inv()
                }

                // The remaining fields have no defaults, so they need no mask bits. A missing one
                // is caught when the item is built.
                3 -> outcome = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcome", "outcome", reader)

                4 -> startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)

                5 -> awayTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamName", "away_team_name", reader)

                6 -> homeTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamName", "home_team_name", reader)

                7 -> competitionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionName", "competition_name", reader)

                8 -> homeTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamScore", "home_team_score", reader)

                9 -> awayTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamScore", "away_team_score", reader)

            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, meaning id, match_id and type were all read.
        // For example, an object without match_id leaves mask = -1 & ~1 & ~4 = -6, so it takes the
        // reflective path.
        if (mask == -8) {
            // All defaulted parameters were read, so the primary constructor can be used
            return FormGuideItem(
                id as Int,
                matchId as Int,
                type as String,
                outcome
                    ?: throw Util.missingProperty("outcome", "outcome", reader),
                startAt
                    ?: throw Util.missingProperty("startAt", "start_at", reader),
                awayTeamName
                    ?: throw Util.missingProperty("awayTeamName", "away_team_name", reader),
                homeTeamName
                    ?: throw Util.missingProperty("homeTeamName", "home_team_name", reader),
                competitionName
                    ?: throw Util.missingProperty("competitionName", "competition_name", reader),
                homeTeamScore
                    ?: throw Util.missingProperty("homeTeamScore", "home_team_score", reader),
                awayTeamScore
                    ?: throw Util.missingProperty("awayTeamScore", "away_team_score", reader)
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<FormGuideItem> = this.constructorRef
            ?: FormGuideItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed after the ten values, followed by the null marker that the synthetic
        // constructor's signature requires. Required fields are checked before the call, so an
        // absent one is reported as missingProperty.
        return localConstructor.newInstance(
            id,
            matchId,
            type,
            outcome
                ?: throw Util.missingProperty("outcome", "outcome", reader),
            startAt
                ?: throw Util.missingProperty("startAt", "start_at", reader),
            awayTeamName
                ?: throw Util.missingProperty("awayTeamName", "away_team_name", reader),
            homeTeamName
                ?: throw Util.missingProperty("homeTeamName", "home_team_name", reader),
            competitionName
                ?: throw Util.missingProperty("competitionName", "competition_name", reader),
            homeTeamScore
                ?: throw Util.missingProperty("homeTeamScore", "home_team_score", reader),
            awayTeamScore
                ?: throw Util.missingProperty("awayTeamScore", "away_team_score", reader),
            mask,
            null
        )
    }

    /**
     * Writes every property, defaulted ones included, so the output always has all ten keys. A
     * null item is rejected; callers that need to write null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, formGuideItem: FormGuideItem?) {
        if (formGuideItem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, formGuideItem.id)
        writer.name("match_id")
        this.intAdapter.toJson(writer, formGuideItem.matchId)
        writer.name("type")
        this.stringAdapter.toJson(writer, formGuideItem.type)
        writer.name("outcome")
        this.stringAdapter.toJson(writer, formGuideItem.outcome)
        writer.name("start_at")
        this.stringAdapter.toJson(writer, formGuideItem.startAt)
        writer.name("away_team_name")
        this.stringAdapter.toJson(writer, formGuideItem.awayTeamName)
        writer.name("home_team_name")
        this.stringAdapter.toJson(writer, formGuideItem.homeTeamName)
        writer.name("competition_name")
        this.stringAdapter.toJson(writer, formGuideItem.competitionName)
        writer.name("home_team_score")
        this.intAdapter.toJson(writer, Integer.valueOf(formGuideItem.homeTeamScore))
        writer.name("away_team_score")
        this.intAdapter.toJson(writer, Integer.valueOf(formGuideItem.awayTeamScore))
        writer.endObject()
    }
}
