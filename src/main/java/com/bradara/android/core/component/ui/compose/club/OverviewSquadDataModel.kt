/*
 * Carries a club's squad overview: the full squad list, a ranked player list and an optional
 * coach. Player compares, hashes and prints all seven of its fields by hand, so two players with
 * the same content are equal even when they are different objects. Coach gets the same behaviour
 * from being a data class.
 */
package com.bradara.android.core.component.ui.compose.club

class OverviewSquadDataModel(val squad :  ArrayList<Player>, val playerRanking :  ArrayList<Player>, val coach: Coach?) {

    class Player(val id: String, val fieldPositionName : String, val countryName: String?, val countryCode: String?, val imageUrl: String?, val name: String, val jerseyNumber: Int?) {
        /**
         * Starting from the id's hash, each step multiplies by 31 and adds the next field's hash,
         * with a null field adding 0. It uses the same fields equals checks, so equal players
         * always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + fieldPositionName.hashCode()
            result = 31 * result + (countryName?.hashCode() ?: 0)
            result = 31 * result + (countryCode?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + name.hashCode()
            result = 31 * result + (jerseyNumber?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (!(other is Player)) return false
            if (id != other.id) return false
            if (fieldPositionName != other.fieldPositionName) return false
            if (countryName != other.countryName) return false
            if (countryCode != other.countryCode) return false
            if (imageUrl != other.imageUrl) return false
            if (name != other.name) return false
            if (jerseyNumber != other.jerseyNumber) return false
            return true
        }

        override fun toString(): String {
            return "Player(id=$id, fieldPositionName=$fieldPositionName, countryName=$countryName, countryCode=$countryCode, imageUrl=$imageUrl, name=$name, jerseyNumber=$jerseyNumber)"
        }
    }

    data class Coach(val name: String, val imageUrl: String?, val role: String)
}
