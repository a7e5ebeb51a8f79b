/*
 * Reads a text asset through the application context supplied by ActivityUtil and returns its
 * whole contents as one string. Lines are joined with their line terminators removed, which suits
 * JSON but merges plain text lines.
 */
package com.brirafen.tools.utils

import android.content.Context
import com.brirafen.tools.app.ActivityUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object AssetsManger {

    @JvmStatic
    fun loadAssetsJson2String(assetsNamePath: String): String {
        val context: Context = ActivityUtil.getContext()
        val stringBuilder = StringBuilder()
        try {
            var jsonString: String?
            val inputStream: InputStream =
                context.assets.open(assetsNamePath)
            BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
            while (bufferedReader.readLine().also { jsonString = it } != null) {
                stringBuilder.append(jsonString)
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
