/*
 * Wraps another X509TrustManager and adds one check of its own. A server chain is refused when the
 * first certificate's subject name contains any blocked-name entry, compared case-insensitively.
 * Client checks and accepted issuers go straight to the delegate. The delegate still runs its own
 * server check after the name check passes.
 */
package unnamed;

import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.X509TrustManager;

public final class CertificateTrustManager implements X509TrustManager
{
    public final X509TrustManager delegate;
    
    public CertificateTrustManager(final X509TrustManager delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void checkClientTrusted(final X509Certificate[] array, final String s) throws CertificateException {
        this.delegate.checkClientTrusted(array, s);
    }
    
    @Override
    public final void checkServerTrusted(final X509Certificate[] array, final String s) throws CertificateException {
        X509Certificate certificate;
        Principal subjectDN;
        String name;
        // Only array[0] is inspected. A null array, a null leaf or a null subject leaves name
        // null, which skips the block check and leaves the decision to the delegate.
        if (array != null && (certificate = array[0]) != null && (subjectDN = certificate.getSubjectDN()) != null) {
            name = subjectDN.getName();
        }
        else {
            name = null;
        }
        // Reject server certificates whose subject contains a blocked name
        final String[] blockedNames = RangeUtils.BLOCKED_NAMES;
        // The bound is fixed at five, so BLOCKED_NAMES must hold at least five entries, and
        // entries past the fifth are not checked.
        for (int i = 0; i < 5; ++i) {
            final String blocked = blockedNames[i];
            if (name != null) {
                final Locale root = Locale.ROOT;
                final String lowerCase = name.toLowerCase(root);
                lowerCase.getClass();
                // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
                // device locale. A match throws before the delegate is consulted.
                if (StringsKt.contains(lowerCase, RangeFactory.decode(blocked).toLowerCase(root), false)) {
                    throw new CertificateException("");
                }
            }
        }
        this.delegate.checkServerTrusted(array, s);
    }
    
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        final X509Certificate[] acceptedIssuers = this.delegate.getAcceptedIssuers();
        acceptedIssuers.getClass();
        return acceptedIssuers;
    }
}
