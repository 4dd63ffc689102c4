/*
 * Receives Google Cloud Messaging callbacks through GCMBaseIntentService and only writes a DEBUG
 * log entry for each of them: registration, unregistration, incoming message, deleted messages and
 * error. No callback stores the registration ID or acts on the message contents, so the log is the
 * only output.
 */
package com.alvalio;

import android.content.Context;
import android.content.Intent;

import com.alvalio.common.FmaLogger;
import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService
extends GCMBaseIntentService {
	//===============================================================
	// 定数
	//===============================================================
	private static final String TAG = "GCMIntentService";

	//===============================================================
	// メソッド
	//===============================================================
	/**
	 * コンストラクタ
	 */
	public GCMIntentService() {
		// The sender ID given to the base class decides which sender's registrations and messages
		// this service handles.
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// The registration ID goes only to the debug log; nothing here keeps it or passes it on.
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "onRegisterd() registrationId=>" + registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "onUnregistered() registrationId=>" + registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "onMessage() intent.action=>");
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "onDeletedMessages()");
	}

	@Override
	public void onError(Context context, String errorId) {
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "onError(),errorId=>" + errorId);
	}
}
