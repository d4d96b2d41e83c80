/*
 * Tests Turtle by painting it into 800 by 600 images and checking pixel colours, with the turtle
 * drawn red and its lines black by default. Moves are queued inside paint's event-thread task:
 * some tests then call update in that same task, and others poll while the window's own frames
 * advance the turtle. Each Turtle opens a window, so closeWindows disposes every frame after each
 * test to keep later searches for a showing frame unambiguous.
 */
package ralrodex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TurtleTest {
	/**
	 * BufferedImage.getRGB on a TYPE_INT_RGB image reports full alpha, so these opaque colours
	 * compare equal to its pixels.
	 */
	static final int RED = Color.RED.getRGB(), BLACK = Color.BLACK.getRGB(), WHITE = Color.WHITE.getRGB(),
			BLUE = Color.BLUE.getRGB();
	
	@AfterEach
	void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames()) f.dispose();
		});
	}
	
	// Runs the action on the event thread, so no frame of the window's comes between, then paints
	// the turtle on white.
	static BufferedImage paint(Turtle t, Consumer<Turtle> action) throws Exception {
		// The size matches the drawing area, so the turtle's start at the centre lands on pixel
		// (400,300).
		BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			action.accept(t);
			Graphics g = img.getGraphics();
			// A new image is black, which is also the line colour, so it is cleared to white
			// first.
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, 800, 600);
			t.paint(g);
		});
		return img;
	}
	
	static <T> T poll(Callable<T> probe) throws Exception {
		// The deadline is 60 seconds, in nanoseconds.
		long end = System.nanoTime() + 60_000_000_000L;
		for (T found = probe.call(); ; found = probe.call()) {
			if (found != null) return found;
			// This is checked only after a null probe, so a result that arrives at the deadline is
			// still returned.
			assertTrue(System.nanoTime() < end, "timed out");
			Thread.sleep(20);
		}
	}
	
	// Waits for the window's frames to paint the given color at (x, y).
	static BufferedImage waitFor(Turtle t, int x, int y, int rgb) throws Exception {
		return poll(() -> {
			// The empty action only repaints; the window's timer advances the turtle between
			// polls.
			BufferedImage img = paint(t, u -> {});
			return img.getRGB(x, y) == rgb ? img : null;
		});
	}
	
	// True when the color shows within 2 pixels of (x, y); drawArc's pixels are approximate.
	static boolean near(BufferedImage img, int x, int y, int rgb) {
		// Callers keep (x, y) at least 2 pixels inside the image, since getRGB throws outside it.
		for (int i = x - 2; i <= x + 2; i++)
			for (int j = y - 2; j <= y + 2; j++)
				if (img.getRGB(i, j) == rgb) return true;
		return false;
	}
	
	@Test
	void opensAWindowWithTheTurtleAtItsCentreFacingUp() throws Exception {
		new Turtle();
		// The window is shown later on the event thread, so the test polls until it is showing.
		JFrame frame = poll(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f instanceof JFrame) return (JFrame) f;
			return null;
		});
		assertEquals("Turtle", frame.getTitle());
		Container pane = frame.getContentPane();
		assertEquals(new Dimension(800, 600), pane.getSize());
		BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> pane.paint(img.getGraphics()));
		// corners (393,300) and (407,300), tip (400,280)
		assertEquals(RED, img.getRGB(394, 299));
		assertEquals(RED, img.getRGB(406, 299));
		assertEquals(RED, img.getRGB(400, 281));
		// The white pixels just past each corner and the tip fix the triangle's extent exactly.
		assertEquals(WHITE, img.getRGB(393, 299));
		assertEquals(WHITE, img.getRGB(407, 299));
		assertEquals(WHITE, img.getRGB(400, 280));
		assertEquals(WHITE, img.getRGB(400, 300));
	}
	
	@Test
	void forwardDrawsALineAndMovesTheTurtle() throws Exception {
		Turtle t = new Turtle();
		// There is no update here; waitFor polls until the window's frames move the tip from 280
		// to 190, which is 20 above the line's end at 200.
		paint(t, u -> u.forward(100));
		BufferedImage img = waitFor(t, 400, 190, RED);
		assertEquals(BLACK, img.getRGB(400, 300));
		assertEquals(BLACK, img.getRGB(400, 201));
		// This shows the line is a single pixel wide.
		assertEquals(WHITE, img.getRGB(401, 250));
		assertEquals(WHITE, img.getRGB(395, 299));
	}
	
	@Test
	void leftAndRightTurnAQuarterBeforeTheLine() throws Exception {
		Turtle l = new Turtle(), r = new Turtle();
		paint(l, u -> { u.left(90); u.forward(50); });
		paint(r, u -> { u.right(90); u.forward(50); });
		// The left turtle ends at (350,300) facing west, so its tip reaches x=330 and covers 340.
		BufferedImage left = waitFor(l, 340, 300, RED), right = waitFor(r, 460, 300, RED);
		assertEquals(BLACK, left.getRGB(375, 300));
		assertEquals(WHITE, left.getRGB(400, 250));
		assertEquals(BLACK, right.getRGB(425, 300));
		assertEquals(WHITE, right.getRGB(400, 250));
	}
	
	@Test
	void arcsCurveAboutACentreToTheirOwnSide() throws Exception {
		Turtle l = new Turtle(), r = new Turtle();
		paint(r, u -> u.arcRight(90, 50));
		paint(l, u -> u.arcLeft(90, 50));
		// right: about (450,300) to (450,250) facing east; left: about (350,300) to (350,250)
		// facing west
		BufferedImage right = waitFor(r, 460, 250, RED), left = waitFor(l, 340, 250, RED);
		assertTrue(near(right, 415, 265, BLACK));
		// The right arc bends toward (450,300), so no ink appears left of the start.
		assertFalse(near(right, 385, 265, BLACK));
		assertTrue(near(left, 385, 265, BLACK));
		assertFalse(near(left, 415, 265, BLACK));
	}
	
	@Test
	void setColorColoursOnlyWhatIsQueuedAfterIt() throws Exception {
		Turtle t = new Turtle();
		paint(t, u -> { u.forward(50); u.setColor(Color.BLUE); u.forward(50); });
		// The tip at 190 means both 50-pixel segments have been drawn.
		BufferedImage img = waitFor(t, 400, 190, RED);
		assertEquals(BLACK, img.getRGB(400, 275));
		assertEquals(BLUE, img.getRGB(400, 225));
	}
	
	@Test
	void pathsOfNoStepsFinishInThePassThatStartsThem() throws Exception {
		Turtle t = new Turtle();
		// one 50 ms frame still draws the whole 50 pixel line
		BufferedImage img = paint(t, u -> {
			u.setColor(Color.BLUE);
			u.left(0);
			u.arcRight(0, 50);
			u.forward(0);
			u.forward(50);
			u.update(50);
		});
		assertEquals(BLUE, img.getRGB(400, 251));
		assertEquals(RED, img.getRGB(400, 240));
	}
	
	@Test
	void aQuarterTurnTakesThirtyStepsAndTheRestCarryOn() throws Exception {
		Turtle t = new Turtle();
		BufferedImage img = paint(t, u -> {
			u.left(90);
			u.forward(50);
			u.update(50);
		});
		// 20 steps are left for the line, which ends at (380,300)
		assertEquals(BLACK, img.getRGB(385, 300));
		assertEquals(RED, img.getRGB(370, 300));
		assertEquals(WHITE, img.getRGB(355, 300));
	}
	
	@Test
	void arcsOfRadiusZeroTurnInPlace() throws Exception {
		Turtle t = new Turtle();
		BufferedImage img = paint(t, u -> {
			u.arcLeft(90, 0);
			u.forward(50);
			u.arcRight(90, 0);
			u.forward(50);
			// 1000 ms is more than enough for both lines to finish.
			u.update(1000);
		});
		// west to (350,300), then north to (350,250)
		assertEquals(BLACK, img.getRGB(375, 300));
		assertEquals(BLACK, img.getRGB(350, 275));
		assertEquals(RED, img.getRGB(350, 240));
	}
}
