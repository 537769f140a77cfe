/*
 * Local CompletionCallback that forwards onComplete to an ICompletionCallback in another process;
 * IpcBridge.fromAidlCompletionCallback creates it, and ContinueCheckerBinder hands it to a
 * ContinueChecker so the checker can release a remote waiter.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.CompletionCallback;
import com.ss.android.socialbase.downloader.callback.ICompletionCallback;

final class RemoteCompletionCallback
  implements CompletionCallback
{
  final ICompletionCallback delegate;

  RemoteCompletionCallback(ICompletionCallback delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final void onComplete()
  {
    // A RemoteException is only logged, so callers never learn that the remote side failed.
    try {
      this.delegate.onComplete();
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }
}
