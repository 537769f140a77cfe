package com.ss.android.socialbase.downloader.callback;

interface IConditionChecker {
  boolean check();
}
