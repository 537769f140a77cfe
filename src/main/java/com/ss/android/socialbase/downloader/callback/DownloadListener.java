/*
 * Every callback receives the download's DownloadInfo, and the failure and both retry callbacks
 * also receive the DownloadException. Through DownloadListenerBinder with async set, each call is
 * posted to the main thread in posting order; otherwise it runs on the thread that receives the
 * binder call.
 */
package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.error.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Receives the events of one download. */
public interface DownloadListener
{
  void onPrepare(DownloadInfo info);

  void onStart(DownloadInfo info);

  void onProgress(DownloadInfo info);

  void onPause(DownloadInfo info);

  void onSuccess(DownloadInfo info);

  void onFailed(DownloadInfo info, DownloadException error);

  void onCancel(DownloadInfo info);

  void onFirstStart(DownloadInfo info);

  void onFirstSuccess(DownloadInfo info);

  void onRetry(DownloadInfo info, DownloadException error);

  void onRetryDelay(DownloadInfo info, DownloadException error);
}
