// Stand-in for WMRouter's com.sankuai.waimai.router.annotation.RouterService (not served by any
// registry): marks a service implementation; the generated *ServiceInit classes register it.
package com.sankuai.waimai.router.annotation

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
annotation class RouterService(
    val interfaces: Array<KClass<*>>,
    val key: Array<String>,
    val singleton: Boolean = false
)
