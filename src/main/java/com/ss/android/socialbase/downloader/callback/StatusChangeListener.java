/*
 * IpcBridge converts it to and from IStatusChangeListener so status changes can cross processes.
 */
package com.ss.android.socialbase.downloader.callback;

/** Told when a download's status changes. */
public interface StatusChangeListener
{
  void onStatusChanged(int id, int status);
}
