package com.bradara.feature.match.ui.match.data

/** Which part of a paged list a load fills: the first page, before it, after it, or a jump to another date. */
enum class DataPosition {
    INITIAL,
    PREPEND,
    APPEND,
    JUMP
}
