package com.torsano.domain.repositories

/** The user attributes kept on the device; follows are kept under one attribute a category type. */
internal class UserAttributesRepositoryImpl {
    companion object {
        /** The attribute that holds the followed category ids of this type, comma-separated. */
        fun categoryAttributeKey(categoryType: String): String = categoryType
    }
}
