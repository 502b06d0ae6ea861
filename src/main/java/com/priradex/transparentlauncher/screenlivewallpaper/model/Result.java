/*
 * Carries the outcome of an operation as one of three nested kinds, Error, None or Success, with
 * an optional message read through getMessage.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result {
    private final String message;

    private Result(String str) {
        this.message = str;
    }

    public Result(String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The lowest bit of mask marks the message as absent. None and Success pass mask 1, so
        // their message is always null, while Error keeps the string it is given.
        this((mask & 1) != 0 ? null : str, null);
    }

    public Result(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    public final String getMessage() {
        return this.message;
    }

    public static final class Error extends Result {
        public Error(String str) {
            super(str, null);
        }
    }

    public static final class None extends Result {
        public None() {
            super(null, 1, null);
        }
    }

    public static final class Success extends Result {
        public Success() {
            super(null, 1, null);
        }
    }
}
