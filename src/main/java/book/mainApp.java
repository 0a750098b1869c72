package book;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that shows a text book on a Reader canvas.
 */
public class mainApp extends MIDlet
{
	private Display		display;		// used to get access to the display device
	/**
	 * Guards startApp so that resuming after a pause reuses the existing canvas instead of
	 * building a new one.
	 */
	private boolean		firsttime=true;	// first time in startApp?
	private Reader		mainScreen;		// this is the canvas the user sees
	
	/**
	 * Called when the application is shut down. Saves the reader's preferences.
	 * 
	 * @param unconditional	if true, the application should clean up all resources.
	 */
	protected void destroyApp(boolean unconditional)
	{
		// mainScreen is set only in startApp, so this assumes startApp ran at least once;
		// otherwise it would throw a NullPointerException.
		mainScreen.savePrefs();
	}
	
	/**
	 * Nothing to do when the application is paused.
	 */
	protected void pauseApp() { }
	
	/**
	 * This method allows other objects to save the text book's preferences and
	 * exit.
	 */
	public void exit()
	{
		// Calling destroyApp directly saves the reader's preferences before notifyDestroyed,
		// because the system does not call destroyApp after a MIDlet destroys itself.
		destroyApp(false);
		notifyDestroyed();
	}
	
	/**
	 * Called when the application is started or resumed. The canvas is created
	 * only on the first call; every call shows it.
	 */
	protected void startApp()
    {
    	// first time, initialize the drawing canvas
    	if (firsttime)
    	{
            // get access to the device's display
    		display=Display.getDisplay(this);
    		
    		// initialize the canvas
    		mainScreen=new Reader("Melachim 1",null, display, this);
    		
    		// no longer first time
    		firsttime=false;
    	}
    	
    	// show the canvas
    	display.setCurrent(mainScreen);
    }
}
