/*
 * Wraps an IDownloadListener binder interface as a local DownloadListener, so download code can
 * call it like any in-process listener. Each of the eleven callbacks passes its DownloadInfo, and
 * its DownloadException where it has one, straight to the delegate and returns nothing. The
 * delegate is the only state and is set once. Calls therefore reach the remote side in the order
 * the caller makes them, and nothing is buffered or retried.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.DownloadListener;
import com.ss.android.socialbase.downloader.callback.IDownloadListener;
import com.ss.android.socialbase.downloader.error.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Local DownloadListener view of a remote listener. Each callback logs and swallows
 * RemoteException, so a failing remote listener never interrupts the caller's sequence of events.
 */
final class RemoteDownloadListener
  implements DownloadListener
{
  /**
   * Must be non-null: a null delegate throws a NullPointerException on the first callback, and the
   * catch blocks here do not take that exception.
   */
  final IDownloadListener delegate;

  RemoteDownloadListener(IDownloadListener delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final void onPrepare(DownloadInfo info)
  {
    try {
      // Every callback has this shape and catches only RemoteException, so a runtime exception
      // thrown inside the delegate is not caught here and reaches the caller.
      this.delegate.onPrepare(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onFailed(DownloadInfo info, DownloadException error) {
    try {
      // The failure notice itself can be lost here. The remote error is printed and nothing else
      // is reported.
      this.delegate.onFailed(info, error);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onStart(DownloadInfo info) {
    try {
      this.delegate.onStart(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onRetry(DownloadInfo info, DownloadException error) {
    try {
      // onRetry and onRetryDelay pass the same kind of DownloadException argument as onFailed, and
      // the delegate receives it unchanged.
      this.delegate.onRetry(info, error);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onProgress(DownloadInfo info) {
    try {
      this.delegate.onProgress(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onRetryDelay(DownloadInfo info, DownloadException error) {
    try {
      this.delegate.onRetryDelay(info, error);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onPause(DownloadInfo info) {
    try {
      this.delegate.onPause(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onSuccess(DownloadInfo info) {
    try {
      this.delegate.onSuccess(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onCancel(DownloadInfo info) {
    try {
      this.delegate.onCancel(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onFirstStart(DownloadInfo info) {
    try {
      this.delegate.onFirstStart(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onFirstSuccess(DownloadInfo info) {
    try {
      this.delegate.onFirstSuccess(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }
}
