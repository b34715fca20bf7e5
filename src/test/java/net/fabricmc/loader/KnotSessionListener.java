// Stand-in for Fabric Loader's JUnit support: boots the game and the mod through Knot, which then loads the tests.
package net.fabricmc.loader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class KnotSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Knot.boot();
        } catch (Exception e) {
            throw new IllegalStateException("the game did not start", e);
        }
    }
}
