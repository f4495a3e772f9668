package com.chinaums.pppay.unify;

/**
 * Stand-in for the chinaums unified pay SDK, which no registry serves: a payment order, with
 * payChannel "01" for WeChat and "04" for Alipay.
 */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
