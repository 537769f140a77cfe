/*
 * IpcBridge wraps it for remote callers, and RemoteSegmentCountCalculator wraps the opposite
 * direction.
 */
package com.ss.android.socialbase.downloader.downloader;

/** Chooses how many segments a download of the given length uses. */
public interface SegmentCountCalculator
{
  int calculateCount(long length);
}
