package com.pritevio.union;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README, "Run"): starts the backend stand-in, launches the app's launcher
 * screen in Robolectric, runs the clock past the splash and shows the screen reached: its texts
 * printed, its picture saved as a PNG (see {@link StartScreen}).
 *
 * <pre>mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.pritevio.union.Start</pre>
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
