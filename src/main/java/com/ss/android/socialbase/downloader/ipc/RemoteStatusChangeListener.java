/*
 * Presents a remote IStatusChangeListener as a local StatusChangeListener: each status change is
 * sent across with the same id and status. Nothing is queued, so the calls reach the remote side
 * in the order they are made.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.IStatusChangeListener;
import com.ss.android.socialbase.downloader.callback.StatusChangeListener;

final class RemoteStatusChangeListener
  implements StatusChangeListener
{
  final IStatusChangeListener delegate;

  RemoteStatusChangeListener(IStatusChangeListener delegate)
  {
    this.delegate = delegate;
  }

  public final void onStatusChanged(int id, int status) {
    try {
      this.delegate.onStatusChanged(id, status);
    } catch (RemoteException ex) {
      // A RemoteException is only logged, so the status change is lost when the remote listener is
      // gone.
      ex.printStackTrace();
    }
  }
}
