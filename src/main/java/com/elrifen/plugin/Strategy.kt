package com.elrifen.plugin

enum class Strategy(val label: String) {
    ADD("add"),
    SET("set"),
    SET_IF_EMPTY("set_if_empty");

    companion object {
        // Function to retrieve the enum by its label
        fun valueOfLabel(label: String): Strategy? {
            // Labels match exactly and case-sensitively; unknown labels return null instead of
            // throwing.
            return entries.find { it.label == label }
        }
    }
}
