/*
 * Keeps a running geometric mean of samples in which newer samples gain a fixed weight once the
 * sample count exceeds a window derived from alpha. Samples can arrive as strings through a
 * requester callback, where each entry is parsed and fed to update. waitIfNeeded asks a checker
 * whether to block; if it says yes, the caller waits on this object's monitor until the completion
 * callback sets a shared flag and notifies.
 */
package com.ss.android.socialbase.downloader.stats;

import com.ss.android.socialbase.downloader.callback.BaseStringListCallback;
import com.ss.android.socialbase.downloader.callback.CompletionCallback;
import com.ss.android.socialbase.downloader.callback.ContinueChecker;
import com.ss.android.socialbase.downloader.callback.StringListRequester;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class MovingAverage
{
  private int count;
  private double average = -1.0d;
  private final double alpha;
  private final int windowSize;

  public MovingAverage(double alpha)
  {
    this.alpha = alpha;
    // Example: alpha 0.3 gives ceil(3.33) = 4; alpha 0 means the window is never exceeded.
    this.windowSize = (alpha == 0.0D ? Integer.MAX_VALUE : (int)Math.ceil(1.0D / alpha));
  }

  // Exponentially weighted geometric mean; until the window is filled the old value is weighted by the sample count.
  public void update(double sample) {
    double decay = 1.0D - this.alpha;
    if (this.count > this.windowSize) {
      this.average = Math.exp(decay * Math.log(this.average) + this.alpha * Math.log(sample));
    }
    else if (this.count > 0) {
      // Example with alpha 0.5 and count 1: weight = 0.5 * 1 / 2 = 0.25, so the new sample gets
      // 0.75.
      double weight = decay * this.count / (this.count + 1.0D);
      this.average = Math.exp(weight * Math.log(this.average) + (1.0D - weight) * Math.log(sample));
    }
    else {
      // The first sample replaces the initial -1 unchanged.
      this.average = sample;
    }
    this.count += 1;
  }

  public double getAverage() {
    return this.average;
  }

  public boolean requestSamples(StringListRequester requester) {
    return requester.request(new SampleListCallback(this));
  }

  public void waitIfNeeded(ContinueChecker checker, long current, long total)
    throws InterruptedException
  {
    AtomicBoolean done = new AtomicBoolean(false);
    // When the checker declines, the method returns at once without blocking.
    if (!checker.shouldWait(current, total, new WaitCompletionCallback(this, done))) {
      return;
    }
    synchronized (this) {
      // Because the flag is set under this same monitor, a completion that comes before wait() is
      // not lost, and the loop also absorbs spurious wakeups.
      while (!done.get()) {
        wait();
      }
    }
  }

  static void handleResult(MovingAverage owner, List<String> list) {
    for (String entry : list) {
      try {
        owner.update(Double.parseDouble(entry));
      } catch (NumberFormatException ex) {
        // Entries that are not numbers are skipped.
      }
    }
  }

  static void handleCompletion(MovingAverage owner) {
    // Callers must hold the owner's monitor; onComplete does.
    owner.notifyAll();
  }

  private static final class SampleListCallback extends BaseStringListCallback
  {
    final MovingAverage owner;

    SampleListCallback(MovingAverage owner)
    {
      this.owner = owner;
    }

    public final void onResult(List<String> list)
    {
      super.onResult(list);
      MovingAverage.handleResult(this.owner, list);
    }
  }

  private static final class WaitCompletionCallback
    implements CompletionCallback
  {
    final MovingAverage owner;
    final AtomicBoolean done;

    WaitCompletionCallback(MovingAverage owner, AtomicBoolean done)
    {
      this.owner = owner;
      this.done = done;
    }

    @Override
    public final void onComplete()
    {
      synchronized (this.owner)
      {
        this.done.set(true);
        MovingAverage.handleCompletion(this.owner);
      }
    }
  }

  private final class MessageThrowable extends Throwable
  {
    private String message;

    public MessageThrowable(String message) {
      super(message);
      this.message = message;
    }

    public final String getStoredMessage() {
      return this.message;
    }
  }
}
