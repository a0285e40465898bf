/*
 * Describes the JSON of one draw as nested immutable types, each with a Moshi-generated adapter. A
 * draw holds rounds, each round holds its pots and an optional result, and a result holds groups
 * whose team slots list teams and opponents. A nullable property accepts a missing or null field,
 * while a missing non-nullable one makes parsing fail. Enums are read by constant name, so a value
 * that is not listed also fails. Some classes are reused across levels: team slots hold Pot.Team,
 * and round details take the group's Phase.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A draw as the draw API sends it: its status, its rounds with their pots and results.
 * The fields and their optionality follow the Moshi adapters beside it.
 */
@JsonClass(generateAdapter = true)
data class DrawAPIModel(
    val cityId: String,
    val status: Status,
    val competitionId: String,
    val date: Date,
    val id: String,
    val seasonYear: String,
    val videoPath: String?,
    val translations: Translations,
    val rounds: List<Round>?,
    val teamSlotConfiguration: TeamSlotConfiguration?,
    val lastDrawnTeamId: String?,
) {
    /**
     * Commentary and event each have their own status value, and three flags tell whether pots,
     * results and a video stream are available.
     */
    @JsonClass(generateAdapter = true)
    data class Status(
        val commentaryStatus: StatusEnum,
        val eventStatus: StatusEnum,
        val potsAvailable: Boolean,
        val resultsAvailable: Boolean,
        val videoStreamAvailable: Boolean,
    ) {
        /**
         * Both statuses share this enum, and the JSON must hold one of these three names exactly.
         */
        enum class StatusEnum { UPCOMING, LIVE, FINISHED }
    }

    /**
     * The draw's title, one text per key that the API sends.
     */
    @JsonClass(generateAdapter = true)
    data class Translations(val title: Map<String, String>)

    /**
     * Optional at the draw level; it holds a single count of opponents per pot.
     */
    @JsonClass(generateAdapter = true)
    data class TeamSlotConfiguration(val numberOfOpponentsPerPot: Int)

    /**
     * A round always carries a pots list, which may be empty, while its result and details may
     * each be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Round(
        val roundId: String,
        val pots: List<Pot>,
        val result: Result?,
        val details: RoundDetails?,
    ) {
        /**
         * teamIds is required but teams is optional, so a pot can name its teams by id alone
         * without their details.
         */
        @JsonClass(generateAdapter = true)
        data class Pot(
            val isVisible: Boolean,
            val numOrder: Int,
            val potId: String,
            val teamIds: List<String>,
            val teams: List<Team>?,
            val translations: Translations,
            val league: League?,
        ) {
            /**
             * Inside Pot this class shadows the draw-level Translations, so Pot's translations and
             * its League's both resolve here, to the name map.
             */
            @JsonClass(generateAdapter = true)
            data class Translations(val name: Map<String, String>)

            /**
             * Its translations are Pot.Translations, the nearest class of that name.
             */
            @JsonClass(generateAdapter = true)
            data class League(
                val id: String,
                val roundId: String,
                val order: Int,
                val translations: Translations,
            )

            /**
             * The result's team slots also use this class, so teams parse the same way in pots and
             * in groups. All three logo URLs are required, and the codes are optional.
             */
            @JsonClass(generateAdapter = true)
            data class Team(
                val id: String,
                val logoUrl: String,
                val mediumLogoUrl: String,
                val bigLogoUrl: String,
                val isPlaceHolder: Boolean,
                val internationalName: String,
                val teamCode: String?,
                val translations: Translations,
                val countryCode: String?,
                val typeIsNational: Boolean,
            ) {
                /**
                 * Within Team, Translations means this class with its two name maps.
                 */
                @JsonClass(generateAdapter = true)
                data class Translations(
                    val displayName: Map<String, String>,
                    val displayOfficialName: Map<String, String>,
                )
            }
        }

        /**
         * groups can be null as well as empty.
         */
        @JsonClass(generateAdapter = true)
        data class Result(val groups: List<Group>?) {
            /**
             * teamSlots is required and details may be absent.
             */
            @JsonClass(generateAdapter = true)
            data class Group(
                val details: GroupDetails?,
                val groupId: String,
                val numOrder: Int,
                val numberOfTeamsInGroup: Int,
                val teamSlots: List<TeamSlot>,
            ) {
                /**
                 * Also the type of RoundDetails.phase.
                 */
                enum class Phase { PREQUALIFYING, QUALIFYING, TOURNAMENT }

                /**
                 * GroupDetails and its League resolve Translations to this class, with both a name
                 * and a short-name map.
                 */
                @JsonClass(generateAdapter = true)
                data class Translations(
                    val name: Map<String, String>,
                    val shortName: Map<String, String>,
                )

                /**
                 * Required inside GroupDetails, so group details that lack metaData fail to parse.
                 */
                @JsonClass(generateAdapter = true)
                data class GroupMetaData(val groupName: String, val groupShortName: String)

                @JsonClass(generateAdapter = true)
                data class GroupDetails(
                    val competitionId: String,
                    val id: String,
                    val order: Int,
                    val phase: Phase,
                    val roundId: String,
                    val seasonYear: String,
                    val translations: Translations,
                    val metaData: GroupMetaData,
                    val league: League?,
                ) {
                    /**
                     * Has the same fields as Pot.League but is a separate type, whose translations
                     * are Group.Translations rather than Pot.Translations.
                     */
                    @JsonClass(generateAdapter = true)
                    data class League(
                        val id: String,
                        val roundId: String,
                        val order: Int,
                        val translations: Translations,
                    )
                }

                /**
                 * potId is required, but location and teamId may be missing, so an opponent can be
                 * known by its pot alone.
                 */
                @JsonClass(generateAdapter = true)
                data class Opponent(
                    val location: Location?,
                    val teamId: String?,
                    val potId: String,
                ) {
                    /**
                     * Only these two names parse.
                     */
                    enum class Location { HOME, AWAY }
                }

                /**
                 * teamIds, teams and opponents may each be absent independently of the others.
                 */
                @JsonClass(generateAdapter = true)
                data class TeamSlot(
                    val positionInGroup: Int,
                    val teamIds: List<String>?,
                    val teams: List<Pot.Team>?,
                    val opponents: List<Opponent>?,
                )
            }
        }

        /**
         * mode and phase are enums, so a value they do not list fails parsing of the whole draw.
         */
        @JsonClass(generateAdapter = true)
        data class RoundDetails(
            val id: String,
            val mode: Mode,
            val teamCount: Int,
            val translations: Translations,
            val orderInCompetition: Int,
            val phase: Result.Group.Phase,
        ) {
            enum class Mode { GROUP, KNOCK_OUT, FINAL, LEAGUE_HOME_AWAY, OTHER }

            /**
             * RoundDetails' own name map, separate from the other Translations classes.
             */
            @JsonClass(generateAdapter = true)
            data class Translations(val name: Map<String, String>)
        }
    }
}
