/*
 * Screen with three buttons that play, stop and replace a ringtone. onCreate wires the buttons and
 * loads the device's default ringtone into the shared ringtone field. The Play and Stop listeners
 * act on whatever that field holds when clicked. The third button opens the system ringtone
 * picker, and onActivityResult stops the current tone and swaps in the picked one.
 */
package com.alvalio.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alvalio.R;
import com.alvalio.common.FmaLogger;

public class RingtoneActivity
extends Activity{
	//=====================================================================
	// 定数
	//=====================================================================
	static final String TAG = "RingtoneActivity";
	/** RingtonePickerの起動時に指定するコード*/
	private static final int REQUEST_CODE_RINGTONE_PICKER = 1;
	//=====================================================================
	// メンバ変数
	//=====================================================================
	Ringtone ringtone;
	Button btnPlay;
	Button btnStop;
	Button btnSelectRingtone;

	/* (非 Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "onCreate()");

		setContentView(R.layout.layout_ringtone);

		//「Play」ボタンの設定
		btnPlay = (Button)findViewById(R.id.ringtone_activity_button01);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			// Shadows the activity's TAG so that Play clicks are logged under the button's own
			// tag.
			static final String TAG = "btnPlay";
			@Override
			public void onClick(View v) {
				FmaLogger.put(FmaLogger.Level.DEBUG, TAG, "onClick()");

				//Play
				ringtone.play();

			}
		});

		//「Stop」ボタンの設定
		btnStop = (Button)findViewById(R.id.ringtone_activity_button02);
		btnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Stop
				ringtone.stop();

			}
		});

		//「着信音選択」ボタンの設定
		btnSelectRingtone = (Button)findViewById(R.id.ringtone_activity_button03);
		btnSelectRingtone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
				// The request code is checked again in onActivityResult, which is how that method
				// tells this picker's result apart from any other.
				startActivityForResult(intent, REQUEST_CODE_RINGTONE_PICKER);

			}
		});


		//デフォルトの着信Uriを取得
		Uri uri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		//デフォルトの着信音を取得
		ringtone = RingtoneManager.getRingtone(this, uri);


	}

	/**着信音選択画面が終了処理メソッド
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or a different request code leaves the current ringtone as it is.
		// Stopping first matters: once the field is reassigned, the old Ringtone can no longer be
		// reached by the Stop button and would keep playing.
		if (requestCode == REQUEST_CODE_RINGTONE_PICKER && resultCode == RESULT_OK) {
			//選択された着信音を取得。選択されていない場合はnull
			Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			//鳴っている着信音を止める
			if (ringtone != null) ringtone.stop();
			//選択された着信音を設定
			ringtone = RingtoneManager.getRingtone(this, uri);
		}
	}
}
