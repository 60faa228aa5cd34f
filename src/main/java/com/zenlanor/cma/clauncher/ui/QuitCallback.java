/*
 * Callback interface with a single no-argument void method, onQuit.
 */
package com.zenlanor.cma.clauncher.ui;

public interface QuitCallback {
    void onQuit();
}
