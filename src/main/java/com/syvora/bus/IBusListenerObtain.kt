package com.syvora.bus

/**
 * A module's list of bus receivers: each BusInfo ties a tag to a receiver class and method.
 */
interface IBusListenerObtain {
    fun getBusListeners(): List<BusInfo>
}
