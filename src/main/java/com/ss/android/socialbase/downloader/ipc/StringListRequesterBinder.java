/*
 * Lets a remote process ask the local StringListRequester for a string list. Results go back
 * through the callback the remote side passes in, and the boolean answer goes back unchanged.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.IStringListCallback;
import com.ss.android.socialbase.downloader.callback.IStringListRequester;
import com.ss.android.socialbase.downloader.callback.StringListRequester;

final class StringListRequesterBinder extends IStringListRequester.Stub
{
  /**
   * The local requester that answers every remote request.
   */
  final StringListRequester delegate;

  StringListRequesterBinder(StringListRequester delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final boolean request(IStringListCallback callback)
    throws RemoteException
  {
    // The remote callback is converted to the local callback type before the request, so the
    // delegate never handles the AIDL interface.
    return this.delegate.request(IpcBridge.fromAidlStringListCallback(callback));
  }
}
