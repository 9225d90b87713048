/*
 * Receives two log-collection notifications: service readiness, and a file path once a log is
 * done.
 */
package com.jallatec.xui.adaptapi.log;

public interface ILogCallback {

    void logServiceReady();

    void logReadyDone(String filePath);

}
