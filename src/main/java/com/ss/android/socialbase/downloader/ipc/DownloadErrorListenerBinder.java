/*
 * Created by IpcBridge.toAidlErrorListener and handed out by DownloadTaskBinder.getErrorListener,
 * so another process can report errors to a listener living here. The delegate runs on the thread
 * that receives the call; unlike DownloadListenerBinder, nothing is posted to the main handler.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.DownloadErrorListener;
import com.ss.android.socialbase.downloader.callback.IDownloadErrorListener;
import com.ss.android.socialbase.downloader.error.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Exposes a local error listener to remote callers. The info, the exception and the code are
 * forwarded unchanged.
 */
final class DownloadErrorListenerBinder extends IDownloadErrorListener.Stub
{
  final DownloadErrorListener delegate;

  DownloadErrorListenerBinder(DownloadErrorListener delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final void onError(DownloadInfo info, DownloadException error, int code)
    throws RemoteException
  {
    this.delegate.onError(info, error, code);
  }
}
