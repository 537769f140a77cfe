/*
 * Over binder, the callback arrives wrapped, so calling onComplete reaches the remote waiter.
 */
package com.ss.android.socialbase.downloader.callback;

/** Decides whether to wait before going on; a waiter is released through the callback. */
public interface ContinueChecker
{
  boolean shouldWait(long current, long total, CompletionCallback callback);
}
