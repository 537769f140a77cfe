/*
 * Only the fact that a result arrived is kept; the list itself is dropped, and the flag is never
 * cleared.
 */
package com.ss.android.socialbase.downloader.callback;

import java.util.List;

/** StringListCallback that counts as completed once a result has arrived. */
public class BaseStringListCallback
  implements StringListCallback
{
  /**
   * Volatile so a result delivered on one thread is seen by another thread polling isCompleted.
   */
  private volatile boolean completed;

  @Override
  public void onResult(List<String> list)
  {
    this.completed = true;
  }

  @Override
  public boolean isCompleted()
  {
    return this.completed;
  }
}
