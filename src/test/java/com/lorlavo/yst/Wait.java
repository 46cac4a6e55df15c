package com.lorlavo.yst;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/** For tests: lets the main looper run until a condition holds, with or without moving its clock. */
public final class Wait {

    private Wait() {
    }

    /** Polls every 50 ms, and fails after 10 s. */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs what is due on the main looper, its clock held, until done holds; fails after 10 s. */
    public static void idle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs RxJava's io work on the one thread of network, behind a wait: no request goes out until
     * the returned latch is counted down. RxJavaPlugins.reset() undoes it.
     */
    public static CountDownLatch holdNetwork(ExecutorService network) {
        CountDownLatch held = new CountDownLatch(1);
        network.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(network));
        return held;
    }
}
