package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.IStringListCallback;
import com.ss.android.socialbase.downloader.callback.IStringListRequester;
import com.ss.android.socialbase.downloader.callback.StringListRequester;

final class IpcBridge$19 extends IStringListRequester.Stub
{
  final StringListRequester delegate;

  IpcBridge$19(StringListRequester delegate)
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
