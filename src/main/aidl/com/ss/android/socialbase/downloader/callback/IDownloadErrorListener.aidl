package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.error.DownloadException;

interface IDownloadErrorListener {
  void onError(in DownloadInfo info, in DownloadException error, int code);
}
