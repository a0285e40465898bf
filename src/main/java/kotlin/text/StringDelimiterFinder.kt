/*
 * Finds the first index at or after startIndex where any delimiter in the list matches and returns
 * that index paired with the matched delimiter's length, or null when none matches. A single
 * case-sensitive delimiter uses plain indexOf; any other setup scans the sequence position by
 * position.
 */
package kotlin.text

class StringDelimiterFinder(
    @JvmField val delimiters: List<String>,
    @JvmField val ignoreCase: Boolean,
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val result: Pair<Int, String>? = if (!this.ignoreCase && this.delimiters.size == 1) {
            val target = this.delimiters.single()
            val position = sequence.indexOf(target, startIndex, false)
            if (position >= 0) Pair(position, target) else null
        } else {
            // A negative startIndex is clamped to 0 here, whereas the indexOf path passes
            // startIndex on unchanged.
            val start = (if (startIndex < 0) 0 else startIndex)
            // The range ends at sequence.length inclusive, so a position equal to the length is
            // still tried; a startIndex past the length fails the check below and yields null.
            val searchRange: IntProgression = IntRange(start, sequence.length)
            var found: Pair<Int, String>? = null
            if ((searchRange.step > 0 && start <= searchRange.last) || (searchRange.step < 0 && searchRange.last <= start)) {
                var offset = start
                while (true) {
                    val position = offset
                    // Strings are compared with String.regionMatches, other sequences generically
                    val matched = this.delimiters.firstOrNull { candidate ->
                        if (sequence is String) {
                            candidate.regionMatches(0, sequence, position, candidate.length, this.ignoreCase)
                        } else {
                            candidate.regionMatches(0, sequence, position, candidate.length, this.ignoreCase)
                        }
                    }
                    if (matched != null) {
                        found = Pair(position, matched)
                        break
                    }
                    if (offset == searchRange.last) {
                        break
                    }
                    offset += searchRange.step
                }
            }
            found
        }
        return result?.let { Pair(it.first, it.second.length) }
    }
}
