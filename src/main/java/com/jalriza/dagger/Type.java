/*
 * Qualifier that tells bindings apart by a string value, kept only in source.
 */
package com.jalriza.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.SOURCE)
public @interface Type {
    String value() default "";

}
