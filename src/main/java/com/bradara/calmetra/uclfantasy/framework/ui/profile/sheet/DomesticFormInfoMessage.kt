/*
 * Returns fixed two-paragraph text explaining what domestic form is based on.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal object DomesticFormInfoMessage : () -> String {
    override fun invoke(): String =
        "Form is based on each player\u2019s key stats within their domestic competitions.\n\nFind out more in this article."
}
