package com.google.android.ump;

/** Stand-in for the consent SDK's error; the stand-in never fails, so it makes none. */
public final class FormError {
    private final String message;

    private FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
