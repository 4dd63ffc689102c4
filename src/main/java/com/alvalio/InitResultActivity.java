/*
 * Shows the init_result layout, then calls accountRegist once the view is set.
 */
package com.alvalio;

import android.app.Activity;
import android.os.Bundle;

public class InitResultActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ビューをセットする
		setContentView(R.layout.init_result);
		accountRegist();
	}

	private void accountRegist() {

	}
}
