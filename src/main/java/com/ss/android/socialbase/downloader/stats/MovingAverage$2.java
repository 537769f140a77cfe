package com.ss.android.socialbase.downloader.stats;

import com.ss.android.socialbase.downloader.callback.CompletionCallback;

import java.util.concurrent.atomic.AtomicBoolean;

final class MovingAverage$2
  implements CompletionCallback
{
  final MovingAverage owner;
  final AtomicBoolean done;

  MovingAverage$2(MovingAverage owner, AtomicBoolean done)
  {
    this.owner = owner;
    this.done = done;
  }

  @Override
  public final void onComplete()
  {
    // Holding the owner's lock makes setting the flag and the completion handling one step for any
    // other code that locks the same object.
    synchronized (this.owner)
    {
      this.done.set(true);
      MovingAverage.handleCompletion(this.owner);
      return;
    }
  }
}
