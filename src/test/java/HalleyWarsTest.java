/*
 * Runs the MIDlet in a headless emulator and checks its lifecycle: startup shows a GameCanvas,
 * pause sets the pause flag and clears the key state, and destroy saves the static state as one
 * record. All tests share one emulator and run in name order, so each builds on the one before.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HalleyWarsTest{

	private static MIDletAccess access;

	@BeforeClass
	public static void start_host(){
		// Starts the emulator once for the whole class; access then drives the MIDlet's pause and
		// destroy calls.
		Headless.main(new String[]{"--usesystemclassloader", "HalleyWars"});
		access = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void test1_start() throws Exception{
		Display display = Display.getDisplay(access.midlet);
		// Polls up to 50 times at 100 ms, about five seconds, for the canvas to become current.
		for (int i=0;i<50 && !(display.getCurrent() instanceof GameCanvas);++i){
			Thread.sleep(100);
		}
		assertTrue(display.getCurrent() instanceof GameCanvas);
		assertFalse(GameCanvas.PauseFlag);
	}

	@Test
	public void test2_pause(){
		GameCanvas.KeyState=5;
		access.pauseApp();
		assertTrue(GameCanvas.PauseFlag);
		assertEquals(0, GameCanvas.KeyState);
	}

	@Test
	public void test3_exit() throws Exception{
		GameCanvas.ClearStage=3;
		GameCanvas.HighScore=0x12345678;
		GameCanvas.VibeFlag=1;
		GameCanvas.GameLevel=2;
		GameCanvas.cl_flag[0]=4;
		GameCanvas.cl_flag[12]=5;
		GameCanvas.sp_flag=6;
		access.destroyApp(true);
		// After the leading 10 come ClearStage, HighScore as four big-endian bytes, VibeFlag,
		// SoundFlag, GameLevel, the 13 cl_flag bytes, then sp_flag.
		assertArrayEquals(new byte[]{10,3,0x12,0x34,0x56,0x78,1,0,2,4,0,0,0,0,0,0,0,0,0,0,0,5,6}, record());
		// a second save overwrites record 1
		GameCanvas.HighScore=7;
		access.destroyApp(true);
		assertArrayEquals(new byte[]{10,3,0,0,0,7,1,0,2,4,0,0,0,0,0,0,0,0,0,0,0,5,6}, record());
	}

	private static byte[] record() throws Exception{
		// Opens without creating, so this fails if nothing was saved.
		RecordStore rs = RecordStore.openRecordStore("HalleyWars", false);
		assertEquals(1, rs.getNumRecords());
		byte[] data = rs.getRecord(1);
		rs.closeRecordStore();
		return data;
	}

}
