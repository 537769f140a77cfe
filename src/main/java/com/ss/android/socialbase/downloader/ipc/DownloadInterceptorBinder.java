/*
 * Served to other processes by DownloadTaskBinder.getDownloadInterceptor, so each decision is made
 * in this process while the caller waits for the answer. RemoteDownloadInterceptor wraps the
 * opposite direction, an AIDL interceptor used as a local one.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.DownloadInterceptor;
import com.ss.android.socialbase.downloader.callback.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Binder stub over a local interceptor. The boolean from each check returns to the remote caller
 * unchanged.
 */
final class DownloadInterceptorBinder extends IDownloadInterceptor.Stub
{
  final DownloadInterceptor delegate;

  DownloadInterceptorBinder(DownloadInterceptor delegate)
  {
    this.delegate = delegate;
  }

  /**
   * Runs the delegate on the thread that receives the call; nothing here is posted.
   */
  public final boolean interceptStart(DownloadInfo info)
    throws RemoteException
  {
    return this.delegate.interceptStart(info);
  }

  public final boolean interceptResume(DownloadInfo info)
    throws RemoteException
  {
    return this.delegate.interceptResume(info);
  }
}
