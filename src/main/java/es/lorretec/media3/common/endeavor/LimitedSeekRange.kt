package es.lorretec.media3.common.endeavor

/**
 * A window of positions that the modified player may limit seeking to. Without a range (null)
 * every position is allowed and kept as it is.
 */
class LimitedSeekRange(val startMs: Long, val endMs: Long) {
    companion object {
        /** The position moved into the range, or unchanged when there is no range. */
        @JvmStatic
        fun limit(positionMs: Long, range: LimitedSeekRange?): Long =
            if (range == null) positionMs else positionMs.coerceIn(range.startMs, range.endMs)

        /** True when the position lies inside the range, or when there is no range. */
        @JvmStatic
        fun isInRange(positionMs: Long, range: LimitedSeekRange?): Boolean =
            range == null || positionMs in range.startMs..range.endMs
    }
}
