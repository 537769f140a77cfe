package com.ss.android.socialbase.downloader.error;

parcelable DownloadException;
