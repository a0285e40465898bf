/*
 * A MoreMenuItem holding only a title, which drives equality and hashing.
 */
package unnamed

data class CategoryMenuItem(
    val title: String,
) : MoreMenuItem()
