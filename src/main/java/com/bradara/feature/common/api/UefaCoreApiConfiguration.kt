/*
 * Lazy singleton: the first read of instance creates the object, later reads return the same one,
 * and only this class can reassign it.
 */
package com.bradara.feature.common.api

/**
 * Configuration for the UEFA Core API
 */
class UefaCoreApiConfiguration {

    companion object {
        var instance: UefaCoreApiConfiguration? = null
            get() {
                if (field == null) {
                    field = UefaCoreApiConfiguration()
                }
                return field
            }
            private set
    }
}
