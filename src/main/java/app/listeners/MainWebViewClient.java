/*
 * Once a card page finishes loading, pushes the activity's current card into it by loading the
 * script from EditarCartaoActivity.buildCardScript as a URL.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.melbenia.businesscard.MainActivity;

/**
 * @noinspection unused
 */
public final class MainWebViewClient extends WebViewClient
{
	/**
	 * 0 targets frontWebView; any other value targets backWebView.
	 */
	public final int mode;
	public final MainActivity activity;

	public MainWebViewClient(MainActivity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		switch (mode)
		{
			case 0:
			{
				System.out.println("onpagefinished");
				// The target comes from mode and the binding, not from the view argument, so mode
				// must match the WebView this client is attached to.
				activity.binding.frontWebView.loadUrl(EditarCartaoActivity.buildCardScript(activity.card));
				return;
			}
			default:
			{
				System.out.println("onpagefinished 2");
				activity.binding.backWebView.loadUrl(EditarCartaoActivity.buildCardScript(activity.card));
				return;
			}
		}
	}
}
