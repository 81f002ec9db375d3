package com.teldato.distribution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.storage.MmkvStorage;
import app.ui.ApiConstants;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/**
 * Runs the app in Robolectric against a fresh server stand-in for every test.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected StubServer server;
    /** The app's subscriptions to its requests (its subscribe calls), each disposed once answered. */
    private final List<Disposable> subscriptions = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() {
        server = new StubServer();
        server.start();
        ApiConstants.apiBaseUrl = server.baseUrl();
        ApiConstants.h5BaseUrl = server.baseUrl();
        MmkvStorage.getInstance().mmkv.clearAll();
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            if (observer instanceof LambdaObserver) {
                subscriptions.add((Disposable) observer);
            }
            return observer;
        });
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every request sent so far is answered and its answer applied. */
    protected void waitForAnswers() {
        waitUntil(() -> subscriptions.stream().allMatch(Disposable::isDisposed));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start another screen and returns its intent. */
    protected Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
