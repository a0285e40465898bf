/*
 * Models the overview load as loading, success with an untyped item list, or error, with loading
 * and error as single shared objects.
 */
package com.bradara.android.core.ui.club.overview

sealed class ClubOverviewFramentState {
    object Loading : ClubOverviewFramentState()
    /**
     * Equality and hash use only the items, so two successes with equal lists compare equal.
     */
    class Success(val items: List<Any>) : ClubOverviewFramentState() {
        override fun toString(): String =
            "Success(items=$items)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Success) {
                return false
            }
            if (items != other.items) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }
    }

    object Error : ClubOverviewFramentState()
}
