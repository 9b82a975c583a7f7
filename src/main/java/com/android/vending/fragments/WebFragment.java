/*
 * Shows a web page whose URL comes from the navigation arguments, inside a pull-to-refresh
 * container that also holds an error layout. loadWeb is the one load path: it starts the refresh
 * spinner, shows the WebView, hides the error layout and loads the URL. It runs when the view is
 * created, on pull-to-refresh and on retry. Back first steps through the page history and then
 * navigates up. The page client receives the fragment and the binding.
 */
package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.calrolin.sports.databinding.FragmentWebBinding;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import unnamed.BaseFragment;
import unnamed.MainTab;
import unnamed.PropertyReference1;
import unnamed.ViewBindingDelegates;
import unnamed.ViewBindingProperty;
import unnamed.WebArgs;
import unnamed.WebPageClient;

public final class WebFragment extends BaseFragment {
    public static final MainTab[] bindingProperties = {new PropertyReference1(WebFragment.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentWebBinding;")};

    public final ViewBindingProperty bindingDelegate;

    /**
     * Read lazily from requireArguments, so the arguments must be set before args.getValue is
     * first called, or an IllegalStateException is thrown.
     */
    public final NavArgsLazy<WebArgs> args;

    public boolean loadFailed;

    public WebFragment() {
        super(com.calrolin.sports.R.layout.fragment_web);

        this.bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentWebBinding.class);
        this.args = new NavArgsLazy<>(JvmClassMappingKt.getKotlinClass(WebArgs.class),
                this::requireArguments);
    }

    public final FragmentWebBinding getBinding() {
        return (FragmentWebBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final void loadWeb() {
        FragmentWebBinding b = this.getBinding();
        // The spinner is started by hand here, so the same call looks the same from the view
        // setup, from retry and from refresh.
        b.rootView.setRefreshing(true);
        b.webView.setVisibility(0);
        View errorLayout = b.errorLayout.rootView;
        // Visibility 8 is GONE and 0 is VISIBLE, so the page replaces any earlier error view.
        errorLayout.setVisibility(8);
        b.webView.loadUrl(this.args.getValue().url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back callback is tied to this fragment's lifecycle, so it is removed when the
        // fragment is destroyed.
        // Back goes back in the page history first (the same as ActionInvoker kind 4).
        OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this, true, callback -> {
            WebView webView = this.getBinding().webView;
            // When the WebView has page history, back steps one page back; otherwise it leaves the
            // screen.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                NavHostFragment.findNavController(this).navigateUp();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onViewCreated(View view) {
        FragmentWebBinding binding = this.getBinding();
        // Pull-to-refresh fires only at the top of the page: while scrollY is above 0, the
        // container treats the WebView as able to scroll up and leaves the gesture to it.
        binding.rootView.setOnChildScrollUpCallback((parent, child) -> binding.webView.getScrollY() > 0);
        binding.rootView.setOnRefreshListener(this::loadWeb);
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and window opening from scripts are turned on before the first
        // load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Dark mode through androidx.webkit (2 is force dark on)
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
        }

        // The client receives both the fragment and the binding, so it can act on the views that
        // loadWeb toggles.
        webView.setWebViewClient(new WebPageClient(this, binding));
        binding.errorLayout.retryBtn.setOnClickListener(v -> this.loadWeb());
        // The first load runs once everything above is set up.
        this.loadWeb();
    }

    @Override
    public final void onDestroyView() {
        // The WebView is destroyed before the view hierarchy is released; it must not be used
        // afterwards.
        this.getBinding().webView.destroy();
        super.onDestroyView();
    }
}
