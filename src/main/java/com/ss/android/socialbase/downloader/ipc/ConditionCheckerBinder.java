/*
 * IpcBridge.toAidlConditionChecker returns null instead of wrapping a null checker, and
 * DownloadTaskBinder hands the result to remote callers.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.ConditionChecker;
import com.ss.android.socialbase.downloader.callback.IConditionChecker;

/**
 * Exposes a local ConditionChecker to remote callers through binder.
 */
final class ConditionCheckerBinder extends IConditionChecker.Stub
{
  final ConditionChecker delegate;

  ConditionCheckerBinder(ConditionChecker delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final boolean check()
    throws RemoteException
  {
    // The answer is computed in this process while the remote caller waits for it.
    return this.delegate.check();
  }
}
