/*
 * Holds two static, shared, mutable liveness settings: a list of types, initially empty, and a
 * flag, initially false.
 */
package com.pritevio.union.base;

import android.app.Application;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ExampleApplication extends Application {
    public static List<LivenessTypeEnum> livenessTypes = new ArrayList<LivenessTypeEnum>();
    public static boolean livenessEnabled = false;
}
