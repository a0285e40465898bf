/*
 * Abstract class with no members, so it holds no state and offers no behaviour.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory;

public abstract class FollowableCategoryUtils {
}
