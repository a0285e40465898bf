/*
 * A two-state form of the resource wrapper with no loading case: Success holds data, and Error
 * holds a throwable plus optional data.
 */
package com.bradara.calmetra.uclfantasy.business.utils

sealed class ResourceNew<T>(val data: T? = null,  val error: Throwable? = null){
    class Success<T>(data: T, val message: String? = null): ResourceNew<T>(data)

    class Error<T>(error: Throwable, data: T? = null): ResourceNew<T>(data, error)
}
