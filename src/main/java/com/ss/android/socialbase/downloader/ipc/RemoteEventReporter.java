/*
 * Adapts an IEventReporter binder interface to the local EventReporter, passing tag lookups,
 * reports and the enabled check to the remote side. Each call stands alone, and a RemoteException
 * becomes a printed stack trace plus a fixed fallback result.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.EventReporter;
import com.ss.android.socialbase.downloader.callback.IEventReporter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

final class RemoteEventReporter
  implements EventReporter
{
  final IEventReporter delegate;

  RemoteEventReporter(IEventReporter delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final String getTag()
  {
    try {
      return this.delegate.getTag();
    } catch (RemoteException ex) {
      ex.printStackTrace();
      // Remote failure gives a null tag.
      return null;
    }
  }

  @Override
  public final void report(int eventType, DownloadInfo info, String label, String extra) {
    try {
      // The report arguments go across unchanged. A failed report is dropped, and the caller gets
      // no sign of it.
      this.delegate.report(eventType, info, label, extra);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final boolean isEnabled(boolean defaultValue) {
    try {
      return this.delegate.isEnabled(defaultValue);
    } catch (RemoteException ex) {
      ex.printStackTrace();
      // On remote failure this returns false and ignores defaultValue.
      return false;
    }
  }
}
