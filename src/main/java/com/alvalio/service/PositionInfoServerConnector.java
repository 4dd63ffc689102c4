/*
 * Binds to the position info service in this app's package and keeps its AIDL interface for
 * callers. connect only starts an asynchronous bind. The interface field is set later in
 * onServiceConnected and cleared in onServiceDisconnected, so getIpis returns null until the bind
 * completes and after the service drops. disConnect unbinds the same ServiceConnection that
 * connect registered.
 */
package com.alvalio.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alvalio.common.FmaLogger;

/** 状況情報サーバ接続用のコネクタ
 *
 */
public class PositionInfoServerConnector {
	//=====================================================================
	// 定数
	//=====================================================================
	static final String TAG = "PositionInfoServerConnector";

	//=====================================================================
	// メンバ変数
	//=====================================================================
	private IPositionInfoService ipis;

	//=====================================================================
	// メソッド
	//=====================================================================


	private ServiceConnection serviceConnection = new ServiceConnection(){

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the field makes getIpis report null instead of a proxy to a service that is
			// gone.
			ipis = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			ipis = IPositionInfoService.Stub.asInterface(service);
		}
	};

	public void connect(Context context){
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "call bindService");
		// The intent action is the interface's canonical name, and setPackage limits the bind to a
		// service in this same package.
		Intent intent = new Intent(IPositionInfoService.class.getCanonicalName());
		intent.setPackage(context.getPackageName());
		context.bindService(intent, serviceConnection , Context.BIND_AUTO_CREATE);
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "finish bindService");
	}

	public void disConnect(Context context){
		context.unbindService(serviceConnection );
	}

	public IPositionInfoService getIpis() {
		return ipis;
	}
}
