package com.bradara.feature.common.datamodels.general

/*
 * Basis for validating data structures.
 * While the validators defined in @see Validator class are applicable for all kind of java objects in nature,
 * this interface is intended for data structures that inherit or are composed of it.
 */
interface Validatable {

    /**
     * Whether the object is valid.
     */
    fun isValid(): Boolean
}
