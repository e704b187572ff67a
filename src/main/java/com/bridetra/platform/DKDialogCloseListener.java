/*
 * Callback contract with a single no-argument close() method.
 */
package com.bridetra.platform;

public abstract interface DKDialogCloseListener
{
  public abstract void close();
}
