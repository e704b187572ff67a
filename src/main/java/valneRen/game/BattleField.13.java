package valneRen.game;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;

public class BattleField {

    static String LastResultStr ;

    public static long[][] today_mailId;
	public static String[][] today_title;
	public static String[][] today_resutl;
	public static String[][] today_levelname;
	public static String[][] today_guard ;
	public static String[][] today_adword;
	public static String[][][] today_roleInfo;
    static String[] grab_name;

    static boolean isOpen;

    public static boolean[] isGrabUpdate;
    public static long grab_defAmount;
    public static long grab_attAmount;
    static short[] grab_aimid;
    static long grab_remainTime[];
    static byte grab_icon_idx[];
    static byte grab_state[];
    static byte grab_lvLimit [][];
    static long[] grab_wall;
    static long[] grab_id;
    public static int grab_remainDef;
    public static String grab_maxCountry;
    public static String grab_maxPerson;
    public static boolean isCanJoin;//是否可以参战
    public static byte hurdleLeftTime ;

    public static short[][] gene_Page;
    public static int[][] gene_level;
    public static int[][] gene_head;
    public static int[][] gene_guanhuan;
    public static String[][] gene_name;

    public static String[][] gene_soldName;
    public static long[][] gene_soldierNm;

    public static int today_sel;
    static int ChooseCityindiana_sel;
    static int CityLength;
    static int todayScoreLength;
    static int NoOpenLength;
    static int page;
    static int CleanTimeStatus;

    static byte UseUpStatus;
    static byte UseUpStatusTodayScore;
    static byte ContinuPointStatus;
    static byte ContinuPointTodayScore;
    static byte InDianaStatusMain;
	static byte InDianaStatusNoOpen;
	static byte InDianaStatusOpen;
    static byte InDianaStatusLastResult;
    static byte IndinaOpenStart;
    static byte InDianaStatus;
    static byte IndianaOpenStatus;
    static byte GrabExport;
    public static long lastMarkTime ;
    public static long hurdleRemainTime;
    public static long hurdlingUpdateRemainTime;
    static boolean hurdleUpdate;

    public static void reqHurdleMailResult( String buf ) {
        UtilAPI.setIsTip( false );
        int ret = BaseIO.readInt( buf );
        if( ret == 0 ){
            int size = BaseIO.readInt( buf );
            today_mailId = new long[ size ][ ];
            today_title = new String[ size ][ ];
            today_resutl = new String[ size ][ ];
            today_levelname = new String[ size ][ ];
            today_guard = new String[ size ][ ];
            today_adword = new String[ size ][ ];
            today_roleInfo = new String[ size ][ ][ ];
            for( int i = 0 ; i < size ; i++ ){
                int count = BaseIO.readInt( buf );
                today_mailId[i] = new long[ count ];
                today_title[i] = new String[ count ];
                today_resutl[i] = new String[ count ];
                today_levelname[i] = new String[ count ];
                today_guard[i] = new String[ count ];
                today_adword[i] = new String[ count ];
                today_roleInfo[i] = new String[ count ][ ];
                for( int j = 0 ; j < count ; j++ ){
                    today_mailId[i][j] = BaseIO.readLong( buf );
                    today_title[i][j] = BaseIO.readUTF( buf );
                    today_resutl[i][j] = BaseIO.readUTF( buf );
                    today_levelname[i][j] = BaseIO.readUTF( buf );
                    today_guard[i][j] = BaseIO.readUTF( buf );
                    today_adword[i][j] = BaseIO.readUTF( buf );
                    int roleCount = BaseIO.readInt( buf );
                    today_roleInfo[i][j] = new String[ roleCount ];
                    for( int k = 0 ; k < roleCount ; k++ ){
                        today_roleInfo[i][j][k] = BaseIO.readUTF( buf );
                    }
                }
                todayScoreLength = count;
            }
            today_sel = size;
            if( hurdleLeftTime <= 0 ){
                UseUpStatus = UseUpStatusTodayScore;
                initCommonList( 0 );
            }else {
                ContinuPointStatus = ContinuPointTodayScore;
                initCommonList( 0 );
            }
        }else if( ret == -1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 136,"di_提示没有战绩",((String[][])null)));
        }
    }

    static void setGrabIdxExport( byte exo ){ GrabExport = exo ; }
    static byte getGrabIdxExport( ) {return GrabExport ;  }

    public static void reqGrabCityInfo( ) {
        PacketBuffer.addSendPacket( (short)6414, new byte[] {0} );
     }
    public static void reqGrabCityInfoResult( String buf ) {
        int ret = BaseIO.readInt( buf ) ;
        if( ret == 0 ){
            int size = BaseIO.readInt( buf );
            grab_id = new long[ size];
            grab_aimid = new short[size];
            grab_name = new String[size];
            grab_icon_idx = new byte[ size];
            grab_lvLimit = new byte[ size][2];
            grab_wall = new long[ size];
            grab_state = new byte[ size];
            isGrabUpdate = new boolean[ size];
            grab_remainTime = new long[ size];
            for( int i =0 ; i< size ; i++ ){
                grab_id[ i] = BaseIO.readLong( buf );
                grab_aimid[ i] = BaseIO.readShort( buf );
                grab_name[ i] = BaseIO.readUTF( buf );
                if( grab_name[ i].indexOf("小城") >= 0 ){
                    grab_icon_idx[i] = 0;
                }else if( grab_name[ i].indexOf("县城") >= 0 ){
                    grab_icon_idx[i] = 1;
                }else if( grab_name[ i].indexOf("郡城") >= 0 ){
                    grab_icon_idx[i] = 2;
                }else if( grab_name[ i].indexOf("州城") >= 0 ){
                    grab_icon_idx[i] = 3;
                }else if( grab_name[ i].indexOf("都城") >= 0 ){
                    grab_icon_idx[i] = 4;
                }
                grab_lvLimit[ i][0] = BaseIO.readByte( buf );
                grab_lvLimit[ i][1] = BaseIO.readByte( buf );

                grab_wall[i] = BaseIO.readLong( buf );
                grab_state[i] = BaseIO.readByte( buf );
                grab_remainTime[ i] = BaseIO.readLong( buf );
                isGrabUpdate[i] = false;
            }
            CityLength = size;
        }else if( ret == -1 ){
            cleanGrabCity();
        }
        if( getGrabIdxExport( ) == 1 ){
            UtilAPI.setIsTip( false ) ;
            if( grab_state[ ChooseCityindiana_sel] != 3 ) {
                InDianaStatus = InDianaStatusMain;
                initInDianaMain();
            }else {
                ArmyActionManage.enterFight( grab_id[ ChooseCityindiana_sel], 2 );
            }
        }else if( CleanTimeStatus == 1 ){
            if( grab_remainTime[ ChooseCityindiana_sel] >= 0
                    && grab_state[ ChooseCityindiana_sel ]== 1 ){
                setIsOpen( true);
            }else {
                setIsOpen( false );
            }
            if( isOpen ) {
                page = 0;
                reqGrabCityDetail(grab_id[ ChooseCityindiana_sel ], 1 );
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle( 53,"di_联网数据请求",((String[][])null) ) );
            }else {
                InDianaStatus = InDianaStatusOpen;
                initInDianaOpen();
            }
        }
    }
    public static void cleanGrabCity(){
        grab_id = null;
        grab_name = null;
        grab_lvLimit = null;
        grab_wall = null;
        grab_state = null;
        grab_remainTime = null;
    }
    public static boolean isGrabStateUpdate( int index ) {
        if( isGrabUpdate[ index ] ) {
            isGrabUpdate[ index ] = false;
            return true;
        }
        return false;
    }
    public static boolean isGrabStateUpdate( ) {
        for( int i = 0 ; i < isGrabUpdate.length ; i++ ){
            if( isGrabUpdate[ i ] ){
                cleanGrabCity( );
                isGrabUpdate[ i] = false;
                return true;
            }
        }
        return false;
    }
    public static void reqGrabCityDetail( long index, int pageid ) {
        BaseIO  .openDos("reqGrabCityDetail" ) ;
        BaseIO  .writeLong("reqGrabCityDetail", index ) ;
        BaseIO  .writeShort("reqGrabCityDetail", (short)pageid ) ;
        byte[] bb = BaseIO.dos2DataArray("reqGrabCityDetail" ) ;
        BaseIO  .closeDos("reqGrabCityDetail") ;
        PacketBuffer.addSendPacket((short)6416, bb);
    }
    public static void respGrabCityDetailResult( String buf ) {
        UtilAPI.setIsTip( false );
        if( gene_name == null ){
            int size = grab_id.length;
            gene_Page = new short[ size ][ 2];
            gene_name = new String[ size ][ ];
            gene_guanhuan = new int[ size][ ];
            gene_head = new int[ size][ ];
            gene_level = new int [ size][ ];
            gene_soldierNm = new long[ size] [ ];
            gene_soldName = new String[ size][ ];
        }

        int ret = BaseIO.readInt( buf) ;
        if( ret == 0 ){
            int index = getGrabIdx( BaseIO.readLong( buf ) );
            if( index >= 0 ){
                grab_state[index] = BaseIO.readByte( buf );
                grab_remainTime[index]= BaseIO.readLong( buf );
                isGrabUpdate[index] = false;

                gene_Page[ index][0] = BaseIO.readShort( buf );
                gene_Page[ index][1] = BaseIO.readShort( buf );
                int size = BaseIO.readInt( buf );
                gene_name[index] = new String[ size];
                gene_guanhuan[index] = new int[ size];
                gene_head[index] = new int[ size];
                gene_level[index] = new int[ size];
                gene_soldierNm[index] = new long[ size];
                gene_soldName[index] = new String[ size];
                for( int j = 0 ; j < size ; j++ ){
                    gene_name[index][j] = BaseIO.readUTF( buf );
                    gene_guanhuan[index][j] = BaseIO.readShort( buf );
                    gene_head[index][j] = BaseIO.readInt( buf );
                    gene_level[index][j] = BaseIO.readInt( buf );
                    gene_soldName[index][j] = BaseIO.readUTF( buf );
                    gene_soldierNm[index][j] = BaseIO.readLong( buf );
                }
                NoOpenLength = size;
            }else {
                NoOpenLength = 0;
            }
            InDianaStatus = InDianaStatusNoOpen;
            page = gene_Page[ChooseCityindiana_sel][0];
            initInDianaNoOpen();
        }else if( ret == 1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 137,"di_提示没有城池",((String[][])null)));
        }
    }
    public static int getGrabIdx( long aimId ){
        if( grab_id == null )
            return -1;
        for( int i = 0 ; i< grab_id.length ; i++ ){
            if( grab_id[i] == aimId ){
                return i;
            }
        }
        return -1;
    }
    public static void reqGrabBattleInfo( long index ){
        BaseIO  .openDos("reqGrabBattleInfo" ) ;
        BaseIO  .writeLong("reqGrabBattleInfo", index ) ;
        byte[] bb = BaseIO.dos2DataArray("reqGrabBattleInfo" ) ;
        BaseIO  .closeDos("reqGrabBattleInfo") ;
        PacketBuffer.addSendPacket((short)6418, bb);
    }
    public static void reqGrabBattleInfoResult( String buf ) {
        UtilAPI.setIsTip( false );
        int ret = BaseIO.readInt( buf );
        if( ret == 0 ){
            int index = getGrabIdx( BaseIO.readLong( buf ) );
            if( index >= 0 ){
                grab_state[index] = BaseIO.readByte( buf );
                grab_remainTime[ index ] = BaseIO.readLong( buf );
                isGrabUpdate[ index ] = false;
                grab_attAmount = BaseIO.readLong( buf );
                grab_defAmount = BaseIO.readLong( buf );
                grab_remainDef = BaseIO.readInt( buf );
                grab_maxCountry = BaseIO.readUTF( buf );
                grab_maxPerson = BaseIO.readUTF( buf );
                isCanJoin = BaseIO.readBoolean( buf );
            }
            IndianaOpenStatus = IndinaOpenStart;
            initIndinaOpenStart( );
        }else if( ret == -1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 137,"di_提示没有城池",((String[][])null)));
        }
    }
    public static void reqGrabReport( ) {
        PacketBuffer.addSendPacket((short)6420, new byte[] {0});
    }
    public static void reqGrabReportResult( String buf ) {
        UtilAPI.setIsTip( false );
        int ret = BaseIO.readInt( buf );
        if( ret == 0 ){
            int size = BaseIO.readInt( buf );
            String[] result = new String[ size ];
            for( int i = 0 ; i <size ; i++ ){
                result[ i] = BaseIO.readUTF( buf );
                if( result[ i].equals("") ){
                    String[] gaddid = {SentenceExtraction.getSentenceByTitle( 138,"di_白门楼",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 139,"di_新野",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 140,"di_樊城",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 141,"di_虎牢关",((String[][])null)),
                            SentenceExtraction.getSentenceByTitle( 142,"di_洛阳",((String[][])null))};
                    LastResultStr += ( i + 1 ) + ". " + gaddid[ i ] + "\n "+SentenceExtraction.getSentenceByTitle( 143,"di_没有战报",((String[][])null))+"\n";//无记录
                }else
                    LastResultStr += ( i + 1 ) + ". " + result[ i ] + "\n";
            }
            InDianaStatus = InDianaStatusLastResult;
            initDrenation( LastResultStr );
        }else if( ret == -1 ){
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle( 143,"di_没有战报",((String[][])null)));//	无战报记录
        }
    }

    // 按两次调用间流逝的时间递减各倒计时
    public static void runData( ){
        long time = PageMain.getCurTime() ;
        if( lastMarkTime <= 0 ) {
            lastMarkTime = time;
        }
        long poor = time - lastMarkTime ;
        lastMarkTime = time ;
        if( grab_remainTime != null ) {
            for (int i = 0; i < grab_remainTime.length; i++) {
                grab_remainTime[i] -= poor;
                if (grab_remainTime[i] <= 0) {
                    isGrabUpdate[i] = true;
                    grab_remainTime[i] = 0;
                }
            }
        }
        if( hurdleRemainTime > 0 ){
            hurdleRemainTime -= poor ;
            if( hurdleRemainTime <= 0 ){
                hurdleUpdate = true;
                hurdleRemainTime = 0;
            }
        }
        if( hurdlingUpdateRemainTime > 0 ){
            hurdlingUpdateRemainTime -= poor ;
            if( hurdlingUpdateRemainTime <= 0 ){
                hurdleUpdate = true;
                hurdlingUpdateRemainTime = 0;
            }
        }

        {
			long tmpLT = Country.getAbdicateRemainTime();
			if(tmpLT>0){
				tmpLT-=poor;
				Country.setAbdicateRemainTime(tmpLT>0?tmpLT:0);
			}
        }
    }
}
