/*
 * Stand-in for the phone host: on Android, demo/PlaytDemoMainStub (an activity of Codename One's
 * Android port) starts the app. Here Codename One's JavaSE port does: a phone-sized window,
 * Display.init, then AppController's setup and start, and captureCurrentForm and release when the
 * window closes.
 */
package desktop;

import com.codename1.impl.javase.JavaSEPort;
import com.codename1.ui.Display;
import com.ralroBex.playt.demo.AppController;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class PhoneHost {

    public static void main(String[] args) {
        JavaSEPort.setShowEDTWarnings(false);
        JavaSEPort.setShowEDTViolationStacks(false);
        final JFrame frame = new JFrame("Playt");
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.getContentPane().setPreferredSize(new Dimension(360, 640));
        frame.pack();
        Display.init(frame.getContentPane());
        final AppController app = new AppController();
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                Display.getInstance().callSeriallyAndWait(() -> {
                    app.captureCurrentForm();
                    app.release();
                });
                System.exit(0);
            }
        });
        frame.setVisible(true);
        Display.getInstance().callSerially(() -> {
            app.setup(frame);
            app.start();
        });
    }
}
