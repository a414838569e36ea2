package com.dorribex;

import android.os.Looper;

import com.dorribex.shopserver.ShopServer;
import com.dorribex.shopserver.ShopState;
import com.telrodex.common.AppManager;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in shop server in-process on the settings file's port (where the app sends its
 * requests), once per test run, and puts its state back to the seed before each test.
 * Use: {@code @Rule public ShopServerRule shop = new ShopServerRule();}
 */
public class ShopServerRule extends ExternalResource {
    /** JVM-wide key: how to stop the server of whichever Robolectric sandbox (class loader) started one last. */
    private static final String RUNNING = "com.dorribex.ShopServerRule.running";
    /**
     * Statics belong to one sandbox's class loader, so each sandbox keeps its own server and
     * stopper.
     */
    private static ShopServer server;
    private static AutoCloseable stopper;

    @Override
    protected void before() throws Exception {
        Object running = System.getProperties().get(RUNNING);
        // The server starts anew when this loader has none, or when the JVM-wide entry belongs to
        // another loader.
        if (server == null || running != stopper) {
            if (running instanceof AutoCloseable) {
                ((AutoCloseable) running).close(); // another sandbox's server holds the port
            }
            // All servers bind the one configured port, so only one can run at a time.
            ShopServer started = new ShopServer(ShopServer.configuredPort()).start();
            server = started;
            stopper = started::stop;
            // This loader's stopper is recorded so that the next sandbox can free the port.
            System.getProperties().put(RUNNING, stopper);
        }
        // The state is reset before every test, the first included, so each test sees the same
        // seed.
        server.state.reset();
        // app classes keep their statics between tests: a screen left open by an earlier test is closed
        AppManager.getAppManager().finishAllActivity();
    }

    public ShopState state() {
        return server.state;
    }

    /**
     * Replies arrive on an IO thread and are delivered on the main looper: runs the main looper
     * until the condition holds, failing after 10 s.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The limit uses the wall clock, since idle() does not move the looper clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // idle() runs only what is due now. Delayed posts wait (Ui.until moves the clock).
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
