/*
 * Keeps a stored copy of one of three agreement texts (types 0, 1, 2) current and shows it on a
 * scrolling screen where the user can tick an agree box and confirm. Callers call init once, then
 * run and draw every frame. Phase 0 sends the document's identity to the passport connection and
 * waits for respAgreementURL to fill the shared urls/dirs/names/versions arrays. If the server
 * version is newer than the stored one, phase 0 then downloads the text and saves it through
 * GameManager. Phase 1 lays the text out in an InfoPanel with buttons. All state is static, so a
 * second init replaces whatever flow was in progress.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;

public class Agreement {
   public static final int 用户协议 = 0;
   public static final int 隐私政策 = 1;
   public static final int 游戏账号注销协议 = 2;
   /**
    * Indexed by agreement type 0–2 and null until the first respAgreementURL allocates all four
    * arrays. A null urls entry means no URL has been received for that type yet.
    */
   public static String[] urls;
   public static String[] dirs;
   public static String[] names;
   public static int[] versions;
   /**
    * Per-type identity sent as the query value of the URL request.
    */
   private static final String[] IDENTITY = new String[]{"com.game.user.protocol", "com.game.user.privacyProtocol", "com.game.user.deleteProtocol"};
   /**
    * Per-type command codes. respAgreementURL maps a reply's cmd back to a type by its position
    * here, so the order must match IDENTITY and NAMES.
    */
   private static final int[] REQ_AGREEMENT_URL_TYPE = new int[]{35, 36, 38};
   /**
    * Per-type display titles, used in the prompt tip, the screen title and the agree label.
    */
   private static final String[] NAMES = new String[]{SentenceExtraction.getSentenceByTitle(1374, "di_用户协议", (String[][])null), SentenceExtraction.getSentenceByTitle(2888, "di_隐私政策", (String[][])null), SentenceExtraction.getSentenceByTitle(2896, "di_游戏账号注销协议", (String[][])null)};
   /**
    * Phase of run/draw: 0 while fetching the text, 1 while the text is shown.
    */
   private static int status;
   private static int type;
   /**
    * When 0, run returns 1 right after a fetch if the user had already agreed, and skips the
    * screen.
    */
   private static int showType;
   private static boolean isShowAgree;
   private static boolean isShowClose;
   private static final String infoName = "agreementInfo";
   /**
    * Background box as x, y, w, h.
    */
   private static int[] showPrivacy_bak_pos;
   private static String[] showPrivacy_privacyInfos;
   private static int[] showPrivacy_privacyInfos_height;
   private static boolean showPrivacy_isAgree;
   private static boolean showPrivacy_isShowAgree;
   private static boolean showPrivacy_isShowClose;
   /**
    * Button layout as x, y, w, h, style; the agree button instead holds x, y, w, h, unticked
    * image, ticked image.
    */
   private static int[] showPrivacy_loginBtn;
   private static int[] showPrivacy_cancleBtn;
   private static int[] showPrivacy_agreeBtn;
   /**
    * -1 means nothing is pressed, 0 confirm, 1 close, 2 the agree box. It is set on press and
    * acted on once runButtonSelect reports 2.
    */
   private static int showPrivacy_selectIdx;
   /**
    * Sub-phase of phase 0: 0 waits for the URL reply, 1 downloads the text.
    */
   private static int status_getPrivacy;
   private static long getPrivacy_reqInfoTime;
   static boolean getPrivacy_isShowError;
   private static String loadPrivacy_url;
   private static String loadPrivacy_dir;
   private static String loadPrivacy_name;
   private static int loadPrivacy_version;
   private static long loadPrivacy_time;
   private static boolean loadPrivacy_isShowError;
   /**
    * -1 pending, 0 the last reply was too short, 1 the last reply was parsed.
    */
   private static int reqAgreementURL_result = -1;

   /**
    * Returns 1 when no URL is known for the type or the server version is newer than the stored
    * one, and 2 when the stored copy is current but not agreed. Otherwise it returns 0. Example:
    * server 3 and local 2 gives 1; server 2, local 2 and not agreed gives 2.
    */
   public static int getAgreementState(int agreementType) {
      int localVersion = 0;
      boolean isAgreed = false;
      if (agreementType == 0) {
         localVersion = GameManager.getAgreementVersion();
         isAgreed = GameManager.getAgreement_isAgree();
      } else if (agreementType == 1) {
         localVersion = GameManager.getPrivacyVersion();
         isAgreed = GameManager.getPrivacy_isAgree();
      } else if (agreementType == 2) {
         localVersion = GameManager.getDeleteProrocolVersion();
         isAgreed = GameManager.getDeleteProrocol_isAgree();
      }

      String url = null;
      int serverVersion = 0;
      if (urls != null) {
         url = urls[agreementType];
         serverVersion = versions[agreementType];
      }

      // Also yields 1 when urls exists but this type's slot is still null, because a reply came
      // only for another type.
      if (url != null && serverVersion <= localVersion) {
         if (!isAgreed) {
            return 2;
         }

         return 0;
      }

      return 1;
   }

   /**
    * Goes straight to the screen when the stored copy is already current; otherwise it starts a
    * fetch and lets run show the screen afterwards.
    */
   public static void init(int agreementType, int mode, boolean showAgree, boolean showClose) {
      type = agreementType;
      showType = mode;
      isShowAgree = showAgree;
      isShowClose = showClose;
      int localVersion = 0;
      if (agreementType == 0) {
         localVersion = GameManager.getAgreementVersion();
      } else if (agreementType == 1) {
         localVersion = GameManager.getPrivacyVersion();
      } else if (agreementType == 2) {
         localVersion = GameManager.getDeleteProrocolVersion();
      }

      String url = null;
      int serverVersion = 0;
      if (urls != null) {
         url = urls[type];
         serverVersion = versions[type];
      }

      if (url != null && serverVersion <= localVersion) {
         // The prompt appears whenever showAgree is set here, even if the user already agreed; run
         // shows it only when the user has not agreed.
         if (showAgree) {
            UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2891, "di_请仔细阅读并勾选同意", (String[][])null) + NAMES[type]);
         }

         // Each branch re-reads the stored text. Type 0 passes Login.treatyName as the value of
         // its single substitution pair.
         String content = GameManager.getPrivacy((String[][])null);
         if (type == 0) {
            content = GameManager.getAgreement(new String[][]{{"游戏名", Login.treatyName}});
         } else if (type == 1) {
            content = GameManager.getPrivacy((String[][])null);
         } else if (type == 2) {
            content = GameManager.getDeleteProrocol((String[][])null);
         }

         initShowAgeementMain(content, showAgree, showClose);
         status = 1;
      } else {
         // A false isShowError means fetch failures raise no tip, and run then falls back to the
         // stored text.
         initGetPrivacy(type, false);
         status = 0;
      }

   }

   /**
    * Returns -1 while busy, 0 when the close button is confirmed, and 1 on confirmed acceptance or
    * when showType 0 finds the user already agreed.
    */
   public static int run() {
      if (status == 0) {
         int getResult = runGetPrivacy();
         // Both 0 (failed or timed out) and 1 (current or downloaded) lead on, so a failed fetch
         // still shows whatever text GameManager has stored.
         if (getResult == 0 || getResult == 1) {
            boolean isAgreed = false;
            if (type == 0) {
               isAgreed = GameManager.getAgreement_isAgree();
            } else if (type == 1) {
               isAgreed = GameManager.getPrivacy_isAgree();
            } else if (type == 2) {
               isAgreed = GameManager.getDeleteProrocol_isAgree();
            }

            if (isAgreed && showType == 0) {
               return 1;
            }

            if (!isAgreed && isShowAgree) {
               UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2891, "di_请仔细阅读并勾选同意", (String[][])null) + NAMES[type]);
            }

            String content = GameManager.getPrivacy((String[][])null);
            if (type == 0) {
               content = GameManager.getAgreement(new String[][]{{"游戏名", Login.treatyName}});
            } else if (type == 1) {
               content = GameManager.getPrivacy((String[][])null);
            } else if (type == 2) {
               content = GameManager.getDeleteProrocol((String[][])null);
            }

            initShowAgeementMain(content, isShowAgree, isShowClose);
            status = 1;
         }
      } else if (status == 1) {
         // A result of -1 falls through to the final return, keeping the screen up.
         int showResult = runShowAgeementMain();
         if (showResult == 0) {
            return 0;
         }

         if (showResult == 1) {
            return 1;
         }
      }

      return -1;
   }

   public static void draw() {
      if (status == 0) {
         drawGetPrivacy();
      } else if (status == 1) {
         drawShowAgeementMain();
      }

   }

   /**
    * Splits the content into lines and builds the whole layout. Confirm and close are 80 px wide,
    * inset 30 px from the box sides and 10 px above its bottom. The agree box is centred 12 px
    * above the bottom, with a width equal to the image width plus the text width plus 2.
    */
   private static void initShowAgeementMain(String content, boolean showAgree, boolean showClose) {
      showPrivacy_privacyInfos = ExtAPI.split(content, "\n");
      showPrivacy_isShowAgree = showAgree;
      showPrivacy_isShowClose = showClose;
      int buttonHeight = UtilAPI.getButtonHeight(8);
      int screenW = BaseUtil.getScreenW();
      int screenH = BaseUtil.getScreenH();
      int bakW = UtilAPI.ComSecondUI_W - 10;
      int bakH = UtilAPI.ComSecondUI_CONTENT_H - 15 - buttonHeight;
      int bakX = (screenW - bakW) / 2;
      int bakY = (screenH - bakH) / 2;
      showPrivacy_bak_pos = new int[]{bakX, bakY, bakW, bakH};
      int loginBtnHeight = UtilAPI.getButtonHeight(8);
      showPrivacy_loginBtn = new int[]{bakX + 30, bakY + bakH - loginBtnHeight - 10, 80, loginBtnHeight, 8};
      int cancelBtnHeight = UtilAPI.getButtonHeight(8);
      showPrivacy_cancleBtn = new int[]{bakX + bakW - 80 - 30, bakY + bakH - cancelBtnHeight - 10, 80, cancelBtnHeight, 8};
      String agreeText = SentenceExtraction.getSentenceByTitle(1376, "di_同意", (String[][])null) + NAMES[type] + "";
      int agreeW = BaseRes.getResWidth(1656, 0) + BasePaint.getStringWidth(agreeText) + 2;
      int agreeH = BaseRes.getResHeight(1656, 0);
      showPrivacy_agreeBtn = new int[]{bakX + (bakW - agreeW) / 2, bakY + bakH - agreeH - 12, agreeW, agreeH, 1656, 1657};
      // The panel is destroyed first so that re-initialising replaces the panel of the same name
      // and does not add another.
      InfoPanel.destroy("agreementInfo");
      int panelW = bakW - 60;
      int panelX = bakX + (bakW - panelW) / 2;
      int startHeight = 50;
      // The panel starts 50 px below the box top and is 100 px shorter than the box, leaving room
      // for the title above it and the buttons below. These values are cast to short and must fit
      // that range.
      short panelY = (short)(bakY + 50);
      // 20 px of the panel width is left for the scroll bar, and the panel is registered with this
      // narrower text width.
      int textW = panelW - 20;
      short panelH = (short)(bakH - 100);
      short[] panelPos = new short[]{(short)panelX, panelY, (short)textW, panelH};
      InfoPanel.newInfoPanel("agreementInfo", panelPos);
      // Scroll height is 50 plus the wrapped height of every line. Example: lines of 20, 40 and 20
      // px give 130. The per-line heights are kept so draw can skip lines off screen.
      int contentHeight = startHeight;
      if (showPrivacy_privacyInfos != null) {
         int count = showPrivacy_privacyInfos.length;
         showPrivacy_privacyInfos_height = new int[count];

         for(int i = 0; i < count; ++i) {
            int lineHeight = UtilAPI.getStringInRectHeight(showPrivacy_privacyInfos[i], textW);
            contentHeight += lineHeight;
            showPrivacy_privacyInfos_height[i] = lineHeight;
         }
      }

      // Platform 2 gets 90 px of extra scroll height.
      if (BaseExt.getCurPatForm() == 2) {
         contentHeight += 90;
      }

      InfoPanel.setSize("agreementInfo", panelPos[2], contentHeight);
      // The tick and the selection are reset every time the screen is laid out.
      showPrivacy_isAgree = false;
      showPrivacy_selectIdx = -1;
   }

   /**
    * Works in two steps: a press on a visible button records selectIdx and restarts the
    * button-select sequence, and the action runs once runButtonSelect returns 2. Returns 1 only
    * when confirm is completed with the box ticked, 0 when close is completed, and -1 otherwise.
    */
   private static int runShowAgeementMain() {
      int selectResult = UtilAPI.runButtonSelect();
      if (selectResult == 0) {
         // Hidden buttons cannot be hit; confirm shares its visibility with the agree box.
         if (showPrivacy_isShowAgree && BaseInput.isPointerAction(1, showPrivacy_loginBtn[0], showPrivacy_loginBtn[1], showPrivacy_loginBtn[2], showPrivacy_loginBtn[3])) {
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            showPrivacy_selectIdx = 0;
            return -1;
         }

         if (showPrivacy_isShowClose && BaseInput.isPointerAction(1, showPrivacy_cancleBtn[0], showPrivacy_cancleBtn[1], showPrivacy_cancleBtn[2], showPrivacy_cancleBtn[3])) {
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            showPrivacy_selectIdx = 1;
            return -1;
         }

         if (showPrivacy_isShowAgree && BaseInput.isPointerAction(1, showPrivacy_agreeBtn[0], showPrivacy_agreeBtn[1], showPrivacy_agreeBtn[2], showPrivacy_agreeBtn[3])) {
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            showPrivacy_selectIdx = 2;
            return -1;
         }

         // A press on no button goes to the panel for scrolling.
         showPrivacy_selectIdx = -1;
         InfoPanel.run("agreementInfo", 3);
      } else if (selectResult == 2) {
         if (showPrivacy_selectIdx == 0) {
            // Accepting saves the stored text and version again with the agreed flag set to true.
            if (showPrivacy_isAgree) {
               if (type == 0) {
                  GameManager.saveAgreement(GameManager.getAgreement(), GameManager.getAgreementVersion(), true);
               } else if (type == 1) {
                  GameManager.savePrivacy(GameManager.getPrivacy(), GameManager.getPrivacyVersion(), true);
               } else if (type == 2) {
                  GameManager.saveDeleteProrocol(GameManager.getDeleteProrocol(), GameManager.getDeleteProrocolVersion(), true);
               }

               BaseInput.clearState();
               return 1;
            }

            // Confirming without the tick shows the prompt again and keeps the screen.
            UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2891, "di_请仔细阅读并勾选同意", (String[][])null) + NAMES[type]);
            BaseInput.clearState();
         } else if (showPrivacy_selectIdx == 1) {
            BaseInput.clearState();
            return 0;
         } else if (showPrivacy_selectIdx == 2) {
            // Each completed press on the box flips the tick.
            showPrivacy_isAgree = !showPrivacy_isAgree;
         }
      }

      return -1;
   }

   private static void drawShowAgeementMain() {
      String title = NAMES[type];
      int fontHeight = BasePaint.getFontHeight();
      UtilAPI.drawBox(4, showPrivacy_bak_pos[0], showPrivacy_bak_pos[1], showPrivacy_bak_pos[2], showPrivacy_bak_pos[3]);
      short[] posInfo = InfoPanel.getPosInfo("agreementInfo");
      short x = posInfo[0];
      short y = posInfo[1];
      short w = posInfo[2];
      short h = posInfo[3];
      short scrollY = posInfo[5];
      int titleW = BasePaint.getStringWidth(title);
      int titleX = showPrivacy_bak_pos[0] + (showPrivacy_bak_pos[2] - titleW) / 2;
      // The title is centred across the box and vertically centred in the gap between the box top
      // and the panel top.
      int titleY = showPrivacy_bak_pos[1] + (y - showPrivacy_bak_pos[1] - fontHeight) / 2;
      BasePaint.setColor(16776960);
      UtilAPI.drawStokeText(title, titleX, titleY, 16776960, 0, 0);
      // The frame reaches 5 px beyond the panel on every side and also covers the 20 px scroll
      // column.
      UtilAPI.drawBox(5, x - 5, y - 5, w + 20 + 10, h + 10);
      int scrollW = 20;
      // When drawScroll returns true the text keeps width w; otherwise the text may also use the
      // 20 px column.
      if (InfoPanel.drawScroll("agreementInfo", x + w, y + 5, h - 10)) {
         scrollW = 0;
      }

      int textW = w + scrollW;
      if (showPrivacy_privacyInfos != null) {
         BasePaint.setColor(14403488);
         int lineY = y - scrollY;

         for(int i = 0; i < showPrivacy_privacyInfos.length; ++i) {
            int nextY = lineY + showPrivacy_privacyInfos_height[i];
            if (nextY >= y && lineY < y + h) {
               BasePaint.drawStringRect(showPrivacy_privacyInfos[i], x, lineY, x, y, textW, h);
            }

            lineY = nextY;
         }
      }

      if (showPrivacy_isShowAgree) {
         UtilAPI.drawButton(showPrivacy_loginBtn[0], showPrivacy_loginBtn[1], showPrivacy_loginBtn[4], showPrivacy_loginBtn[2], 2570, showPrivacy_selectIdx == 0);
      }

      if (showPrivacy_isShowClose) {
         UtilAPI.drawButton(showPrivacy_cancleBtn[0], showPrivacy_cancleBtn[1], showPrivacy_cancleBtn[4], showPrivacy_cancleBtn[2], 2547, showPrivacy_selectIdx == 1);
      }

      if (showPrivacy_isShowAgree) {
         // The unticked image is always drawn, and the ticked image is laid over it at (+2, -2)
         // when ticked. The label is right-aligned within the agree area.
         BaseRes.drawPng(showPrivacy_agreeBtn[4], showPrivacy_agreeBtn[0], showPrivacy_agreeBtn[1], 0);
         if (showPrivacy_isAgree) {
            BaseRes.drawPng(showPrivacy_agreeBtn[5], showPrivacy_agreeBtn[0] + 2, showPrivacy_agreeBtn[1] - 2, 0);
         }

         String agreeText = SentenceExtraction.getSentenceByTitle(1376, "di_同意", (String[][])null) + title + "";
         BasePaint.setColor(16744272);
         BasePaint.drawString(agreeText, showPrivacy_agreeBtn[0] + showPrivacy_agreeBtn[2] - BasePaint.getStringWidth(agreeText), showPrivacy_agreeBtn[1] + (showPrivacy_agreeBtn[3] - BasePaint.getFontHeight()) / 2, 0);
      }

   }

   /**
    * Sends the URL request, opens a connect tip and records the time used for the 20 s wait on the
    * reply.
    */
   private static void initGetPrivacy(int agreementType, boolean isShowError) {
      reqAgreementURL(REQ_AGREEMENT_URL_TYPE[agreementType], IDENTITY[agreementType]);
      UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", (String[][])null));
      UtilAPI.setIsTip(false);
      getPrivacy_reqInfoTime = BaseUtil.getCurTime();
      getPrivacy_isShowError = isShowError;
      status_getPrivacy = 0;
   }

   /**
    * Returns -1 while waiting, 1 when the stored copy is current or the download has been saved,
    * and 0 on failure. Any non-negative result of runComTip also ends with 0.
    */
   private static int runGetPrivacy() {
      if (status_getPrivacy == 0) {
         if (UtilAPI.runComTip() >= 0) {
            return 0;
         }

         String url = null;
         String dir = null;
         String name = null;
         int serverVersion = 0;
         if (urls != null) {
            url = urls[type];
            dir = dirs[type];
            name = names[type];
            serverVersion = versions[type];
         }

         // When a URL is known, a download starts only if the server version exceeds the stored
         // one.
         if (url != null) {
            int localVersion = 0;
            if (type == 0) {
               localVersion = GameManager.getAgreementVersion();
            } else if (type == 1) {
               localVersion = GameManager.getPrivacyVersion();
            } else if (type == 2) {
               localVersion = GameManager.getDeleteProrocolVersion();
            }

            if (localVersion >= serverVersion) {
               return 1;
            }

            initLoadPrivacy(url, dir, name, serverVersion, getPrivacy_isShowError);
            status_getPrivacy = 1;
         } else {
            String failTip = SentenceExtraction.getSentenceByTitle(2890, "di_获取协议失败提示", (String[][])null);
            // Gives up 20 000 ms after the request if no URL has arrived for this type.
            if (BaseUtil.getCurTime() - getPrivacy_reqInfoTime >= 20000L) {
               if (getPrivacy_isShowError) {
                  UtilAPI.initFontTip(failTip);
               }

               return 0;
            }

            // The flag is set back to pending so a later request does not read this failure.
            if (reqAgreementURL_result == 0) {
               reqAgreementURL_result = -1;
               if (getPrivacy_isShowError) {
                  UtilAPI.initFontTip(failTip);
               }

               return 0;
            }
         }
      } else if (status_getPrivacy == 1) {
         int loadResult = runLoadPrivacy();
         if (loadResult == 0) {
            return 0;
         }

         if (loadResult == 1) {
            return 1;
         }
      }

      return -1;
   }

   private static void drawGetPrivacy() {
      if (status_getPrivacy == 0) {
         UtilAPI.drawComTip();
      } else if (status_getPrivacy == 1) {
         drawLoadPrivacy();
      }

   }

   /**
    * Registers an HTTP channel for the URL's directory and issues the first getData request.
    * runLoadPrivacy repeats the same call until it returns bytes. The tip is set to show for 30
    * 000 ms.
    */
   private static void initLoadPrivacy(String url, String dir, String name, int version, boolean isShowError) {
      loadPrivacy_url = url;
      loadPrivacy_dir = dir;
      loadPrivacy_name = name;
      loadPrivacy_version = version;
      BaseRes.addHttpResChannel(url, dir, 102400);
      BaseRes.getData(loadPrivacy_url, loadPrivacy_dir, loadPrivacy_name, false);
      UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", (String[][])null));
      UtilAPI.setIsTimeoutRetip(false);
      UtilAPI.setTipShowTime(30000);
      UtilAPI.setIsTip(false);
      loadPrivacy_time = BaseUtil.getCurTime();
      loadPrivacy_isShowError = isShowError;
   }

   /**
    * Returns -1 while waiting, 1 once the text is saved, and 0 on tip end or after 20 000 ms
    * without data.
    */
   private static int runLoadPrivacy() {
      if (UtilAPI.runComTip() >= 0) {
         return 0;
      }

      byte[] data = BaseRes.getData(loadPrivacy_url, loadPrivacy_dir, loadPrivacy_name, false);
      if (data != null) {
         String text = BaseUtil.toString(data);
         int version = loadPrivacy_version;
         // optional "version=N&&" header in front of the text
         String[] parts = ExtAPI.split(text, "&&");
         // Example: "version=5&&Body" saves "Body" with version 5. Without a usable header, the
         // version from the URL reply is kept.
         if (parts.length > 1) {
            text = parts[1];
            String[] versionPair = ExtAPI.split(parts[0], "=");
            if (versionPair.length > 0 && versionPair[0].equals("version")) {
               String versionText = versionPair[1];
               if (BaseUtil.isDigital(versionText)) {
                  version = BaseUtil.intValue(versionText);
               }
            }
         }

         // The text is saved not agreed, so a new version needs fresh acceptance.
         if (type == 0) {
            GameManager.saveAgreement(text, version, false);
         } else if (type == 1) {
            GameManager.savePrivacy(text, version, false);
         } else if (type == 2) {
            GameManager.saveDeleteProrocol(text, version, false);
         }

         return 1;
      } else {
         String failTip = SentenceExtraction.getSentenceByTitle(2890, "di_获取协议失败提示", (String[][])null);
         if (BaseUtil.getCurTime() - loadPrivacy_time >= 20000L) {
            if (loadPrivacy_isShowError) {
               UtilAPI.initFontTip(failTip);
            }

            return 0;
         } else {
            return -1;
         }
      }
   }

   private static void drawLoadPrivacy() {
      UtilAPI.drawComTip();
   }

   /**
    * Queues a gateway request carrying the identity under the given command code and marks the
    * reply pending.
    */
   private static void reqAgreementURL(int cmd, String identity) {
      String request = "system/gateway/access-url.action?identity=";
      request = request + identity;
      PassportConn.addSendInfo(cmd, request);
      reqAgreementURL_result = -1;
   }

   /**
    * Parses a backtick-separated reply: field 1 is the URL, field 2 the directory, and field 3
    * "name=version". Example: "a`U`D`N=4" stores URL U, directory D, name N and version 4. Fewer
    * than four fields marks the reply as failed and changes nothing.
    */
   public static void respAgreementURL(int cmd, String resp) {
      // The arrays are allocated on the first reply, so slots for types not yet answered stay null
      // or 0.
      if (urls == null) {
         urls = new String[3];
         dirs = new String[3];
         names = new String[3];
         versions = new int[3];
      }

      String[] parts = ExtAPI.split(resp, "`");
      int count = parts.length;
      if (count >= 4) {
         reqAgreementURL_result = 1;
         String url = parts[1];
         String dir = parts[2];
         String name = "";
         int version = 0;
         String[] pair = ExtAPI.split(parts[3], "=");
         if (pair.length > 0) {
            name = pair[0];
            String versionText = pair[1];
            // A version that is not all digits leaves the version at 0.
            if (BaseUtil.isDigital(versionText)) {
               version = BaseUtil.intValue(versionText);
            }
         }

         // the first "cid" entry limits the version to the listed channels
         boolean channelMatched = true;

         // Only the first field starting with "cid" counts. The text after its fourth character is
         // split on "&", and it matches when the channel number begins with any listed entry.
         // Example: "cid=12&34" matches channel "1205". Without such a field the version is kept.
         for(int i = 0; i < count; ++i) {
            String entry = parts[i];
            if (entry.startsWith("cid")) {
               boolean found = false;
               String channelNum = Properties.getChannelNum();
               String cidList = entry.substring(4);
               String[] cids = ExtAPI.split(cidList, "&");
               if (cids != null) {
                  int j = 0;

                  while(true) {
                     if (j >= cids.length) {
                        break;
                     }

                     String cid = cids[j];
                     if (cid != null && channelNum.startsWith(cid)) {
                        found = true;
                        break;
                     }

                     ++j;
                  }
               }

               if (!found) {
                  channelMatched = false;
                  break;
               }

               channelMatched = true;
               break;
            }
         }

         // An unmatched channel drops the version to 0, which any stored version meets, so
         // getAgreementState and runGetPrivacy skip the download.
         if (!channelMatched) {
            version = 0;
         }

         // A cmd not in REQ_AGREEMENT_URL_TYPE stores nothing, although the reply is still marked
         // as parsed.
         int index = BaseMath.isContains(cmd, REQ_AGREEMENT_URL_TYPE);
         if (index >= 0) {
            urls[index] = url;
            dirs[index] = dir;
            names[index] = name;
            versions[index] = version;
         }

      } else {
         reqAgreementURL_result = 0;
      }
   }
}
