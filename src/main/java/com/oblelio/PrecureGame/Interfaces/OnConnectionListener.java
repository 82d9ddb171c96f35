/*
 * Callbacks reporting a connection attempt's success, or its failure with a message.
 */
package com.oblelio.PrecureGame.Interfaces;

public interface OnConnectionListener {

    void onConnectionSuccessful();

    void onConnectionFailed(String message);
}
