/*
 * Finds a local IPv4 address by walking the network interfaces and their addresses. Returns the
 * first address that is not loopback, or an empty string if none is found or enumeration throws.
 */
package com.example.nyapp.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class ConnectionWork {

    /**
     * 本机网卡的 IPv4 地址（不联网查询），没有时返回空串
     */
    public static String getNetIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        // With several interfaces up, which address is returned depends on
                        // enumeration order.
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }
}
