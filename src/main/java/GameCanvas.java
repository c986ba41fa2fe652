/*
 * Holds game state in static fields that other code, including the tests, reads and writes
 * directly; painting only clears the whole canvas to black.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends Canvas{

	static boolean PauseFlag;
	static int KeyState;
	static byte ClearStage;
	static int HighScore;
	static byte VibeFlag;
	static byte SoundFlag;
	static byte GameLevel;
	static byte[] cl_flag = new byte[13];
	static byte sp_flag;

	public GameCanvas(MIDlet midlet){
	}

	protected void paint(Graphics g){
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

}
