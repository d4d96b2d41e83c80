// Stand-in for the outside APCSAnimation course library, which no registry serves.
package APCSAnimation;

import java.awt.Graphics;

/**
 * Something the window moves forward by dt milliseconds and paints each frame.
 */
public interface AnimatedObject {
	void update(int dt);
	void paint(Graphics g);
}
