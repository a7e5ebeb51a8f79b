/*
 * Dispatches tagged posts to annotated methods by reflection. busInfos scans a class and its
 * superclasses and caches the result for each class. post gathers the matching methods of every
 * registered object, orders them by priority and passes each to invoke, which runs it on the
 * thread its ThreadMode names. NULL is a sentinel marking a post without an argument.
 */
package com.syvora.bus

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Tag-based event bus. An object's methods marked with [Bus] receive the posts of their tag while
 * the object is registered; a method takes no argument or the one posted. Sticky posts are kept
 * and handed to the sticky methods of each object registered later, until removed.
 */
object BusUtils {

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Bus(
        val tag: String,
        val sticky: Boolean = false,
        val threadMode: ThreadMode = ThreadMode.POSTING,
        val priority: Int = 0
    )

    enum class ThreadMode { MAIN, IO, CPU, CACHED, SINGLE, POSTING }

    private val NULL = Any()
    /**
     * A copy-on-write list lets post iterate while other threads register or unregister.
     */
    private val buses = CopyOnWriteArrayList<Any>()
    /**
     * Holds one event per tag, so a newer sticky post replaces the older one.
     */
    private val stickyEvents = ConcurrentHashMap<String, Any>()
    /**
     * Lets later registrations and posts for a class skip reflection.
     */
    private val infoCache = ConcurrentHashMap<Class<*>, List<BusInfo>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * IO, CPU and CACHED share this cached pool, while SINGLE runs its calls one after another on
     * its own thread.
     */
    private val pool by lazy { Executors.newCachedThreadPool() }
    private val single by lazy { Executors.newSingleThreadExecutor() }

    /** The [Bus] methods of a class and its superclasses, highest priority first. */
    private fun busInfos(clazz: Class<*>): List<BusInfo> = infoCache.getOrPut(clazz) {
        val list = mutableListOf<BusInfo>()
        var c: Class<*>? = clazz
        // Walks up to, but not including, Object, so inherited annotated methods count too.
        while (c != null && c != Any::class.java) {
            for (m in c.declaredMethods) {
                val bus = m.getAnnotation(Bus::class.java) ?: continue
                // Static methods and methods with two or more parameters are skipped without
                // notice.
                if (Modifier.isStatic(m.modifiers) || m.parameterTypes.size > 1) continue
                // Makes private annotated methods callable.
                m.isAccessible = true
                list.add(
                    BusInfo(
                        bus.tag, c.name, m.name, m.parameterTypes.firstOrNull()?.name ?: "", "",
                        bus.sticky, bus.threadMode.name, bus.priority, m
                    )
                )
            }
            c = c.superclass
        }
        // The sort is stable, so methods with equal priority keep scan order, with subclass
        // methods before superclass ones.
        list.sortedByDescending { it.priority }
    }

    @JvmStatic
    fun register(bus: Any?) {
        // Registering an object a second time does nothing, because contains compares with equals.
        if (bus == null || buses.contains(bus)) return
        buses.add(bus)
        // On registration, only sticky methods replay stored events, at once and through the same
        // invoke as a live post.
        busInfos(bus.javaClass).filter { it.sticky }.forEach { info ->
            stickyEvents[info.tag]?.let { invoke(bus, info, it) }
        }
    }

    @JvmStatic
    fun unregister(bus: Any?) {
        if (bus != null) buses.remove(bus)
    }

    @JvmStatic
    fun post(tag: String) = post(tag, NULL)

    @JvmStatic
    fun post(tag: String, arg: Any?) {
        // A null argument becomes NULL so that invoke can pass null to a one-parameter method.
        val event = arg ?: NULL
        // Priorities are sorted again across all objects, so a priority 5 method on one object
        // runs before a priority 1 method on another.
        val calls = buses.flatMap { bus -> busInfos(bus.javaClass).filter { it.tag == tag }.map { bus to it } }
        calls.sortedByDescending { it.second.priority }.forEach { (bus, info) -> invoke(bus, info, event) }
    }

    @JvmStatic
    fun postWithArg(tag: String, arg: Any?) = post(tag, arg)

    @JvmStatic
    fun postSticky(tag: String) = postSticky(tag, NULL)

    @JvmStatic
    fun postSticky(tag: String, arg: Any?) {
        // A null argument is stored as NULL because ConcurrentHashMap rejects null values.
        stickyEvents[tag] = arg ?: NULL
        post(tag, arg)
    }

    @JvmStatic
    fun removeSticky(tag: String) {
        // Objects that are already registered keep what they received; only later registrations
        // stop getting the event.
        stickyEvents.remove(tag)
    }

    private fun invoke(bus: Any, info: BusInfo, event: Any) {
        val method = info.method ?: return
        val call = Runnable {
            // A no-argument method runs for every post of its tag, whatever was posted.
            if (method.parameterTypes.isEmpty()) {
                method.invoke(bus)
            } else {
                val arg = if (event === NULL) null else event
                // A post whose argument does not fit the parameter does not reach this method.
                if (arg == null || wrap(method.parameterTypes[0]).isInstance(arg)) method.invoke(bus, arg)
            }
        }
        // POSTING runs on the caller's thread, and MAIN runs inline on the main thread or is
        // queued to the main looper otherwise.
        when (ThreadMode.valueOf(info.threadMode)) {
            ThreadMode.POSTING -> call.run()
            ThreadMode.MAIN -> if (Looper.myLooper() == Looper.getMainLooper()) call.run() else mainHandler.post(call)
            ThreadMode.SINGLE -> single.execute(call)
            else -> pool.execute(call)
        }
    }

    /**
     * A primitive parameter is checked against its boxed class, because a posted argument is
     * always an object: an Int parameter checks Integer, so a posted 3 reaches it.
     */
    private fun wrap(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}
