// Stand-in for the Snake library's EnableDragToClose annotation (com.youngfeng.snake), which is
// not served. It only marks an activity; nothing here reads it.
package com.youngfeng.snake.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnableDragToClose {
}
