package app.face.liveness;

import com.pritevio.union.ui.face.FaceLivenessExpActivity;

import l.a.c.b.a;

// Around-closure: unpacks the captured call arguments and runs the woven method body.
public class FaceLivenessActivityTask extends a {
    public FaceLivenessActivityTask(Object[] state) { super(state); }
    @Override public Object run(Object[] callState) {
        Object[] s = this.state;
        // Slot 0 must hold a FaceLivenessExpActivity and slot 1 the last packed argument, or the
        // casts throw.
        FaceLivenessExpActivity.startCameraPreviewImpl((FaceLivenessExpActivity) s[0], (l.a.b.c_2) s[1]);
        return null;
    }
}
