/*
 * Sends a form POST on a new thread for each call and returns the outcome on the main thread.
 * doPost writes the pairs, encoded by encode, as the body and reads the whole reply as UTF-8. It
 * then posts onResponse, or posts onCancelled for any Exception along the way.
 */
package com.wx.platform.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Form-encoded POST off the main thread; the reply, or the failure, is handed on on the main
 * thread.
 */
public class WXSdkHttpTask {
	/**
	 * Bound to the main looper, so the callbacks run on the main thread whichever thread built the
	 * task.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public WXSdkHttpTask(Context ctx) {
	}

	public void doPost(final WXSdkHttpListener listener,
			final List<NameValuePair> params, final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Connecting and reading each time out after 10 seconds, and a timeout then
					// ends in onCancelled.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(encode(params).getBytes("UTF-8"));
					out.close();
					// An HTTP error status makes getInputStream throw, so error replies also end
					// in onCancelled.
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						body.write(buf, 0, n);
					}
					in.close();
					final String response = body.toString("UTF-8");
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.onResponse(response);
						}
					});
				} catch (Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							listener.onCancelled();
						}
					});
				}
			}
		}).start();
	}

	/** name=value pairs joined with '&', URL-encoded; a null value is sent empty. */
	static String encode(List<NameValuePair> params) {
		// For the pairs (a, "x y") and (b, null) this yields a=x+y&b=, since the '&' goes before
		// every pair except the first.
		StringBuilder sb = new StringBuilder();
		try {
			for (NameValuePair p : params) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
						.append(p.getValue() == null ? "" : URLEncoder.encode(p.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
