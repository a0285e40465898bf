package unnamed

/**
 * An entry of the more menu: a category header or a normal item.
 */
sealed class MoreMenuItem
