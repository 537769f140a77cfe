/*
 * IpcBridge converts it to and from IUriProvider so the lookup can be answered across processes.
 */
package com.ss.android.socialbase.downloader.callback;

import android.net.Uri;

/** Provides a Uri by name and type. */
public interface UriProvider
{
  Uri getUri(String name, String type);
}
