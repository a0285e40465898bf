package kotlin.text

class b_2(
    @JvmField val a: CharArray,
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = sequence.indexOfAny(this.a, startIndex, false)
        // Each hit is reported as (index, 1), since exactly one char of a matches.
        return if (index < 0) null else Pair(index, 1)
    }
}
