/*
 * Answers connectivity questions from the system ConnectivityManager: isConnected decides whether
 * an active network exists and is available, and isWIFI and isMobile first require that, then
 * compare the active network's type against the Wi-Fi or mobile constant.
 */
package com.belvevex.NetWork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//网络管理类
public class ConnectionUtils {
    public static boolean isWIFI(Context context){
        if(isConnected(context)){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            int networkType = networkInfo.getType();
            if(ConnectivityManager.TYPE_WIFI == networkType){
                return true;
            }
        }
        return false;
    }

    public static boolean isMobile(Context context){
        if(isConnected(context)){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            int networkType = networkInfo.getType();
            if(ConnectivityManager.TYPE_MOBILE == networkType){
                return true;
            }
        }
        return false;
    }

    public static boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network yields a null NetworkInfo, which counts as disconnected; otherwise the
        // result is the network's own availability flag, so isWIFI and isMobile reach getType only
        // after this returned true.
        return null == networkInfo ? false : networkInfo.isAvailable();
    }

}
