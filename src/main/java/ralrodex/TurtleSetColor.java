/*
 * Queued color change that takes no steps and passes position and direction through unchanged.
 */
package ralrodex;

import java.awt.Color;
import java.awt.Graphics;

class TurtleSetColor implements TurtlePath {
	// passed-through position and direction, and the new color
	double dir;
	double x;
	double y;
	Color color;
	
	public TurtleSetColor(Color c) { this.color = c; }
	
	/**
	 * With no steps remaining, Turtle finishes this command at once within the same update.
	 */
	public double getStepsRemaining() { return 0.0; }
	public void addSteps(double s) {}
	public double getDirection() { return dir; }
	public void setStartDirection(double d) { dir = d; }
	public void setStartLocation(double sx, double sy) { x = sx; y = sy; }
	public double getX() { return x; }
	public double getY() { return y; }
	public Color getColor() { return color; }
	/**
	 * The assigned color is ignored, so Turtle adopts the new color through getColor.
	 */
	public void setColor(Color c) { return; }
	public void update(int dt) { return; }
	public void paint(Graphics g) { return; }
}
