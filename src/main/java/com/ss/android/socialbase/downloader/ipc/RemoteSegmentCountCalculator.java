/*
 * Lets local segmenting code ask a remote ISegmentCountCalculator how many segments a download of
 * the given length gets. The length goes across unchanged and the count comes back unchanged.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.ISegmentCountCalculator;
import com.ss.android.socialbase.downloader.downloader.SegmentCountCalculator;

final class RemoteSegmentCountCalculator
  implements SegmentCountCalculator
{
  /**
   * The remote calculator, which is the only state this class holds.
   */
  final ISegmentCountCalculator delegate;

  RemoteSegmentCountCalculator(ISegmentCountCalculator delegate)
  {
    this.delegate = delegate;
  }

  public final int calculateCount(long length)
  {
    try
    {
      return this.delegate.calculateCount(length);
    } catch (RemoteException ex) {
      ex.printStackTrace();
      // Remote failure yields a count of 0, and callers must treat that value themselves.
      return 0;
    }
  }
}
