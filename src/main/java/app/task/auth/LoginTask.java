package app.task.auth;

import android.content.Context;

import com.pritevio.union.ui.login.LoginActivity;

import l.a.b.c_2;
import l.a.c.b.a;

/**
 * Closure that runs the advised method with its captured state.
 */
public class LoginTask extends a {
    public LoginTask(Object[] state) {
        super(state);
    }

    /**
     * args is ignored. state must hold Context, two Strings, then c_2, in that order.
     */
    @Override
    public Object run(Object[] args) {
        LoginActivity.launch((Context)this.state[0], (String)this.state[1], (String)this.state[2], (c_2)this.state[3]);
        return null;
    }
}
