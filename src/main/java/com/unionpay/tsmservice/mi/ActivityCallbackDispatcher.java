package com.unionpay.tsmservice.mi;

import android.os.Bundle;

public final class ActivityCallbackDispatcher
  extends ITsmActivityCallback.Stub
{
  final UPTsmAddon addon;
  /**
   * Never reassigned in this class, so every call looks up key 1000.
   */
  private int callbackKey = 1000;
  
  public ActivityCallbackDispatcher(UPTsmAddon paramUPTsmAddon)
  {
    addon = paramUPTsmAddon;
  }
  
  // Forwards the request to the registered callback, then drops that registration
  @Override
  public final void startActivity(String paramString1, String paramString2, int paramInt, Bundle paramBundle)
  {
    UPTsmAddon.access$7300((ITsmActivityCallback)UPTsmAddon.access$7600(addon, callbackKey).get(UPTsmAddon.access$7800(addon)), paramString1, paramString2, paramInt, paramBundle);
    // Removal must follow the lookup above, so each registration serves one request only.
    UPTsmAddon.access$7600(addon, callbackKey).remove(UPTsmAddon.access$7800(addon));
  }
}
