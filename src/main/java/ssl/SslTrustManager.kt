/*
 * Forwards every certificate check to the platform's default X509TrustManager, taken from the
 * default TrustManagerFactory initialized with the system key store. createSSLSocketFactory puts a
 * new instance into a new TLS SSLContext and returns its socket factory. SslHostnameVerifier hands
 * each hostname check to HttpsURLConnection's default verifier.
 */
package ssl

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The trust manager of the app's HTTPS client: it trusts what the system's certificate store
 * trusts, and its hostname verifier checks names as the platform does.
 */
class SslTrustManager : X509TrustManager {

    /**
     * A null KeyStore makes init use the system's default CA store. first() throws
     * NoSuchElementException if the factory offers no X509TrustManager, which fails construction.
     */
    private val system: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        system.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
        system.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers

    class SslHostnameVerifier : HostnameVerifier {
        /**
         * The default verifier is fetched on each call, so a later change to HttpsURLConnection's
         * default takes effect here.
         */
        override fun verify(hostname: String, session: SSLSession): Boolean =
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    companion object {
        @JvmStatic
        fun createSSLSocketFactory(): SSLSocketFactory =
            SSLContext.getInstance("TLS").apply { init(null, arrayOf(SslTrustManager()), null) }.socketFactory
    }
}
