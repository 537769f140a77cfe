/*
 * isCompleted lets a caller poll for delivery; BaseStringListCallback sets it on the first result.
 */
package com.ss.android.socialbase.downloader.callback;

import java.util.List;

/** Receives a list of strings. */
public interface StringListCallback
{
  void onResult(List<String> list);

  boolean isCompleted();
}
