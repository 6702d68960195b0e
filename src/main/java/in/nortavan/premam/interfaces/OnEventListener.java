/*
 * Callback for numbered events, with or without attached data.
 */
package in.nortavan.premam.interfaces;

public interface OnEventListener {

    void onEvent(int eventId);

    void onEvent(int eventId, Object data);
}
