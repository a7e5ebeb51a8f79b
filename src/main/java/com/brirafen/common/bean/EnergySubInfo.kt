/*
 * Holds a daily energy maximum and a list of behavior strings.
 */
package com.brirafen.common.bean

data class EnergySubInfo(
    val today_energies_max: Int,
    val behavior_white_list: List<String>
)
