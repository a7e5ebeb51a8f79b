// Stand-in for WMRouter's page annotation (not served by any registry): the path(s) a screen or
// handler answers under wszs://page. The routes themselves come from the generated tables.
package router;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Route {
    String[] path();

    Class<? extends UriInterceptor>[] interceptors() default {};
}
