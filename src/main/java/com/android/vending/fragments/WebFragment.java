package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calrolin.sports.databinding.FragmentWebBinding;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import unnamed.MainTab;
import unnamed.ViewBindingDelegates;
import unnamed.Reflection;
import unnamed.FeatureChecker;
import unnamed.Preconditions;
import unnamed.BaseFragment;
import unnamed.WebViewFeatures;
import unnamed.WebViewProvider;
import unnamed.WebPageClient;
import unnamed.ActionInvoker;
import unnamed.WebArgs;
import unnamed.ViewModelDelegate;
import unnamed.ForceDarkHelper;
import unnamed.ClickAction;
import unnamed.ViewBindingProperty;
import unnamed.OnBackPressedHelper;
import unnamed.PropertyReference1;
import unnamed.MiscUtilsKt;
import unnamed.RefreshCallback;
import unnamed.Lambda;

/**
 * Shows the page at the url from the fragment arguments in a WebView, with pull-to-refresh and a
 * retry layout.
 */
public final class WebFragment extends BaseFragment {
    public static final MainTab[] bindingProperties = {new PropertyReference1(WebFragment.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentWebBinding;")};

    public final ViewBindingProperty bindingDelegate;

    public final ViewModelDelegate viewModel;

    public boolean loaded;

    public WebFragment() {
        super(com.calrolin.sports.R.layout.fragment_web);

        this.bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentWebBinding.class);
        // The arguments are read through a delegate; loadWeb takes the url from them on every
        // call.
        this.viewModel = new ViewModelDelegate(Reflection.kotlinClass(WebArgs.class),
                new Lambda(this, 10));
    }

    public final FragmentWebBinding getBinding() {
        return (FragmentWebBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /**
     * Starts the refresh spinner, makes the WebView visible (0) and hides the error layout (8)
     * before loading, so a retry clears an earlier error screen.
     */
    public final void loadWeb() {
        FragmentWebBinding b = this.getBinding();
        b.swipeRefresh.setRefreshing(true);
        b.webView.setVisibility(0);
        View errorLayout = b.errorLayout.root;
        errorLayout.setVisibility(8);
        b.webView.loadUrl(((WebArgs)this.viewModel.getValue()).url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back callback is tied to this fragment's lifecycle, so it is removed when the
        // fragment is destroyed.
        OnBackPressedHelper.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this,
                new ActionInvoker(this, 4), 2);
    }

    @Override
    public final void onViewCreated(View view) {
        FragmentWebBinding binding = this.getBinding();
        // The refresh layout asks this callback whether the content can still scroll up, so
        // pulling down inside a scrolled page does not trigger a refresh.
        binding.swipeRefresh.setOnChildScrollUpCallback(new RefreshCallback(binding, 2));
        binding.swipeRefresh.setOnRefreshListener(new RefreshCallback(this, 3));
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Apply dark mode through the framework or through the WebView support library
        if (WebViewFeatures.isFeatureSupported("FORCE_DARK")) {
            WebSettings darkSettings = webView.getSettings();
            FeatureChecker forceDark = WebViewFeatures.forceDark;
            // The framework setting is preferred. The WebView support library proxy is the
            // fallback. In both paths, 2 means force dark on.
            if (forceDark.isSupportedByFramework()) {
                ForceDarkHelper.setForceDark(darkSettings, 2);
            } else {
                if (!forceDark.isSupportedByWebView()) {
                    // The return ends onViewCreated here, before the client, retry listener and
                    // first load are set up.
                    Preconditions.throwUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
                    return;
                }

                ((WebSettingsBoundaryInterface)MiscUtilsKt.createProxy(WebSettingsBoundaryInterface.class,
                        ((WebkitToCompatConverterBoundaryInterface)WebViewProvider.instance.converter).convertSettings(darkSettings)))
                        .setForceDark(2);
            }
        }

        webView.setWebViewClient(new WebPageClient(this, binding));
        binding.errorLayout.retryButton.setOnClickListener(new ClickAction(this, 16));
        // The page loads only after the client is set, so the first page's callbacks reach
        // WebPageClient.
        this.loadWeb();
    }

    @Override
    public final void onDestroyView() {
        // The WebView is destroyed with the view, so loadWeb must not run again until
        // onViewCreated has made a new binding.
        this.getBinding().webView.destroy();
        this.called = true;
    }
}
