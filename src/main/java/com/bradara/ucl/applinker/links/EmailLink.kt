package com.bradara.ucl.applinker.links

import android.util.Patterns

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class EmailLink {
    companion object {
        // Accepts "mailto:" links as well as bare e-mail addresses.
        fun isValidEmail(email: String?): Boolean {
            // Null or blank input fails; a "mailto:" prefix in any letter case passes without
            // checking what follows.
            return email != null && email.isNotBlank() &&
                (email.startsWith("mailto:", true) || Patterns.EMAIL_ADDRESS.matcher(email).matches())
        }
    }
}
