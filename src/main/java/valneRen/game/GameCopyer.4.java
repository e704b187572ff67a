package valneRen.game;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.FB;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class GameCopyer {
	
	public static boolean[][] chapter_sections_isopen;
	
	public static byte[][] chapter_sections_ranklevel;
	
	public static short[][] chapter_sections;
	
	public static String[] chapter_names;
	
	public static short[] chapter_nameres;
	
		static int ChooseRect_h;
	
	static byte STATELESS;
	
		static short[] chooseButtonLeft,chooseButtonRight;
	
	static int SCREEN_W = BaseUtil.getScreenW();
	
	static int FontH = BasePaint.getFontHeight();
	
	static int ChooseBox_x,ChooseBox_y;
	
	static int	BH,offx_x;	
	
	static int	Box_W;
	
	static int	BOX_W	= UtilAPI.ComSecondUI_W-15;
	
	static int ComSecondUI_X;
	static int ComSecondUI_Y;
	static int ComSecondUI_H;
	
		static String	copyerChooseCom, copyerChooseSel, copyerInfoPanel;
	
			static int ChooseSelect;
		static int CopyerUniteSelect;
	
	static int FirstUpBox_h, ChooseCopy_Idx, ScroolW;
	
	static boolean isFirstFinal;
	
	static byte	createCopyerStatus;
	
	/**
	 * Enters the selected section: opens the create screen when its scripts are ready, otherwise
	 * starts loading the needed carton scripts and switches to state 12.
	 */
	static void enterCross()
	{
		
		GameManager.loadFBCartonRms();
		
		boolean	istag	=	false;
		
		int	tempIndex	=	0;
		
		// Linear search for the selected section id; tempIndex is only meaningful when istag is
		// true, since it defaults to 0.
		for(int i = 0 ; i < GameManager.sectionNum ; i ++ )
		{
			
			if( GameManager.sectionId[i][0] == chapter_sections[	CopyerUniteSelect	][	ChooseSelect	] )
			{
				tempIndex	=	i;
				istag	=	true;
				break;
			}
			
		}
				
		// Macros type "003" enters directly regardless of the section table; otherwise the section
		// must be found in GameManager.sectionId with flag 1 in column 1.
		if( Properties.getMacrosType().equals( "003" ) || ( istag == true && GameManager.sectionId[tempIndex][1] == 1 ) )
		{
			// Status 0 is used for single sections and 1 for all others; it must be set before
			// initCreateCopyer runs.
			if( FB.isSingleFB( chapter_sections[	CopyerUniteSelect	][	ChooseSelect	] ) )
			{
				
				GameCopyer.setCreateCopyerStatus( (byte) 0 );
				
			}
			else
			{
				
				GameCopyer.setCreateCopyerStatus( (byte) 1 );
				
			}
			
			GameCopyer.initCreateCopyer();
			
			STATELESS	=	3;
		
		}
		else
		{
			// the section's carton scripts are not available yet: load them before entering
			String[]	scripts	=	FB.getNeedCartonsScript(  chapter_sections[ CopyerUniteSelect ][ 	ChooseSelect 	] );
			
			String	needCartons		=	"";
			
			// Joins the script names with commas and no trailing comma, e.g. {"a","b"} gives
			// "a,b"; an empty array gives "".
			for( int i = 0; i < scripts.length;i++)
			{
				needCartons		+=	scripts[i];
				
				if( i != scripts.length-1 )
				{
					needCartons+=",";
				}
				
			}
			
			// -1 means no version seen yet; with an empty script list it stays -1 and is passed on
			// unchanged.
			long	version			=	-1 ;
			
			for( int i = 0; i < scripts.length;i++)
			{
				
				// Scripts with no local index are saved before initDynamicsScript is asked to load
				// them.
				if( GameManager.getDynamicsScriptsIdx( scripts[ i ] ) == -1 )
				{
					
					GameManager.saveLocalDynamicScript( scripts[ i ] );
					
				}
				
				// The first script's version seeds the minimum; afterwards only a lower version
				// replaces it, so the load uses the oldest version among the needed scripts.
				if(version == -1)
					
					version = GameManager.cur_DYNAMICS_SCRIPTS_version;
				
				
				if( GameManager.cur_DYNAMICS_SCRIPTS_version < version )
					
					version = GameManager.cur_DYNAMICS_SCRIPTS_version;
				
			}
			
			STATELESS		=	12		;
			
			GameManager.initDynamicsScript( needCartons, version, 1 );
			
			UtilAPI.isDrawAlph	=	false;
			
		}
		
	}
	
	/**
	 * Draws the section chooser: title bar with the section name, a clipped scrolling row of
	 * section icons between two arrows, and a scrolling detail panel below.
	 */
	static void drawChooseCross()
	{
		if(BaseRes.isResExist(chapter_nameres[CopyerUniteSelect]))
		{

			UIHandler.drawComSecondUI(chapter_nameres[CopyerUniteSelect]);

		}
		else
			UIHandler.drawComSecondUI(	chapter_names[	CopyerUniteSelect	]	);
		
		int CopyyerUI_X = UtilAPI.ComSecondUI_X +5;
		
		int CopyyerUI_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight( 2933,0 )+FirstUpBox_h+10;
		
		int CopyerUI_W = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2;
		
		int CopyerUI_H = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 -CopyyerUI_Y;
		
		UtilAPI.drawBox((byte) 5, CopyyerUI_X, CopyyerUI_Y-FirstUpBox_h-3, CopyerUI_W, FirstUpBox_h);
		
		if( BaseRes.isResExist( chapter_nameres[CopyerUniteSelect] ) )
		{

			String name=FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]);
			int centHStr=CopyyerUI_X+(CopyerUI_W-BasePaint.getStringWidth(FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	])))/2;
			int centVStr=CopyyerUI_Y-FirstUpBox_h-3+(FirstUpBox_h-FontH)/2;
			UtilAPI.drawStokeText(name, centHStr, centVStr, 0x7B0000, 0xfeff91, 0x00);

		}
		else
		{

			String name=FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]);
			int centHStr=CopyyerUI_X+(CopyerUI_W-BasePaint.getStringWidth(FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	])))/2;
			int centVStr=CopyyerUI_Y-FirstUpBox_h-3+(FirstUpBox_h-FontH)/2;
			UtilAPI.drawStokeText(name, centHStr, centVStr, 0x7B0000, 0xfeff91, 0x00);

		}


		UtilAPI.drawBox((byte) 5, CopyyerUI_X, CopyyerUI_Y, CopyerUI_W, FirstUpBox_h * 2);

		int w = BaseRes.getResWidth(1644,2);
		int h = BaseRes.getResHeight(1644,2);
		BaseRes.drawPng( 1644, CopyyerUI_X + 5 ,CopyyerUI_Y+3+BaseMath.abs(FirstUpBox_h-h)/2,2);

		BaseRes.drawPng( 1644, CopyyerUI_X+CopyerUI_W-5-w,CopyyerUI_Y+3+BaseMath.abs(FirstUpBox_h-h)/2,0);

		UtilAPI.drawBox((byte) 5, CopyyerUI_X, CopyyerUI_Y+FirstUpBox_h*2+3, CopyerUI_W, CopyerUI_H-FirstUpBox_h*2);

		CommandList.draw( copyerChooseSel, ChooseCopy_Idx == 0 ? true : false, false );
		
		UtilAPI.getAsynchronousIcon(FB.getIcon(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]), 0);
		
		int tempH = Command.getCmdHeight("sel0");

		int tempW = Command.getCmdWidth("sel0");

		// Number of icon slots that fit between the arrows, each slot being the command width plus
		// 6 pixels of spacing.
		int tempSelBoxW = ( CopyerUI_W-10 - w*2 ) / ( tempW + 6 );

		int tempSelBoxH = CopyerUI_W-10 - w*2;
		
		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];
		int[] iconArr = new int[chapter_sections[	CopyerUniteSelect	].length];
		
		for(int j = 0; j < chapter_sections[	CopyerUniteSelect	].length; j ++)
		{
			selectArr[j]=	"sel"+j	;
			   
			iconArr[j] = UtilAPI.getAsynchronousIcon(FB.getIcon(chapter_sections[	CopyerUniteSelect	][j]), 0);
		}	
		
		
		int startHicon =	CopyyerUI_X+w+5+3	;
		
		// The leftover width, tempSelBoxH minus whole slots, is split in half to centre the row;
		// the minus 3 places the selection frame 3 pixels outside the icon.
		ChooseBox_x = startHicon	+	ChooseSelect	*	(tempW+6)	+	(tempSelBoxH-tempSelBoxW*(tempW+6))/2	-	3;
	
			// The current clip is saved here and restored after the row, so icons scrolled by
			// offx_x are cut off at the arrows.
			int x = BasePaint.getClip()[0], y = BasePaint.getClip()[1], width = BasePaint.getClip()[2], height = BasePaint.getClip()[3];
		BasePaint.setClip( CopyyerUI_X + w + 5 + (tempSelBoxH-tempSelBoxW*(tempW+6))/2 - 3, CopyyerUI_Y - 3, tempSelBoxH-(tempSelBoxH-tempSelBoxW*(tempW+6)) + 3, FirstUpBox_h * 2 );
		
		for(int j=0;j<selectArr.length;j++)
		{
		
			int	cur_x	=	startHicon +	j	*	(tempW+6)	+(tempSelBoxH-tempSelBoxW*(tempW+6))/2	;
			
			BaseRes.drawPng(	iconArr[j],		cur_x	+	offx_x,	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y , 0);
			
			// Locked sections get an overlay icon; only open ones show stars and the
			// unselected-frame box.
			if( chapter_sections_isopen[	CopyerUniteSelect	][j] == false )
			{
				
				BaseRes.drawPng(	3719,		cur_x	+	offx_x,	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y , 0);
				
			}
			else
			{

				int	number_x	=	cur_x +	offx_x;
				int	number_y	=	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y +	tempH	-BaseRes.getResHeight(3718,0)-3;
				
				int	star_number	=	chapter_sections_ranklevel[	CopyerUniteSelect	][j];

				// one star per rank level, centred under the icon
				for( int num = 0; num < ( star_number == -1 ? 0 : star_number); num ++ )
				{
					
					BaseRes.drawPng(	3718,		(number_x	+	(tempW-star_number*BaseRes.getResWidth(3718,0))/2),	number_y , 0);

					number_x += BaseRes.getResWidth(3718,0);
					
				}


				// Every open icon except the selected one gets the plain frame; the selected one
				// gets frame type 3 after the loop.
				if( ChooseBox_x + offx_x + 3 != cur_x + offx_x )
				{
					UtilAPI.drawBox((byte) 8,cur_x	+	offx_x,	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y , tempW, tempH );
				}

			}
			
		}

		UtilAPI.drawBox((byte) 3,ChooseBox_x+offx_x,ChooseBox_y,tempW+6,tempH+6);
		
		BasePaint.setClip(x,y, width, height);
		
		CommandList.draw(copyerChooseCom,ChooseCopy_Idx == 2 ? true : false,false);

		short[] tempArr = InfoPanel.getPosInfo(copyerInfoPanel);
		
		InfoPanel.drawScroll(copyerInfoPanel, CopyyerUI_X+BOX_W, CopyyerUI_Y+3+FirstUpBox_h*2, CopyerUI_H-FirstUpBox_h*2);
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1136, "di_关卡详情", (String[][]) null), CopyyerUI_X, CopyyerUI_Y+FirstUpBox_h*2+3+5, 0,0x337719);
		
		BasePaint.setColor( 0x5fd6d6 );
		
		String	chapterString	=	"";
		
		// Locked sections show a fixed sentence instead of the section detail.
		if( chapter_sections_isopen[	CopyerUniteSelect	][ ChooseSelect ] == false )
		{
			
			chapterString	=	SentenceExtraction.getSentenceByTitle(2091, "di_关卡未解", (String[][]) null);
			
		}
		else
		{
			
			chapterString	=	FB.getDetail( chapter_sections[ CopyerUniteSelect ][ ChooseSelect ] );
			
		}

		BasePaint.drawStringRect(
				chapterString,
				CopyyerUI_X + 5, CopyyerUI_Y+FirstUpBox_h*2+3+5-tempArr[5] + FontH,
				CopyyerUI_X + 5, CopyyerUI_Y+FirstUpBox_h*2+3+5 + FontH,
				BOX_W-5, CopyerUI_H-FirstUpBox_h*2-5-FontH
		);

	}
	
	/**
	 * Rebuilds the detail info panel for the current selection. The panel height is one font line
	 * plus 5 plus the wrapped detail text, so it must be rerun when ChooseSelect changes.
	 */
	static void initChooseInfo()
	{
		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;
		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;
		int ChooseUI_H= UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5-ChooseUI_Y;
		InfoPanel.destroy(copyerInfoPanel);
		short[] temp = new short[]{(short) ChooseUI_X,(short) (ChooseUI_Y+FirstUpBox_h*2+3+5),(short) (Box_W-(5+5+5)), (short) (ChooseUI_H-FirstUpBox_h*2)};
		
		InfoPanel.newInfoPanel(copyerInfoPanel, temp);
		
		ChooseRect_h = + FontH + 5
		+UtilAPI.getStringInRectHeight(FB.getDetail(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]), temp[2]-10);

		InfoPanel.setSize(copyerInfoPanel, temp[2]-10, ChooseRect_h);

	}

	// moves the selection one to the left, scrolling the icon row when it reaches the left arrow
	static void runArrowLeft()
	{

		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;

		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;

		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];

		for(int i = 0; i < chapter_sections[	CopyerUniteSelect	].length; i ++)
		{
			selectArr[i]=	"sel"	+	i;
		}

		int selH = Command.getCmdHeight("sel0");

		int selW = Command.getCmdWidth("sel0");

		int	tW = 	BaseRes.getResWidth(1644,2);
		BaseRes.getResHeight(1644,2);
		int tBetw = ScroolW/(selW+6);

		// Scrolling happens only when the next frame position would pass the left arrow; otherwise
		// only the list selection moves.
		if( ( ChooseBox_x - selW ) + offx_x < chooseButtonLeft[ 0 ] )
		{

			// At the first section the row snaps back to offset 0 instead of shifting.
			if( ChooseSelect == 0 )
			{
				offx_x = 0;

				int i = ChooseSelect;

				while ( i < selectArr.length )
				{
					// Commands whose slot falls outside the space between the arrows are parked
					// one screen width to the right, so they are neither drawn nor hit.
					if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );
					}
					else
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
					}

					i++;
				}
			}
			else
			{

				offx_x = offx_x + ( selW + 6 );

				// Repositioning starts at ChooseSelect - 1, so slots left of it keep their
				// previous positions.
				int i = ChooseSelect - 1;

				while ( i < selectArr.length )
				{
					if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );

						CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == 0 ? ChooseSelect : ChooseSelect - 1);
					}
					else
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
					}

					i++;
				}


			}

		}
		else
			CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == 0 ? ChooseSelect : ChooseSelect - 1);
	}
	
	// moves the selection one to the right, scrolling the icon row when it reaches the right arrow
	static void runArrowRight()
	{
		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;

		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;
		
		int	tW = 	BaseRes.getResWidth(1644,2);
		BaseRes.getResHeight(1644,2);

		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];
		for(int i = 0; i < chapter_sections[	CopyerUniteSelect	].length; i ++)
		{
			selectArr[i]=	"sel"+i	;
		}

		int selH = Command.getCmdHeight("sel0");
		int selW = Command.getCmdWidth("sel0");

		int tBetw = ScroolW/(selW+6);

		// The frame plus two command widths past the right arrow triggers a scroll of one slot,
		// selW + 6 pixels.
		if( ChooseBox_x + selW + selW + offx_x > chooseButtonRight[ 0 ] )
		{

			if( ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 )
			{

				// At the last section the row shifts once more, and only when the frame itself
				// reaches the arrow; isFirstFinal blocks further shifts until a non-final move
				// clears it.
				if( isFirstFinal == false )
				{

					if( ChooseBox_x + selW + offx_x >= chooseButtonRight[ 0 ] )
					{
						offx_x = offx_x - ( selW + 6 );
						isFirstFinal = true;
					}

				}


			}
			else
			{
				isFirstFinal = false;
				offx_x = offx_x - ( selW + 6 );
			}
			
			
			int i = 0;
			
			while ( i < selectArr.length )
			{
				if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );

					CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 ? ChooseSelect : ChooseSelect + 1);
				}
				else
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
				}
				
				i++;
			}
			
		}
		else
		{
			CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 ? ChooseSelect : ChooseSelect + 1);
		}
	}

	// one step of the right-scroll without changing the list's selection; advances ChooseSelect
	static void setChooseFoncerun()
	{

		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;

		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;
		
		int	tW = 	BaseRes.getResWidth(1644,2);
		BaseRes.getResHeight(1644,2);

		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];
		for(int i = 0; i < chapter_sections[	CopyerUniteSelect	].length; i ++)
		{
			selectArr[i]=	"sel"+i	;
		}

		int selH = Command.getCmdHeight("sel0");
		int selW = Command.getCmdWidth("sel0");

		int tBetw = ScroolW/(selW+6);

		
		if( ChooseBox_x + selW + selW +offx_x > chooseButtonRight[ 0 ] )
		{

			if( ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 )
			{

				if( isFirstFinal == false )
				{

					if( ChooseBox_x + selW + offx_x >= chooseButtonRight[ 0 ] )
					{
						offx_x = offx_x - ( selW + 6 );
						isFirstFinal = true;
					}

				}


			}
			else
			{
				isFirstFinal = false;
				offx_x = offx_x - ( selW + 6 );
			}

			int i = 0;


			while ( i < selectArr.length )
			{
				if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );
					
				}
				else
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
				}

				i++;
			}
			
		}
		
		ChooseSelect++;
	}
	
	/**
	 * Replays number right-steps from section 0 so offx_x matches the target, then sets the list
	 * index once at the end. With number 0 the index is not updated.
	 */
	static void setChooseFonce(int number)
	{
				
		ChooseSelect=0;
			
			for(int i = 0;i < number; i++ ){
		
				setChooseFoncerun();
				if(i ==number-1){
				CommandList.setSelectIdx(copyerChooseSel, ChooseSelect);
				}
			
			}

	}
	
	static void setCreateCopyerStatus( byte status )
	{
		
		createCopyerStatus = status;
		
	}
	
	static byte getCreateCopyerStatus()
	{
		
		return createCopyerStatus;
		
	}
	

}
