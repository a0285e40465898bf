/*
 * A type function whose invoke throws NullPointerException for any index instead of returning a
 * value.
 */
package com.bradara.feature.podcast.presentation

public class ItemsDefaultTypeLambda : (Int) -> Any? {
    public override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }

}
