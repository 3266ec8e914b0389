package app.scan.result;

import com.pritevio.union.ui.home.ScanImageAgainActivity;

import l.a.c.b.a;

// Around-closure: unpacks the captured call arguments and runs the woven method body.
public class ScanImageAgainTask extends a {
    public ScanImageAgainTask(Object[] state) { super(state); }
    @Override public Object run(Object[] callState) {
        Object[] s = this.state;
        // Same two-slot layout as ScanImageTask, but slot 0 must be a ScanImageAgainActivity.
        ScanImageAgainActivity.startCameraAspect((ScanImageAgainActivity) s[0], (l.a.b.c_2) s[1]);
        return null;
    }
}
