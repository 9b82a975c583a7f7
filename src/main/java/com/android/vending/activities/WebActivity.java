package com.android.vending.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ActivityWebBinding;

import kotlin.Unit;
import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.WebClickListener;
import unnamed.WebRefreshListener;
import unnamed.WebScrollListener;
import unnamed.WebViewClientImpl;

/**
 * Shows the page named by the "link" extra full screen; a missing "showTime" extra leaves it at
 * -1.
 */
public final class WebActivity extends BaseActivity {

    public ActivityWebBinding binding;
    public WebView webView;
    public boolean resumed;
    public int showTime = -1;

    /**
     * Null leaves the activity result untouched; true reports RESULT_OK and false reports
     * RESULT_CANCELED.
     */
    public Boolean finishResult;

    /**
     * Same value, 0, as the platform's Activity.RESULT_CANCELED.
     */
    public static final int RESULT_CANCELED = 0;

    public WebActivity() {
        super(R.layout.activity_web);
    }

    public boolean ready;

    /**
     * The result has to be set before super.finish() for the caller to receive it.
     */
    @Override
    public final void finish() {
        if (finishResult != null)
            setResult(finishResult ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Initialize view binding
        binding = ActivityWebBinding.inflate(getLayoutInflater(), null, false);

        // Get the intent extra
        showTime = getIntent().getIntExtra("showTime", -1);

        // Initialize webView
        webView = binding.webView;

        // Read the link to open; only http and https links are accepted
        String link = getIntent().getStringExtra("link");
        // A missing link, or one with any other scheme, closes the activity before any content
        // view is set.
        if (link == null || (!StringsKt.startsWith(link, "http://", true) && !StringsKt.startsWith(link, "https://", true))) {
            finish();
        } else {
            // Set the WebChromeClient
            webView.setWebChromeClient(new WebChromeClient());

            // Set the default message for the user
            binding.errorLayout.errorDes.setText(R.string.connection_error);

            // Apply WebView settings
            WebSettings settings = webView.getSettings();
            // JavaScript is on, while DOM storage and zoom stay off.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setSupportZoom(false);
            // Allow autoplay of video
            settings.setMediaPlaybackRequiresUserGesture(false);

            // Follow the device theme for algorithmic darkening: the framework setting from API 33,
            // androidx.webkit before; an undefined night mode is handled like day mode.
            boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            if (Build.VERSION.SDK_INT >= 33) {
                settings.setAlgorithmicDarkeningAllowed(night);
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, night);
            }

            // Set the WebViewClient
            webView.setWebViewClient(new WebViewClientImpl(this, 0));
            // Load the page
            webView.loadUrl(link);

            // Set refresh listener
            binding.swipeRefresh.setOnRefreshListener(new WebRefreshListener(this, 1));

            // Set click listeners
            binding.backButton.setOnClickListener(new WebClickListener(this, 0));
            binding.errorLayout.retryBtn.setOnClickListener(new WebClickListener(this, 1));

            // Set a scroll listener
            webView.getViewTreeObserver().addOnScrollChangedListener(new WebScrollListener(this));

            // The back callback is enabled at once: back goes back in the page history first, then
            // closes (the same as ActionInvoker kind 3).
            OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, callback -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return Unit.INSTANCE;
            });

            // The content view is set only after every client and listener is wired; the
            // rejected-link path never gets here.
            setContentView(binding.rootView);
        }
    }

    @Override
    public final void onDestroy() {
        // Frees the WebView's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        resumed = false;
        // Lets the WebView pause its page work while the activity is not in front.
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after super.onResume(), the reverse of the order in onPause().
        webView.onResume();
    }

}
