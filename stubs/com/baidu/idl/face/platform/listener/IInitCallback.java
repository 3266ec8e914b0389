/* Stand-in for the Baidu face SDK, which no registry serves: only the members the app calls. Its
 * licence check always refuses, so the liveness check fails as the real one would without a licence. */
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {

    void initSuccess();

    void initFailure(int errorCode, String errorMessage);
}
