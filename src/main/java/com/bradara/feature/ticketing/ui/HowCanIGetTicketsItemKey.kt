/*
 * Key function for the lazy list that gives null for every item.
 */
package com.bradara.feature.ticketing.ui

class HowCanIGetTicketsItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
