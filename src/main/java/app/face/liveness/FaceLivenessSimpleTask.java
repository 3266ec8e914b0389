package app.face.liveness;

import android.content.Context;

import com.pritevio.union.ui.face.FaceLivenessExpActivity;

import l.a.c.b.a;
import l.a.c.b.e_2;

// Around-closure: unpacks the captured call arguments and runs the woven method body.
public class FaceLivenessSimpleTask extends a {
    public FaceLivenessSimpleTask(Object[] state) { super(state); }
    @Override public Object run(Object[] callState) {
        Object[] s = this.state;
        // This closure expects four packed slots, not five; the third passes through e_2.a before
        // the call.
        FaceLivenessExpActivity.startFaceCheckImpl((Context) s[0], (String) s[1], e_2.a(s[2]), (l.a.b.c_2) s[3]);
        return null;
    }
}
