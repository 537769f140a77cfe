/*
 * IpcBridge exposes it to remote callers through StringListRequesterBinder.
 */
package com.ss.android.socialbase.downloader.callback;

/** Asks for a list of strings, delivered to the callback. */
public interface StringListRequester
{
  boolean request(StringListCallback callback);
}
