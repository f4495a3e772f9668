/*
 * Relays start-activity requests from a binder stub to a callback on the addon, found by fixed key
 * 1000 and then the addon's current key.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;

public final class ActivityCallbackDispatcher
  extends ITsmActivityCallback.Stub
{
  final UPTsmAddon addon;
  /**
   * Selects which of the addon's callback maps this dispatcher reads from and prunes.
   */
  private int callbackKey = 1000;
  
  public ActivityCallbackDispatcher(UPTsmAddon addon)
  {
    this.addon = addon;
  }
  
  // Forwards the request to the registered callback, then drops that registration
  @Override
  public final void startActivity(String packageName, String className, int requestCode, Bundle extras)
  {
    UPTsmAddon.forwardStartActivity(UPTsmAddon.getCallbacks(addon, callbackKey).get(UPTsmAddon.getKey(addon)), packageName, className, requestCode, extras);
    // The removal runs after forwarding, so the lookup above still finds the entry.
    UPTsmAddon.getCallbacks(addon, callbackKey).remove(UPTsmAddon.getKey(addon));
  }
}
