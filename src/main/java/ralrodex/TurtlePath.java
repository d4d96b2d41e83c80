/*
 * Contract for queued turtle commands: Turtle seeds each with a start direction, location and
 * color, feeds it steps, then reads back position, heading and color.
 */
package ralrodex;

import APCSAnimation.AnimatedObject;

import java.awt.Color;

interface TurtlePath extends AnimatedObject {
	// animation
	double getStepsRemaining();
	void addSteps(double s);
	// drawing
	double getDirection();
	// geometric 
	void setStartDirection(double d);
	void setStartLocation(double x, double y);
	double getX();
	double getY();
	// color
	Color getColor();
	void setColor(Color c);
}
