/*
 * Server side of IStringListCallback. A remote producer delivers its string list through onResult
 * and can ask isCompleted. Both calls go straight to the wrapped local callback on the binder
 * thread, and nothing is kept here.
 */
package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.callback.IStringListCallback;
import com.ss.android.socialbase.downloader.callback.StringListCallback;

import java.util.List;

/**
 * Exposes a local StringListCallback to remote callers. Both the list and the completion flag pass
 * through unchanged.
 */
final class StringListCallbackBinder extends IStringListCallback.Stub
{
  final StringListCallback delegate;

  StringListCallbackBinder(StringListCallback delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final void onResult(List<String> list)
  {
    this.delegate.onResult(list);
  }

  @Override
  public final boolean isCompleted()
  {
    return this.delegate.isCompleted();
  }
}
