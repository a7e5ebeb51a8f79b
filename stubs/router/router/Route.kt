// Stand-in for WMRouter's page annotation (not served by any registry): the path a screen or
// handler answers under wszs://page (repeated for a screen with two paths). The routes themselves
// come from the generated tables.
package router

import com.sankuai.waimai.router.core.UriInterceptor
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Repeatable
annotation class Route(
    val path: String,
    val interceptors: Array<KClass<out UriInterceptor>> = []
)
