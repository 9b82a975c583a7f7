/*
 * Start-up screen. onCreate wires the four buttons of the network error panel to
 * SplashButtonListener with indices 0 to 3, observes ConfigManager.callbacks, and launches
 * runConsentFlow and awaitStarted in the lifecycle scope. Two CompletableDeferred gates track
 * progress: resultChannel completes when continueStartup runs, which then asks the view model to
 * start, and navigationChannel completes when a LoadedConfig event arrives. A ConfigFailed event
 * only reveals the error panel. navigateNext ends the screen by starting the chosen activity and
 * finishing this one.
 */
package com.android.vending.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.calrolin.sports.R
import com.calrolin.sports.databinding.ActivitySplashBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import unnamed.BaseActivity
import unnamed.ConfigFailed
import unnamed.ConfigManager
import unnamed.LoadedConfig
import unnamed.MainTab
import unnamed.PropertyRef
import unnamed.SplashButtonListener
import unnamed.ViewBindingDelegate
import unnamed.ViewBindings
import unnamed.awaitStarted
import unnamed.runConsentFlow

/**
 * The start-up screen (the launcher): the consent step, then the app configuration ([ConfigManager]), then, once the
 * animation has played, the next screen (SplashContinuation.kt): MainActivity, or PlayerActivity for a "query" extra;
 * a "notId" extra marks that notification viewed. When no API host answers, the network error panel shows with
 * exit, retry, Wi-Fi and wireless settings ([SplashButtonListener] 0 to 3).
 */
class Splash : BaseActivity(R.layout.activity_splash) {
    @JvmField
    val bindingDelegate: ViewBindingDelegate = ViewBindings.viewBinding(this, ActivitySplashBinding::class.java)

    /**
     * Every read goes through bindingDelegate with the reference in bindingProperties[0]; the
     * getter keeps no copy of its own.
     */
    val binding4: ActivitySplashBinding
        get() = bindingDelegate.getValue(this, bindingProperties[0]) as ActivitySplashBinding

    /** The start-up view model; its parts come from the App's graph. */
    val viewModel: ConfigManager by viewModels {
        // The three get() calls resolve from the Koin graph App starts, matched by ConfigManager's
        // parameter types. The factory runs only when viewModels first creates the model, so the
        // same ConfigManager survives a configuration change.
        viewModelFactory { initializer { ConfigManager(get(), get(), get()) } }
    }

    /** Completed when the consent step is over ([continueStartup]). */
    val resultChannel = CompletableDeferred<Unit>()

    /** Completed when the app configuration has been loaded and saved. */
    val navigationChannel = CompletableDeferred<Unit>()

    /** Set once the next screen is chosen, so a return to STARTED does not choose it again. */
    var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val networkError = binding4.networkError
        networkError.exitButton.setOnClickListener(SplashButtonListener(this, 0))
        networkError.retryButton.setOnClickListener(SplashButtonListener(this, 1))
        networkError.wifiButton.setOnClickListener(SplashButtonListener(this, 2))
        networkError.wirelessButton.setOnClickListener(SplashButtonListener(this, 3))
        // complete on an already completed deferred returns false and changes nothing, so a
        // repeated LoadedConfig event is harmless.
        viewModel.callbacks.observe(this) { event ->
            when (event) {
                is LoadedConfig -> navigationChannel.complete(Unit)
                // Only shows the panel; navigationChannel is left uncompleted.
                ConfigFailed -> networkError.root.visibility = View.VISIBLE
            }
        }
        // Two separate coroutines, so the consent step and awaitStarted run side by side; both are
        // cancelled when the activity is destroyed.
        lifecycleScope.launch { runConsentFlow() }
        lifecycleScope.launch { awaitStarted() }
    }

    /** The consent step: this version asks for no consent before start-up, so start-up goes on at once. */
    suspend fun runStartup() {
        continueStartup()
    }

    /** Start-up after the consent step (also where TaskInvoker goes on after removing a consent overlay). */
    fun continueStartup() {
        // The gate completes before startup is called, so anything waiting on resultChannel is
        // released even if startup throws. A second call leaves the gate as it is but calls
        // startup again.
        resultChannel.complete(Unit)
        viewModel.startup()
    }

    /** Opens [destination] with [extras] and closes the start-up screen. */
    fun navigateNext(extras: Bundle?, destination: Class<*>) {
        val intent = Intent(this, destination)
        // A null bundle adds nothing to the intent.
        if (extras != null) intent.putExtras(extras)
        startActivity(intent)
        // finish removes the start-up screen, so Back from the next screen does not return here.
        finish()
    }

    companion object {
        /** Property reference handed to the binding delegate in [binding4]; entry 0 is the only one. */
        @JvmField
        val bindingProperties: Array<MainTab> = arrayOf(
            PropertyRef(Splash::class.java, "binding4", "getBinding4()Lcom/calrolin/sports/databinding/ActivitySplashBinding;")
        )
    }
}
