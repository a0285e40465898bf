/*
 * Holds a segment's id and name, with a toString listing both.
 */
package com.bradara.idp.elrifen

data class IdpElriFenSegment(
    val id: String,
    val name: String
) {
    override fun toString(): String {
        return "IdpElriFenSegment(id=$id, name=$name)"
    }
}
