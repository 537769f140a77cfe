package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.callback.ICompletionCallback;

interface IContinueChecker {
  boolean shouldWait(long current, long total, ICompletionCallback callback);
}
