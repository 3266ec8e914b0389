/*
 * Marker for fields, kept at runtime so reflection can find the fields annotated with it.
 */
package com.pritevio.union.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PresenterVariable {

}
