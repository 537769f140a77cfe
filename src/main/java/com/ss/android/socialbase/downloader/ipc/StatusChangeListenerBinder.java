/*
 * Receives status changes over binder and hands them to the local listener on the same thread the
 * binder call arrives on, since no thread switch happens here.
 */
package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.callback.IStatusChangeListener;
import com.ss.android.socialbase.downloader.callback.StatusChangeListener;

/**
 * Exposes a local status listener to remote callers. Id and status are forwarded unchanged.
 */
final class StatusChangeListenerBinder extends IStatusChangeListener.Stub
{
  final StatusChangeListener delegate;

  StatusChangeListenerBinder(StatusChangeListener delegate)
  {
    this.delegate = delegate;
  }

  public final void onStatusChanged(int id, int status)
  {
    this.delegate.onStatusChanged(id, status);
  }
}
