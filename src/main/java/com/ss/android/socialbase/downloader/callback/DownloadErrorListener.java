/*
 * Carries the failing download's info, the exception and a separate int code; the binder stub
 * forwards all three as received.
 */
package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.error.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Told about download errors. */
public interface DownloadErrorListener
{
  void onError(DownloadInfo info, DownloadException error, int code);
}
