package com.bradara.mps.sdk.ui.utils;

import android.util.Patterns;

import com.bradara.mps.sdk.model.MPSGender;

import java.util.Date;

/**
 * Checks of the MPS sign-in and profile forms. Each returns false for a missing (null) value, so
 * the screens show their error message instead of sending the form.
 */
public final class FieldValidator {

    /**
     * Shortest password the forms accept; a shorter one gets the "password too short" message. No
     * file of the tree gives the length: 6 is an assumption (README).
     */
    public static final int MIN_PASSWORD_LENGTH = 6;

    private FieldValidator() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isLongEnough(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean isValidPassword(String password) {
        return isLongEnough(password);
    }

    /**
     * True when both values are given and equal (a new value and its confirmation).
     */
    public static boolean matches(String value, String confirmation) {
        return value != null && value.equals(confirmation);
    }

    public static boolean passwordsMatch(String password, String repeatedPassword) {
        return matches(password, repeatedPassword);
    }

    /**
     * A birth date must be given and lie in the past.
     */
    public static boolean isValidBirthDate(Date birthDate) {
        return birthDate != null && birthDate.before(new Date());
    }

    public static boolean isValidGender(MPSGender gender) {
        return gender != null && gender != MPSGender.NONE;
    }
}
