/*
 * Server side of IUriProvider: a remote caller's name and type reach the wrapped local
 * UriProvider, and the Uri it builds is written back across binder.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.net.Uri;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.IUriProvider;
import com.ss.android.socialbase.downloader.callback.UriProvider;

/**
 * Exposes a local UriProvider to remote callers. A null Uri from the delegate is passed back as
 * is.
 */
final class UriProviderBinder extends IUriProvider.Stub
{
  final UriProvider delegate;

  UriProviderBinder(UriProvider delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final Uri getUri(String name, String type)
    throws RemoteException
  {
    return this.delegate.getUri(name, type);
  }
}
