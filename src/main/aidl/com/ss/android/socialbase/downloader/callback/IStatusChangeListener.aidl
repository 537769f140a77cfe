package com.ss.android.socialbase.downloader.callback;

interface IStatusChangeListener {
  void onStatusChanged(int id, int status);
}
