/*
 * Builds the UserApi service object used by the app. configure() creates a Gson instance with
 * custom Boolean, Int and Double adapters and an OkHttp client with timeouts and request logging.
 * It then checks the base URL from ApiConfig and combines the client, call adapters and converters
 * into a rest adapter. The service is a dynamic proxy over UserApi that sends each interface call
 * to a handler built from that adapter. The companion keeps one lazily created ApiClient, and
 * getService() returns null until configure() has run on it.
 */
package app.api.client

import app.groupchat.network.UserApi
import com.google.gson.GsonBuilder
import g.s
import g.v
import g.w
import g.y
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    /**
     * API service.
     */
    var service: UserApi? = null

    /**
     * Configure API with config.
     */
    fun configure(config: ApiConfig) {
        val booleanAdapter = BooleanAdapter()
        val intAdapter = IntegerAdapter()
        val doubleAdapter = DoubleAdapter()

        val builder = GsonBuilder()
        // Each adapter is registered for both the primitive and the boxed class because Gson
        // matches adapters by exact type: a non-null Int property maps to int and an Int? property
        // maps to Integer, so each needs its own entry.
        builder.registerTypeAdapter(kotlin.Boolean::class.javaPrimitiveType!!, booleanAdapter)
        builder.registerTypeAdapter(Boolean::class.javaObjectType, booleanAdapter)
        builder.registerTypeAdapter(kotlin.Int::class.javaPrimitiveType!!, intAdapter)
        builder.registerTypeAdapter(Int::class.javaObjectType, intAdapter)
        builder.registerTypeAdapter(kotlin.Double::class.javaPrimitiveType!!, doubleAdapter)
        builder.registerTypeAdapter(Double::class.javaObjectType, doubleAdapter)
        // Without this, Gson writes characters such as <, > and & as unicode escapes; disabling it
        // keeps them literal in the serialized JSON.
        builder.disableHtmlEscaping()

        val gson = builder.create()

        val okBuilder = OkHttpClient().newBuilder()
        // The same limit applies separately to connecting, reading and writing, so each phase may
        // take up to 20 seconds on its own.
        okBuilder.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        okBuilder.readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        okBuilder.writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs each call's request line and response code, never its headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // Added as an application interceptor, so it logs once per call rather than once per
        // network hop.
        okBuilder.interceptors().add(loggingInterceptor)

        val client = okBuilder.build()

        // assemble the REST adapter by hand
        val platform = s.a
        val converterFactories = ArrayList<Any>()
        val callAdapterFactories = ArrayList<Any>()
        converterFactories.add(g.a_2())
        val baseUrl = config.baseUrl
        y.a(baseUrl, "baseUrl == null")
        // HttpUrl.parse returns null for text it cannot read as an http or https URL, and that
        // null becomes an IllegalArgumentException carrying the rejected value.
        val url = HttpUrl.parse(baseUrl)
            ?: throw IllegalArgumentException("Illegal URL: $baseUrl")
        y.a(url, "baseUrl == null")
        val pathSegments = url.pathSegments()
        // pathSegments() always has at least one entry, and the last one is empty only when the
        // path ends in a slash: a path of /api/ gives [api, ""] and passes, while /api gives [api]
        // and is rejected.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        val callAdapterFactory = RxJava2CallAdapterFactory.create()
        y.a(callAdapterFactory, "factory == null")
        callAdapterFactories.add(callAdapterFactory)
        y.a(client, "client == null")
        y.a(client, "factory == null")
        val converterFactory = GsonConverterFactory.create(gson)
        y.a(converterFactory, "factory == null")
        converterFactories.add(converterFactory)
        if (url == null) {
            throw IllegalStateException("Base URL required.")
        }
        val callFactory = client ?: OkHttpClient()
        val executor: Executor? = platform.a()
        val adapterFactories = ArrayList<Any>(callAdapterFactories)
        // The list is a copy, so the platform's factory is appended after the RxJava2 factory
        // without changing callAdapterFactories.
        adapterFactories.add(platform.a(executor))
        val converters = ArrayList<Any>(converterFactories)
        @Suppress("UNCHECKED_CAST")
        val restAdapter = w(
            callFactory,
            url,
            converters as List<Nothing>,
            adapterFactories as List<Nothing>,
            executor,
            false
        )
        y.a(UserApi::class.java)
        if (restAdapter.f) {
            val validationPlatform = s.a
            for (method in UserApi::class.java.declaredMethods) {
                if (!validationPlatform.a(method)) {
                    restAdapter.a(method)
                }
            }
        }
        // The proxy implements only UserApi, and every method called on service is handed, with
        // its arguments, to the InvocationHandler created from restAdapter.
        service = Proxy.newProxyInstance(
            UserApi::class.java.classLoader,
            arrayOf<Class<*>>(UserApi::class.java),
            v(restAdapter, UserApi::class.java)
        ) as UserApi
    }

    companion object {

        const val TIMEOUT_MS: Long = 20000

        @JvmField
        var instance: ApiClient? = null

        init {
            ApiClient::class.java.simpleName
        }

        /**
         * Synchronized on the companion so that concurrent first calls create only one ApiClient.
         */
        @Synchronized
        fun getInstance(): ApiClient {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance as ApiClient
        }

        /**
         * Returns the API service of the singleton instance.
         */
        @Synchronized
        fun getService() = getInstance().service
    }

}
