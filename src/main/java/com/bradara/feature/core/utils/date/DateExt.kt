/*
 * Gives whole seconds from target to this date, negative when this date is earlier.
 */
package com.bradara.feature.core.utils.date

import java.util.Date

fun Date.secondsBetween(target: Date): Int {
    val diff = this.time - target.time
    // Long division truncates toward zero, so 1999 ms gives 1 and -1999 gives -1.
    return (diff / 1000).toInt()
}
