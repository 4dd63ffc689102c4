/*
 * Shows the init_config layout and, when its submit button is pressed, opens InitResultActivity.
 */
package com.alvalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class InitActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ビューをセットする
		setContentView(R.layout.init_config);

		final Button initSubmitButton = (Button)findViewById(R.id.init_submit_button);
		initSubmitButton.setOnClickListener(initSubmitButtonListener);

	}

	/**
	 * Field initializers run before onCreate, so this listener already exists when onCreate
	 * attaches it to the button.
	 */
	View.OnClickListener initSubmitButtonListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(InitActivity.this, InitResultActivity.class);
			startActivity(intent);
		}
	};
}
