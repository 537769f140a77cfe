/*
 * Server side of ISegmentCountCalculator: binder calls that arrive from another process are
 * answered by the wrapped local SegmentCountCalculator. It is the counterpart of
 * RemoteSegmentCountCalculator, which wraps the same AIDL interface on the calling side.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.ISegmentCountCalculator;
import com.ss.android.socialbase.downloader.downloader.SegmentCountCalculator;

/**
 * Exposes a local SegmentCountCalculator to remote callers. The length passes through without
 * checks.
 */
final class SegmentCountCalculatorBinder extends ISegmentCountCalculator.Stub
{
  final SegmentCountCalculator delegate;

  SegmentCountCalculatorBinder(SegmentCountCalculator delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final int calculateCount(long length)
    throws RemoteException
  {
    return this.delegate.calculateCount(length);
  }
}
