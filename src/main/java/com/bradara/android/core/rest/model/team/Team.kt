/*
 * Parcelable, JSON-serialisable team model that adds an optional round and an active flag to
 * TeamTeaser, with two comparators for sorting teams: one by active status among teams that have a
 * round, one by display name.
 */
package com.bradara.android.core.rest.model.team

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass
import com.bradara.feature.homefeed.data.legacy.teasers.RoundTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.TeamTeaser

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
@JsonClass(generateAdapter = true)
class Team() : TeamTeaser(), Parcelable {

    var round: RoundTeaser? = null
    var active: Boolean = false

    companion object

    class RoundOrActiveStatusComparator : Comparator<Team> {
        override fun compare(o1: Team, o2: Team): Int {
            if (o1.round != null && o2.round != null) {
                if (o1.active && o2.active) {
                    // No ordering is available when both teams are active
                    return 0
                } else {
                    // The reversed operands put active teams first: o1 active and o2 inactive
                    // gives false.compareTo(true) = -1.
                    return o2.active.compareTo(o1.active)
                }
            }
            // If either team lacks a round, the two compare equal, so a stable sort keeps their
            // input order.
            return 0
        }
    }

    class TeamAlphabeticalComparator : Comparator<Team> {
        override fun compare(o1: Team, o2: Team): Int {
            // Case-sensitive String comparison, so "Zeta" sorts before "alpha".
            return o1.displayName.compareTo(o2.displayName)
        }
    }
}
