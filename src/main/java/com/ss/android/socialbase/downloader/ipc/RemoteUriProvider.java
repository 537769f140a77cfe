/*
 * Adapts a remote IUriProvider to the local UriProvider, so callers can ask for a Uri by name and
 * type without handling RemoteException themselves.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.net.Uri;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.IUriProvider;
import com.ss.android.socialbase.downloader.callback.UriProvider;

final class RemoteUriProvider
  implements UriProvider
{
  final IUriProvider delegate;

  RemoteUriProvider(IUriProvider delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final Uri getUri(String name, String type)
  {
    try
    {
      // Name and type go across unchanged, and so does whatever Uri the delegate gives back.
      return this.delegate.getUri(name, type);
    } catch (RemoteException ex) {
      ex.printStackTrace();
      // A failed remote call yields null, and callers cannot tell it apart from a provider that
      // has no Uri.
      return null;
    }
  }
}
