package ralrodex;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Steps are pixels along dir, and the segment ends once lenTraversed reaches len.
 */
class TurtleLineSegment implements TurtlePath {
	// starting information for line segment
	double startX;
	double startY;
	
	// direction information
	double dir;
	
	// length and steps taken
	double len;
	double lenTraversed;
	
	// color
	Color color;
	
	// constructor
	public TurtleLineSegment(double l) {
		len = l;
		lenTraversed = 0.0;
		color = Color.BLACK;
	}
	
	public double getStepsRemaining() { return len - lenTraversed; }
	
	public void addSteps(double s) { lenTraversed += s; }
	public double getDirection() { return dir; }
	public void update(int dt) {}
	/*
	 * Draw the partial geometry of the line segments
	 */
	public void paint(Graphics g) {
		// Draws from the start to the current point, so a finished segment shows its full length.
		int ex = (int) getX(), ey = (int) getY();
		g.setColor(this.color);
		g.drawLine((int) startX, (int) startY, ex, ey);
	}
		
	// initial setup before path starts
	public void setStartDirection(double d) { dir = d; }
	public void setStartLocation(double sx, double sy) { startX = sx; startY = sy; }
	public double getX() { return startX + lenTraversed*Math.cos(dir); }
	/**
	 * Subtracts because screen y grows downward.
	 */
	public double getY() { return startY - lenTraversed*Math.sin(dir); }
	public void setColor(Color c) { color = c; }
	public Color getColor() { return color; }
}
