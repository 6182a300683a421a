/*
 * Singleton that shows a full-screen WebView with a close button over the game. setActivity must
 * run first: it stores the activity and adds an empty RelativeLayout over its content, which
 * displayWebView, updateURL and removeWebView then change on the UI thread. Each of those three
 * returns silently while no activity is set.
 */
package com.obrilor.gameutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.obrilor.game.uc.R;

public class GameWebView {
	private static GameWebView _gameWebView = null;
	private Activity _activity = null;
	private RelativeLayout m_webLayout = null;
	private WebView m_webView = null;
	private ImageButton m_backButton = null;

	public static GameWebView getInstance() {
		if (_gameWebView == null) {
			_gameWebView = new GameWebView();
		}
		return _gameWebView;
	}

	public GameWebView() {

	}

	public void setActivity(Activity activity) {
		if (activity != null) {
			_activity = activity;
			m_webLayout = new RelativeLayout(_activity);

			_activity.addContentView(m_webLayout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		}
	}
	
	/**
	 * Returns the singleton, typed as Object.
	 */
	public static Object getJavaActivity()
	{
		return GameWebView.getInstance();
	}

	/**
	 * x, y, width and height are not used; the view always takes the full display size with zero
	 * margins. Each call takes the previous WebView and button out of the layout and adds new ones.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void displayWebView(int x, int y, int width, int height) {
		if (_activity == null) {

		} else {
			_activity.runOnUiThread(new Runnable() {
				public void run() {

					// Removing the old views first keeps repeated calls from stacking web views
					// and buttons in the layout.
					m_webLayout.removeView(m_webView);
					m_webLayout.removeView(m_backButton);
					m_webView = new WebView(_activity);
					m_webLayout.addView(m_webView);
					// 设置layoutParam的参数
					LayoutParams webParams = (LayoutParams) m_webView
							.getLayoutParams();
					// After addView the layout has given the view RelativeLayout.LayoutParams,
					// which is why the cast above holds.
					webParams.leftMargin = 0;
					webParams.topMargin = 0;
					webParams.width = _activity.getWindowManager()
							.getDefaultDisplay().getWidth();
					webParams.height = _activity.getWindowManager()
							.getDefaultDisplay().getHeight();
					m_webView.setLayoutParams(webParams);
					m_webView.getSettings().setJavaScriptEnabled(true);
					m_webView.getSettings().setDomStorageEnabled(true);
					m_webView.setWebViewClient(new WebViewClient() {
						
						// 返回false，链接由当前WebView自行加载
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							// Returning false lets this WebView load the link itself instead of
							// handing it to another app.
							return false;
					    }
					});

					// 添加关闭按钮

					LayoutParams backParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					backParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

					m_backButton = new ImageButton(_activity);
					m_backButton.setImageResource(R.drawable.obrilor_dialog_box_close);
					// Color 0 is fully transparent, so only the close image shows.
					m_backButton.setBackgroundColor(0);
					m_backButton.setLayoutParams(webParams);
					// addView with backParams replaces the params set on the previous line, so the
					// button ends up wrap-sized at the layout's right edge.
					m_webLayout.addView(m_backButton, backParams);

					m_backButton.setOnClickListener(m_webViewOnClick);

				}
			});
		}
	}

	public void updateURL(final String url) {

		if (_activity == null) {

		} else {
			_activity.runOnUiThread(new Runnable() {
				public void run() {
					// Precondition: displayWebView has run, since m_webView is null before then.
					m_webView.loadUrl(url);
				}
			});
		}
	}

	public void removeWebView() {
		if (_activity == null) {
		} else {

			_activity.runOnUiThread(new Runnable() {

				public void run() {
					m_webLayout.removeView(m_webView);
					// destroy frees the view; the next displayWebView call builds a new one.
					m_webView.destroy();
					m_webLayout.removeView(m_backButton);
					m_backButton.destroyDrawingCache();
				}
			});
		}
	}

	/**
	 * Closing goes through removeWebView, so the button tears down both views.
	 */
	OnClickListener m_webViewOnClick = new OnClickListener() {
		public void onClick(View view) {
			removeWebView();
		}
	};

}
