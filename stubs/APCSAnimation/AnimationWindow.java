// Stand-in for the outside APCSAnimation course library, which no registry serves.
package APCSAnimation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A window whose drawing area is width by height. Every frameMillis ms, on the event thread, it
 * updates each object by frameMillis and repaints them in the order they were added.
 */
public class AnimationWindow {
	private final ArrayList<AnimatedObject> objects = new ArrayList<AnimatedObject>();
	private final JFrame frame;
	private final Timer timer;
	
	public AnimationWindow(String title, int width, int height, int frameMillis) {
		JPanel panel = new JPanel() {
			protected void paintComponent(Graphics g) {
				// clears to the background first
				super.paintComponent(g);
				for (AnimatedObject o : objects) {
					o.paint(g);
				}
			}
		};
		panel.setBackground(Color.WHITE);
		panel.setPreferredSize(new Dimension(width, height));
		frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		timer = new Timer(frameMillis, e -> {
			for (AnimatedObject o : objects) {
				o.update(frameMillis);
			}
			panel.repaint();
		});
	}
	
	public void addAnimatedObject(AnimatedObject o) {
		objects.add(o);
	}
	
	/**
	 * Shows the window and starts the frames, then returns at once.
	 */
	public void run() {
		SwingUtilities.invokeLater(() -> {
			frame.pack();
			frame.setVisible(true);
			timer.start();
		});
	}
}
