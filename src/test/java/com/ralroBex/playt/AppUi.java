/*
 * Drives the whole app from JUnit. start brings up the web service stub and the desktop host once
 * per JVM and points the app's settings at the stub, and the other helpers act on the shown Form
 * as a user would. Work on components runs on the app's thread: through edt when the test must
 * wait for it, and through later when the action may block, as a tap opening a modal dialog does.
 * Every wait polls through waitFor, which fails after 20 seconds, and Idle holds the JVM open at
 * the end until the app and JavaFX are quiet.
 */
package com.ralroBex.playt;

import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.List;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.menu.model.WebService;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Starts the web service's stand-in and the app the way the desktop start does (once per JVM),
 * points the app at the stand-in through its own settings, and acts on the shown screen as a user.
 */
public final class AppUi {
    /**
     * Port for both the stub server and the URL given to the app.
     */
    static final int PORT = 28999;
    private static boolean started;

    private AppUi() {
    }

    /**
     * Synchronized with the flag, so test classes calling it in any order start the app exactly
     * once; the flag is set first, so a start that throws is not retried.
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        File home = Files.createTempDirectory("playt-home").toFile();
        // Set before the app starts, so anything it keeps under the home directory begins empty in
        // this JVM.
        System.setProperty("user.home", home.getPath());
        // The stub must listen before the host starts, and the service URL is set only once the
        // home screen shows.
        server.WebServiceStub.main(new String[] {String.valueOf(PORT)});
        desktop.PhoneHost.main(new String[0]);
        waitFor("the splash screen", () -> current() instanceof com.ralroBex.playt.screens.HomeScreen);
        useService("http://localhost:" + PORT + "/wsp");
    }

    /** Points the app at the web service at url, as its Settings screen does with demo mode on. */
    public static void useService(String url) {
        edt(() -> {
            AppSettings.setDemoMode(true);
            AppSettings.setDemoUrl(url);
            WebService.getInstance(true, true);
        });
    }

    /**
     * Lets the app's thread and JavaFX finish what a test started before the JVM exits: WebKit
     * crashes natively when the JVM exits while it is making a web view or loading a page, and a
     * page shown at a test's end may start loading just after. Surefire runs it after each test class.
     */
    public static class Idle extends org.junit.runner.notification.RunListener {
        @Override
        public void testRunFinished(org.junit.runner.Result result) throws Exception {
            if (!started) {
                return;
            }
            // Waiting on an empty task drains what is already queued on the app's thread, up to
            // ten seconds.
            Display.getInstance().callSeriallyAndWait(() -> { }, 10000);
            // until no page has been loading for half a second, ten seconds at most
            long end = System.currentTimeMillis() + 10000, quietSince = System.currentTimeMillis();
            // Stops once 500 ms pass with no page loading, or after ten seconds; a load seen at
            // 1.2 s resets the quiet start, so the loop ends near 1.7 s if none follows.
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 500) {
                if (pageLoading()) {
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(50);
            }
        }

        /** Whether a web view loads a page, asked on JavaFX's thread once it has done what it had. */
        static boolean pageLoading() throws InterruptedException {
            // The array and the latch carry the answer out of the JavaFX task back to this thread.
            boolean[] loading = {false};
            CountDownLatch asked = new CountDownLatch(1);
            try {
                javafx.application.Platform.runLater(() -> {
                    for (javafx.stage.Window w : javafx.stage.Window.getWindows()) {
                        for (javafx.scene.Node n : w.getScene() == null ? java.util.Set.<javafx.scene.Node>of() : w.getScene().getRoot().lookupAll("*")) {
                            loading[0] |= n instanceof javafx.scene.web.WebView && ((javafx.scene.web.WebView) n).getEngine().getLoadWorker().isRunning();
                        }
                    }
                    asked.countDown();
                });
            } catch (IllegalStateException noJavaFx) {
                // runLater throws when JavaFX was never started.
                return false; // no page was opened
            }
            // On a timeout the answer is whatever the task had set so far, false if it never ran.
            asked.await(10, TimeUnit.SECONDS);
            return loading[0];
        }
    }

    public static Form current() {
        return Display.getInstance().getCurrent();
    }

    public static void edt(Runnable r) {
        Display.getInstance().callSeriallyAndWait(r);
    }

    /** Runs r on the app's thread without waiting, as a tap does; r may open a modal dialog. */
    public static void later(Runnable r) {
        // Returns at once, so the test thread is not held while a modal dialog opened by r waits
        // for input.
        Display.getInstance().callSerially(r);
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        // Polls every 100 ms; after 20 s it fails, naming what was awaited and the form on screen.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; shown: " + current());
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the condition has held for the given time. */
    public static void waitSteady(String what, BooleanSupplier condition, long millis) {
        long[] since = {System.currentTimeMillis()};
        // since is reset to now each time the condition is false, and that assignment compared
        // with zero is false, so the wait goes on. With millis 300, a condition true from t=0
        // passes at the first poll after t=300.
        waitFor(what, () -> !condition.getAsBoolean() ? (since[0] = System.currentTimeMillis()) < 0 : System.currentTimeMillis() - since[0] > millis);
    }

    public static <T extends Form> T waitForForm(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(current()));
        return type.cast(current());
    }

    /** Waits for a dialog showing text, taps its button labelled answer and returns the text. */
    public static String answerDialog(String text, String answer) {
        // Either a TextArea or a Label may carry the text; String.valueOf keeps a null label text
        // from throwing.
        waitFor("a dialog with " + text, () -> current() instanceof Dialog && find(current(), c -> c instanceof com.codename1.ui.TextArea
                && ((com.codename1.ui.TextArea) c).getText().contains(text) || c instanceof com.codename1.ui.Label
                && String.valueOf(((com.codename1.ui.Label) c).getText()).contains(text)) != null);
        tap(answer);
        return text;
    }

    public static Component find(Container root, Predicate<Component> match) {
        // Depth-first: each child is tested before its own children, and the first match in that
        // order wins.
        for (int i = 0; i < root.getComponentCount(); i++) {
            Component c = root.getComponentAt(i);
            if (match.test(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find((Container) c, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown button whose command is the key, or whose text is the given String. */
    public static void tap(Object keyOrText) {
        // The button is looked up again after the wait, then pressed and released on the app's
        // thread without waiting.
        waitFor("a button " + keyOrText, () -> button(keyOrText) != null);
        Button b = button(keyOrText);
        later(() -> {
            b.pressed();
            b.released();
        });
    }

    private static Button button(Object keyOrText) {
        Form f = current();
        // Commands match by identity and texts by equals; only the button's own visibility is
        // checked.
        return f == null ? null : (Button) find(f, c -> c instanceof Button && c.isVisible()
                && (((Button) c).getCommand() == keyOrText || keyOrText.equals(((Button) c).getText())));
    }

    /** The shown label is as wide as its text needs, and its text does not scroll. */
    public static void assertWhole(com.codename1.ui.Label l) {
        int[] width = new int[3];
        // Size and ticker state are read on the app's thread, and the array brings them back.
        edt(() -> {
            width[0] = l.getWidth();
            width[1] = l.getPreferredW();
            width[2] = l.isTickerRunning() ? 1 : 0;
        });
        assertTrue(l.getText() + " " + width[0] + " wide, needs " + width[1] + (width[2] == 1 ? ", scrolls" : ""), width[0] >= width[1] && width[2] == 0);
    }

    /** Taps the middle of the component's part on the screen with a pointer press and release, as a finger does. */
    public static void tapAt(Component c) {
        // The bottom is clipped to the display, so the tap lands midway down the visible part: a
        // component at y 700, 200 high, on an 800-high display is tapped at y 750.
        int bottom = Math.min(c.getAbsoluteY() + c.getHeight(), Display.getInstance().getDisplayHeight());
        int[] x = {c.getAbsoluteX() + c.getWidth() / 2}, y = {(c.getAbsoluteY() + bottom) / 2};
        // Display's pointer methods take coordinate arrays, one entry per pointer.
        Display.getInstance().pointerPressed(x, y);
        Display.getInstance().pointerReleased(x, y);
    }

    /** Taps row i of the shown list at the given share of its width, as a finger does. */
    public static void tapRow(List<?> list, int i, float across) {
        tapPart(list, i, null, across);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static boolean laidOut(List list, int i, Predicate<Component> part) {
        // Renders row i as selected, the same way tapPart does, and looks for the part in that
        // cell.
        Component c = find((Container) list.getRenderer().getListCellRendererComponent(list, list.getModel().getItemAt(i), i, true), part);
        // A zero width means the cell has not been laid out yet, and tapPart's coordinates would
        // be wrong.
        return c != null && c.getWidth() > 0;
    }

    /** Taps the part of row i that matches, or with none the row at the given share of its width. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void tapPart(List list, int i, Predicate<Component> part, float across) {
        // Waits until the list's form is shown, row i exists and, when a part is wanted, the
        // rendered cell has been laid out.
        waitFor("the list's row", () -> current() == list.getComponentForm() && list.getModel().getSize() > i && (part == null || laidOut(list, i, part)));
        later(() -> {
            Component cell = list.getRenderer().getListCellRendererComponent(list, list.getModel().getItemAt(i), i, true);
            // Rows are taken to be equally high, at the preferred cell height plus the gap; with
            // rowH 60, the middle of row 2 is 150 below the list's top.
            int rowH = cell.getPreferredH() + list.getItemGap();
            int x = list.getAbsoluteX() + (int) (list.getWidth() * across), y = list.getAbsoluteY() + rowH * i + rowH / 2;
            Component c = part == null ? null : find((Container) cell, part);
            if (c != null) {
                // The part's centre starts from the list's padding plus half the part's size, then
                // each container offset from the part up to the cell is added.
                x = list.getAbsoluteX() + list.getStyle().getPaddingLeftNoRTL() + c.getWidth() / 2;
                y = list.getAbsoluteY() + list.getStyle().getPaddingTop() + rowH * i + c.getHeight() / 2;
                for (; c != cell; c = c.getParent()) {
                    x += c.getX();
                    y += c.getY();
                }
            }
            // Sent to the list directly rather than through Display.
            list.pointerPressed(x, y);
            list.pointerReleased(x, y);
        });
    }
}
