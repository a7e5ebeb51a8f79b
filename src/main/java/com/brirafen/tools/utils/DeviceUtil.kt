package com.brirafen.tools.utils

import android.text.TextUtils

class DeviceUtil {
    companion object {
        private var sSystemMemory: LongArray? = null
        /**
         * 获取属性
         *
         * @param key the key to lookup
         * @param defaultValue the value to return if the property does not exist
         * @return the property value, or defaultValue if it cannot be read.
         */
        @JvmStatic
        fun getProperty(key: String?, defaultValue: String?):String? {
            var  value = defaultValue
            try {
                // SystemProperties is a hidden platform class, so it is reached by reflection. Any
                // failure (class, method or cast) leaves value at defaultValue.
                val clazz = Class.forName("android.os.SystemProperties")
                val method =
                    clazz.getMethod("get", String::class.java, String::class.java)
                // The target method is static, so the receiver argument is ignored. A null result
                // fails the cast and also falls back to defaultValue.
                value = method.invoke(clazz, key, defaultValue) as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return value
        }

        @JvmStatic
        fun isEMUI(): Boolean {
            try {
                // With a null default, an absent property reads as empty. Either EMUI property
                // being non-empty is enough.
                return !TextUtils.isEmpty(getProperty("ro.build.version.emui", null)) || !TextUtils.isEmpty(
                    getProperty(
                        "ro.confg.hw_systemversion",
                        null
                    )
                )
            } catch (e: Exception) {
            }
            return false
        }

    }
}
