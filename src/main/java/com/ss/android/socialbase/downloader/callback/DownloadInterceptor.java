/*
 * Through RemoteDownloadInterceptor, a failed binder call for either check yields false.
 */
package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** May stop a download from starting or resuming. */
public interface DownloadInterceptor
{
  boolean interceptStart(DownloadInfo info);

  boolean interceptResume(DownloadInfo info);
}
