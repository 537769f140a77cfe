/*
 * IpcBridge.toAidlCompletionCallback creates it only for non-null callbacks, so a stub built that
 * way always has a delegate.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.CompletionCallback;
import com.ss.android.socialbase.downloader.callback.ICompletionCallback;

/**
 * Exposes a local completion callback as a binder stub. Remote callers reach onComplete through
 * it, and the delegate runs on the thread that receives the call.
 */
final class CompletionCallbackBinder extends ICompletionCallback.Stub
{
  final CompletionCallback delegate;

  CompletionCallbackBinder(CompletionCallback delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final void onComplete()
    throws RemoteException
  {
    // Nothing is caught here: whatever the delegate throws leaves this method unchanged.
    this.delegate.onComplete();
  }
}
