package ralrodex;

import java.awt.Color;
import java.awt.Graphics;

class TurtleTurn implements TurtlePath {
	// angle of the turn in radians
	private double Theta;
	
	// total number of steps required to make the turn
	private double totalSteps;
	
	// curent number of steps taken
	private double stepsTaken;
	
	// starting and current coordinates of the turning turtle
	private double x, y, dir;
	
	// color of the turtle
	Color color;
	
	public TurtleTurn(double theta) {
		Theta = theta;
		// Thirty steps per quarter turn: 90 degrees takes 30 steps and 180 degrees takes 60, which
		// is 60 ms at speed 1.
		totalSteps = (Math.abs(theta) * 30) / (Math.PI/2);
		stepsTaken = 0.0;
		color = Color.BLACK;
	}
	public double getAngle() { return Theta; }
	public double getStepsRemaining() { return totalSteps - stepsTaken; }
	public void addSteps(double s) { stepsTaken += s; }
	public double getDirection() {
		// a zero-angle turn has no steps; avoid 0/0
		if (totalSteps == 0) return dir;
		// A positive Theta rotates counterclockwise, and the position stays at the start point
		// throughout.
		return dir + (stepsTaken * Theta / totalSteps);
	}
	public void update(int dt) {}
	public void paint(Graphics g) {}
	public void setStartDirection(double d) { dir = d; }
	public void setStartLocation(double sx, double sy) { x = sx; y = sy; }
	public double getX() { return x; }
	public double getY() { return y; }
	public void setColor(Color c) { color = c; }
	public Color getColor() { return color; }
}
