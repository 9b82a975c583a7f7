/*
 * Holds a framework WebResourceError and a boundary-interface error in public mutable fields;
 * nothing here sets either field.
 */
package unnamed;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorAdapter extends WebResourceErrorBase {
    public WebResourceError frameworkError;

    public WebResourceErrorBoundaryInterface boundaryError;
}
