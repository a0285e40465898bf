package kotlin.text

class CharDelimiterFinder(
    @JvmField val delimiters: CharArray,
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = sequence.indexOfAny(this.delimiters, startIndex, false)
        // Each hit is reported as (index, 1), since exactly one char of delimiters matches.
        return if (index < 0) null else Pair(index, 1)
    }
}
