/*
 * IpcUtils maps the int back by indexing values(), so reordering the constants changes what each
 * int means.
 */
package com.ss.android.socialbase.downloader.constant;

/** Kind of a download listener; its ordinal is what crosses binder. */
public enum ListenerType
{
  MAIN, SUB
}
