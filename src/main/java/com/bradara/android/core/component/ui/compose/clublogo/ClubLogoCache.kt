/*
 * Shared set of club id and logo URL pairs, searched by club id.
 */
package com.bradara.android.core.component.ui.compose.clublogo

object ClubLogoCache {
    val logoPairs = hashSetOf<Pair<String, String>>()
    fun findLogoUrl(clubId: String?): String? = clubId?.let { logoPairs.find { pair -> pair.first == clubId }?.second}

}
