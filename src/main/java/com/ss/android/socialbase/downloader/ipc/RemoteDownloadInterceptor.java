/*
 * Created by IpcBridge.fromAidlDownloadInterceptor so local code can ask an interceptor in another
 * process whether to stop a start or a resume. Each method makes one binder call, waits for it,
 * and passes the remote answer through.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.DownloadInterceptor;
import com.ss.android.socialbase.downloader.callback.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Local view of a remote interceptor. Any RemoteException is logged and turned into false.
 */
final class RemoteDownloadInterceptor
  implements DownloadInterceptor
{
  /**
   * Never null when made by IpcBridge, which returns null for a null interface.
   */
  final IDownloadInterceptor delegate;

  RemoteDownloadInterceptor(IDownloadInterceptor delegate)
  {
    this.delegate = delegate;
  }

  public final boolean interceptStart(DownloadInfo info)
  {
    try {
      return this.delegate.interceptStart(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
      // A dead remote interceptor therefore reads as "not intercepted".
      return false;
    }
  }

  /**
   * Same fallback as interceptStart: a failed call returns false.
   */
  public final boolean interceptResume(DownloadInfo info)
  {
    try {
      return this.delegate.interceptResume(info);
    } catch (RemoteException ex) {
      ex.printStackTrace();
      return false;
    }
  }
}
