/*
 * Declares an empty generic callback contract, contravariant in T.
 */
package com.bradara.android.core.rest.repository

interface RepositoryCallback<in T> {

}
