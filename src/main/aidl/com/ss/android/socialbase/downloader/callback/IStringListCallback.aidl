package com.ss.android.socialbase.downloader.callback;

interface IStringListCallback {
  void onResult(in List<String> list);
  boolean isCompleted();
}
