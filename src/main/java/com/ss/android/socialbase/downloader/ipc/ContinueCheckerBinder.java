/*
 * Lets another process ask a local ContinueChecker whether to wait for a given current and total,
 * and gives the checker a way to release that wait later by calling onComplete on the converted
 * callback.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.ContinueChecker;
import com.ss.android.socialbase.downloader.callback.ICompletionCallback;
import com.ss.android.socialbase.downloader.callback.IContinueChecker;

final class ContinueCheckerBinder extends IContinueChecker.Stub
{
  final ContinueChecker delegate;

  ContinueCheckerBinder(ContinueChecker delegate)
  {
    this.delegate = delegate;
  }

  /**
   * A null remote callback stays null after conversion, so the delegate must accept a null
   * callback.
   */
  @Override
  public final boolean shouldWait(long current, long total, ICompletionCallback callback)
    throws RemoteException
  {
    // The remote completion callback is converted to the local type before being handed to the
    // delegate.
    return this.delegate.shouldWait(current, total, IpcBridge.fromAidlCompletionCallback(callback));
  }
}
