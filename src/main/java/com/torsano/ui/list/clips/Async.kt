/*
 * Models a load as the single shared Loading object or a Success, and any two Success instances
 * compare equal.
 */
package com.torsano.ui.list.clips

sealed class Async<T> {
    object Loading : Async<Nothing>()

    class Success<T> : Async<T>() {
        override fun toString(): String = "Success(data=null)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Success<*>
        }

        override fun hashCode(): Int = 0
    }
}
