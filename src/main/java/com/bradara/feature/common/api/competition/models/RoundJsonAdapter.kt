/*
 * Converts a Round to and from a JSON object with Moshi, using one adapter per value type, each
 * looked up from the Moshi instance once at construction. Reading collects the twelve known keys
 * into locals and skips unknown ones. It rejects null for nine fields and requires eight of them
 * to be present. When orderInCompetition was read, it calls the Round constructor directly;
 * otherwise it calls Kotlin's synthetic default-argument constructor, found by reflection on first
 * use and then cached. Writing emits all twelve keys in a fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class RoundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Round>() {
    /**
     * Key order here fixes the indices selectName returns in fromJson: 0 for active through 11 for
     * seasonYear, and -1 for any other key. Adding or moving a key means renumbering the when
     * branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active",
        "id",
        "phase",
        "mode",
        "teamCount",
        "orderInCompetition",
        "status",
        "competitionId",
        "translations",
        "dateFrom",
        "dateTo",
        "seasonYear"
    )

    private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "active"
    )

    /**
     * Shared by id and competitionId, both non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val phaseAdapter: JsonAdapter<Round.Phase> = moshi.adapter(
        Round.Phase::class.java, emptySet(), "phase"
    )

    private val modeAdapter: JsonAdapter<Round.Mode> = moshi.adapter(
        Round.Mode::class.java, emptySet(), "mode"
    )

    /**
     * Shared by teamCount and orderInCompetition, although it is looked up under the teamCount
     * name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "teamCount"
    )

    private val statusAdapter: JsonAdapter<Round.Status> = moshi.adapter(
        Round.Status::class.java, emptySet(), "status"
    )

    private val translationsAdapter: JsonAdapter<Round.Translations> = moshi.adapter(
        Round.Translations::class.java, emptySet(), "translations"
    )

    /**
     * Shared by dateFrom and dateTo, and typed nullable because both fields accept JSON null.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "dateFrom"
    )

    /**
     * Kept apart from idAdapter because seasonYear may be null, while id and competitionId reject
     * null.
     */
    private val seasonYearAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "seasonYear"
    )

    /**
     * Holds the reflective constructor lookup so getDeclaredConstructor runs once per adapter
     * instead of once per round. It is volatile so that a reference written by one thread is seen
     * by others.
     */
    @Volatile
    private var constructorCache: Constructor<Round>? = null

    override fun toString(): String {
        // Capacity 27 is the exact length of the result: 21 characters for the prefix, 5 for Round
        // and 1 for the closing parenthesis.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Round").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Round? {
        var mask: Int
        reader.beginObject()
        var active: Boolean? = null
        var id: String? = null
        var phase: Round.Phase? = null
        var mode: Round.Mode? = null
        var teamCount: Int? = null
        // Starts at 0 rather than null only to serve as a placeholder argument; when the key is
        // absent, the synthetic constructor is told to use the declared default instead.
        var orderInCompetition: Int? = 0
        var status: Round.Status? = null
        var competitionId: String? = null
        var translations: Round.Translations? = null
        var dateFrom: Date? = null
        var dateTo: Date? = null
        var seasonYear: String? = null
        // Bit mask for the synthetic constructor, where a set bit means "use this parameter's
        // default". -1 sets every bit; -33 is -1 with bit 5 (value 32, the sixth parameter,
        // orderInCompetition) cleared.
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed, so the reader is left on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that appears twice keeps its last value, because each branch simply
                    // reassigns its local.
                    active = activeAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull(
                            "active", "active", reader
                        )
                    }
                }

                1 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }

                2 -> {
                    phase = phaseAdapter.fromJson(reader)
                    if (phase == null) {
                        throw Util.unexpectedNull(
                            "phase", "phase", reader
                        )
                    }
                }

                3 -> {
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull(
                            "mode", "mode", reader
                        )
                    }
                }

                4 -> {
                    teamCount = intAdapter.fromJson(reader)
                    if (teamCount == null) {
                        throw Util.unexpectedNull(
                            "teamCount", "teamCount", reader
                        )
                    }
                }

                5 -> {
                    orderInCompetition = intAdapter.fromJson(reader)
                    if (orderInCompetition == null) {
                        throw Util.unexpectedNull(
                            "orderInCompetition", "orderInCompetition", reader
                        )
                    }
                    // Clears the default-value bit of orderInCompetition
                    mask = -33
                }

                6 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status", "status", reader
                        )
                    }
                }

                7 -> {
                    competitionId = idAdapter.fromJson(reader)
                    if (competitionId == null) {
                        throw Util.unexpectedNull(
                            "competitionId", "competitionId", reader
                        )
                    }
                }

                8 -> {
                    translations = translationsAdapter.fromJson(reader)
                    if (translations == null) {
                        throw Util.unexpectedNull(
                            "translations", "translations", reader
                        )
                    }
                }

                // The three optional fields accept JSON null and stay null when their key is
                // absent, so they get no null check.
                9 -> dateFrom = dateAdapter.fromJson(reader)
                10 -> dateTo = dateAdapter.fromJson(reader)
                11 -> seasonYear = seasonYearAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // True only when orderInCompetition was read, since that is the only branch that changes
        // mask. Every value is then known, so the ordinary constructor is enough and no reflection
        // is needed.
        if (mask == -33) {
            if (active == null) {
                throw Util.missingProperty(
                    "active", "active", reader
                )
            }
            val nonNullCreatorProperty_active = active
            if (id == null) {
                throw Util.missingProperty(
                    "id", "id", reader
                )
            }
            if (phase == null) {
                throw Util.missingProperty(
                    "phase", "phase", reader
                )
            }
            if (mode == null) {
                throw Util.missingProperty(
                    "mode", "mode", reader
                )
            }
            if (teamCount == null) {
                throw Util.missingProperty(
                    "teamCount", "teamCount", reader
                )
            }
            val nonNullCreatorProperty_teamCount = teamCount
            // The !! cannot throw here, because mask becomes -33 only after orderInCompetition has
            // passed its null check.
            val nonNullCreatorProperty_orderInCompetition = orderInCompetition!!
            if (status == null) {
                throw Util.missingProperty(
                    "status", "status", reader
                )
            }
            if (competitionId == null) {
                throw Util.missingProperty(
                    "competitionId", "competitionId", reader
                )
            }
            if (translations == null) {
                throw Util.missingProperty(
                    "translations", "translations", reader
                )
            }
            return Round(
                nonNullCreatorProperty_active,
                id,
                phase,
                mode,
                nonNullCreatorProperty_teamCount,
                nonNullCreatorProperty_orderInCompetition,
                status,
                competitionId,
                translations,
                dateFrom,
                dateTo,
                seasonYear
            )
        }
        // Some defaults are missing: use the synthetic constructor that fills them in
        var localConstructor: Constructor<Round>? = constructorCache
        // The parameter list is the twelve property types, then an int mask and the marker type
        // Kotlin appends to default-argument constructors. It must match Round's primary
        // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
        if (localConstructor == null) {
            localConstructor = Round::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Round.Phase::class.java,
                Round.Mode::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Round.Status::class.java,
                String::class.java,
                Round.Translations::class.java,
                Date::class.java,
                Date::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            constructorCache = localConstructor
        }
        // The required-field checks are repeated for this path because the earlier block runs only
        // when mask is -33.
        if (active == null) {
            throw Util.missingProperty(
                "active", "active", reader
            )
        }
        if (id == null) {
            throw Util.missingProperty(
                "id", "id", reader
            )
        }
        if (phase == null) {
            throw Util.missingProperty(
                "phase", "phase", reader
            )
        }
        if (mode == null) {
            throw Util.missingProperty(
                "mode", "mode", reader
            )
        }
        if (teamCount == null) {
            throw Util.missingProperty(
                "teamCount", "teamCount", reader
            )
        }
        if (status == null) {
            throw Util.missingProperty(
                "status", "status", reader
            )
        }
        if (competitionId == null) {
            throw Util.missingProperty(
                "competitionId", "competitionId", reader
            )
        }
        if (translations == null) {
            throw Util.missingProperty(
                "translations", "translations", reader
            )
        }
        // Order mirrors the reflective signature: the mask fills the thirteenth slot and null
        // fills the marker slot. With mask -1, orderInCompetition passes its placeholder 0, which
        // the constructor replaces with the default.
        val constructorArgs = arrayOf<Any?>(
            active,
            id,
            phase,
            mode,
            teamCount,
            orderInCompetition,
            status,
            competitionId,
            translations,
            dateFrom,
            dateTo,
            seasonYear,
            mask,
            null
        )
        // Java reflection wraps any exception thrown inside Round's constructor in an
        // InvocationTargetException.
        val newInstance = localConstructor.newInstance(*constructorArgs)
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value: Round?) {
        // A null round is rejected here; the message points callers to nullSafe(), which wraps
        // this adapter so that it writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written, the optional ones included, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("id")
        val id = value.id
        idAdapter.toJson(writer, id)
        writer.name("phase")
        phaseAdapter.toJson(writer, value.phase)
        writer.name("mode")
        modeAdapter.toJson(writer, value.mode)
        writer.name("teamCount")
        val intValue = value.teamCount
        intAdapter.toJson(writer, intValue)
        writer.name("orderInCompetition")
        intAdapter.toJson(writer, value.orderInCompetition)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("competitionId")
        idAdapter.toJson(writer, value.competitionId)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.name("dateFrom")
        val dateFrom = value.dateFrom
        dateAdapter.toJson(writer, dateFrom)
        writer.name("dateTo")
        dateAdapter.toJson(writer, value.dateTo)
        writer.name("seasonYear")
        seasonYearAdapter.toJson(writer, value.seasonYear)
        writer.endObject()
    }
}
