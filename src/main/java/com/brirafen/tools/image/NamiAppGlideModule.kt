/*
 * Registers Glide components when Glide builds its registry. GlideUrl loads go through an OkHttp
 * client taken from the network layer, and AesFileSource models gain a loader that yields input
 * streams.
 */
package com.brirafen.tools.image

import android.content.Context

import aes.glide.AesFileSource
import aes.glide.AesModelLoader

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import com.brirafen.lib_net.NetHttpsServiceImpl

import java.io.InputStream

@GlideModule
class NamiAppGlideModule :LibraryGlideModule(){
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okhttpClient = NetHttpsServiceImpl().getImageOkhttp()
        // replace drops Glide's default GlideUrl-to-stream loaders, so these loads use this
        // client.
        registry.replace(GlideUrl::class.java,InputStream::class.java,OkHttpUrlLoader.Factory(okhttpClient))
        // append adds this loader after any already registered for AesFileSource.
        registry.append(AesFileSource::class.java,InputStream::class.java,AesModelLoader.AesModelLoaderFactory())
    }
}
