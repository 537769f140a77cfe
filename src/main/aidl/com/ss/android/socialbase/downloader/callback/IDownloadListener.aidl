package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.error.DownloadException;

interface IDownloadListener {
  int getListenerHashCode();
  void onPrepare(in DownloadInfo info);
  void onStart(in DownloadInfo info);
  void onProgress(in DownloadInfo info);
  void onPause(in DownloadInfo info);
  void onSuccess(in DownloadInfo info);
  void onFailed(in DownloadInfo info, in DownloadException error);
  void onCancel(in DownloadInfo info);
  void onFirstStart(in DownloadInfo info);
  void onFirstSuccess(in DownloadInfo info);
  void onRetry(in DownloadInfo info, in DownloadException error);
  void onRetryDelay(in DownloadInfo info, in DownloadException error);
}
