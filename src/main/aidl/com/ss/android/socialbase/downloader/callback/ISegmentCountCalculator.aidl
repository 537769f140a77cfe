package com.ss.android.socialbase.downloader.callback;

interface ISegmentCountCalculator {
  int calculateCount(long length);
}
