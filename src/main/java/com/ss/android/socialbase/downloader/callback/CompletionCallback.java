/*
 * Local counterpart of ICompletionCallback; IpcBridge converts between the two in both directions.
 */
package com.ss.android.socialbase.downloader.callback;

/** Told once an awaited operation has finished. */
public interface CompletionCallback
{
  void onComplete();
}
