package com.ss.android.socialbase.downloader.callback;

interface ISegmentLengthCalculator {
  long calculateLength(int current, int total);
}
