/*
 * Runs the callback only when the state is Success, passing that state.
 */
@file:JvmName("UIStateKt")

package com.bradara.feature.core.utils

fun <T> UIState<T>.whenSuccess(onSuccess: (UIState.Success<T>) -> Unit) {
    if (this is UIState.Success<T>) {
        onSuccess(this)
    }
}
