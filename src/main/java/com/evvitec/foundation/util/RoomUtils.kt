/*
 * Detects the OS brand at run time through reflection on a vendor build class.
 */
package com.evvitec.foundation.util

object RoomUtils {
    private const val HARMONY_OS = "harmony"

    /**
     * 是否是HarmonyOS
     * @return true表示是HarmonyOS，false表示非HarmonyOS
     */
    fun isHarmonyOS(): Boolean {
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            // getOsBrand is invoked with the class object as receiver. The brand is compared with
            // "harmony" by equality, so any other value, including null, gives false, as does any
            // exception.
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            val result = HARMONY_OS == osBrand
            result
        } catch (e: ClassNotFoundException) {
            println("occured ClassNotFoundException")
            false
        } catch (e: NoSuchMethodException) {
            println("occured NoSuchMethodException")
            false
        } catch (e: Exception) {
            println("occur other problem")
            false
        }
    }
}
