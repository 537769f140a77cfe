/*
 * Reached across processes through EventReporterBinder, which forwards the tag, each report and
 * the enabled check as they are.
 */
package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Reports download events. */
public interface EventReporter
{
  String getTag();

  void report(int eventType, DownloadInfo info, String label, String extra);

  boolean isEnabled(boolean defaultValue);
}
