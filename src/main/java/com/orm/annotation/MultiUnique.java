package com.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation will declare in class level, to specify
 * two or more columns that have to be unique.
 *
 * For example, {@code @MultiUnique("name,code")} on a class
 * with the fields {@code name} and {@code code}.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MultiUnique {
    /**
     * Comma-separated field names. RUNTIME retention keeps it readable through reflection.
     */
    public String value();
}
