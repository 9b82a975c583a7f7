/*
 * Supplies a list of feature names and a converter object that crosses from WebKit types to compat
 * types.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface CompatConverterProvider {
   String[] getFeatureNames();

   WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
