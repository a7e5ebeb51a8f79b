/*
 * Holds what is known about one bus subscriber method: its tag, class and method names, parameter,
 * sticky flag, thread mode, priority and reflected Method.
 */
package com.syvora.bus

import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

data class BusInfo @JvmOverloads constructor(var tag: String="",
                       var className: String="",
                       var funName: String="",
                       var paramType: String="",
                       var paramName: String="",
                       var sticky: Boolean=false,
                       var threadMode: String="",
                       var priority: Int=0,
                       var method: Method?=null,
                       var subClassNames:MutableList<String>?= CopyOnWriteArrayList())
