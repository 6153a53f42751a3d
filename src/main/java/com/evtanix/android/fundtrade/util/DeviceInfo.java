/*
 * Gathers device identifiers and caches each one in a static field for the life of the process.
 * getDeviceIds takes the first non-empty source among the SIM subscriber id, the Wi-Fi MAC
 * address, the telephony device id and a random number. It pairs that value with its
 * PasswordEncoder.encode form.
 */
package com.evtanix.android.fundtrade.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 获取设备信息的工具类
 */
public final class DeviceInfo {
	private static String deviceId = null;
	private static String subscriberId = null;
	private static String macAddress = null;
	private static String ipAddress = null;
	
	// 下标为1的是编码后的设备ID
	private static String[] deviceIds = null;
	/**
	 * 取本地IP
	 * @return
	 */
	public static String getLocalIpAddress() {
		// 如果ip地址为空则取
		if (ipAddress == null || "".equals(ipAddress)) {
			// Walks interfaces and addresses in enumeration order and keeps the first non-loopback
			// IPv4 address. If none is found, ipAddress stays null and the search repeats on the
			// next call.
			try {
				for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
				        .hasMoreElements();) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
					        .hasMoreElements();) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()) {
							if ((inetAddress instanceof Inet4Address)) {
								ipAddress = inetAddress.getHostAddress().toString();
								return ipAddress;
							}
						}
					}
				}
			} catch (SocketException ex) {
				ex.printStackTrace();
			}
		}
		return ipAddress;
	}
	
	/**
	 * 获取设备的mac地址
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		// 如果mac地址为空
		if (macAddress == null || "".equals(macAddress)) {
			// A missing Wi-Fi service or connection info returns null without caching, so a later
			// call tries again.
			WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
			if (wifiManager == null) {
				return null;
			}
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo == null) {
				return null;
			}
			macAddress = wifiInfo.getMacAddress();
		}
		return macAddress;
	}
	
	/**
	 * 取标准设备ID 和编码后的设备ID
	 * @param context
	 * @return  设备ID存在[0]，编码后的设备ID存在[1]
	 */
	public static String[] getDeviceIds(Context context) {
		// The array is built once, and every later call returns that same instance, so a caller
		// that writes into it changes what other callers see.
		if (deviceIds == null) {
			deviceIds = new String[2];
			if (subscriberId == null || "".equals(subscriberId)) {
				subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
				        .getSubscriberId();// IMSI号
			}
			if (subscriberId != null && !"".equals(subscriberId)) {
				deviceIds[0] = subscriberId;
				deviceIds[1] = PasswordEncoder.encode(subscriberId);
			} else {
				// This local shadows the static field, but getMacAddress still fills the static
				// cache.
				String macAddress = getMacAddress(context);
				if (macAddress != null && !"".equals(macAddress)) {
					deviceIds[0] = macAddress;
					deviceIds[1] = PasswordEncoder.encode(macAddress);
				} else {
					if (deviceId == null || "".equals(deviceId)) {
						deviceId = ((TelephonyManager) context
						        .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
					}
					if (deviceId != null && !"".equals(deviceId)) {
						deviceIds[0] = deviceId;
						deviceIds[1] = PasswordEncoder.encode(deviceId);
					} else {
						// The random fallback lives only in memory, so each new process can get a
						// different value. getLeastSignificantBits is signed, so the text may
						// start with a minus sign.
						String uuid = String.valueOf(UUID.randomUUID().getLeastSignificantBits());
						deviceIds[0] = uuid;
						deviceIds[1] = PasswordEncoder.encode(uuid);
					}
				}
			}
		}
		return deviceIds;
	}
}
