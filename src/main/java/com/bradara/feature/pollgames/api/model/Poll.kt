/*
 * Models the poll service's JSON for Moshi's generated adapters. The poll holds its nominees, and
 * each nominee holds a list of assets from a sealed hierarchy. Each asset subclass pairs the JSON
 * `type` with a `data_` payload and exposes that payload again through a computed alias. Poll's
 * nominees, subtype and winners get defaults, so they may be absent from the JSON; every other
 * poll field has no default and must be present.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A poll as the poll service sends it (read by [PollJsonAdapter] and the `Poll_*JsonAdapter`
 * classes beside it): its dates, status, type, nominees with their assets, votes and winners.
 * Enum values that the app doesn't know fall back to the UNKNOWN-like constant (see the poll
 * games Moshi set-up).
 */
@JsonClass(generateAdapter = true)
data class Poll(
    val clientVotes: List<ClientVote>,
    val closingDateTime: Date,
    val competitionIds: List<String>,
    val id: String,
    val nominees: List<Nominee> = emptyList(),
    val openingDateTime: Date,
    val promotionDateTime: Date,
    val status: Status,
    val tags: List<String>,
    val title: String,
    val totalVotes: Int,
    val translations: Translations,
    val type: Type,
    val subtype: SubType? = null,
    val winners: List<String> = emptyList(),
) {
    /**
     * Poll-level status; Nominee declares its own Status enum with different constants.
     */
    enum class Status { OPEN, CLOSED, RESULTS_AVAILABLE, UPCOMING, SCHEDULED, UNPUBLISHED, UNKNOWN }

    /**
     * Same constant names as PollInfo.Type in the UI model.
     */
    enum class Type { POTW, TOT, GOT, UNKNOWN }

    /**
     * Unlike PollInfo.SubType, this enum has no WEEK constant.
     */
    enum class SubType { COMPETITION, MATCHDAY, ROUND, SEASON, TOURNAMENT, DAY, UNKWOWN }

    /**
     * Votes counted per client; nothing here ties their sum to totalVotes.
     */
    @JsonClass(generateAdapter = true)
    data class ClientVote(
        val client: String,
        val voteCount: Int,
    )

    /** Title and type description, by language. */
    @JsonClass(generateAdapter = true)
    data class Translations(
        val title: Map<String, String>,
        val typeDescription: Map<String, String>,
    ) {
        /**
         * Computed alias over the stored map; data-class equals, hashCode and copy see only title
         * and typeDescription.
         */
        val titles: Map<String, String> get() = title
        val subtitles: Map<String, String> get() = typeDescription
    }

    /**
     * Inside Nominee, `Status` resolves to Nominee.Status below, not to Poll.Status, because the
     * nested enum shadows the outer one.
     */
    @JsonClass(generateAdapter = true)
    data class Nominee(
        val assets: List<Asset>,
        val id: String,
        val primaryResourceType: ResourceType,
        val status: Status,
    ) {
        /**
         * Getter-only alias of id, so it takes no part in equals, hashCode or copy.
         */
        val nomineeId: String get() = id

        enum class ResourceType { PLAYER, TEAM, GOAL, MATCH, CONTENT_ITEM, UNKWONW }

        enum class Status { ACTIVE, INACTIVE, UNKWONW }

        /**
         * What a nominee shows: a video or photo, a goal, a match, a player or a team. The JSON
         * carries no marker of the kind; `AssetAdapterFactory` tries each shape in turn.
         */
        sealed class Asset {
            /**
             * Every subclass overrides this from its constructor, so the JSON `type` field fills
             * it.
             */
            abstract val type: Type

            enum class Type { VIDEO, PHOTO, GOAL, MATCH, PLAYER, TEAM, UNKNOWN }

            /**
             * Used by TeamAsset.Team.idProvider.
             */
            enum class IdProvider { FIFA, UEFA, UNKNOWN }

            /** Content items (videos, photos) by language. */
            @JsonClass(generateAdapter = true)
            data class ContentItemAsset(
                override val type: Type,
                val data_: Map<String, ContentItem>,
            ) : Asset() {
                /**
                 * Alias of data_; the map is keyed by language.
                 */
                val localizedContent: Map<String, ContentItem> get() = data_

                /**
                 * Here `Type` resolves to Asset.Type, so each content item has its own VIDEO,
                 * PHOTO or other kind.
                 */
                @JsonClass(generateAdapter = true)
                data class ContentItem(
                    val id: String,
                    val type: Type,
                    val imageUrl: String,
                    val images: Map<String, String>?,
                )
            }

            /**
             * Only minute is non-null in Goal; bodyPart and distance may be missing or null.
             */
            @JsonClass(generateAdapter = true)
            data class GoalAsset(
                override val type: Type,
                val data_: Goal,
            ) : Asset() {
                val goal: Goal get() = data_

                /**
                 * BodyPart has no fallback constant, unlike most enums in this model;
                 * NomineeInfo.GoalInfo.BodyPart repeats the same four names.
                 */
                @JsonClass(generateAdapter = true)
                data class Goal(
                    val bodyPart: BodyPart?,
                    val distance: Int?,
                    val minute: Int,
                ) {
                    enum class BodyPart { LEFT, RIGHT, HEAD, OTHER }
                }
            }

            /**
             * Only matchId is required; either team name may be null.
             */
            @JsonClass(generateAdapter = true)
            data class MatchReferenceAsset(
                override val type: Type,
                val data_: MatchReference,
            ) : Asset() {
                val matchReference: MatchReference get() = data_

                @JsonClass(generateAdapter = true)
                data class MatchReference(
                    val matchId: String,
                    val homeTeamName: String?,
                    val awayTeamName: String?,
                )
            }

            /**
             * Of the player's fields, only id is non-null.
             */
            @JsonClass(generateAdapter = true)
            data class PlayerAsset(
                override val type: Type,
                val data_: Player,
            ) : Asset() {
                val player: Player get() = data_

                /**
                 * age and birthDate arrive as strings, while height and weight are integers.
                 */
                @JsonClass(generateAdapter = true)
                data class Player(
                    val age: String?,
                    val birthDate: String?,
                    val clubShirtName: String?,
                    val countryCode: String?,
                    val detailedFieldPosition: PlayerDetailedFieldPosition?,
                    val fieldPosition: PlayerFieldPosition?,
                    val gender: Gender?,
                    val height: Int?,
                    val id: String,
                    val internationalName: String?,
                    val nationalShirtName: String?,
                    val translations: Translations?,
                    val weight: Int?,
                ) {
                    /**
                     * Alias of id, outside equals and copy like the other aliases.
                     */
                    val playerId: String get() = id

                    /**
                     * PlayerFieldPosition and PlayerDetailedFieldPosition have identical constants
                     * but are separate types, so a value of one doesn't convert to the other
                     * without a by-name mapping.
                     */
                    enum class PlayerFieldPosition { GOALKEEPER, DEFENDER, MIDFIELDER, FORWARD, UNKNOWN }

                    enum class PlayerDetailedFieldPosition { GOALKEEPER, DEFENDER, MIDFIELDER, FORWARD, UNKNOWN }

                    /**
                     * Inside Player, `Translations` resolves to Player.Translations below, not to
                     * Poll.Translations.
                     */
                    enum class Gender { MALE, FEMALE, UNKNOWN }

                    /** Names and position by language. */
                    @JsonClass(generateAdapter = true)
                    data class Translations(
                        val countryName: Map<String, String>?,
                        val fieldPosition: Map<String, String>,
                        val firstName: Map<String, String>?,
                        val lastName: Map<String, String>?,
                        val name: Map<String, String>?,
                        val shortName: Map<String, String>?,
                    )
                }
            }

            /**
             * Every field of Team is nullable, including id.
             */
            @JsonClass(generateAdapter = true)
            data class TeamAsset(
                override val type: Type,
                val data_: Team,
            ) : Asset() {
                val team: Team get() = data_

                @JsonClass(generateAdapter = true)
                data class Team(
                    val associationId: String?,
                    val associationLogoUrl: String?,
                    val bigLogoUrl: String?,
                    val confederationType: ConfederationType?,
                    val countryCode: String?,
                    val id: String?,
                    val idProvider: IdProvider?,
                    val internationalName: String?,
                    val isPlaceHolder: Boolean?,
                    val logoUrl: String?,
                    val mediumLogoUrl: String?,
                    val organizationId: String?,
                    val teamCode: String?,
                    val teamTypeDetail: TeamTypeDetail?,
                    val translations: Translations?,
                    val typeIsNational: Boolean?,
                    val teamType: TeamType?,
                ) {
                    /**
                     * Nullable because Team.id is nullable.
                     */
                    val teamId: String? get() = id

                    /**
                     * Confederations, with UNKNOWN as the last constant.
                     */
                    enum class ConfederationType { UEFA, CAF, AFC, CONCACAF, CONMEBOL, OFC, UNKNOWN }

                    /**
                     * TeamTypeDetail and TeamType share the same three constants, neither has an
                     * UNKNOWN, and they are distinct types.
                     */
                    enum class TeamTypeDetail { CLUB, NATIONAL, OTHER }

                    enum class TeamType { CLUB, NATIONAL, OTHER }

                    /** Names and code by language. */
                    @JsonClass(generateAdapter = true)
                    data class Translations(
                        val countryName: Map<String, String>,
                        val displayName: Map<String, String>,
                        val displayOfficialName: Map<String, String>,
                        val displayTeamCode: Map<String, String>,
                    )
                }
            }
        }
    }
}
