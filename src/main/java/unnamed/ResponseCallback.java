/*
 * Callback that receives a ResponseMessage together with a SessionRequest.
 */
package unnamed;

public interface ResponseCallback
{

    void onResult(ResponseMessage response, SessionRequest request);

}
