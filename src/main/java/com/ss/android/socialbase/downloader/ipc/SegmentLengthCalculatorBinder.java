/*
 * Server side of ISegmentLengthCalculator. Each binder call arrives with its current and total
 * arguments, the wrapped local SegmentLengthCalculator answers it, and its long result goes back
 * to the caller across binder.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.ISegmentLengthCalculator;
import com.ss.android.socialbase.downloader.downloader.SegmentLengthCalculator;

/**
 * Exposes a local SegmentLengthCalculator to remote callers. Arguments and the result pass through
 * without checks.
 */
final class SegmentLengthCalculatorBinder extends ISegmentLengthCalculator.Stub
{
  final SegmentLengthCalculator delegate;

  SegmentLengthCalculatorBinder(SegmentLengthCalculator delegate)
  {
    this.delegate = delegate;
  }

  public final long calculateLength(int current, int total)
    throws RemoteException
  {
    return this.delegate.calculateLength(current, total);
  }
}
