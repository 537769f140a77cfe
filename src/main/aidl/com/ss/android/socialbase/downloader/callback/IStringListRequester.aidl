package com.ss.android.socialbase.downloader.callback;

import com.ss.android.socialbase.downloader.callback.IStringListCallback;

interface IStringListRequester {
  boolean request(IStringListCallback callback);
}
