package com.ss.android.socialbase.downloader.network;

/** One HTTP header of a Requester fetch. */
public final class HttpHeader
{
}
