import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the applet host (a browser's Java plug-in or appletviewer, neither of which runs any
 * more): creates the named applet, puts it in a window titled with its name and sized to fit it,
 * calls init() and start(), and shows the window. Closing the window ends the program. The quizzes
 * fill their labels only when a button is pressed, so the window is fitted again after each press.
 * Usage: java -jar security.jar Cesar1
 */
public class AppletLauncher {
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar security.jar Cesar1|Cesar2|Block1|Block2|Rsa_test|Esignature_test");
			System.exit(1);
		}
		launch(args[0]);
	}

	static JApplet launch(String name) throws Exception {
		JApplet applet = (JApplet) Class.forName(name).getDeclaredConstructor().newInstance();
		final JFrame frame = new JFrame(name);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		applet.init();
		applet.start();
		frame.pack();
		for (Component part : ((Container) applet.getContentPane().getComponent(0)).getComponents()) {
			if (part instanceof JButton) {
				((JButton) part).addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						// Swing calls the last added listener first, so the pack waits for the applet's own.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								frame.pack();
							}
						});
					}
				});
			}
		}
		frame.setVisible(true);
		return applet;
	}
}
