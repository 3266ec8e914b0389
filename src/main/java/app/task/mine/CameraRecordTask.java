/*
 * When run, ignores args and calls CameraActivity.launchRecord with four captured values, so state
 * must hold a BaseActivity, a value passed through e_2.a, an OnCameraListener and a c_2, in that
 * order.
 */
package app.task.mine;

import com.pritevio.base.BaseActivity;
import com.pritevio.union.ui.mine.CameraActivity;

import l.a.b.c_2;
import l.a.c.b.a;
import l.a.c.b.e_2;

/**
 * Closure that runs the advised method with its captured state.
 */
public class CameraRecordTask extends a {
    public CameraRecordTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CameraActivity.launchRecord((BaseActivity)this.state[0], e_2.a(this.state[1]), (CameraActivity.OnCameraListener)this.state[2], (c_2)this.state[3]);
        return null;
    }
}
