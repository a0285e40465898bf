package com.bradara.mps.sdk.ui.fragments;

/**
 * The terms-and-conditions text of the social registration form, which opens like the e-mail
 * registration's.
 */
final class SocialTermsClickListener extends TermsClickListener {

    SocialTermsClickListener(MPSCreateIDPAccountFragment fragment) {
        super(fragment);
    }
}
