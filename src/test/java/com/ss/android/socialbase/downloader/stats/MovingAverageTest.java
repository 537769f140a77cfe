/*
 * Checks MovingAverage through its public calls: that each update moves the average as the
 * expected log2 weighting predicts, that requestSamples takes numeric strings from the callback it
 * hands out and skips the rest, and that waitIfNeeded blocks only while the checker has asked to
 * wait and not yet completed.
 */
package com.ss.android.socialbase.downloader.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ss.android.socialbase.downloader.callback.StringListCallback;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovingAverageTest
{
  /**
   * Expected values are exact powers of two, but they come back through logs and powers, so a tiny
   * tolerance absorbs rounding.
   */
  private static final double DELTA = 1e-9;

  @Test
  public void averageFollowsEachBranchOfUpdate()
  {
    // alpha 0.5 gives a window of 2. Working in log2: first sample 2 -> 1; weight 0.5*1/2 = 0.25:
    // 0.25*1 + 0.75*5 = 4 -> 16; weight 0.5*2/3 = 1/3: 4/3 + (2/3)*1 = 2 -> 4; past the window:
    // 0.5*2 + 0.5*6 = 4 -> 16.
    MovingAverage average = new MovingAverage(0.5);
    average.update(2);
    assertEquals(2, average.getAverage(), DELTA);
    average.update(32);
    assertEquals(16, average.getAverage(), DELTA);
    average.update(2);
    assertEquals(4, average.getAverage(), DELTA);
    average.update(64);
    assertEquals(16, average.getAverage(), DELTA);
  }

  @Test
  public void requestedSamplesSkipEntriesThatAreNotNumbers()
  {
    MovingAverage average = new MovingAverage(0.5);
    // Holds the callback the requester was handed, so it can still be checked after requestSamples
    // has returned.
    AtomicReference<StringListCallback> received = new AtomicReference<>();

    // Without the skip, "n/a" would count as a sample and change the weights; with it, "2" and
    // "32" trace as in the first test to 16.
    assertTrue(average.requestSamples(callback -> {
      received.set(callback);
      callback.onResult(Arrays.asList("2", "n/a", "32"));
      return true;
    }));
    assertEquals(16, average.getAverage(), DELTA);
    assertTrue(received.get().isCompleted());
  }

  @Test
  public void waitLastsOnlyUntilTheCheckerCompletes() throws Exception
  {
    MovingAverage average = new MovingAverage(0.5);
    AtomicBoolean released = new AtomicBoolean();
    // The wait runs on its own thread so that get with a five-second limit turns a wait that never
    // ends into a failed test instead of a hung one.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      executor.submit(() -> {
        average.waitIfNeeded((current, total, callback) -> {
          new Thread(() -> {
            try {
              Thread.sleep(200);
            } catch (InterruptedException ex) {
              return;
            }
            // Set before onComplete, so seeing it true afterwards shows waitIfNeeded returned only
            // after the release.
            released.set(true);
            callback.onComplete();
          }).start();
          return true;
        }, 1, 2);
        return null;
      }).get(5, TimeUnit.SECONDS);
      assertTrue(released.get());

      // A checker that says not to wait never completes, and the call still returns.
      executor.submit(() -> {
        average.waitIfNeeded((current, total, callback) -> false, 1, 2);
        return null;
      }).get(5, TimeUnit.SECONDS);
    } finally {
      // Interrupts the worker if a wait is still blocked after a timeout.
      executor.shutdownNow();
    }
  }
}
