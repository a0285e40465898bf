/*
 * Defines an unchecked exception type with no message or cause.
 */
package com.bradara.android.core.rest.repository

class RepositoryError : RuntimeException() {

    companion object {
    }
}
