package ralrodex;

import APCSAnimation.AnimatedObject;
import APCSAnimation.AnimationWindow;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * Commands are only queued as paths and played back one at a time in update. x, y, dir and color
 * follow the animation, not the end of the queue.
 */
public class Turtle implements AnimatedObject
{
	protected static final double baseRadius = 7;
	protected static final double height = 20;
	protected static final double speed = 1; //steps (pixels) per millisecond. 
	
	// current location
	private double x = 400;
	/**
	 * The turtle starts at the center of the 800 by 600 window built in the constructor.
	 */
	private double y = 300;
	
	// current direction in radians: 0 -> east direction. All rotations
	// are around the "z" axis, counter-clockwise
	private double dir = Math.PI/2;
	
	// current color
	private Color color = Color.BLACK;
	
	// finished and unfinished paths
	private ArrayList<TurtlePath> finishedPaths = new ArrayList<TurtlePath>();
	private ArrayList<TurtlePath> unfinishedPaths = new ArrayList<TurtlePath>();
	
	// current path
	private TurtlePath curPath = null;
	
	// animation window
	private AnimationWindow aw;
	
	/**
	 * Commands called after construction are only queued. The window's calls to update play them
	 * back.
	 */
	public Turtle(){
		aw = new AnimationWindow("Turtle",800,600,50);
		aw.addAnimatedObject(this);
		aw.run();
	}
	
	/**
	 * Paths that take no steps, such as color changes, finish in the same pass that starts them,
	 * because the end check comes after addSteps even when zero steps are added.
	 */
	public void update(int dt) {
		// if no current path ...
		if (curPath == null && !unfinishedPaths.isEmpty()) {
			// ... move the first unfinished path into current
			curPath = unfinishedPaths.remove(0);
			// ... and re-initialize the new current path
			curPath.setStartDirection(dir);
			// A new path continues from the turtle's current heading, position and color. The same
			// setup is repeated further down, and the two copies must stay in step.
			curPath.setStartLocation(x, y);
			curPath.setColor(color);
		}
		if (curPath != null) {
			// At speed 1 this equals dt, so a 50 ms frame moves 50 pixels along a line.
			double numSteps = speed * dt;
			
			// take the steps one-by-one, in case we pass more
			// than one segment in a single timestep. Ok if the path
			// is "finished" since the code inside "just works" without
			// issue
			while (numSteps > 0 && curPath != null) {
				// number of steps to the end of this path
				double stepsNeeded = curPath.getStepsRemaining();
				
				// take the minimum, so we don't go over the end
				double stepsTaken = Math.min(numSteps, stepsNeeded);
				
				// add to curPath
				curPath.addSteps(stepsTaken);
				
				// update the current location, color and direction to match
				// the current path
				dir = curPath.getDirection();
				x = curPath.getX();
				y = curPath.getY();
				color = curPath.getColor();
				
				// do we need to go to the next path?
				if (curPath.getStepsRemaining() == 0) {
					// yes, sync up current path
					// it's done, add it to finished (for painting)
					finishedPaths.add(curPath);	
					
					// are there any unfinished paths?
					if (unfinishedPaths.isEmpty()) {
						// no ...
						curPath = null;
					} else {
						// ... yes, set it up
						curPath = unfinishedPaths.remove(0);
						// This is the same start-up as at the top of update.
						curPath.setStartDirection(dir);
						curPath.setStartLocation(x, y);
						curPath.setColor(color);
					}				
				}
		
				// it's possible we exactly hit the end of the path,
				// setting numSteps to zero
				numSteps -= stepsTaken;
				
			}
		}
	}

	public void paint(Graphics g) {
		// draw first, so the turtle is over top the lines
		// this is not necessary for turning turtles
		// but desirable for the turtle not flipping around,
		// for example, if forward has a negative parameter
		
		// draw all the finished paths
		for (TurtlePath tp : finishedPaths) {
			tp.paint(g);
		}
		
		// draw current path
		if (curPath != null) {
			curPath.paint(g);
		}
		
		// now draw the turtle
		int[] xs = new int[3];
		// The base corners sit baseRadius to either side of the heading, and the tip sits height
		// ahead. Facing up at (400,300) this gives (393,300), (407,300) and a tip at (400,280).
		int[] ys = new int[3];
		
		// these points describe a "line perpindicular"
		// to the turtle, starting at the turtles center
		xs[0] = (int) (x + baseRadius*Math.cos(dir+Math.PI/2));
		xs[1] = (int) (x + baseRadius*Math.cos(dir-Math.PI/2));
		
		// this is the "head" of the turtle
		xs[2] = (int) (x + height*Math.cos(dir));
		
		// same idea, except we need to subtract y 
		// because java y coordinates go "down"
		ys[0] = (int) (y - baseRadius*Math.sin(dir+Math.PI/2));
		ys[1] = (int) (y - baseRadius*Math.sin(dir-Math.PI/2));
		ys[2] = (int) (y - height*Math.sin(dir));
		
		g.setColor(Color.RED);
		g.fillPolygon(xs, ys, 3);
	}
	
	
/******************************************************************************/
/******************************************************************************/
	// turtle commands, queued as paths
	public void left(double angle){
		// Degrees become radians, and a positive angle turns counterclockwise, so 90 becomes pi/2.
		double a = angle*Math.PI/180;
		unfinishedPaths.add(new TurtleTurn(a));
	}
	
	public void right(double angle){
		double a = angle*Math.PI/180;
		unfinishedPaths.add(new TurtleTurn(-a));
	}
	
	public void forward(double d){
		unfinishedPaths.add(new TurtleLineSegment(d));
	}
	
	public void arcLeft(double angle, double r){
		// A zero radius or angle is queued as a turn in place, because an arc's step count is its
		// length.
		if (r == 0 || angle == 0) {
			double theta = angle*Math.PI/180;
			unfinishedPaths.add(new TurtleTurn(theta));
		} else {
			double theta = angle*Math.PI/180;
			// TurtleArc turns clockwise for a positive angle, so a left arc passes the negated
			// angle.
			unfinishedPaths.add(new TurtleArc(-theta, r));
		}
	}
	
	public void arcRight(double angle, double r){
		if (r == 0 || angle == 0) {
			double theta = angle*Math.PI/180;
			unfinishedPaths.add(new TurtleTurn(-theta));
		} else {
			double theta = angle*Math.PI/180;
			unfinishedPaths.add(new TurtleArc(theta, r));
		}
	}
	
	/**
	 * The color changes only when playback reaches this command, not at the moment of the call.
	 */
	public void setColor(Color c){
		unfinishedPaths.add(new TurtleSetColor(c));
	}
	
	
	
	
	
}
