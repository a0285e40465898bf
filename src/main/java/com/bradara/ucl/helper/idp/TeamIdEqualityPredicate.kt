/*
 * Predicate that matches a string exactly against one team id; mode is never consulted.
 */
package com.bradara.ucl.helper.idp

class TeamIdEqualityPredicate(
    val teamId: String,
    val mode: Int,
) : (String) -> Boolean {

    override fun invoke(data: String): Boolean {
        return data == teamId
    }

}
