/*
 * Serves bundled asset files in place of a few remote web resources that a web view would
 * otherwise fetch. init fills two maps keyed by URL, one with ready responses and one with asset
 * paths, and getWebResourceResponse answers lookups from them; before init every lookup returns
 * null.
 */
package com.syvora.online53.utils

import android.content.Context
import com.elvishew.xlog.XLog
import com.tencent.smtt.export.external.interfaces.WebResourceResponse

object WSWebViewHelper {
    private val cacheFileMap = mutableMapOf<String,WebResourceResponse>()
    private val assetPathMap = mutableMapOf<String,String>()
    private var appContext: Context? = null

    /**
     * When the asset path and context are both known, each call opens a new stream with the cached
     * type and encoding, because a stream can be read only once; otherwise the response opened
     * during init is returned.
     */
    fun getWebResourceResponse(key:String):WebResourceResponse?{
        val cached = cacheFileMap[key] ?: return null
        val path = assetPathMap[key] ?: return cached
        val ctx = appContext ?: return cached
        return WebResourceResponse(cached.mimeType, cached.encoding, ctx.assets.open(path))
    }

    // Maps remote resource URLs to copies bundled in the app's assets
    fun init(context: Context){
        appContext = context.applicationContext
        // A failed asset open stops the block, so entries after it are not registered while
        // earlier ones stay.
        try {
            cacheFileMap["https://53zaixian-prod.oss-cn-beijing.aliyuncs.com/tk/css/doc.css"] =  WebResourceResponse("text/css", "utf-8",context.assets.open("css/doc.css"))
            assetPathMap["https://53zaixian-prod.oss-cn-beijing.aliyuncs.com/tk/css/doc.css"] = "css/doc.css"
            cacheFileMap["https://53zaixian-prod.oss-cn-beijing.aliyuncs.com/tk/css/doc.js"] =  WebResourceResponse("application/x-javascript", "utf-8", context.assets.open("js/doc.js"))
            assetPathMap["https://53zaixian-prod.oss-cn-beijing.aliyuncs.com/tk/css/doc.js"] = "js/doc.js"
            cacheFileMap["https://cdn.jsdelivr.net/npm/mathjax@3.1.2/es5/tex-svg-full.js"] =  WebResourceResponse("application/x-javascript", "utf-8",context.assets.open("js/tex-svg-full.js"))
            assetPathMap["https://cdn.jsdelivr.net/npm/mathjax@3.1.2/es5/tex-svg-full.js"] = "js/tex-svg-full.js"
        }catch (e:Exception){
            XLog.e(e.message)
        }
    }
}
