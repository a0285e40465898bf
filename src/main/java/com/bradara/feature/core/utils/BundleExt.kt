/*
 * Compares two bundles by content and flattens a bundle into a map of strings.
 */
package com.bradara.feature.core.utils

import android.os.Bundle

fun Bundle?.areBundlesEqual(bundle2: Bundle?): Boolean {
    if (this == null && bundle2 == null) {
        return true
    }
    if (this == null || bundle2 == null) {
        return false
    }
    if (this.size() != bundle2.size()) {
        return false
    }
    // Because the sizes are already equal, this containment means the two key sets are identical.
    if (!this.keySet().containsAll(bundle2.keySet())) {
        return false
    }
    for (key in this.keySet()) {
        val value1 = this.get(key)
        val value2 = bundle2.get(key)

        // Nested bundles are compared by content through recursion, not by reference.
        if (value1 is Bundle && value2 is Bundle) {
            // Recursively compare nested Bundles
            if (!value1.areBundlesEqual(value2)) {
                return false
            }
        } else {
            // Compare other types of values
            if (value1 != value2) {
                return false
            }
        }
    }
    return true
}

fun Bundle.bundleToHashMap(): HashMap<String, String> {
    val map = hashMapOf<String, String>()
    for(key in this.keySet()){
        // A null value becomes the string "null", and any other value becomes its toString form.
        val value = this.get(key).toString()
        map[key] = value
    }
    return map
}
