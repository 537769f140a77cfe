/*
 * Remote callers reach implementations through ConditionCheckerBinder, created by
 * IpcBridge.toAidlConditionChecker.
 */
package com.ss.android.socialbase.downloader.callback;

/** Decides whether a condition holds. */
public interface ConditionChecker
{
  boolean check();
}
