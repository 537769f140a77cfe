package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

interface IEventReporter {
  String getTag();
  void report(int eventType, in DownloadInfo info, String label, String extra);
  boolean isEnabled(boolean defaultValue);
}
