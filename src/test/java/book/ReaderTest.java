/*
 * Starts the book app without a screen, scrolls the Reader it shows, exits through its command,
 * then checks that a new Reader reads back the same first line from its record store.
 */
package book;

import static org.junit.Assert.*;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the book in MicroEmulator. */
public class ReaderTest
{
	@Test
	public void readsAndKeepsPlace()
	{
		Headless.main(new String[] {"--usesystemclassloader","book.mainApp"});
		Display d=Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		// Spins until the app has set a screen to show.
		while (d.getCurrent()==null)
			Thread.yield();
		Reader r=(Reader)d.getCurrent();
		// From place 0, UP leaves top at 0 because the top>0 test fails, and DOWN then moves it to
		// 1.
		r.keyPressed(r.getKeyCode(Canvas.UP));
		r.keyPressed(r.getKeyCode(Canvas.DOWN));
		assertEquals(1,r.top);
		r.commandAction(null,r);
		assertEquals(1,new Reader("Melachim 1",null,null,null).top);
	}
}
