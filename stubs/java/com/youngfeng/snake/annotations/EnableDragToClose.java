// Stand-in for the Snake library's EnableDragToClose annotation (com.youngfeng.snake), which is
// not served. It only marks an activity; nothing here reads it.
package com.youngfeng.snake.annotations;

public @interface EnableDragToClose {
}
