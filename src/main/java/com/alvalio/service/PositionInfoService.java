/*
 * Keeps a location service restarting itself. Each start registers the service as the listener for
 * every location provider, then on a separate thread sets an alarm that starts the service again
 * 10 seconds later. Provider callbacks keep static availability flags for the GPS and network
 * providers and the last received location, so this state is shared by every instance in the
 * process. Binding returns a binder with no service-specific calls.
 */
package com.alvalio.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.alvalio.common.FmaLogger;

import java.util.Date;
import java.util.List;

/**
 * 位置情報サービス。
 * 起動されるたびに、10秒後に自身を再起動するアラームを設定します。
 */
public class PositionInfoService extends Service implements LocationListener {

    /**
     * True only while the last status reported for the GPS provider was AVAILABLE.
     */
    private static boolean providerGps = false;
    private static boolean providerNetwork = false;
    private static LocationManager locationManager;
    private static Location location;
    private static PendingIntent alarmSender;
    private static Date initDate;
    //フラグ, タイマーセットしてるか？
    static private boolean timerSet = false;
    //Runnableのタスク
    private Runnable task = new Runnable() {
        public void run() {
            initTimer();
        }
    };

    //サービスの起動時に呼ばれるメソッド
    @Override
    public void onStart(Intent intent, int startId) {

        // The intent can be null when the system restarts the service, so its action is read only
        // when present.
        FmaLogger.put(FmaLogger.Level.DEBUG, "start", "onStart,action:"
                + (intent == null ? null : intent.getAction()));
        //テキストを表示
        Toast.makeText(this, "PostionInfoService:onStart", Toast.LENGTH_LONG)
                .show();
        //位置情報開始
        initLocationInfo();
        // Location registration stays on this thread, whose Looper delivers the listener
        // callbacks; only the alarm setup moves to the new thread.
        Thread thr = new Thread(null, task, "PositionInfoService");
        //スレッドを起動（RunnableのtaskはinitTimer()を呼び出す）
        thr.start();
    }

    //現在時刻から10秒後にこのサービスを起動するアラームをセットする
    private void initTimer() {
        FmaLogger.put(FmaLogger.Level.DEBUG, "start", "initTimer");
        long now = System.currentTimeMillis();
        Intent intent = new Intent(this, PositionInfoService.class);
        // Request code 0 and flags 0 give the same PendingIntent on every call, so each set below
        // replaces the pending alarm instead of adding another.
        alarmSender = PendingIntent.getService(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC counts wall-clock time without waking the device: with now at 1,000,000 ms the
        // service starts at 1,010,000 ms, or later if the device sleeps.
        am.set(AlarmManager.RTC, now + 10000, alarmSender);
    }


    //Bindされた時に呼び出されるメソッド
    @Override
    public IBinder onBind(Intent intent) {

        FmaLogger.put(FmaLogger.Level.DEBUG, "start", "onBind");
        return binder;
    }

    //プロパイダーの状態が変化時に呼ばれるメソッド(必須)
    public void onStatusChanged(String provider, int status, Bundle extras) {

        // GPSまたはネットワークの場合
        FmaLogger.put(FmaLogger.Level.DEBUG, "start", "onStatusChanged " + provider);
        Toast.makeText(this, "onStatusChanged\u3060\u304c\u3084!!" + provider, Toast.LENGTH_LONG).show();
        // Only the GPS and network providers change a flag; any other provider just gets the log
        // and toast. The provider name must be non-null because equals is called on it.
        if (provider.equals(LocationManager.GPS_PROVIDER)) {
            // Any other status, such as OUT_OF_SERVICE or TEMPORARILY_UNAVAILABLE, clears the
            // flag.
            if (status == LocationProvider.AVAILABLE) {
                providerGps = true;
            } else {
                providerGps = false;
            }
        } else if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
            if (status == LocationProvider.AVAILABLE) {
                providerNetwork = true;
            } else {
                providerNetwork = false;
            }
        }
    }

    //プロパイダーが有効になった時に呼ばれるメソッド
    public void onProviderEnabled(String provider) {
        FmaLogger.put(FmaLogger.Level.DEBUG, "start", "onProviderEnabled " + provider);
        Toast.makeText(this, "onProviderEnabled\u3060\u304c\u3084!!" + provider, Toast.LENGTH_LONG).show();
    }

    //プロパイダーが無効になった時に呼ばれるメソッド
    public void onProviderDisabled(String provider) {
        FmaLogger.put(FmaLogger.Level.DEBUG, "start", "onProviderDisabled " + provider);
        Toast.makeText(this, "onProviderDisabled\u3060\u304c\u3084!!" + provider, Toast.LENGTH_LONG).show();
    }

    //位置情報が変更された時に呼ばれるメソッド
    public void onLocationChanged(Location location) {
        FmaLogger.put(FmaLogger.Level.DEBUG, "start", "onLocationChanged");
        Toast.makeText(this, "\u4f4d\u7f6e\u60c5\u5831\u5909\u66f4\u3060\u304c\u3084!!", Toast.LENGTH_LONG).show();
        // 位置情報が更新されるたびに表示
        Log.d("GpsInfo", "calld onLocationChanged");
        // The parameter shadows the static field, and each fix overwrites the previous one for all
        // instances.
        this.location = location;
    }

    // binderを生成します
    private final IBinder binder = new Binder() {
        @Override
        protected boolean onTransact(int code,
                                     Parcel data,
                                     Parcel reply,
                                     int flags) throws RemoteException {
            // Forwards every transaction to Binder unchanged.
            return super.onTransact(code, data, reply, flags);
        }
    };

    /**
     * 位置情報開始
     */
    private void initLocationInfo() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        //全てのロケーションプロバイダのリストを取得する
        List<String> providerList = locationManager.getProviders(false);

        for (String item: providerList) {
            FmaLogger.put(FmaLogger.Level.DEBUG, "requestLocationUpdates", "provider is " + item);
            //各プロバイダから位置情報の更新を受け取るための登録
            // 【引数: プロバイダ名、位置情報更新間隔, 移動距離、リスナ】
            locationManager.requestLocationUpdates(item, 6000000, 10, this);
        }
    }
}
