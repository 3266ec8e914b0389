/*
 * Connects an action result to opening a link. It keeps a URL and Context from construction and
 * passes each incoming result event to ActionHelper together with itself. openBrowser hands the
 * URL, Context and event to BrowserView.LinkHandler.openLink.
 */
package app.ui.common;

import android.content.Context;

import com.pritevio.union.widget.BrowserView;

import app.union.base.ResultEvent;

import app.union.ui.action.listener.ActionDispatcher;
import app.union.ui.action.listener.ActionHelper;

public final class BrowserLauncher implements ActionDispatcher.ActionListener {

	private final String url;
	private final Context context;

	public BrowserLauncher(String url, Context context) {
		this.url = url;
		this.context = context;
	}

	@Override
	public void handleResult(final ResultEvent resultEvent) {
		ActionHelper.handleResult(this, resultEvent);
	}

	@Override
	public final void openBrowser(final ResultEvent resultEvent) {
		BrowserView.LinkHandler.openLink(url, context, resultEvent);
	}
}
