/*
 * A key function that returns null for every index, so it gives no per-item key.
 */
package com.bradara.feature.podcast.presentation

public class ItemsDefaultKeyLambda : (Int) -> Any? {
    public override fun invoke(index: Int): Any? {
        return null
    }

}
