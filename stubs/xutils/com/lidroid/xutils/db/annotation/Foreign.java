/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: a field holding another entity; DbUtils stores that
 * entity's "foreign" field value in "column" and loads the entity back by it. */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Foreign {
    String column();

    String foreign();
}
