package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class MessageManage {
    static final int
            SCREEN_W = BaseUtil.getScreenW(),
            FONT_H=BasePaint.getFontHeight(),
            BH=UtilAPI.getButtonHeight(8);

    static byte
            syslabel_idx;	//系统消息类型选择下标

    //各邮件消息位置
    static short[] contentTabPos;
    static long[] MesId;
    static short actSysBtn[],		//四类系统消息按钮
            eventSysBtn[],
            offSysBtn[],
            unreadSysBtn[],
            delButtonPos[],
    		readButtonPos[],
    //写邮件按钮
    mailRecetnBtn[],	//最近联系人
            mailFriendBtn[],	//好友
            mailSerBtn[],		//客服联系
            sureSendBtn[],        //最终确定
            mailRecPeBtn[],	//收件人
            mailTitleBtn[],	//标题
            mailContBtn[];	//内容

    //收件人列表数据
    public static byte[] mailer_level,mailer_sex;
    public static String[] mailer_names,mailer_Country;
    public static boolean isReqMailer;		//是否正在请求收件人列表
    public static byte mailer_mainidx;

    //最终发送邮件
    static String mailreceiver,mailtitle,mailcont;
    //点击事件
    static int statusUI;	//功能界面标签
    static byte mainMenuIdx,	//普通标签下标
    		Taball_MainIdx,		//功能界面标签下标
    OperType,OperCont;	//选择邮件功能名称和操作性
    //按钮间距大小
    static int BOX_W, BOX1_H;
    static int GAP_X, GAP_Y;

    static int STATUS_ALLOPER,        //所有操作性动作
    			BW;
    static short  mainTabPanel;

    static void drawTabMailWrite() {
        //按钮
        UtilAPI.drawButton(mailRecetnBtn[0], mailRecetnBtn[1], 8, mailRecetnBtn[2],
                2647, mainMenuIdx==0 && Taball_MainIdx==0);
        UtilAPI.drawButton(mailFriendBtn[0], mailFriendBtn[1], 8, mailFriendBtn[2],
                2637, mainMenuIdx==0 && Taball_MainIdx==1);
        UtilAPI.drawButton(mailSerBtn[0], mailSerBtn[1], 8, mailSerBtn[2],
                2638, mainMenuIdx==0 && Taball_MainIdx==2);
        UtilAPI.drawButton(sureSendBtn[0], sureSendBtn[1], 8, sureSendBtn[2],
                2601, mainMenuIdx==0 && Taball_MainIdx==6);
        //按钮底
        UtilAPI.drawBox(5,(SCREEN_W-BOX_W)/2, mailSerBtn[1]+BH+GAP_Y,BOX_W,BOX1_H);
        int buttonHeight=UtilAPI.getButtonHeight(11);
        String recvLabel=SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", (String[][]) null)+"\uff1a";
        String titleLabel=SentenceExtraction.getSentenceByTitle(1661, "di_\u6807\u9898", (String[][]) null)+"\uff1a";
        String contLabel=SentenceExtraction.getSentenceByTitle(170, "di_\u5185\u5bb9", (String[][]) null)+"\uff1a";
        BasePaint.setFont(0, 12);
        //各标签按收件人标签的宽度对齐
        UtilAPI.drawStokeText(recvLabel, mailRecPeBtn[0]-BasePaint.getStringWidth(recvLabel), mailRecPeBtn[1],
                8321219, 0, 0);
        UtilAPI.drawButton(mailRecPeBtn[0], mailRecPeBtn[1]+(FONT_H-buttonHeight)/2, 11, mailRecPeBtn[2],
                mailreceiver, mainMenuIdx==0 && Taball_MainIdx==3);
        // Title and content labels are offset by the width of the receiver label, not their own,
        // so all three labels start at the same x and end where the longest-labelled field begins.
        UtilAPI.drawStokeText(titleLabel, mailTitleBtn[0]-BasePaint.getStringWidth(recvLabel), mailTitleBtn[1],
                8321219, 0, 0);
        UtilAPI.drawButton(mailTitleBtn[0], (FONT_H-buttonHeight)/2+mailTitleBtn[1], 11, mailTitleBtn[2],
                "", mainMenuIdx==0 && Taball_MainIdx==4);
        UtilAPI.drawStringInLine(mailtitle, mailTitleBtn[0], mailTitleBtn[1], mailTitleBtn[2],
                mainMenuIdx==0 && Taball_MainIdx==4 ? 16711680 : 15204202);
        UtilAPI.drawStokeText(contLabel, mailContBtn[0]-BasePaint.getStringWidth(recvLabel), mailContBtn[1],
                8321219, 0, 0);
        UtilAPI.drawButton(mailContBtn[0], mailContBtn[1]+(FONT_H-buttonHeight)/2, 11, mailContBtn[2],
                "", mainMenuIdx==0 && Taball_MainIdx==5);
        UtilAPI.drawStringInLine(mailcont, mailContBtn[0], mailContBtn[1], mailContBtn[2],
                mainMenuIdx==0 && Taball_MainIdx==5 ? 16711680 : 15204202);
        BasePaint.resetDefaultFont();
        // Indices 3 to 5 are the receiver, title and content fields; the focus box is shifted down
        // one row pitch per index past 3, taken as the y distance between the title and receiver
        // buttons, so the rows must stay evenly spaced.
        if(Taball_MainIdx>=3 && Taball_MainIdx<=5 && mainMenuIdx==0) {
            UtilAPI.drawBox(3,mailContBtn[0]-4,
                    mailRecPeBtn[1]-4+(Taball_MainIdx-3)*(mailTitleBtn[1]-mailRecPeBtn[1])+(FONT_H-buttonHeight)/2,
                    mailContBtn[2]+8, UtilAPI.getButtonHeight(11)+8);
        }
    }

    //初始化收件人列表数据
    public static void initMailerData(String[] names,byte[] sex,byte[] level,String[] country) {
        mailer_names=names;
        mailer_sex=sex;
        mailer_level=level;
        mailer_Country=country;
    }
    public static void initToMailList() {
        String buttonname[]= new String[]{"choosemailer_return"};
        CommandList.destroy("choosemailer", true);
        Command.newCmd(buttonname[0], 8, 2547,
        		2547, "", BW);
        // The return button is added only when the group is newly created (result 0), so rerunning
        // this does not add it twice after the destroy above.
        if(CommandList.newCmdGroup("choosemailer")==0) {
            CommandList.addGroupCmd("choosemailer", buttonname[0],
                    UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
                    UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
        }
        ItemList.destroy("choosemailer");
        if(ItemList.newItemList("choosemailer", new short[] {
                (short)(UtilAPI.ComSecondUI_X +5),(short) (UtilAPI.ComSecondUI_CONTENT_Y +5),
                (short)(UtilAPI.ComSecondUI_W-10),(short) (UtilAPI.ComSecondUI_CONTENT_H -15-BH)
        })==0 && mailer_names!=null){
            for(int i=0;i<mailer_names.length;i++) {
                ItemList.addItem("choosemailer",30);
            }
        }
        // Focus starts on the list, not the return button.
        mailer_mainidx=0;
    }
    public static int runToMailList() {
        int idx=UtilAPI.runButtonSelect();
        if(0==idx){
            if(mailer_mainidx==1) {
                byte commadidx= CommandList.getSelectIdx("choosemailer");
                if(((BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1)) && commadidx == 0)) {
                    mailer_mainidx=0;
                    BaseInput.clearState();
                }
            }
            if(BaseInput.isSingleKeyPressed(262144)) {
                mailer_mainidx=1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("choosemailer",CommandList.getCmdNum("choosemailer")-1);
                BaseInput.clearState();
            }
            // The return button group is run in mode 3 while focus is on the buttons and mode 2
            // otherwise; a result ending in "2" confirms and one ending in "1" moves focus to the
            // buttons.
            String cmdstr= CommandList.run("choosemailer", mailer_mainidx==1?3:2);
            if(cmdstr.endsWith("2")) {
                idx=2;
            }else if(cmdstr.endsWith("1")) {
                mailer_mainidx=1;
            }

            int index=ItemList.runItemList("choosemailer", mailer_mainidx!=0?2:3);
            // An empty list cannot hold focus, so focus moves to the buttons; an index equal to
            // the item count means the cursor ran past the last row.
            if(ItemList.getItemNum("choosemailer")<=0 && mailer_mainidx==0) {
                mailer_mainidx=1;
            }else if(index==ItemList.getItemNum("choosemailer") && mailer_mainidx==0) {
                mailer_mainidx=1;
                BaseInput.clearState();
            }else if(index<=-100){
                mailer_mainidx=0;
            }else if(index>=10000) {
                mailer_mainidx=0;
                idx=2;
            }
        }
        // Returns 1 when a recipient row was confirmed, 0 when the return button was pressed, and
        // -1 while the screen stays open.
        if(idx==2) {
            if(mailer_mainidx==0) {
                return 1;
            }
            if(mailer_mainidx==1) {
                return 0;
            }
        }
        return -1;
    }
    public static void drawToMailList() {
        UIHandler.drawComSecondUI((short) 2907);
        CommandList.draw("choosemailer", mailer_mainidx==1, false);
        //收件人项目
        short x=(short)ItemList.getPosInfo("choosemailer")[0];
        short y=(short)ItemList.getPosInfo("choosemailer")[1];
        short w=(short)ItemList.getPosInfo("choosemailer")[2];
        short h=(short)ItemList.getPosInfo("choosemailer")[3];
        if(ItemList.getItemNum("choosemailer")>0 && !isReqMailer) {
            ItemList.drawScroll("choosemailer",x+w,y,h);
            // Row height is the list's total content height (slot 5) divided by the item count,
            // minus 3 as a gap; this is only reached when the count is above zero, so the division
            // is guarded.
            int itemh= ItemList.getPosInfo("choosemailer")[5]/ItemList.getItemNum("choosemailer")-3;
            short moveposy=ItemList.getPosInfo("choosemailer")[4];
            int osclip[]=BasePaint.getClip();BasePaint.setClip(x,y-3,w,h);
            for(int i=0;i<ItemList.getItemNum("choosemailer");i++){
                int posy= ItemList.getItemPos("choosemailer", i);
                // Only rows that overlap the visible band after scrolling by moveposy are drawn;
                // the clip set above trims the partly visible ones.
                if((posy+itemh-moveposy)>0 && (posy-moveposy)<=h) {
                    boolean ischoose= ItemList.getSelectIdx("choosemailer")==i && mailer_mainidx ==0;
                    int ry= y+posy;
                    UtilAPI.drawBox(5,x, ry-moveposy, w, itemh);
                    // posy becomes the on-screen row top, used only by the selection frame; ry
                    // keeps the list-relative position for text.
                    posy=y-moveposy+posy;

                    // The four mailer arrays are indexed by the same i, so initMailerData must be
                    // given arrays at least as long as the item count built from mailer_names.
                    String name= mailer_names[i];
                    String Country = mailer_Country[i];
                    byte level = mailer_level[i];
                    String sexstr = mailer_sex[i]==0
                            ? SentenceExtraction.getSentenceByTitle(222, "di_\u5973", (String[][]) null)
                            : SentenceExtraction.getSentenceByTitle(221, "di_\u7537", (String[][]) null);
                    sexstr = sexstr+" ("+Country+" "+SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
                            new String[][] {{"\u7b49\u7ea7",""+(int)level}})+")";
                    UtilAPI.drawStokeText(name,x+5,ry+(itemh-FONT_H)/2-moveposy,
                            8321219,0,0);
                    UtilAPI.drawStokeText(sexstr, x+15 + BasePaint.getStringWidth(name) - 5, ry+(itemh-FONT_H)/2-moveposy,
                            3381657,0,0);
                    if(ischoose) {
                        UtilAPI.drawBox(3,x-2,posy-3,w+4, itemh+6);
                    }
                }
            }
            // The saved clip is restored so later drawing is not confined to the list area.
            BasePaint.setClip(osclip[0],osclip[1],osclip[2],osclip[3]);
        }else {
            UtilAPI.drawBox(5, x, y, w, h);
            UtilAPI.drawStokeText(isReqMailer
                    ?SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][]) null)
                    :SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null),
                    x+5,y+10,8321219,0,0);
        }
    }
    //系统消息界面
    static void initTabSys() {
        // Panel height is two text lines plus padding, with a floor of 50.
        if((mainTabPanel=(short) ((FONT_H+2)*2))<50)
            mainTabPanel=50;
        ItemList.destroy("sys");
        ItemList.newItemList("sys",
                new short[] {contentTabPos[0],(short)(contentTabPos[1]+UtilAPI.getButtonHeight(12)+10),
                        contentTabPos[2],(short)(contentTabPos[3]-UtilAPI.getButtonHeight(12))});		//初始化ItemList

        int gap=5;
        int swidth=GAP_X*2 +40, height=UtilAPI.getButtonHeight(12);
        // Four tab buttons with three gaps must fit the content width; if they do not, the gaps
        // are dropped.
        if(swidth*4+gap*3>contentTabPos[2])
            gap=0;
        //宽度为82时加宽8
        if(swidth==82){
            swidth += 8;
        }

        unreadSysBtn=new short[] {(short)(contentTabPos[0]+5),contentTabPos[1],(short)swidth,(short)height};	//未读
        offSysBtn=new short[] {(short)(contentTabPos[0]+5+swidth+gap),contentTabPos[1],(short)swidth,(short)height};
        eventSysBtn=new short[] {(short)(contentTabPos[0]+5+(swidth+gap)*2),contentTabPos[1],(short)swidth,(short)height};
        actSysBtn=new short[] {(short)(contentTabPos[0]+5+(swidth+gap)*3),contentTabPos[1],(short)swidth,(short)height};
        Taball_MainIdx=0;
        // Setting -1 makes the next runTabSys differ from its saved index and so load the unread
        // tab on first entry.
        syslabel_idx=-1;
    }

    static int runTabSys() {
        // The index is saved before input so a change of tab this frame can be seen and the new
        // tab's list loaded instead of running the old one.
        byte tempidx= syslabel_idx;
        if(BaseInput.isPointerAction(1,
                readButtonPos[0],readButtonPos[1], readButtonPos[2], readButtonPos[3])){
            Taball_MainIdx=1;
            mainMenuIdx=0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                delButtonPos[0],delButtonPos[1], delButtonPos[2], delButtonPos[3])){
            Taball_MainIdx=2;
            mainMenuIdx=0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();//按下时清空一次输入状态
        }else if(BaseInput.isPointerAction(1,
                unreadSysBtn[0],unreadSysBtn[1], unreadSysBtn[2], unreadSysBtn[3])){
            syslabel_idx = 0;
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                offSysBtn[0],offSysBtn[1], offSysBtn[2], offSysBtn[3])){
            syslabel_idx = 1;
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                eventSysBtn[0],eventSysBtn[1], eventSysBtn[2], eventSysBtn[3])){
            syslabel_idx = 2;
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                actSysBtn[0],actSysBtn[1], actSysBtn[2], actSysBtn[3])){
            syslabel_idx = 3;
            BaseInput.clearState();
        }
        // Right at the last tab and left at the first tab pass focus to the neighbouring "menu"
        // label panel and return 1.
        if(BaseInput.isSingleKeyPressed(8)) {
            if(syslabel_idx < 3) {
                syslabel_idx++;
            }else if(syslabel_idx==3) {
                LablePanel.setSelectIdx("menu", 4);
                BaseInput.clearState();
                return 1;
            }
        }else if(BaseInput.isSingleKeyPressed(4)) {
            if(syslabel_idx==0) {
                LablePanel.setSelectIdx("menu", 2);
                BaseInput.clearState();
                return 1;
            }
            syslabel_idx--;
        }
        // The list and the read/delete buttons are only run when the tab did not change this frame
        // and a tab is chosen.
        if(tempidx==syslabel_idx && syslabel_idx!=-1){
            if(Taball_MainIdx!=0) {
                if(BaseInput.isSingleKeyPressed(2)) {
                    // Down moves from the list to read (1) to delete (2); down past delete returns
                    // 1 to leave the panel.
                    if(Taball_MainIdx<2)
                        Taball_MainIdx++;
                    else{
                        return 1;
                    }
                }
                else if(BaseInput.isSingleKeyPressed(65536)) {
                    choosedTabSys();
                }else if(BaseInput.isSingleKeyPressed(1)) {
                    Taball_MainIdx--;
                }
                BaseInput.clearKeyEvent();
            }
            int index=ItemList.runItemList("sys", mainMenuIdx==0 && Taball_MainIdx ==0?3:2);
            if(index>=10000) {
                choosedTabSys();
            }else if(index<=-100) {
                // Leaving the list upward resets both focus indices so the list itself is focused.
                Taball_MainIdx=mainMenuIdx=0;
            }else if(index==ItemList.getItemNum("sys") && Taball_MainIdx ==0) {
                Taball_MainIdx=1;
            }
        }else{
            switch(syslabel_idx){
                case 0:
                // -1 falls into the unread case so the first entry always lands on tab 0.
                case -1:
                    syslabel_idx = 0;
                    initTabSysUnread();
                    break;
                case 1:
                    initTabSysOff();
                    break;
                case 2:
                    initTabDocEvent();
                    break;
                case 3:
                    initTabDocAct();
                    break;
            }
            // After a tab load the roll field is cleared and focus returns to the list.
            RollField.destroy();
            Taball_MainIdx =0;
            mainMenuIdx=0;
        }
        return -1;
    }
    static void choosedTabSys(){
        // Index 0 opens the selected message; MesId must be filled in the same order as the "sys"
        // list items.
        if(Taball_MainIdx ==0) {
            statusJump(MesId[ItemList.getSelectIdx("sys")],
                    (byte) 51);
        }else if(Taball_MainIdx ==2) {
            statusUI=STATUS_ALLOPER; OperType= 0;
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1715,
                    "di_\u63d0\u793a\u5220\u7cfb\u6d88\u606f", (String[][]) null), 0);
            // OperCont maps tabs 0 to 3 onto codes 8 to 11; delete uses OperType 0 and read uses
            // OperType 1, both through the STATUS_ALLOPER confirm tip.
            OperCont=(byte) (syslabel_idx+8);
        }else if(Taball_MainIdx ==1) {
            statusUI=STATUS_ALLOPER; OperType= 1;
            OperCont=(byte) (syslabel_idx+8);
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1716,
                    "di_\u63d0\u793a\u6807\u7cfb\u6d88\u606f", (String[][]) null), 0);
        }
    }

}
