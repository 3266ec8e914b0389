/*
 * Class-level annotation listing presenter classes; runtime retention keeps the list readable by
 * reflection, and it defaults to empty.
 */
package com.pritevio.union.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    // 数组即为presenter
    Class<?>[] presenter() default {};
}
