/*
 * Moves the turtle along a circular arc of signed angle ang and radius rad, spending one step per
 * pixel of arc length. The start direction and location fix the arc's center. Every position,
 * heading and drawn arc then follows from that center and the fraction stepsTaken/totalSteps.
 */
package ralrodex;

import java.awt.Color;
import java.awt.Graphics;

class TurtleArc implements TurtlePath {
	// fields set at construction, to scale the duration
	// based on the length of the arc
	private double ang;
	private double rad;
	/**
	 * This is the arc length |ang*rad|; for example, ang = PI/2 and rad = 20 give about 31.4
	 * steps.
	 */
	private double totalSteps;
	
	// current information
	private double stepsTaken;
	private double dir;
	private double x;
	private double y;
	private double cx;
	private double cy;
	
	// color
	private Color color;
	
	// functionality of TurtlePath
	public double getStepsRemaining() { return totalSteps - stepsTaken; }
	public void addSteps(double s) { stepsTaken += s; }
	/**
	 * A positive ang lowers the heading, which is a clockwise (right) turn; halfway through a PI/2
	 * arc the heading has dropped by PI/4.
	 */
	public double getDirection() { return dir - (stepsTaken / totalSteps) * ang; }
	/**
	 * The center sits a quarter turn to the right of the heading when ang is positive, and to the
	 * left when it is negative.
	 */
	protected double getNinety() {
		double ninety;
		if (ang > 0)
			ninety = Math.PI / 2;
		else
			ninety = -Math.PI / 2;
		return ninety;
	}
	protected void setCenter() {
		double ninety = getNinety();
		this.cx = x + rad*Math.cos(dir-ninety);
		this.cy = y - rad*Math.sin(dir-ninety);
	}
	/**
	 * Both setters recompute the center, so it is correct once both have run, in either order.
	 */
	public void setStartDirection(double d) { dir = d; setCenter(); }
	public void setStartLocation(double sx, double sy) { x = sx; y = sy; setCenter(); }
	
	// constructor
	public TurtleArc(double angle, double radius) {
		ang = angle;
		rad = radius;
		totalSteps = Math.abs(angle * radius);
		stepsTaken = 0.0;
		color = Color.BLACK;
	}
	
	// current point on the arc
	public double getX() {
		return cx + rad*Math.cos(dir + getNinety() - (stepsTaken / totalSteps) * ang);
	}
	public double getY() {
		return cy - rad*Math.sin(dir + getNinety() - (stepsTaken / totalSteps) * ang);
	}
	public void update(int dt) {}
	
	// radian helper fn.
	protected static double radiansToDegrees(double r) { return r * 180 / Math.PI; }
	public void paint(Graphics g) {
		int cornerX = (int) (cx - rad);
		int cornerY = (int) (cy - rad);
		int width = (int) (2 * rad);
		int height = (int) (2 * rad);
		int startAng = (int) radiansToDegrees(dir + getNinety());
		// A positive ang gives a negative sweep, which drawArc draws clockwise; the sweep grows as
		// steps are taken.
		int arcAng = (int) radiansToDegrees((-stepsTaken / totalSteps) * ang);
		g.setColor(this.color);
		g.drawArc(cornerX, cornerY, width, height, startAng, arcAng);
	}
	public void setColor(Color c) { this.color = c; }
	public Color getColor() { return this.color; }
}
