/*
 * Wraps a local EventReporter for other processes; IpcBridge.toAidlEventReporter creates it and
 * DownloadTaskBinder.getEventReporter hands it out. All three calls run in this process on the
 * receiving thread, and the remote caller waits for getTag and isEnabled to return their values.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.EventReporter;
import com.ss.android.socialbase.downloader.callback.IEventReporter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Exposes a local EventReporter to remote callers. Arguments and results pass through unchanged.
 */
final class EventReporterBinder extends IEventReporter.Stub
{
  final EventReporter delegate;

  EventReporterBinder(EventReporter delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final String getTag()
    throws RemoteException
  {
    return this.delegate.getTag();
  }

  /**
   * eventType, label and extra are forwarded without checks, so any validation is the delegate's.
   */
  @Override
  public final void report(int eventType, DownloadInfo info, String label, String extra)
    throws RemoteException
  {
    this.delegate.report(eventType, info, label, extra);
  }

  @Override
  public final boolean isEnabled(boolean defaultValue)
    throws RemoteException
  {
    // defaultValue goes through untouched, and the delegate alone decides the result.
    return this.delegate.isEnabled(defaultValue);
  }
}
