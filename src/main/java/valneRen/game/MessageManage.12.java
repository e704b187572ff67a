package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class MessageManage
{
	static int Main_Sel_Idx;
	static byte mainMenuIdx = 0;
	static int msg_sel_idx;
	static int notice_selidx;
	static boolean shownotice_detail = false;
	static boolean IsShowMMHelp = false;
	static short contentTabPos[];					//内容tab页的坐标
	static short auto_annoice_pos[];
	static int fiveautofaq_pos[][];

	/**
	 * Handles one frame of input for the notice screen. Main_Sel_Idx is -1 before any key is
	 * pressed, 1 to 5 for the five buttons, and 6 for the notice list.
	 */
	static int runCS_autos()
	{
		if( BaseInput.isSingleKeyPressed( 2 ) )
		{
			if(Main_Sel_Idx == -1)
			{
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			}
			else if(Main_Sel_Idx < 6)
			{
				Main_Sel_Idx++;
				BaseInput.clearState();
				// Entering the list from the last button always focuses its first row.
				if( Main_Sel_Idx == 6 )
				{
					 notice_selidx = 0;
				}
			}
			else if(Main_Sel_Idx == 6)
			{
				// The list's return value carries the chosen row in three encodings: a plain
				// index, sel-10000 (for example 10003 gives row 3), or -sel-100 (for example -102
				// gives row 2).
				int sel = ItemList.runItemList( "Game_annoice", 3 );
				if( sel >= 0 && sel < ItemList.getItemNum("Game_annoice") )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel;
				    BaseInput.clearState();
				}
				else if( sel <= -100)
				{
					Main_Sel_Idx = 6;
				    notice_selidx = -sel-100;
				    BaseInput.clearState();
				}
				else if( sel >= 10000 )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel-10000;
				    BaseInput.clearState();
				}
			}
		}
		else if( BaseInput.isSingleKeyPressed( 1 ) )
		{
			// In the list, any other negative result moves focus back up to button 5.
			if(Main_Sel_Idx == 6)
			{
				int sel = ItemList.runItemList( "Game_annoice", 3 );
				if( sel >= 0 && sel < ItemList.getItemNum("Game_annoice") )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel;
				    BaseInput.clearState();
				}
				else if( sel < 0 )
				{
					Main_Sel_Idx = 5;
					notice_selidx = 0;
					BaseInput.clearState();
				}
				else if( sel <= -100)
				{
					Main_Sel_Idx = 6;
				    notice_selidx = -sel-100;
				    BaseInput.clearState();
				}
				else if( sel >= 10000 )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel-10000;
				    BaseInput.clearState();
				}
			}
			else if(Main_Sel_Idx > 1)
			{
				Main_Sel_Idx--;
				BaseInput.clearState();
			}
			else if(Main_Sel_Idx < 1)
			{
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			}
		}

		// The list also runs every frame regardless of keys, so a pointer pick on a row focuses
		// the list even without a key press.
		int sel = ItemList.runItemList( "Game_annoice", 3 );
		if( sel >= 10000 )
		{
			Main_Sel_Idx = 6;
		    notice_selidx = sel-10000;
		    BaseInput.clearState();
		    UtilAPI.initButtonSelect();
		}
		else if( sel <= -100)
		{
			notice_selidx = -sel-100;
			Main_Sel_Idx = 6;
		    BaseInput.clearState();
		}
		// The touch areas in fiveautofaq_pos must match where drawCS_autos paints the buttons. A
		// hit selects button i+1 and skips the remaining checks.
		for( int i=0; i<5; i++ )
		{
			if( BaseInput.isPointerAction( 1,  fiveautofaq_pos[i][0], fiveautofaq_pos[i][1], fiveautofaq_pos[i][2], fiveautofaq_pos[i][3] ) )
			{
				Main_Sel_Idx = i+1;
				UtilAPI.initButtonSelect();
				return -1;
			}
		}
		return -1;
	}
	//================================公告列表界面================================
	static void CS_NoticeList()
	{
		Main_Sel_Idx = -1;
		mainMenuIdx = 0;
		msg_sel_idx = -1;
		IsShowMMHelp = false;

		int playerH = UtilAPI.getButtonHeight(12);
		int fontH = BasePaint.getFontHeight();
		int height = 0;
		int width = BaseRes.getResWidth(10106, 0);
		int isLong = BaseRes.getResHeight(10106, 0);
		// If five buttons plus a 12-pixel margin do not fit in the tab width less 10, the buttons
		// wrap to a row of three and a row of two. The button band then becomes two rows plus a
		// 10-pixel gap.
		if( width * 5 + 12 >= contentTabPos[2]-10 )
		{
			height = isLong*2+10;
		}
		else
		{
			height = isLong;
		}

		// The list sits below the title row and the button band, and its height shrinks by the
		// same amount.
		auto_annoice_pos = new short[]
                    {
			(short)(contentTabPos[0]+5),
			(short)(contentTabPos[1]+ playerH+5+fontH+height+10),
			(short)(contentTabPos[2]-10),
			(short)(contentTabPos[3]-playerH-5-height-10-fontH)
                    };
		// The list is destroyed first so that rebuilding it under the same name starts with no old
		// rows.
		ItemList.destroy("Game_annoice");
		ItemList.newItemList("Game_annoice",auto_annoice_pos);
		for(int i = 0; i < Login.annoice_id.length; i++)
		{
			int fH = UtilAPI.getStringInRectHeight( Login.annoice_title[i], contentTabPos[2]-45 );
			// A sample date string of fixed length measures the height of the time line, so every
			// row reserves the same space for it.
			int sH = UtilAPI.getStringInRectHeight( "活动时间:2222-22-22 22:22 至 2222-22-22 22:22", contentTabPos[2]-45 );
			ItemList.addItem("Game_annoice", fH+sH+6);
		}
		ItemList.setFocus("Game_annoice", 0);

		int spaceWidth = 10;
		int img = BaseRes.getResWidth(10123, 0);
		int imgH = BaseRes.getResHeight(10123, 0);
		// The gaps are spread evenly around the buttons. For example, with a tab width of 300 and
		// a button width of 50, the gap is (300+10-250)/6 = 10.
		int space = (contentTabPos[2]+spaceWidth - width*5)/6;
		if( width * 5 + 12 >= contentTabPos[2]-10 )
		{
			space = (contentTabPos[2]+spaceWidth - width*3)/4;
		}
		// In this branch height equals isLong, so the buttons stay in a single row of five.
		if( height == isLong )
		{
			fiveautofaq_pos = new int[][]
			{
				{
					contentTabPos[0] + space+ (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*2 + width + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*3 + width*2 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*4 + width*3 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*5 + width*4 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				}
			};
		}
		else
		{
			// In the wrapped layout, buttons 4 and 5 reuse the column positions of buttons 1 and
			// 2, one row plus 5 pixels lower.
			fiveautofaq_pos = new int[][]
			{
				{
					contentTabPos[0] + space + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*2 + width + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*3 + width*2 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5,
					img, imgH
				},
				{
					contentTabPos[0] + space*2 + width + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5,
					img, imgH
				}
			};
		}
		UtilAPI.setIsTip(false);
	}
	//===============打开公告===============
	static void Resp_noticecontent()
	{
		// notice_selidx must be a valid index into Login.annoice_Content when this runs.
		shownotice_detail = true;
		UIHandler.initIllu( Login.annoice_Content[notice_selidx], (short)3499, null, 0 );
	}
	/**
	 * Paints the five buttons, the scroll bar and the visible notice rows. The layout test here
	 * must stay the same as in CS_NoticeList, or the hit areas will not line up with the images.
	 */
	static void drawCS_autos()
   {
		int playerH = UtilAPI.getButtonHeight(12);
		int fontH = BasePaint.getFontHeight();
		int iscont_m = 0;
		int width = BaseRes.getResWidth(10106, 0);
		int isLong = BaseRes.getResHeight(10106, 0);
		int imgWidth = BaseRes.getResWidth(10123, 0);
		int imgH = BaseRes.getResHeight(10123, 0);
		int space = (contentTabPos[2]+10 - width*5)/6;
		if( width * 5 + 12 >= contentTabPos[2]-10 )
		{
			space = (contentTabPos[2]+10 - width*3)/4;
			iscont_m = 1;
		}
		if( iscont_m == 1)
		{
			// Only the button whose number equals Main_Sel_Idx uses the 10123 image. The others
			// use 10125.
			int img = Main_Sel_Idx == 1? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 2 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*2 + width + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 3 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*3 + width*2 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 4 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5, 0);
   		img = Main_Sel_Idx == 5 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*2 + width + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5, 0);
   		BaseRes.drawPng( 10106, contentTabPos[0] + space, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10107, contentTabPos[0] + space*2 + width, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10108, contentTabPos[0] + space*3 + width*2, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10109, contentTabPos[0] + space, contentTabPos[1] + playerH+5+fontH+isLong+5, 0);
   		BaseRes.drawPng( 10110, contentTabPos[0] + space*2 + width, contentTabPos[1] + playerH+5+fontH+isLong+5, 0);
		}
		else
		{
			int img = Main_Sel_Idx == 1 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 2 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*2 + width + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 3 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*3 + width*2 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 4 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*4 + width*3 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 5 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*5 + width*4 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
		 	BaseRes.drawPng( 10106, contentTabPos[0] + space, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10107, contentTabPos[0] + space*2 + width, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10108, contentTabPos[0] + space*3 + width*2, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10109, contentTabPos[0] + space*4 + width*3, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10110, contentTabPos[0] + space*5 + width*4, contentTabPos[1] + playerH+5+fontH, 0);
		}

		ItemList.drawScroll( "Game_annoice", contentTabPos[0]+contentTabPos[2]-10, contentTabPos[1] + playerH+5+fontH*3,
			contentTabPos[3] - playerH - 5-fontH*3 - 10 );
		short pos[] = ItemList.getPosInfo("Game_annoice");
		// If the list has no position data yet, the same rectangle as in CS_NoticeList is rebuilt,
		// with a scroll offset of 0 in the fifth slot.
		if(pos==null)
		{
			int height = isLong;
			if( iscont_m == 1 )
			{
				height = isLong*2+10;
			}
			pos = new short[]
            {
				(short)(contentTabPos[0]+5),
				(short)(contentTabPos[1] +playerH+5+fontH+height+10),
				(short)(contentTabPos[2]-10),
				(short)(contentTabPos[3]-playerH-5-height-10-fontH),
				(short)0
            };
		}
		// pos[4] is the scroll offset, and it is subtracted from each row's start.
		int y = pos[4];
		if(Login.annoice_id!=null)
		{
			// The clip is saved so it can be restored after the list is drawn.
			int clip[] = BasePaint.getClip();
			BasePaint.setClip( auto_annoice_pos[0], auto_annoice_pos[1],
					auto_annoice_pos[2]+30, auto_annoice_pos[3]-5);
			BasePaint.setColor( 0x7EF8C3 );
			int x = 5;
			int startY = auto_annoice_pos[1] + x -y;
			for( int i=0; i<Login.annoice_id.length; i++ )
			{
				int fH = UtilAPI.getStringInRectHeight( Login.annoice_title[i],
						contentTabPos[2]-45 );
				int timeH = UtilAPI.getStringInRectHeight(
					"活动时间:2222-22-22 22:22 至 2222-22-22 22:22", contentTabPos[2]-45 );
				int sH = fH+x-5;
				// Only rows that overlap the list area are drawn, but startY still advances for
				// every row.
				if( startY<= auto_annoice_pos[1]+auto_annoice_pos[3]-5 &&
					startY+sH+timeH+2>= auto_annoice_pos[1] )
				{
					UtilAPI.drawBox( 23, contentTabPos[0]+20, startY, contentTabPos[2]-35,
							sH+timeH+2 );
					// clamp the visible part of each line to the list area
					int sY = startY;
					int sH1 = fH+2;
					if( sY<pos[1] )
					{
						sY = pos[1];
					}
					else if( sY>pos[1]+pos[3] )
					{
						sY = pos[3];
						sH1 = 0;
					}
					else	if( sY+sH1>pos[1]+pos[3] )
					{
						sH1 = pos[1]+pos[3]-sY;
					}
					BasePaint.drawStringRect( (i+1)+" - "+Login.annoice_title[i], contentTabPos[0]+25, startY, contentTabPos[0]+25, sY,
							contentTabPos[2]-45, sH1 );
					int tY = startY+fH+2;
					sY = tY;
					sH1 = timeH+2;
					if( sY<pos[1] )
					{
						sY = pos[1];
					}
					else if( sY>pos[1]+pos[3] )
					{
						sY = pos[3];
						sH1 = 0;
					}
					else	if( sY+sH1>pos[1]+pos[3] )
					{
						sH1 = pos[1]+pos[3]-sY;
					}
					String strings[][] = null;
					String sName = SentenceExtraction.getSentenceByTitle( 2440,
						"di_活动时间", strings ) +Login.annoice_start[i]+" "+SentenceExtraction.getSentenceByTitle( 2441,
							"di_至", strings )+Login.annoice_end[i];
					BasePaint.drawStringRect( sName, contentTabPos[0]+25, tY,
					contentTabPos[0]+25, sY, contentTabPos[2]-45, sH1 );
					// The highlight frame is drawn 5 pixels outside the row box, so it wraps the
					// row on every side.
					if(i==notice_selidx)
					{
						UtilAPI.drawBox( 3, contentTabPos[0]+15, startY-5, contentTabPos[2]-25,
								sH+timeH+12 );
					}
				}
				startY+=fH+5+timeH+2;
			}
			// Restoring the saved clip keeps later drawing from being cut to the list area.
			BasePaint.setClip( clip[0], clip[1], clip[2], clip[3] );
		}
		if( IsShowMMHelp )
		{
			MMhelp.draw();
		}
		// The detail view is drawn last so that it appears above the list.
		if( shownotice_detail )
		{
			UIHandler.drawIllu();
		}
	}

}
