/*
 * Registers one bus listener entry: the action_refresh_grade event, routed to the refreshGrade
 * method of BookTypeFragment. The other BusInfo arguments are passed as given.
 */
package com.evvitec.wrongbook.ui.owner

import busannotation.BusListenerModule
import com.syvora.bus.BusInfo
import com.syvora.bus.IBusListenerObtain

@BusListenerModule
class ModuleWrongBookBusMan : IBusListenerObtain {
    override fun getBusListeners(): MutableList<BusInfo> {
        return mutableListOf<BusInfo>().apply {
            this.add(
                BusInfo(
                    "action_refresh_grade", BookTypeFragment::class.java.name, "refreshGrade",
                    "", "", false, "POSTING", 0
                )
            )
        }
    }

}
