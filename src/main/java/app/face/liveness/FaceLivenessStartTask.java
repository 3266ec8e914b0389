package app.face.liveness;

import android.content.Context;

import com.pritevio.union.ui.face.FaceLivenessExpActivity;

import l.a.c.b.a;
import l.a.c.b.e_2;

// Around-closure: unpacks the captured call arguments and runs the woven method body.
public class FaceLivenessStartTask extends a {
    public FaceLivenessStartTask(Object[] state) { super(state); }
    @Override public Object run(Object[] callState) {
        Object[] s = this.state;
        // Slot order must match how the state array was packed; if the packing changes, these
        // casts throw ClassCastException.
        FaceLivenessExpActivity.startFaceLivenessImpl((Context) s[0], (String) s[1], (String) s[2], e_2.f(s[3]), (l.a.b.c_2) s[4]);
        return null;
    }
}
