// Stand-in for WMRouter's regex annotation (not served by any registry): the URI pattern a handler
// answers. The patterns themselves come from the generated regex tables.
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface UriRegex {
    String regex();

    int priority() default 0;
}
