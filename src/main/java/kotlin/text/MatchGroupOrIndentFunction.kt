package kotlin.text

/**
 * Callable in two modes chosen by selector: mode 0 looks up a match group by index, any other
 * mode compares two strings.
 */
class MatchGroupOrIndentFunction(
    @JvmField val target: Any,
    @JvmField val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.selector) {
            0 -> return (this.target as MatchGroupCollection).get(value as Int)
            else -> {
                val longestSoFar = this.target as String
                val candidate = value as String
                if (candidate.isBlank()) {
                    // A blank candidate replaces the current value only when at least as long, so
                    // ties go to the candidate.
                    return if (candidate.length >= longestSoFar.length) candidate else longestSoFar
                } else {
                    return longestSoFar + candidate
                }
            }
        }
    }
}
