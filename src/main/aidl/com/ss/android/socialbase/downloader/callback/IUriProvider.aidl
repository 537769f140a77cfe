package com.ss.android.socialbase.downloader.callback;

import android.net.Uri;

interface IUriProvider {
  Uri getUri(String name, String type);
}
