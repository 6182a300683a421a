/*
 * Launches the game, asks GameWebView to show a page, then reads the view tree. It checks that the
 * WebView loaded the URL at the full display size, and that clicking the layout's second child
 * removes everything from that layout.
 */
package com.obrilor.gameutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.obrilor.game.FirstGame;
import com.obrilor.nativegame.GameStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameWebViewTest {

	@Test
	public void pageIsShownFullScreenAndTheCloseButtonRemovesIt() {
		FirstGame game = GameStart.launch().get();
		// The assertions below expect the display's width and height, not the 300 by 200 passed
		// here.
		GameWebView.getInstance().displayWebView(10, 20, 300, 200);
		GameWebView.getInstance().updateURL("https://localhost/notice.html");
		// Idling lets the view work posted by displayWebView and updateURL run before the tree is
		// inspected.
		ShadowLooper.idleMainLooper();

		ViewGroup content = game.findViewById(android.R.id.content);
		ViewGroup webLayout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		WebView webView = (WebView) webLayout.getChildAt(0);
		assertEquals("https://localhost/notice.html", shadowOf(webView).getLastLoadedUrl());
		assertEquals(game.getWindowManager().getDefaultDisplay().getWidth(), webView.getLayoutParams().width);
		assertEquals(game.getWindowManager().getDefaultDisplay().getHeight(), webView.getLayoutParams().height);

		// Child 1 is the close button; after the click, both the WebView and the button must be
		// gone.
		webLayout.getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, webLayout.getChildCount());
	}
}
