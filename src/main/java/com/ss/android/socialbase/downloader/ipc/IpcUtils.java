/*
 * toListenerType indexes ListenerType.values() directly, so 0 maps to MAIN, 1 to SUB, and any
 * other int throws.
 */
package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.constant.ListenerType;

/** Helpers for values that cross binder as plain ints. */
public final class IpcUtils
{
  public static ListenerType toListenerType(int ordinal)
  {
    return ListenerType.values()[ordinal];
  }
}
