/* Stand-in for the Baidu face SDK, which no registry serves: only the members the app calls. Its
 * licence check always refuses, so the liveness check fails as the real one would without a licence. */
package com.baidu.idl.face.platform;

/** The actions a liveness check may ask for; the app only names the type. */
public enum LivenessTypeEnum {
}
