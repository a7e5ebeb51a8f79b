package com.brirafen.router

import okhttp3.OkHttpClient

/** Service that hands out the shared network clients (the image client for Glide). */
interface INetHttpsService {
    fun getImageOkhttp(): OkHttpClient
}
