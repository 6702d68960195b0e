/*
 * Receives async results, optionally tagged with a request type, or an error.
 */
package in.nortavan.premam.interfaces;

public interface ResultCallback {

    void onResultListener(Object object);

    void onResultListener(Object object, int requestType);

    void onErrorListener(Object object);
}
