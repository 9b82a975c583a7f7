/*
 * Callback that receives a result, or a request with its options and a response signal.
 */
package unnamed;

public interface ResponseListener {

    void onResult(ResultData pluginInstaller);

    void onRequest(RequestData request, RequestOptions optionsProperties, ResponseSignal responseSignal);

}
