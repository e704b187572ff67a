/*
 * Stores save data as private files in the app's internal storage, named after a record-store
 * name. The static Context from setContent backs every file call, so it must be set before an
 * instance method runs. openRms creates an empty file with the store name if none exists, and each
 * record lives in its own file named store name plus index plus ".dat". deleteRms removes that
 * file and the record files for indexes 0 through MAXRECORDIDX.
 */
package engineBase.io;

import android.content.Context;

import engineBase.debug.Debug;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * <加载存档>
 * 
 */
public class Rms
{
    public final DataInputStream getSave(String recordName)
    {
        return null;
    }

    public Rms()
    {}

    /**
     * 创建存档对象, 只记录存档名<br>
     * 打开存档请调用openRms
     * 
     * @param rms
     *            存档名
     */
    public Rms(String rms)
    {
        rsName = rms;
    }

    /** 存档名 */
    private String rsName;

    public boolean isRmsExist()
    {
        // Checks the file named by rsName, which is null until the String constructor or openRms
        // sets it.
        File f = _activity.getFileStreamPath(rsName);
        return f.isFile() && f.exists();

    }

    public boolean isRmsExist(String recordName)
    {
        File f = _activity.getFileStreamPath(recordName);
        return f.isFile() && f.exists();

    }

    public void openRms(String recordName)
    {
        // The name is stored before the existence check; an empty file is written only when none
        // exists, so existing data is kept.
        rsName = recordName;
        if (!isRmsExist()) {
            try {
                FileOutputStream fos = _activity.openFileOutput(rsName,
                        Context.MODE_PRIVATE);
                byte[] buf = new byte[0];
                fos.write(buf);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openRms()
    {
        // Same as openRms(String) but for the name given to the constructor.
        if (!isRmsExist()) {
            try {
                FileOutputStream fos = _activity.openFileOutput(rsName,
                        Context.MODE_PRIVATE);
                byte[] buf = new byte[0];
                fos.write(buf);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void saveRms(int recordId, byte[] recordBuf)
    {
        try {
            // Example: store "save" and recordId 3 give the file "save3.dat"; writing replaces its
            // earlier content, as setRecord does.
            String savePath = rsName + Integer.toString(recordId) + ".dat";
            FileOutputStream fos = _activity.openFileOutput(savePath,
                    Context.MODE_PRIVATE);
            fos.write(recordBuf);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteRms()
    {
        // closeRms has an empty body, so this call changes nothing before the files are deleted.
        closeRms();
        File f = _activity.getFileStreamPath(rsName);
        if (f.isFile() && f.exists()) {
            f.delete();
        }
        // Record files are found by index, so only indexes 0 to MAXRECORDIDX, 51 files with the
        // default 50, are removed.
        for (int i = 0; i <= MAXRECORDIDX; i++) {
            File f2 = _activity.getFileStreamPath(rsName + Integer.toString(i) + ".dat");
            if (f2.isFile() && f2.exists()) {
                f2.delete();
            }
        }
    }

    /**
     * Highest index deleteRms clears; it is public and static, so changing it affects every store.
     */
    static public int MAXRECORDIDX = 50;

    public void closeRms()
    {
    }

    public void clearRecord(int recordIdx)
    {
        // Deleting a record whose file is missing does nothing.
        String s = rsName + Integer.toString(recordIdx) + ".dat";
        File f2 = _activity.getFileStreamPath(s);
        if (f2.isFile() && f2.exists()) {
            f2.delete();
        }
    }

    public void setRecord(int recordIdx, byte recorddata[])
    {
        try {
            String savePath = rsName + Integer.toString(recordIdx) + ".dat";
            FileOutputStream fos = _activity.openFileOutput(savePath,
                    Context.MODE_PRIVATE);
            fos.write(recorddata);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] getRecord(int iRecordIdx)
    {
        // Stays null when the file cannot be opened or read, or when its data fills the
        // 100000-byte buffer.
        byte[] data = null;
        try {
            String savePath = rsName + Integer.toString(iRecordIdx) + ".dat";
            FileInputStream fis = _activity.openFileInput(savePath);
            if (fis != null) {
                int len = 0;
                DataInputStream inStream = new DataInputStream(fis);
                byte[] buffer = new byte[100000];
                // read may return fewer bytes than asked, so the loop keeps filling the rest of
                // the buffer; a 250-byte file gives 250 then -1, and an empty file gives -1 at
                // once and a 0-length array.
                len = inStream.read(buffer);
                int iCurrent = 0;
                while (len >= 0) {
                    iCurrent += len;
                    if (iCurrent >= buffer.length) {
                        Debug.println("数据溢出");
                        break;
                    }
                    len = inStream.read(buffer, iCurrent, buffer.length
                            - iCurrent);
                }
                if (iCurrent < buffer.length) {
                    data = new byte[iCurrent];
                    System.arraycopy(buffer, 0, data, 0, iCurrent);
                }
                inStream.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public boolean isRecordExist(int RecordIdx)
    {
        String s = rsName + Integer.toString(RecordIdx) + ".dat";
        File f = _activity.getFileStreamPath(s);
        return f.isFile() && f.exists();
    }

    /**
     * Shared by all instances; setContent must set it before any file is touched.
     */
    private static Context _activity = null;

    private static Hashtable diss = new Hashtable();

    public static void setContent(Context context)
    {
        _activity = context;

    }
}
