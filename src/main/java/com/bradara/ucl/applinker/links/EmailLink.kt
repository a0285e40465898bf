/*
 * Hilt module that adds an EmailAppLink to the singleton set of AppLink bindings and holds the
 * shared e-mail check.
 */
package com.bradara.ucl.applinker.links

import android.util.Patterns

import com.bradara.ucl.applinker.AppLink
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
class EmailLink {
    @Provides
    @IntoSet
    fun makeLink(): AppLink = EmailAppLink()

    companion object {
        // Accepts "mailto:" links as well as bare e-mail addresses.
        fun isValidEmail(email: String?): Boolean {
            // After a mailto prefix, the rest is not checked against the address pattern.
            return email != null && email.isNotBlank() &&
                (email.startsWith("mailto:", true) || Patterns.EMAIL_ADDRESS.matcher(email).matches())
        }
    }
}
