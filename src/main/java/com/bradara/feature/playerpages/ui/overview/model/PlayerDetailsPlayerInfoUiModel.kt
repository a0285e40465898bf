/*
 * Models the player-info section of the player overview as an ordered list of labelled facts, each
 * fact a PlayerInfoData subclass that fixes its own title string resource and holds the value to
 * show. The section model and each fact compare by value. A fact's equals checks only its value
 * because the type check already pins the title resource, while its hashCode also folds in that
 * resource. The section's equality and hash delegate to the list, so both the order and the
 * contents of items matter.
 */
package com.bradara.feature.playerpages.ui.overview.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.player.PreferredFoot

/**
 * items keeps whatever order the builder chose; nothing here sorts or deduplicates it, so two
 * equal facts can both appear.
 */
internal class PlayerDetailsPlayerInfoUiModel(
    val items: ArrayList<PlayerInfoData>
) : PlayerDetailsOverviewUiModel() {

    /**
     * Each subclass passes one fixed string resource as titleRes, so all instances of a subclass
     * share a title, and the sealed hierarchy lets a when over items be checked for
     * exhaustiveness.
     */
    sealed class PlayerInfoData(@StringRes val titleRes: Int)

    class NationalPosition(
        val nationalFieldPositionName: String
    ) : PlayerInfoData(R.string.core_lib_player_info_national_position) {

        override fun toString(): String {
            return "NationalPosition(titleRes=$titleRes, nationalFieldPositionName=$nationalFieldPositionName)"
        }

        /**
         * Only the position name is compared: the is-check already guarantees the same titleRes,
         * since every NationalPosition passes the same resource.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is NationalPosition) return false

            if (nationalFieldPositionName != other.nationalFieldPositionName) return false

            return true
        }

        /**
         * titleRes is identical for every NationalPosition, so folding it in keeps equal instances
         * hashing alike while making a collision with another fact kind holding the same text less
         * likely.
         */
        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + nationalFieldPositionName.hashCode()
            return result
        }
    }

    /**
     * The jersey number is kept as a String, so a value such as "07" is shown and compared exactly
     * as given rather than as a number.
     */
    class ClubJersey(
        val clubJersey: String
    ) : PlayerInfoData(R.string.core_lib_player_info_club_number) {

        override fun toString(): String {
            return "ClubJersey(titleRes=$titleRes, clubJersey=$clubJersey)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ClubJersey) return false

            if (clubJersey != other.clubJersey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + clubJersey.hashCode()
            return result
        }
    }

    class NationalJersey(
        val nationalJerseyNumber: String
    ) : PlayerInfoData(R.string.core_lib_player_info_national_number) {

        override fun toString(): String {
            return "NationalJersey(titleRes=$titleRes, nationalJerseyNumber=$nationalJerseyNumber)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is NationalJersey) return false

            if (nationalJerseyNumber != other.nationalJerseyNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + nationalJerseyNumber.hashCode()
            return result
        }
    }

    /**
     * Like ClubJersey and NationalJersey, this holds its number as text under its own title
     * resource, so the three number facts never compare equal to one another even with the same
     * digits.
     */
    class ShirtNumber(
        val shirtNumber: String
    ) : PlayerInfoData(R.string.core_lib_player_info_shirt_number) {

        override fun toString(): String {
            return "ShirtNumber(titleRes=$titleRes, shirtNumber=$shirtNumber)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ShirtNumber) return false

            if (shirtNumber != other.shirtNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + shirtNumber.hashCode()
            return result
        }
    }

    class ClubPosition(
        val clubPosition: String
    ) : PlayerInfoData(R.string.core_lib_player_info_position) {

        override fun toString(): String {
            return "ClubPosition(titleRes=$titleRes, clubPosition=$clubPosition)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ClubPosition) return false

            if (clubPosition != other.clubPosition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + clubPosition.hashCode()
            return result
        }
    }

    class Country(
        val country: String
    ) : PlayerInfoData(R.string.core_lib_player_info_country) {

        override fun toString(): String {
            return "Country(titleRes=$titleRes, country=$country)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Country) return false

            if (country != other.country) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + country.hashCode()
            return result
        }
    }

    /**
     * Holds a PreferredFoot rather than text, so equality and hashing rely on that type's own
     * equals and hashCode.
     */
    class Foot(
        val foot: PreferredFoot
    ) : PlayerInfoData(R.string.core_lib_player_info_foot) {

        override fun toString(): String {
            return "Foot(titleRes=$titleRes, foot=$foot)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Foot) return false

            if (foot != other.foot) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + foot.hashCode()
            return result
        }
    }

    /**
     * age is optional and independent of birthDate; nothing here derives one from the other, so a
     * caller may pass a date with a null age.
     */
    class BirthDate(
        val birthDate: String,
        val age: Int?
    ) : PlayerInfoData(R.string.core_lib_player_info_date_of_birth) {

        override fun toString(): String {
            return "BirthDate(titleRes=$titleRes, birthDate=$birthDate, age=$age)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is BirthDate) return false

            if (birthDate != other.birthDate) return false
            // Two birth dates with the same text are unequal when one age is null and the other is
            // known.
            if (age != other.age) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + birthDate.hashCode()
            // A null age contributes 0, so BirthDate("x", null) and BirthDate("x", 0) hash the
            // same but still differ under equals.
            result = 31 * result + (age?.hashCode() ?: 0)
            return result
        }
    }

    class DateOfDeath(
        val dateOfDeath: String
    ) : PlayerInfoData(R.string.core_lib_player_info_date_of_death) {

        override fun toString(): String {
            return "DateOfDeath(titleRes=$titleRes, dateOfDeath=$dateOfDeath)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DateOfDeath) return false

            if (dateOfDeath != other.dateOfDeath) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + dateOfDeath.hashCode()
            return result
        }
    }

    /**
     * height is a plain Int with no unit or range applied here; an Int hashes to its own value, so
     * the hash is 31 * titleRes + height.
     */
    class Height(
        val height: Int
    ) : PlayerInfoData(R.string.core_lib_player_info_height) {

        override fun toString(): String {
            return "Height(titleRes=$titleRes, height=$height)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Height) return false

            if (height != other.height) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + height.hashCode()
            return result
        }
    }

    /**
     * Same shape as Height: an unchecked Int compared directly and hashed as 31 * titleRes +
     * weight, wrapping on Int overflow.
     */
    class Weight(
        val weight: Int
    ) : PlayerInfoData(R.string.core_lib_player_info_weight) {

        override fun toString(): String {
            return "Weight(titleRes=$titleRes, weight=$weight)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Weight) return false

            if (weight != other.weight) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleRes.hashCode()
            result = 31 * result + weight.hashCode()
            return result
        }
    }

    /**
     * Compares the items lists element by element in order using each fact's equals, so the same
     * facts in a different order make the models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayerDetailsPlayerInfoUiModel) return false

        if (items != other.items) return false

        return true
    }

    /**
     * Delegates to the list hash, which combines each fact's hashCode in order; since items is a
     * mutable ArrayList, adding or removing facts after the model is stored in a hashed collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "PlayerDetailsPlayerInfoUiModel(" +
            "items=$items" +
            ")"
    }
}
