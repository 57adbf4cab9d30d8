// Stand-in for xUtils 2's @Id: marks the entity field that is the table's primary key (an int or
// long id is filled by SQLite's auto-increment on save).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
