/*
 * When run, ignores args and calls ImageSelectActivity.launch with six captured values in order: a
 * BaseActivity, a value passed through e_2.f, an ArrayList, a value passed through e_2.a, an
 * OnImageSelectListener and a c_2.
 */
package app.task.mine;

import com.pritevio.base.BaseActivity;
import com.pritevio.union.ui.mine.ImageSelectActivity;

import java.util.ArrayList;

import l.a.b.c_2;
import l.a.c.b.a;
import l.a.c.b.e_2;

/**
 * Closure that runs the advised method with its captured state.
 */
public class ImageSelectTask extends a {
    public ImageSelectTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ImageSelectActivity.launch((BaseActivity)this.state[0], e_2.f(this.state[1]), (ArrayList)this.state[2], e_2.a(this.state[3]), (ImageSelectActivity.OnImageSelectListener)this.state[4], (c_2)this.state[5]);
        return null;
    }
}
