package kotlin.text

/**
 * Callable in two modes chosen by selector: mode 0 looks up a match group by index, any other
 * mode puts the indent in target before a line.
 */
class MatchGroupOrIndentFunction(
    @JvmField val target: Any,
    @JvmField val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.selector) {
            0 -> return (this.target as MatchGroupCollection).get(value as Int)
            else -> {
                val indent = this.target as String
                val line = value as String
                if (line.isBlank()) {
                    // A blank line replaces the indent only when at least as long, so ties go to
                    // the line.
                    return if (line.length >= indent.length) line else indent
                } else {
                    return indent + line
                }
            }
        }
    }
}
