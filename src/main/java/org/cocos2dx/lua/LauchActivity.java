/*
 * Shows the launch logo, then, while resumed for 2000 ms, starts AppActivity with a zoom
 * transition and finishes itself 1000 ms later. The close is posted on a new Handler, so onPause
 * does not cancel it.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.fenlavio.qytx.sqhqs.R;

public class LauchActivity extends Activity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lauch_logo);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Scheduled on every resume and removed on pause, so coming back here starts AppActivity
		// again after 2000 ms.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(LauchActivity.this, AppActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				delayClose();
			}
		}, 2000);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The null token removes every callback queued on this handler, cancelling a pending
		// launch.
		handler.removeCallbacksAndMessages(null);
	}
	
	//延迟关闭
	public void delayClose() {
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				finish();
			}
		}, 1000);
	}
	
	//运行下一个Activity
	public void nextActivity() {
		// Posts to the UI thread, so any thread may call this; it adds no transition and does not
		// finish.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(LauchActivity.this, AppActivity.class);
				startActivity(intent);
			}
		});
	}
}
