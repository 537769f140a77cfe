package com.ss.android.socialbase.downloader.stats;

/** Response of a Requester fetch. */
public interface HttpResponse
{
}
