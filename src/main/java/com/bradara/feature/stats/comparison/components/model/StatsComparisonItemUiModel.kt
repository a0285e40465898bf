/*
 * Describes each entry that can appear in a stats comparison picker, either a team or a player, as
 * a serializable value from which display text, avatar and selection are derived on every read.
 * The team and player branches each have three kinds: a concrete entity, an average entry and an
 * unfilled select placeholder. Only constructor properties hold state. Title, subtitles, avatar
 * and selected item are getters without backing fields, so they are rebuilt from those properties
 * on each access and are not written by kotlinx serialization. Callers can branch on isAverageItem
 * and isSelectItem instead of checking concrete types.
 */
package com.bradara.feature.stats.comparison.components.model

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.stats.comparison.components.extensions.getFieldPositionByIndex
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization encodes sealed subtypes polymorphically under a type discriminator, so
 * renaming or moving a variant changes the data it writes and the data it can read back.
 */
@Serializable
sealed interface StatsComparisonItemUiModel {

    /**
     * Team-side entries: the average across teams, one concrete team, or the empty slot shown
     * before a team is picked.
     */
    @Serializable
    sealed interface TypeTeam : StatsComparisonItemUiModel {
        /**
         * A data object has a single instance and no fields, so every getter below returns the
         * same fixed text, selection and avatar.
         */
        @Serializable
        data object Average : TypeTeam {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(R.string.stats_comparison_select_average_title_all_teams)
            override val selectedItem: StatsComparisonSelectedItem
                get() = StatsComparisonSelectedItem.SelectedTeamItem.Average
            /**
             * Only the detailed subtitle is overridden here, so the plain subtitle keeps the
             * interface default of null.
             */
            override val detailedSubtitle: ComposeStringBuilder
                get() = ComposeStringBuilder(R.string.stats_comparison_select_average_subtutle_detailed_all_teams)
            /**
             * A fixed text avatar is used because there is no logo to show.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Text(text = "AT")
        }

        /**
         * Wraps one team. Only teamId reaches the selection, while the remaining fields are used
         * for display.
         */
        @Serializable
        data class Team(
            val teamLogoUrl: String?,
            val teamId: String,
            val name: String,
            val country: String?,
            val isNational: Boolean,
        ) : TypeTeam {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(name)

            override val selectedItem: StatsComparisonSelectedItem
                get() = StatsComparisonSelectedItem.SelectedTeamItem.Team(teamId = teamId)

            /**
             * National teams never show a subtitle. Other teams show their country, or nothing
             * when country is null.
             */
            override val subtitle: ComposeStringBuilder?
                get() = if (isNational) {
                    null
                } else {
                    country?.let { ComposeStringBuilder(it) }
                }

            /**
             * The avatar receives both the flag and the logo URL, and the logo may be null.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Team(
                    isNational = isNational,
                    teamLogoUrl = teamLogoUrl,
                )
        }

        /**
         * Placeholder for an unfilled slot. It keeps isNational so the empty avatar can still tell
         * national teams from the rest.
         */
        @Serializable
        data class Select(val isNational: Boolean) : TypeTeam {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(R.string.stats_comparison_select_team)

            /**
             * Null means nothing is selected yet, and this is why the interface declares
             * selectedItem as nullable.
             */
            override val selectedItem: StatsComparisonSelectedItem?
                get() = null
            override val subtitle: ComposeStringBuilder?
                get() = null
            /**
             * Same avatar type as Team but with no logo URL, so only the national flag affects
             * what is drawn.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Team(
                    isNational = isNational,
                    teamLogoUrl = null,
                )
        }
    }

    /**
     * Player-side entries: a concrete player, a positional average, or the empty select slot.
     */
    @Serializable
    sealed interface TypePlayer : StatsComparisonItemUiModel {
        /**
         * Only playerFieldPosition among the nullable fields drives any derived value. teamId,
         * teamName, playerTeamLogoUrl and playerCountryLogoUrl are only carried along.
         */
        @Serializable
        data class Player(
            val playerAvatarUrl: String,
            val playerId: String,
            val gender: Gender,
            val teamId: String?,
            val playerFieldPosition: Int?,
            val name: String,
            val teamName: String,
            val playerTeamLogoUrl: String,
            val playerCountryLogoUrl: String? = null,
        ) : TypePlayer {

            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(name)

            /**
             * The selection passes the raw position index unchanged, so it can be null or any Int.
             */
            override val selectedItem: StatsComparisonSelectedItem
                get() = StatsComparisonSelectedItem.SelectedPlayerItem.Player(
                    playerId,
                    playerFieldPosition,
                )

            /**
             * The index is first resolved through getFieldPositionByIndex, and the result chooses
             * the label. For example, a player whose index resolves to DEFENDER with gender MALE
             * gets the defender string. If the lookup gives null, the player has no subtitle.
             */
            override val subtitle: ComposeStringBuilder?
                get() = when (PlayerFieldPosition.getFieldPositionByIndex(playerFieldPosition)) {
                    PlayerFieldPosition.GOALKEEPER -> ComposeStringBuilder(
                        if (gender == Gender.MALE) {
                            R.string.core_lib_field_position_goalkeeper
                        } else {
                            R.string.core_lib_field_position_goalkeeper_female
                        },
                    )

                    PlayerFieldPosition.DEFENDER -> ComposeStringBuilder(
                        if (gender == Gender.MALE) {
                            R.string.core_lib_field_position_defender
                        } else {
                            R.string.core_lib_field_position_defender_female
                        },
                    )

                    PlayerFieldPosition.MIDFIELDER -> ComposeStringBuilder(
                        if (gender == Gender.MALE) {
                            R.string.core_lib_field_position_midfielder
                        } else {
                            R.string.core_lib_field_position_midfielder_female
                        },
                    )

                    PlayerFieldPosition.FORWARD -> ComposeStringBuilder(
                        if (gender == Gender.MALE) {
                            R.string.core_lib_field_position_striker
                        } else {
                            R.string.core_lib_field_position_striker_female
                        },
                    )

                    null -> null
                }

            /**
             * Only the avatar URL is used here. Team and country logos never reach the avatar.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Player(playerAvatarUrl = playerAvatarUrl)
        }

        /**
         * Average over the players at one field position, or over all players when
         * fieldPositionOrdinal is null, with gender choosing the wording.
         */
        @Serializable
        data class Average(val fieldPositionOrdinal: Int? = null, val gender: Gender) : TypePlayer {
            /**
             * Two-level lookup: position first, then gender. A null position maps to the
             * all-players string, so for example (null, FEMALE) gives the all-players female
             * title.
             */
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(
                    when (PlayerFieldPosition.getFieldPositionByIndex(fieldPositionOrdinal)) {
                        PlayerFieldPosition.GOALKEEPER -> when (gender) {
                            Gender.MALE -> R.string.stats_comparison_select_average_title_all_goalkeepers
                            Gender.FEMALE -> R.string.stats_comparison_select_average_title_all_goalkeepers_female
                        }

                        PlayerFieldPosition.DEFENDER -> when (gender) {
                            Gender.MALE -> R.string.stats_comparison_select_average_title_all_defenders
                            Gender.FEMALE -> R.string.stats_comparison_select_average_title_all_defenders_female
                        }

                        PlayerFieldPosition.MIDFIELDER -> when (gender) {
                            Gender.MALE -> R.string.stats_comparison_select_average_title_all_midfielders
                            Gender.FEMALE -> R.string.stats_comparison_select_average_title_all_midfielders_female
                        }

                        PlayerFieldPosition.FORWARD -> when (gender) {
                            Gender.MALE -> R.string.stats_comparison_select_average_title_all_forwards
                            Gender.FEMALE -> R.string.stats_comparison_select_average_title_all_forwards_female
                        }

                        null -> when (gender) {
                            Gender.MALE -> R.string.stats_comparison_select_average_title_all_players
                            Gender.FEMALE -> R.string.stats_comparison_select_average_title_all_players_female
                        }
                    },
                )

            /**
             * Gender is left out of the selection. Two averages for the same position but
             * different genders produce equal selected items.
             */
            override val selectedItem: StatsComparisonSelectedItem
                get() = StatsComparisonSelectedItem.SelectedPlayerItem.Average(fieldPositionOrdinal)

            /**
             * Uses the same position-then-gender mapping as title but with the detailed strings,
             * and it always returns a value, never null.
             */
            override val detailedSubtitle: ComposeStringBuilder?
                get() = when (PlayerFieldPosition.getFieldPositionByIndex(fieldPositionOrdinal)) {
                    PlayerFieldPosition.GOALKEEPER -> when (gender) {
                        Gender.MALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_goalkeepers,
                        )

                        Gender.FEMALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_goalkeepers_female,
                        )
                    }

                    PlayerFieldPosition.DEFENDER -> when (gender) {
                        Gender.MALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_defenders,
                        )

                        Gender.FEMALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_defenders_female,
                        )
                    }

                    PlayerFieldPosition.MIDFIELDER -> when (gender) {
                        Gender.MALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_midfielders,
                        )

                        Gender.FEMALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_midfielders_female,
                        )
                    }

                    PlayerFieldPosition.FORWARD -> when (gender) {
                        Gender.MALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_forwards,
                        )

                        Gender.FEMALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_forwards_female,
                        )
                    }

                    null -> when (gender) {
                        Gender.MALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_players,
                        )

                        Gender.FEMALE -> ComposeStringBuilder(
                            R.string.stats_comparison_select_average_subtitle_detailed_all_players_female,
                        )
                    }
                }

            /**
             * The short text avatar follows only the resolved position. Gender plays no part, and
             * a null lookup gives the all-players code.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Text(
                    text = when (PlayerFieldPosition.getFieldPositionByIndex(fieldPositionOrdinal)) {
                        PlayerFieldPosition.GOALKEEPER -> "GL"
                        PlayerFieldPosition.DEFENDER -> "DF"
                        PlayerFieldPosition.MIDFIELDER -> "MD"
                        PlayerFieldPosition.FORWARD -> "FW"
                        null -> "AP"
                    },
                )
        }

        /**
         * Placeholder for an empty player slot. Gender is kept only so the prompt text can match
         * it.
         */
        @Serializable
        data class Select(val gender: Gender) : TypePlayer {
            override val title: ComposeStringBuilder
                get() = ComposeStringBuilder(
                    when (gender) {
                        Gender.MALE -> R.string.stats_comparison_select_player
                        Gender.FEMALE -> R.string.stats_comparison_select_player_female
                    },
                )

            override val selectedItem: StatsComparisonSelectedItem?
                get() = null
            override val subtitle: ComposeStringBuilder?
                get() = null
            /**
             * A player avatar with a null URL, so no specific player's picture is loaded.
             */
            override val avatarData: StatsComparisonAvatarData
                get() = StatsComparisonAvatarData.Player(
                    playerAvatarUrl = null,
                )
        }
    }

    /**
     * The only text every variant must supply. No default exists.
     */
    val title: ComposeStringBuilder
    /**
     * Defaults to null. Among the variants here, only Team, Player and the two Select types
     * override it, and the Select types also return null.
     */
    val subtitle: ComposeStringBuilder?
        get() = null
    /**
     * Defaults to null and is overridden only by the two Average variants, so concrete entries and
     * Select slots never have a detailed subtitle.
     */
    val detailedSubtitle: ComposeStringBuilder?
        get() = null

    /**
     * True only for the team and player averages, so callers need not check each type themselves.
     */
    val isAverageItem: Boolean
        get() = this is TypePlayer.Average || this is TypeTeam.Average

    /**
     * True only for the two Select placeholders, which are the variants here that return a null
     * selectedItem.
     */
    val isSelectItem: Boolean
        get() = this is TypePlayer.Select || this is TypeTeam.Select

    /**
     * Among the variants here it is null only for the Select placeholders. Every other variant
     * yields a selection built from its own ids or position.
     */
    val selectedItem: StatsComparisonSelectedItem?
    val avatarData: StatsComparisonAvatarData
}
