package ralrodex;

import java.awt.Color;

/**
 * Draws a blue square, then an S of two red arcs from its corner.
 */
public class TurtleExample {
	public static void main(String[] args) {
		Turtle t = new Turtle();
		t.setColor(Color.BLUE);
		for (int i = 0; i < 4; i++) {
			t.forward(100);
			t.right(90);
		}
		t.setColor(Color.RED);
		t.left(90);
		t.arcRight(180, 50);
		t.arcLeft(180, 50);
	}
}
