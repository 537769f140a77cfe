/*
 * Remote callers reach it through SegmentLengthCalculatorBinder, created by IpcBridge.
 */
package com.ss.android.socialbase.downloader.downloader;

/** Chooses the length of a segment. */
public interface SegmentLengthCalculator
{
  long calculateLength(int current, int total);
}
