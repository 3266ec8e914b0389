/*
 * Uses the same slot layout as the record task, but run calls CameraActivity.launch: state holds a
 * BaseActivity, a value passed through e_2.a, an OnCameraListener and a c_2; args is ignored.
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
public class CameraTask extends a {
    public CameraTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CameraActivity.launch((BaseActivity)this.state[0], e_2.a(this.state[1]), (CameraActivity.OnCameraListener)this.state[2], (c_2)this.state[3]);
        return null;
    }
}
