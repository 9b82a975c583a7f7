/*
 * Awaits resultChannel and navigationChannel while the screen is started. It then hands any
 * notification id to the view model and, once the splash animation ends, opens PlayerActivity when
 * a search query is present or MainActivity otherwise.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.android.vending.activities.MainActivity
import com.android.vending.activities.Splash
import com.android.vending.player.PlayerActivity
import kotlinx.coroutines.launch

suspend fun Splash.runConsentFlow() {
    runStartup()
}

suspend fun Splash.awaitConsentAndOpen() {
    resultChannel.await()
    navigationChannel.await()
    // The loaded flag makes navigation run once, even though repeatOnLifecycle reruns this block
    // on every restart.
    if (loaded) return
    loaded = true

    // -1 marks a missing extra, so only non-negative ids are handled.
    val notId = intent.getIntExtra("notId", -1)
    if (notId > -1) {
        val model = viewModel
        model.viewModelScope.launch {
            model.handleNotification(notId)
        }
    }

    val paramBundle: Bundle? =
        if (intent.extras != null && intent.extras!!.containsKey("query")) {
            // A null query string becomes empty, so SearchArgs is still built.
            val extras = SearchArgs(query = intent.extras!!.getString("query") ?: "").toBundle()
            extras.putBoolean("direct", true)
            extras
        } else null

    val destinationClass: Class<*> =
        if (paramBundle != null) PlayerActivity::class.java else MainActivity::class.java

    val lottieVideo = binding4.animationView
    if (lottieVideo.getProgress() == 0.0f) {
        lottieVideo.playAnimation()
    }

    val playing = lottieVideo.isAnimating
    if (!playing) {
        navigateNext(paramBundle, destinationClass)
    } else {
        // Runs on each animation frame and navigates when progress equals 1.0.
        lottieVideo.addAnimatorUpdateListener {
            if (lottieVideo.getProgress() == 1.0f) {
                navigateNext(paramBundle, destinationClass)
            }
        }
    }
}

suspend fun Splash.awaitStarted() {
    val currentLifecycle = lifecycle
    currentLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        awaitConsentAndOpen()
    }
}
