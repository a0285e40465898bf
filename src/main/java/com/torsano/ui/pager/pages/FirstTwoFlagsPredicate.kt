/*
 * True only when first and second hold and third does not.
 */
package com.torsano.ui.pager.pages

class FirstTwoFlagsPredicate {

    suspend operator fun invoke(first: Boolean, second: Boolean, third: Boolean): Boolean = first && second && !third
}
