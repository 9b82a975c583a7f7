package com.android.vending.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ActivityWebBinding;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import unnamed.BackPressedAction;
import unnamed.BackPressedHelper;
import unnamed.BaseActivity;
import unnamed.BoundaryReflection;
import unnamed.Failures;
import unnamed.StringPrefixUtils;
import unnamed.WebClickListener;
import unnamed.WebFeature;
import unnamed.WebRefreshListener;
import unnamed.WebScrollListener;
import unnamed.WebViewClientImpl;
import unnamed.WebkitFactoryHolder;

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
        webView = binding.h;

        // Read the link to open; only http and https links are accepted
        String link = getIntent().getStringExtra("link");
        // A missing link, or one with any other scheme, closes the activity before any content
        // view is set.
        if (link == null || (!StringPrefixUtils.startsWith(link, "http://", true) && !StringPrefixUtils.startsWith(link, "https://", true))) {
            finish();
        } else {
            // Set the WebChromeClient
            webView.setWebChromeClient(new WebChromeClient());

            // Set the default message for the user
            binding.d.b.setText(R.string.connection_error);

            // Apply WebView settings
            WebSettings settings = webView.getSettings();
            // JavaScript is on, while DOM storage and zoom stay off.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setSupportZoom(false);
            // Allow autoplay of video
            settings.setMediaPlaybackRequiresUserGesture(false);

            // Follow the device theme for algorithmic darkening
            if (WebFeature.isFeatureEnabled("ALGORITHMIC_DARKENING")) {
                // Masking keeps only the night bits of uiMode, so other flags packed into it
                // cannot change which case matches.
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_YES: {
                        // Darkening is switched through the support-library boundary interface, so
                        // the framework settings are converted to it first.
                        WebSettings darkSettings = webView.getSettings();
                        if (!WebFeature.ALGORITHMIC_DARKENING.isSupported()) {
                            Failures.unsupportedOperation("This method is not supported by the current version of the framework and the current WebView APK");
                            return;
                        }
                        ((WebSettingsBoundaryInterface) BoundaryReflection.castTo(WebSettingsBoundaryInterface.class,
                                ((WebkitToCompatConverterBoundaryInterface) WebkitFactoryHolder.factory.compatConverter).convertSettings(darkSettings)))
                                .setAlgorithmicDarkeningAllowed(true);
                        break;
                    }

                    // An undefined night mode is handled like day mode, with darkening disallowed.
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    case Configuration.UI_MODE_NIGHT_NO: {
                        WebSettings darkSettings = webView.getSettings();
                        if (!WebFeature.ALGORITHMIC_DARKENING.isSupported()) {
                            Failures.unsupportedOperation("This method is not supported by the current version of the framework and the current WebView APK");
                            return;
                        }
                        ((WebSettingsBoundaryInterface) BoundaryReflection.castTo(WebSettingsBoundaryInterface.class,
                                ((WebkitToCompatConverterBoundaryInterface) WebkitFactoryHolder.factory.compatConverter).convertSettings(darkSettings)))
                                .setAlgorithmicDarkeningAllowed(false);
                        break;
                    }
                }
            }

            // Set the WebViewClient
            webView.setWebViewClient(new WebViewClientImpl(this, 0));
            // Load the page
            webView.loadUrl(link);

            // Set refresh listener
            binding.f.setOnRefreshListener(new WebRefreshListener(this, 1));

            // Set click listeners
            binding.b.setOnClickListener(new WebClickListener(this, 0));
            binding.d.c.setOnClickListener(new WebClickListener(this, 1));

            // Set a scroll listener
            webView.getViewTreeObserver().addOnScrollChangedListener(new WebScrollListener(this));

            // The back callback is enabled at once, so back presses reach BackPressedAction first.
            BackPressedHelper.addCallback(getOnBackPressedDispatcher(), this, new BackPressedAction(this, 3), 2).setEnabled(true);

            // The content view is set only after every client and listener is wired; the
            // rejected-link path never gets here.
            setContentView(binding.a);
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
