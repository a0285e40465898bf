/*
 * Reports an autocomplete outcome: success, or failure carrying a message.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

sealed class AutoCompleteResult {
    object Success : AutoCompleteResult()
    data class Failure(val message: String) : AutoCompleteResult()
}
