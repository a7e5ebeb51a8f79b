package busannotation

/**
 * Marks a module's list of bus receivers (an IBusListenerObtain such as ModuleUserBusMan).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BusListenerModule
