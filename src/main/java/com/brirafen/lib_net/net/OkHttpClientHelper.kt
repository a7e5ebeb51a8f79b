/*
 * Builds OkHttp client builders for the app's network stack from one shared helper. init stores
 * the application context and user agent on the singleton, and the general getOkHttpBuilder path
 * reads both, so init must run before it; RetrofitClient does this. The general builder combines a
 * disk cache, request-rewriting and logging interceptors, an optional trust manager and a
 * host-restricting verifier. The image builder reuses the timeouts, the optional trust manager and
 * the verifier, but has no cache and no URL interceptors. TrustAllCertificates supplies the trust
 * manager that both builders install when the SSL preference is on.
 */
package com.brirafen.lib_net.net

import android.content.Context
import android.text.TextUtils
import com.brirafen.lib_net.interceptor.ErrorUpdateDataInterceptor
import com.brirafen.lib_net.interceptor.HttpActionsInterceptor
import com.brirafen.lib_net.interceptor.HttpLoggingInterceptor
import com.brirafen.lib_net.interceptor.UrlMelvonixInterceptor
import com.brirafen.lib_net.interceptor.UrlJalrorixInterceptor
import com.jalrorix.util.network.DoraemonWeakNetworkInterceptor
import com.brirafen.tools.net.NetworkUtil
import com.brirafen.tools.preferences.AppPreferences
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.PreferenceUtil
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import jalrorix.sdk.SDKController
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpClientHelper private constructor() {
    /**
     * Substrings a hostname must contain to pass either verifier; matching uses contains, so a
     * subdomain such as api.<entry> also passes.
     */
    private val VERIFY_HOST_NAME_ARRAY = mutableListOf("melvonix.com", "jalrorix.com")
    var context: Context? = null
    var ua: String? = null
        private set

    fun getOkHttpBuilder(useCache: Boolean,
                         previewServer: Boolean): OkHttpClient.Builder {
        // Uses the internal cache directory of the stored context, so init must have run first or
        // context!! throws.
        return getOkHttpBuilder(useCache, previewServer, File(context!!.cacheDir,
                OKHTTP_CACHE_DIR))
    }

    /**
     * The passed context only chooses the external cache directory; the interceptors below still
     * use the context stored by init.
     */
    fun getOkHttpBuilder(context: Context, useCache: Boolean,
                         previewServer: Boolean): OkHttpClient.Builder {
        return getOkHttpBuilder(useCache, previewServer, File(context.externalCacheDir,
                OKHTTP_CACHE_DIR))
    }

    private fun getOkHttpBuilder(useCache: Boolean, previewServer: Boolean,
                         cacheDir: File?): OkHttpClient.Builder {
        // cacheDir must be non-null; the cache is capped at OKHTTP_CACHE_SIZE bytes.
        val cache= Cache(cacheDir!!, OKHTTP_CACHE_SIZE.toLong())
        val builder = OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addNetworkInterceptor { chain ->
                    var response = chain.request().let(chain::proceed)
                    val cacheTime = chain.request().header("Cache-Time")
                    if (!TextUtils.isEmpty(cacheTime)) {
                        response = response.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "max-age=$cacheTime")
                            .build()
                    }

                    return@addNetworkInterceptor response
                }
                .addInterceptor(UrlMelvonixInterceptor(context!!))
                .addInterceptor(UrlJalrorixInterceptor(context!!, useCache, ua!!))
                .addInterceptor(ErrorUpdateDataInterceptor(context!!))
        // Stetho is added only when the preference is on and its class can be loaded;
        // isStethoEnable returns a nullable value, so a null would throw here.
        if (PreferenceUtil.isStethoEnable()!!) {
            stethoInterceptor()?.let {
                builder.addNetworkInterceptor(it)
            }
        }
        if (PreferenceUtil.isSSLEnable()!!) {
            val trustAllCertificates = TrustAllCertificates()
            val sslSocketFactory: SSLSocketFactory = try {
                val sslContext = SSLContext.getInstance("TLS")
                // Installs TrustAllCertificates as the only trust manager, with no key managers
                // and the default random source.
                sslContext.init(null, arrayOf<TrustManager>(trustAllCertificates),
                        null)
                sslContext.socketFactory
            } catch (e: GeneralSecurityException) {
                // A failure to create the TLS context aborts building the client rather than
                // falling back to default TLS settings.
                throw RuntimeException(e)
            }
            builder.sslSocketFactory(sslSocketFactory, trustAllCertificates)
        }
        val interceptor = HttpLoggingInterceptor("NETLOG", context!!).apply {
            // Bodies are logged only in debug builds; otherwise logging is off.
            setPrintLevel(if (SDKController.DEBUG) HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE)
        }

        // Application interceptors run in the order added, so logging and HttpActionsInterceptor
        // see requests after the three URL and data interceptors above have rewritten them.
        builder.addInterceptor(interceptor)
        builder.addInterceptor(HttpActionsInterceptor())

        // Accepts a host only if it is non-empty, passes the platform's default verification
        // against the certificate, and contains one entry of VERIFY_HOST_NAME_ARRAY; any other
        // HTTPS host is rejected even when its certificate is valid.
        builder.hostnameVerifier { hostname, session ->
            if (TextUtils.isEmpty(hostname)) return@hostnameVerifier false
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                return@hostnameVerifier false
            }
            var isValid = false
            for (verifyHost in VERIFY_HOST_NAME_ARRAY) {
                isValid = isValid || hostname.contains(verifyHost)
            }
            return@hostnameVerifier isValid
        }

        return builder
    }

    fun init(context: Context) {
        // Sets the fields on the companion instance rather than on this, so getInstance must have
        // created it already; callers use getInstance().init.
        instance!!.ua = NetworkUtil.getUserAgent()
        instance!!.context = context.applicationContext
        //清空请求列表
        if (SDKController.DEBUG && AppPreferences.testEnv) {
            // In debug builds on the test environment, starts each run with an empty request_list
            // preference store.
            val sp = PreferenceUtil.getSP("request_list")
            val editor = sp!!.edit()
            editor.clear().apply()
        }
    }

    /**
     * Unlike getOkHttpBuilder, this needs no init: it uses neither the stored context nor ua, and
     * it has no cache.
     */
    fun loadImageOkHttpBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .writeTimeout(15000, TimeUnit.MILLISECONDS)

        if (PreferenceUtil.isStethoEnable()!!) {
            stethoInterceptor()?.let {
                builder.addNetworkInterceptor(it)
            }
        }
        if (PreferenceUtil.isSSLEnable()!!) {
            val trustAllCertificates = TrustAllCertificates()
            val sslSocketFactory: SSLSocketFactory = try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(trustAllCertificates),
                        null)
                sslContext.socketFactory
            } catch (e: GeneralSecurityException) {
                throw RuntimeException(e)
            }
            builder.sslSocketFactory(sslSocketFactory, trustAllCertificates)
        }


        // Added after Stetho, so the weak-network interceptor sits closer to the network than
        // Stetho does.
        builder.addNetworkInterceptor(DoraemonWeakNetworkInterceptor())
        /**
         * 设置自定义的HostnameVerifier
         */
        builder.hostnameVerifier { hostname, session ->
            if (TextUtils.isEmpty(hostname)) {
                return@hostnameVerifier false
            }
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                return@hostnameVerifier false
            }
            // Same host rule as in getOkHttpBuilder; a change to one should be mirrored in the
            // other.
            var isValid = false
            for (verifyHost in VERIFY_HOST_NAME_ARRAY) {
                isValid = isValid || hostname.contains(verifyHost)
            }
            return@hostnameVerifier isValid
        }

        return builder
    }

    /**
     * Delegates every check to the platform's default X509 trust manager, so chains the system
     * would reject still throw CertificateException; the class only adds logging.
     */
    class TrustAllCertificates : X509TrustManager {
        /**
         * init(null) loads the system default trust store; first() throws if the factory yields no
         * X509TrustManager.
         */
        private val defaultTrustManager: X509TrustManager =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        .apply { init(null as KeyStore?) }
                        .trustManagers.filterIsInstance<X509TrustManager>().first()

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>,
                                        authType: String) {
            // authType is logged before delegation, so it is logged even when the check then
            // fails.
            LOG.d("checkClientTrusted: $authType")
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>,
                                        authType: String) {
            LOG.d("checkServerTrusted: $authType")
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> =
                defaultTrustManager.acceptedIssuers
    }

    companion object {
        private val OKHTTP_CACHE_DIR = "okhttp_cache"
        /**
         * 150 * 1024 * 1024 = 157,286,400 bytes.
         */
        private val OKHTTP_CACHE_SIZE = 150 * 1024 * 1024

        /**
         * 安装stethoInterceptor
         *
         * @return 拦截器
         */
        fun stethoInterceptor(): Interceptor? {
            // Loaded by reflection so Stetho need not be on the classpath; any failure to load or
            // instantiate it returns null, and callers then skip it.
            return try {
                Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor")
                        .newInstance() as Interceptor
            } catch (e: Exception) {
                null
            }
        }

        private var instance: OkHttpClientHelper? = null

        /**
         * Creates the single helper lazily, using double-checked locking on the class object.
         */
        fun getInstance(): OkHttpClientHelper {
            if (instance == null) {
                synchronized(OkHttpClientHelper::class.java) {
                    if (instance == null) {
                        instance = OkHttpClientHelper()
                    }
                }
            }
            return instance!!
        }
    }
}
