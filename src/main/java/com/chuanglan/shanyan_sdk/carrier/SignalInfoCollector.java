/*
 * Tracks the phone's signal strength and carrier through a PhoneStateListener and gives access to
 * identifiers such as the device ID and IMSI. init fetches the TelephonyManager and registers the
 * listener, and it must run before anything else returns real data. Each signal-strength callback
 * rebuilds signalInfo from the network type, the carrier picked by MNC, a strength value and the
 * current Wi-Fi level. getSignalInfo only returns that cached string.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.utils.AppSysMgr;

import java.lang.reflect.Method;

/**
 * 信号与设备信息收集器
 */
public class SignalInfoCollector {

    // 单例实例
    private static volatile SignalInfoCollector instance;
    
    // 上下文句柄
    private Context context;
    
    // 信号强度信息
    private String signalInfo = "-1";
    
    // 手机唯一标识
    private String deviceId = "-1";
    
    // 电话管理类
    private TelephonyManager telephonyManager;

    /**
     * 获取单例实例
     * @return SignalInfoCollector实例
     */
    public static SignalInfoCollector getInstance() {
        // Double-checked lazy singleton. The listener is registered at most once through this
        // shared instance.
        if (instance == null) {
            synchronized (SignalInfoCollector.class) {
                if (instance == null) {
                    instance = new SignalInfoCollector();
                }
            }
        }
        return instance;
    }

    /**
     * 获取WIFI信号强度（0-100）
     * @return WIFI信号等级
     */
    private int getWifiSignalLevel() {
        // Returns 0 without a context, without a WifiManager, or when no access point is
        // connected.
        int wifiLevel = 0;
        // 安全判空
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // A null BSSID means no connected access point, so the level stays 0.
                if (wifiInfo.getBSSID() != null) {
                    int rssi = wifiInfo.getRssi();
                    // Android buckets the RSSI into 100 levels, so the result ranges from 0 to 99.
                    wifiLevel = WifiManager.calculateSignalLevel(rssi, 100);
                }
            }
        }
        return wifiLevel;
    }


    /**
     * 手机信号监听器
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            int signalStrengthDbm = 0;
            // The network type is read at callback time, so the branch follows whatever network
            // the phone is on at that moment.
            int networkType = telephonyManager.getNetworkType();

            // 4G网络信号获取
            if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
                try {
                    // Reflection is used for the LTE reading. Any failure stores -1000 as a
                    // visible marker instead of a real value.
                    Method method = signalStrength.getClass().getMethod("getLteRsrp");
                    signalStrengthDbm = (int) method.invoke(signalStrength);
                } catch (Exception e) {
                    signalStrengthDbm = -1000; // 异常值标识
                }
                
                // The MNC picks the carrier label. If none of the listed codes match, signalInfo
                // keeps its earlier value, which starts as "-1".
                String mnc = AppSysMgr.getMNC(context);
                // 电信4G
                if (mnc.equals("46003") || mnc.equals("46005") || mnc.equals("46011")) {
                    signalInfo = "电信4G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                }
                // 移动4G
                else if (mnc.equals("46000") || mnc.equals("46002")
                        || mnc.equals("46004") || mnc.equals("46007")) {
                    signalInfo = "移动4G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                }
                // 联通4G
                else if (mnc.equals("46001") || mnc.equals("46006") || mnc.equals("46009")) {
                    signalInfo = "联通4G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                }
            }
            // 3G网络信号获取
            else if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP
                    || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EHRPD) {
                // 3G readings come from getGsmDbm, with -1000 on failure. Only the 电信 and 联通 MNC
                // groups produce a label here.
                try {
                    Method method = signalStrength.getClass().getMethod("getGsmDbm");
                    signalStrengthDbm = (int) method.invoke(signalStrength);
                } catch (Exception e) {
                    signalStrengthDbm = -1000;
                }
                
                String mnc = AppSysMgr.getMNC(context);
                if (mnc.equals("46003") || mnc.equals("46005") || mnc.equals("46011")) {
                    signalInfo = "电信3G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                } else if (mnc.equals("46001") || mnc.equals("46006") || mnc.equals("46009")) {
                    signalInfo = "联通3G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                }
            }
            // TD-SCDMA网络信号获取
            else if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_TD_SCDMA) {
                // Unlike the other branches, a failure here leaves the value at 0 rather than
                // -1000. Only the 移动 MNC group is labelled.
                try {
                    Method method = signalStrength.getClass().getMethod("getTdScdmaDbm");
                    signalStrengthDbm = (int) method.invoke(signalStrength);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                String mnc = AppSysMgr.getMNC(context);
                if (mnc.equals("46000") || mnc.equals("46002")
                        || mnc.equals("46004") || mnc.equals("46007")) {
                    signalInfo = "移动3G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                }
            }
            // 其他网络制式
            else {
                // For all other network types this is Android's raw GSM signal strength value, not
                // a dBm reading, so the numbers differ in scale from the branches above.
                signalStrengthDbm = signalStrength.getGsmSignalStrength();
                String mnc = AppSysMgr.getMNC(context);
                if (mnc.equals("46003") || mnc.equals("46005") || mnc.equals("46011")) {
                    signalInfo = "电信2G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                } else if (mnc.equals("46000") || mnc.equals("46002")
                        || mnc.equals("46004") || mnc.equals("46007")) {
                    signalInfo = "移动2G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                } else if (mnc.equals("46001") || mnc.equals("46006") || mnc.equals("46009")) {
                    signalInfo = "联通2G_信号强度：" + signalStrengthDbm + " wifi信号强度：" + getWifiSignalLevel();
                }
            }
        }
    };

    /**
     * 初始化信号收集器
     * @param context 上下文句柄
     */
    public void init(Context context) {
        // Only the first call with a null TelephonyManager registers the listener. Later calls
        // replace the context but add no second listener.
        this.context = context;
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    /**
     * 获取信号信息
     * @return 信号强度描述字符串
     */
    public String getSignalInfo() {
        // Stays "-1" until the first signal callback writes a matching carrier label.
        return signalInfo;
    }

    /**
     * 获取手机唯一标识DeviceId
     * @return 手机DeviceId（未初始化时返回-1）
     */
    @SuppressLint("MissingPermission")
    public String getDeviceId() {
        // The platform is queried only while the cached value is still "-1". A null result is
        // stored and returned on every later call, because it no longer equals "-1".
        if (telephonyManager != null && "-1".equals(deviceId)) {
            deviceId = telephonyManager.getDeviceId();
        }
        return deviceId;
    }

    /**
     * 获取手机IMSI（国际移动用户识别码）
     * @return IMSI或运营商码
     */
    @SuppressLint("MissingPermission")
    public String getSubscriberId() {
        // Falls back to the MNC when there is no TelephonyManager, when the lookup throws, or when
        // the IMSI is null, "" or "-1".
        if (telephonyManager != null) {
            String imsi;
            try {
                imsi = telephonyManager.getSubscriberId();
            } catch (Throwable e) {
                // 异常时返回运营商码
                return AppSysMgr.getMNC(context);
            }
            // IMSI有效时直接返回
            if (imsi != null && !imsi.equals("") && !imsi.equals("-1")) {
                return imsi;
            }
        }
        return AppSysMgr.getMNC(context);
    }
}
