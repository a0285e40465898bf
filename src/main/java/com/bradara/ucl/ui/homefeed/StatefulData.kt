/*
 * Models a load state with three nested subclasses. None of them carries a payload, and each
 * toString returns a fixed string that names a null field.
 */
package com.bradara.ucl.ui.homefeed

open class StatefulData<T> {
    class Loading<T> : StatefulData<T>() {

        override fun toString(): String {
            return "Loading(loadingData=null)"
        }
    }

    class Success<T> : StatefulData<T>(){

        override fun toString(): String {
            return "Success(data=null)"
        }
    }

    class Error<T> : StatefulData<T>() {

        override fun toString(): String {
            return "Error(throwable=null)"
        }
    }
}
