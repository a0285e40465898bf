package me.onebone.toolbar

/** Where the scaffold's body starts: below the toolbar, or at the top, behind it. */
enum class CollapsingType {
    BELOW_TOOLBAR,
    BEHIND_TOOLBAR,
}
