package book;

import java.io.InputStreamReader;
import java.util.Vector;
import javax.microedition.lcdui.*;
import javax.microedition.rms.RecordStore;

/** Canvas showing a book. */
public class Reader extends Canvas implements CommandListener
{
	private RecordStore	rs;		// holds the place
	private Font		font;	// font of the book
	private mainApp		app;	// to save and exit
	Vector				lines=new Vector();	// wrapped lines
	int					top;	// first line shown
	
	/** Wraps the book in font (null: default) from the saved place. */
	public Reader(String name,Font font,Display display,mainApp app)
	{
		this.font=font=font==null?Font.getDefaultFont():font;
		this.app=app;
		addCommand(new Command("Exit",Command.EXIT,1));
		setCommandListener(this);
		StringBuffer t=new StringBuffer();
		try
		{
			InputStreamReader in=new InputStreamReader(getClass().getResourceAsStream("/"+name+".txt"),"UTF-8");
			for (int c;(c=in.read())>=0;)
				t.append((char)c);
			rs=RecordStore.openRecordStore(name,true);
			// Record 1 holds top as decimal text; failing that, top stays 0.
			top=Integer.parseInt(new String(rs.getRecord(1)));
		}
		catch (Exception e) { }
		// The added newline ends the last line.
		String b=t+"\n";
		// Chars below '!' end words; once the line is too wide, go back to the last break e,
		// unless it is at s, so a too-long word stays whole.
		for (int i=0,s=0,e=-1;i<b.length();i++)	// s: line start, e: last space
			if (b.charAt(i)<'!')
			{
				if (font.substringWidth(b,s,i-s)>getWidth()&&e>s)
					i=e;
				if (i==e||b.charAt(i)=='\n')
				{
					lines.addElement(b.substring(s,i));
					s=i+1;
				}
				e=i;
			}
	}
	
	/** Clears and draws the lines that fit. */
	protected void paint(Graphics g)
	{
		g.setColor(-1);
		g.fillRect(0,0,getWidth(),getHeight());
		g.setColor(0);
		g.setFont(font);
		for (int i=top,y=0;i<lines.size()&&y<getHeight();i++,y+=font.getHeight())
			g.drawString((String)lines.elementAt(i),getWidth(),y,Graphics.TOP|Graphics.RIGHT);
	}
	
	/** Scrolls a line down or up. */
	protected void keyPressed(int key)
	{
		int a=getGameAction(key);
		// Keeps top between 0 and the last line.
		top+=a==DOWN&&top<lines.size()-1?1:a==UP&&top>0?-1:0;
		repaint();
	}
	
	/** Exit: saves and ends. */
	public void commandAction(Command c,Displayable d)
	{
		app.exit();
	}
	
	/** Saves the first line shown. */
	public void savePrefs()
	{
		byte[] b=(""+top).getBytes();
		try
		{
			// setRecord needs record 1, so a fresh store first gets an empty one.
			if (rs.getNumRecords()<1)
				rs.addRecord(b,0,0);
			rs.setRecord(1,b,0,b.length);
		}
		catch (Exception e) { }
	}
}
