/*
 * Builds a DisplayRecoverer from a string, an ad object, show options and a g70 scope.
 */
package com.unity3d.ads.adplayer;

import com.unity3d.ads.core.data.model.AdObject;

import unnamed.g70;

public interface DisplayRecovererFactory {
    DisplayRecoverer create(String str, AdObject adObject, AndroidShowOptions androidShowOptions, g70 scope);
}
