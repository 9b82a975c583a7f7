/*
 * Builds DisplayRecoverer instances gated by a session feature flag. displayRecovererFactory
 * packages five dependencies into a qj0 object, while a forwards its nine arguments to the private
 * builder. That builder creates a recoverer only when fullscreen display recovery is enabled, and
 * starts it on the given scope before returning it.
 */
package com.unity3d.ads.adplayer;

import android.content.Context;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.repository.FocusRepository;
import com.unity3d.ads.core.data.repository.OrientationRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import unnamed.g70;
import unnamed.qj0;

public final class DisplayRecovererKt {
    public static DisplayRecoverer a(SessionRepository sessionRepository, FocusRepository focusRepository, SendDiagnosticEvent sendDiagnosticEvent, Context context, OrientationRepository orientationRepository, String str, AdObject adObject, AndroidShowOptions androidShowOptions, g70 scope) {
        return displayRecovererFactory$lambda$1(sessionRepository, focusRepository, sendDiagnosticEvent, context, orientationRepository, str, adObject, androidShowOptions, scope);
    }

    public static final DisplayRecovererFactory displayRecovererFactory(SessionRepository sessionRepository, FocusRepository focusRepository, SendDiagnosticEvent sendDiagnosticEvent, Context context, OrientationRepository orientationRepository) {
        // Only captures the dependencies; no recoverer is built here.
        return new qj0(sessionRepository, focusRepository, sendDiagnosticEvent, context, orientationRepository);
    }

    private static final DisplayRecoverer displayRecovererFactory$lambda$1(SessionRepository sessionRepository, FocusRepository focusRepository, SendDiagnosticEvent sendDiagnosticEvent, Context context, OrientationRepository orientationRepository, String str, AdObject adObject, AndroidShowOptions androidShowOptions, g70 scope) {
        // With the flag off the result is null, so callers must handle having no recoverer.
        if (!sessionRepository.getFeatureFlags().getRecoverFullscreenDisplayEnabled()) {
            return null;
        }
        DisplayRecoverer displayRecoverer = new DisplayRecoverer(str, adObject, sessionRepository, focusRepository, sendDiagnosticEvent, context, orientationRepository, androidShowOptions);
        // Started before it is returned, so callers receive a recoverer already running on scope.
        displayRecoverer.start(scope);
        return displayRecoverer;
    }
}
