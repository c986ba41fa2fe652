/*
 * Shows a GameCanvas when the MIDlet is built, flags it paused when the platform pauses the app,
 * and on destroy packs GameCanvas static fields into record 1 of the "HalleyWars" record store.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class HalleyWars extends MIDlet{

	//-----------------------------------------------実行中の画面用
	private Display display;

	public HalleyWars(){
		GameCanvas canvas=new GameCanvas(this);
		display = Display.getDisplay(this);
		display.setCurrent(canvas);
		GameCanvas.PauseFlag=false;
	}

	public void startApp(){
	}

	public void pauseApp(){
		GameCanvas.PauseFlag=true;
		GameCanvas.KeyState=0;
	}

	protected synchronized int save_data(){
		//一部のデータをセーブ
		int i,data_size=23;
		int s_flag=0;
		// The buffer is fixed at 23 bytes: nine fixed bytes, then cl_flag, then sp_flag, so
		// cl_flag may hold at most 13 entries or the write throws and the method returns -1.
		byte[] record = new byte[data_size];
		RecordStore rs=null;
		try{
			rs = RecordStore.openRecordStore("HalleyWars", true);
			record[s_flag++]=10;
			record[s_flag++]=GameCanvas.ClearStage;
			// HighScore is stored big-endian, so 0x00012345 becomes bytes 0x00, 0x01, 0x23, 0x45.
			record[s_flag++]=(byte)(GameCanvas.HighScore>>24);
			record[s_flag++]=(byte)((GameCanvas.HighScore&0x00ff0000)>>16);
			record[s_flag++]=(byte)((GameCanvas.HighScore&0x0000ff00)>>8);
			record[s_flag++]=(byte)(GameCanvas.HighScore&0x000000ff);
			record[s_flag++]=GameCanvas.VibeFlag;
			record[s_flag++]=GameCanvas.SoundFlag;
			record[s_flag++]=GameCanvas.GameLevel;
			for (i=0;i<GameCanvas.cl_flag.length;++i){
				record[s_flag++]=GameCanvas.cl_flag[i];
			}
			record[s_flag++]=GameCanvas.sp_flag;
			// A next ID of 1 means no record was ever added, so record 1 is created; otherwise it
			// is overwritten.
			if (rs.getNextRecordID()==1){
				rs.addRecord(record, 0, data_size);
			}else{
				rs.setRecord(1, record, 0, data_size);
			}
			rs.closeRecordStore();
			return 0;
		}catch(Exception ex){
			System.out.println("error:save_data"+ex);
			if (rs!=null){
				try{ rs.closeRecordStore(); }catch(Exception e){}
			}
		}
		return -1;
	}

	public void destroyApp(boolean unconditional){
		// The 0 or -1 status from save_data is ignored here.
		save_data();
	}

}
