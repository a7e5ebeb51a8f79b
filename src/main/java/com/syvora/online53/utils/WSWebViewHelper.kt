package com.syvora.online53.utils

import android.content.Context
import com.elvishew.xlog.XLog
import com.tencent.smtt.export.external.interfaces.WebResourceResponse

object WSWebViewHelper {
    /**
     * Keys are full URLs, so a lookup matches only the exact same string.
     */
    private val cacheFileMap = mutableMapOf<String,WebResourceResponse>()

    fun getWebResourceResponse(key:String):WebResourceResponse?{
        return cacheFileMap[key]
    }

    // Maps remote resource URLs to copies bundled in the app's assets
    fun init(context: Context){
        // One failing asset open skips every later entry, while entries already added stay mapped.
        try {
            cacheFileMap["https://53zaixian-prod.oss-cn-beijing.aliyuncs.com/tk/css/doc.css"] =  WebResourceResponse("text/css", "utf-8",context.assets.open("css/doc.css"))
            cacheFileMap["https://53zaixian-prod.oss-cn-beijing.aliyuncs.com/tk/css/doc.js"] =  WebResourceResponse("application/x-javascript", "utf-8", context.assets.open("js/doc.js"))
            cacheFileMap["https://cdn.jsdelivr.net/npm/mathjax@3.1.2/es5/tex-svg-full.js"] =  WebResourceResponse("application/x-javascript", "utf-8",context.assets.open("js/tex-svg-full.js"))
        }catch (e:Exception){
            XLog.e(e.message)
        }
    }
}
