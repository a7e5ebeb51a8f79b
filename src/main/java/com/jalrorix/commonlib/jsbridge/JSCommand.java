package com.jalrorix.commonlib.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of the screen that hosts a web page as the handler of the page's command of
 * that name; AbsWebViewFragment calls it with the command's message.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSCommand {
    String command();
}
