/*
 * Sets up the process at launch. onCreate builds a Koin graph of ten singletons, each made by
 * ServiceFactory with its own kind number. It then points the network layer at an OkHttp client
 * that carries the User-Agent interceptor. It installs CrashHandler as the default
 * uncaught-exception handler unless the rtstv preference has_crash_handling is false. The image
 * loader Coil asks the application for uses one placeholder for loading, error and null data.
 * proStatus is fixed at false, so lazyHelper, which copies it, is false too.
 */
package com.android.vending

import android.app.Application
import android.content.SharedPreferences
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.android.vending.di.MyDatabase
import com.calrolin.sports.R
import com.drake.net.NetApp
import io.cashraven.sdk.CashRaven
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.dsl.module
import unnamed.AppSettings
import unnamed.CacheDao
import unnamed.CrashHandler
import unnamed.FavouritesStore
import unnamed.LazyValue
import unnamed.PlaylistDao
import unnamed.PreferenceStore
import unnamed.ServiceFactory
import unnamed.SuspendedCallRunner
import unnamed.UnlockManager
import unnamed.UserAgentInterceptor

/** The application: builds the dependency graph of [ServiceFactory] and installs the crash handler. */
class App : Application(), ImageLoaderFactory {
    /** Pro (paid) status: no purchase is made in this app, so it stays false. */
    @JvmField
    val proStatus = LazyValue { false }

    /** Whether reward links open in the app's own WebActivity: only for pro users. */
    @JvmField
    val lazyHelper = LazyValue { proStatus.value }

    /** The CashRaven client: a stand-in in stubs/ that never shares and has no consent until the user gives it. */
    val cashRaven by lazy { CashRaven(this) }

    override fun onCreate() {
        super.onCreate()
        stopKoin() // a process that makes a second App (tests) starts the graph anew
        startKoin {
            androidContext(this@App)
            modules(module {
                // Each single is built on its first lookup by a ServiceFactory cast to a Koin
                // Definition. The number decides what that factory builds, so each number has to
                // stay paired with its type parameter.
                single(definition = definition<PreferenceStore>(0))
                single(definition = definition<Json>(1))
                single(definition = definition<UnlockManager>(2))
                single(definition = definition<MyDatabase>(3))
                single(definition = definition<FavouritesStore>(4))
                single(definition = definition<SuspendedCallRunner>(5))
                single(definition = definition<PlaylistDao>(6))
                single(definition = definition<CacheDao>(7))
                single(definition = definition<SharedPreferences>(8))
                single(definition = definition<AppSettings>(9))
            })
        }
        // The network layer's client sends the configured User-Agent (UserAgentInterceptor).
        NetApp.context = this
        // Built once; every request made through NetApp shares this client and its interceptor.
        NetApp.okHttpClient = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(this)).build()
        // Crash handling is on unless the user turned it off (MainActivity.toggleCrashHandling).
        if (getSharedPreferences("rtstv", MODE_PRIVATE).getBoolean("has_crash_handling", true)) {
            CrashHandler.application = this
            // The current handler is stored before the replacement is installed, so
            // CrashHandler.defaultHandler holds the handler that was in place. Swapping these two
            // lines would store CrashHandler.INSTANCE there instead.
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE)
        }
    }

    /** Coil's shared loader, behind every image the app loads: a missing or failed image shows the plain placeholder. */
    override fun newImageLoader() = ImageLoader.Builder(this).placeholder(R.drawable.image_placeholder)
        .error(R.drawable.image_placeholder).fallback(R.drawable.image_placeholder).build()

    /**
     * The cast is unchecked: nothing verifies that kind produces a T, so a wrong pairing only
     * fails later, when the resolved instance is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> definition(kind: Int): Definition<T> = ServiceFactory(kind) as Definition<T>

    companion object {
        const val INITIAL_STATE = 0
    }
}
