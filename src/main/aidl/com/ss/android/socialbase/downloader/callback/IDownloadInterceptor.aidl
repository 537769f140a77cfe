package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

interface IDownloadInterceptor {
  boolean interceptStart(in DownloadInfo info);
  boolean interceptResume(in DownloadInfo info);
}
