package com.ss.android.socialbase.downloader.callback;

interface ICompletionCallback {
  void onComplete();
}
