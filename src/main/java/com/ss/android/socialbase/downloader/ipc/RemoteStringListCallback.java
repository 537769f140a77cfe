/*
 * Adapts a remote IStringListCallback to the local StringListCallback. Results are handed over as
 * given, and the completion check is asked of the remote side on every call rather than remembered
 * here.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.IStringListCallback;
import com.ss.android.socialbase.downloader.callback.StringListCallback;

import java.util.List;

final class RemoteStringListCallback
  implements StringListCallback
{
  final IStringListCallback delegate;

  RemoteStringListCallback(IStringListCallback delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final void onResult(List<String> list)
  {
    try {
      // A RemoteException is only logged, so the result may never reach the remote side.
      this.delegate.onResult(list);
    } catch (RemoteException ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final boolean isCompleted() {
    try {
      // Nothing is cached, so each call costs one remote round trip, and the answer may change
      // from one call to the next.
      return this.delegate.isCompleted();
    } catch (RemoteException ex) {
      ex.printStackTrace();
      // On remote failure this reports false, the same answer a callback still waiting would give.
      return false;
    }
  }
}
