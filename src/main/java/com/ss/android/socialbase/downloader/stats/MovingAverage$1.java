package com.ss.android.socialbase.downloader.stats;

import com.ss.android.socialbase.downloader.callback.BaseStringListCallback;

import java.util.List;

final class MovingAverage$1 extends BaseStringListCallback
{
  final MovingAverage owner;

  MovingAverage$1(MovingAverage owner)
  {
    super();
    this.owner = owner;
  }

  public final void onResult(List<String> list)
  {
    // Base handling runs first, and only then is the list handed to the owning average.
    super.onResult(list);
    MovingAverage.handleResult(this.owner, list);
  }
}
