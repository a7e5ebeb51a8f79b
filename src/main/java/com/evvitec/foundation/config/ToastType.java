/*
 * Int-valued annotation marking toast kinds on parameters and type uses, with constants NORMAL 0,
 * SUCCESS 1 and FAIL 2. The nested Companion mirrors the same three values as a singleton,
 * reachable through the Companion field, for Kotlin-style access.
 */
package com.evvitec.foundation.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import org.jetbrains.annotations.NotNull;

/**
 * SOURCE retention on both the Java and Kotlin side means the marker is dropped after compilation
 * and only guides compile-time checks.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.TYPE_USE})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER})
public @interface ToastType {
    int NORMAL = 0;
    int SUCCESS = 1;
    int FAIL = 2;

    final class Companion {
        public static final int NORMAL = 0;
        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
        @NotNull
        static final Companion $$INSTANCE;

        private Companion() {
        }

        static {
            $$INSTANCE = new Companion();
        }
    }

    @NotNull
    ToastType.Companion Companion = ToastType.Companion.$$INSTANCE;
}
