package app.task.mine;

import android.content.Context;

import com.pritevio.union.ui.mine.BrowserActivity;

import l.a.b.c_2;
import l.a.c.b.a;

/**
 * Closure that runs the advised method with its captured state.
 */
public class BrowserTask extends a {
    public BrowserTask(Object[] state) {
        super(state);
    }

    /**
     * args is ignored. state must hold Context, then a String, then c_2.
     */
    @Override
    public Object run(Object[] args) {
        BrowserActivity.startBrowser((Context)this.state[0], (String)this.state[1], (c_2)this.state[2]);
        return null;
    }
}
