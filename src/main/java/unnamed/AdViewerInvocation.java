/*
 * Captures the five arguments of one ad-viewer invocation so that it can run later as an Action0.
 * invoke forwards them unchanged to HandleInvocationsFromAdViewer.v and returns whatever that call
 * returns.
 */
package unnamed;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class AdViewerInvocation implements Action0
{
    public final AdObject adObject;
    public final String callbackId;
    public final HandleInvocationsFromAdViewer handler;
    public final String methodName;
    public final String objectId;
    
    public AdViewerInvocation(final HandleInvocationsFromAdViewer handler, final String objectId, final String methodName, final String callbackId, final AdObject adObject) {
        this.handler = handler;
        this.objectId = objectId;
        this.methodName = methodName;
        this.callbackId = callbackId;
        this.adObject = adObject;
    }
    
    @Override
    public final Object invoke() {
        // The argument order must match v's parameters: handler, object id, method name, callback
        // id, then ad object.
        return HandleInvocationsFromAdViewer.v(this.handler, this.objectId, this.methodName, this.callbackId, this.adObject);
    }
}
