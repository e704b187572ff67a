/*
 * Loads a text table of localized sentences into parallel static arrays and serves entries by
 * 1-based index, returning text only when the caller's title matches the stored one. Records are
 * split on "\r\n#" and then on tabs, with field 1 as the title and field 2 as the text, whose
 * literal backslash-n marks become newlines. getSentenceByTitle parses any slot that has raw text
 * but no parsed title, which lets getSentence plant a default record and parse it at once. Titles
 * starting with TITLE_HEAD1 also get ${key} placeholders filled.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.game.GameManager;

public class SentenceExtraction {

    public static String info = "aaa";

    public static final String TITLE_HEAD0 = "di";
    public static final String TITLE_HEAD1 = "re";

    public static boolean isInit = false;
    public static String[] sentence_IDX;
    public static String[] sentence_VALUE;
    public static String[] sentence_ORGIN;


    public static String getSentenceByTitle(int idx, String title, String[][] replaces) {
        if(!isInit || sentence_IDX == null) {
            BaseUtil.println("多语言提取器未被初始化！！！");
            GameManager.loadSentenceScript();
        }
        // Slot idx-1 is read, so idx 1 is the first split record; the number in field 0 is not
        // consulted. Slots that failed to parse keep a null title and are parsed again on each
        // call.
        if (sentence_IDX[idx-1] == null && !sentence_ORGIN[idx-1].equals("")) {
            String[] vs = ExtAPI.split(sentence_ORGIN[idx-1], "\t");
            if (vs.length < 3) {
                BaseUtil.println("多语言提取器初始化，格式不合法：" + sentence_ORGIN[idx-1]);
                return "";
            }
            sentence_IDX[idx-1] = vs[1].trim();
            sentence_VALUE[idx-1] = vs[2].trim();
            // Each pass rescans from the start, so text holding a literal backslash-n between "a"
            // and "b" ends as two lines.
            while (true) {
                int p = sentence_VALUE[idx-1].indexOf("\\n");

                if (p >= 0) {
                    String s = sentence_VALUE[idx-1].substring(0, p);
                    sentence_VALUE[idx-1] = s + "\n" + sentence_VALUE[idx-1].substring(p + 2);
                }else {
                    break;
                }
            }

        }

        if(!title.equals(sentence_IDX[idx-1])){
            return "";
        }

        String rToReturn = sentence_VALUE[idx-1];
        if(!title.startsWith(TITLE_HEAD1)){
            return rToReturn;
        }
        // Each pair is {key, value}: with {"n", "30"}, "Got ${n} gold" becomes "Got 30 gold", and
        // every occurrence is replaced; null or shorter pairs are skipped.
        if (replaces != null) {
            for (int i = 0; i < replaces.length; i++) {
                if (replaces[i] == null || replaces[i].length < 2) {
                    continue;
                }
                String srcStr = "${" + replaces[i][0] + "}";
                int srcStrLen = srcStr.length();
                while (true) {
                    int p = rToReturn.indexOf(srcStr);
                    if (p >= 0) {
                        rToReturn = rToReturn.substring(0, p) + replaces[i][1] + rToReturn.substring(p + srcStrLen);
                    } else {
                        break;
                    }
                }
            }
        }
        return rToReturn;
    }

    public static String getSentence(int idx, String title, String defaultValue, String[][] replaces) {
        // Clearing the title makes getSentenceByTitle parse the synthetic record built below,
        // which replaces the file text for this slot; the arrays must already exist.
        sentence_IDX[idx-1] = null;
        sentence_ORGIN[idx-1] = idx + "\t" + title + "\t" + defaultValue;

        return getSentenceByTitle(idx, title, replaces);
    }

    public static void loadAllSentence(byte[] fileRead) {
        BaseUtil.println("多语言提取器正在初始化！！！");

        isInit = false;
        sentence_IDX = null;
        sentence_VALUE = null;

        sentence_ORGIN = ExtAPI.split(BaseUtil.toString(fileRead), "\r\n#");
        sentence_IDX = new String[sentence_ORGIN.length];
        sentence_VALUE = new String[sentence_ORGIN.length];
        for (int i = 0; i < sentence_ORGIN.length; i++) {
            if (sentence_ORGIN[i].equals("")) {
                continue;
            }
            String[] vs = ExtAPI.split(sentence_ORGIN[i], "\t");
            if (vs.length < 3) {
                BaseUtil.println("多语言提取器初始化，格式不合法：" + sentence_ORGIN[i]);
                continue;
            }
            sentence_IDX[i] = vs[1].trim();
            sentence_VALUE[i] = vs[2].trim();

            //把文本中的转义换行符替换为真正的换行
            while (true) {
                int p = sentence_VALUE[i].indexOf("\\n");

                if (p >= 0) {
                    String s = sentence_VALUE[i].substring(0, p);
                    sentence_VALUE[i] = s + "\n" + sentence_VALUE[i].substring(p + 2);
                }else {
                    break;
                }
            }
        }

        isInit = true;
    }

    /**
     * sentence_ORGIN and isInit stay set, but a null sentence_IDX makes the next lookup call
     * GameManager.loadSentenceScript.
     */
    public static void clear() {
        sentence_IDX = null;
        sentence_VALUE = null;
    }

}
