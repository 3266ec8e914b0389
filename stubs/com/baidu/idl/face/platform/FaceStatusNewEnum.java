/* Stand-in for the Baidu face SDK, which no registry serves: only the members the app calls. Its
 * licence check always refuses, so the liveness check fails as the real one would without a licence. */
package com.baidu.idl.face.platform;

/** The states a liveness check ends in. */
public enum FaceStatusNewEnum {
    /** The check passed; the images come with the result. */
    OK,
    /** No face passed the check before the detection time ran out. */
    DetectRemindCodeTimeout
}
