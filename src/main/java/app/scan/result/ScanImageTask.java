package app.scan.result;

import com.pritevio.union.ui.home.ScanImageActivity;

import l.a.c.b.a;

// Around-closure: unpacks the captured call arguments and runs the woven method body.
public class ScanImageTask extends a {
    public ScanImageTask(Object[] state) { super(state); }
    @Override public Object run(Object[] callState) {
        Object[] s = this.state;
        // Slot 0 must be the ScanImageActivity and slot 1 the last packed argument.
        ScanImageActivity.startCameraAspect((ScanImageActivity) s[0], (l.a.b.c_2) s[1]);
        return null;
    }
}
