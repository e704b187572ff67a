package valneRen.game;

import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.PageMain;

public class LoginNew {
    public static long loginBak_startTime;
    public static boolean isInitLoginBak = false;
    public static short Bak_BACKGROUND_W;
    public static short[] Bak_background_Y;
    public static short mapOffX1 = 0, mapOffX2 = 0, mapOffX3 = 0;
    public static final short[] Bak_FOREGROUNDS;
    public static final short[] Bak_BACKGROUNDS;
    public static final String[] bak_yuns_spirite;

    public static final short[] Bak_soldier_loc;
    public static final short[] Bak_fire_loc;
    public static short[][] Bak_horse_locY;
    public static final String[] Bak_fire;
    public static short wall_fire_Y;
    public static String[] Bak_fireball;
    public static short[] Bak_fireBall_loc;
    public static final String[] Bak_soldier;
    public static String Bak_horse1, Bak_horse2;

    /**
     * @What：初始化登陆背景图 */
    static void initLoginBak() {
        // Guarded so that repeated calls do not recreate the sprites. destoryLoginBak clears the
        // flag so that the next call builds them again.
        if (isInitLoginBak) {
            return;
        }
        isInitLoginBak = true;
        Bak_BACKGROUND_W = 1024;
        // These fires start one background width (1024) to the left. mapOffX2 adds 0 to 1023, so
        // they scroll into view in step with the foreground tiles.
        Bak_fire_loc[2] = (short) (185 - 1024);
        Bak_fire_loc[3] = (short) (414 - 1024);

        Bak_fire_loc[5] = (short) (543 - 1024);

        // midH is the top of the centred 5523 band and can be negative on short screens. endH is
        // its bottom, clamped to SCREEN_H. For example, with SCREEN_H 320 and height 400, midH is
        // -40 and endH is 320.
        int midH = (UIHandler.SCREEN_H - BaseRes.getResHeight(5523, 0)) / 2;
        int endH = (UIHandler.SCREEN_H + BaseRes.getResHeight(5523, 0)) / 2 > UIHandler.SCREEN_H ? UIHandler.SCREEN_H
                : (UIHandler.SCREEN_H + BaseRes.getResHeight(5523, 0)) / 2;
        Bak_background_Y = new short[] {
                (short) midH, (short) endH
        };
        int wall_fire_realY = (UIHandler.SCREEN_H - BaseRes.getResHeight(5523, 0)) / 2 + wall_fire_Y;
        for (int i = 0; i < Bak_fire.length; i++) {
            // Fires 4 and up sit on the wall line measured from the band top. The rest sit on the
            // band's bottom edge.
            BaseRes.newSprite(Bak_fire[i], 5667, Bak_fire_loc[i], i >= 4 ? wall_fire_realY : Bak_background_Y[1]);
            BaseRes.playSprite(Bak_fire[i], BaseMath.getRandam(2), -1);
        }// for
        BaseRes.newSprite(Bak_horse1, 5666, Bak_horse_locY[0][0], Bak_background_Y[0] + Bak_horse_locY[0][1]);
        BaseRes.playSprite(Bak_horse1, 1, -1);
        BaseRes.newSprite(Bak_horse2, 5666, Bak_horse_locY[1][0], Bak_background_Y[0] + Bak_horse_locY[1][1]);
        BaseRes.playSprite(Bak_horse2, 0, -1);
        for (int i = 0; i < Bak_soldier.length; i++) {
            BaseRes.newSprite(Bak_soldier[i], 5665, Bak_soldier_loc[i],
                    Bak_background_Y[0] + Bak_horse_locY[0][1] - 20 + (Bak_horse_locY[1][1] - Bak_horse_locY[0][1] + 10) * i / Bak_soldier.length);
            BaseRes.playSprite(Bak_soldier[i], BaseMath.getRandam(3), -1);
            // Random series and start frame, so that the soldiers do not animate in lockstep.
            BaseRes.showFrame(Bak_soldier[i], BaseRes.getSpriteSeries(Bak_soldier[i]), BaseMath.getRandam(5), true);
        }// for
        // restY sits 550 px above the band top. The first fireball starts at the right edge in
        // falling mode, and the others start parked at restY - 10.
        Bak_fireBall_loc = new short[] {
                (short) (UIHandler.SCREEN_W / 3 + BaseMath.getRandam(UIHandler.SCREEN_W * 2 / 3)),
                (short) (Bak_background_Y[0] - 550)
        };
        for (int i = 0; i < Bak_fireball.length; i++) {// 龙火
            if (i == 0)
                BaseRes.newSprite(Bak_fireball[i], 5669, UIHandler.SCREEN_W, Bak_fireBall_loc[1]);
            else
                BaseRes.newSprite(Bak_fireball[i], 5669, Bak_fireBall_loc[0], Bak_fireBall_loc[1] - 10);
            BaseRes.playSprite(Bak_fireball[i], 1, -1);
        }// for
        BaseRes.newSprite(bak_yuns_spirite[0], 5660, 0, Bak_background_Y[0]);
        // The second cloud is placed one width to the left, so the two copies tile seamlessly as
        // mapOffX2 wraps.
        BaseRes.newSprite(bak_yuns_spirite[1], 5660, -Bak_BACKGROUND_W, Bak_background_Y[0]);
        BaseRes.playSprite(bak_yuns_spirite[0], 0, -1);
        BaseRes.playSprite(bak_yuns_spirite[1], 0, -1);
        loginBak_startTime = PageMain.getCurTime();
        mapOffX1 = 0;
        mapOffX2 = 0;
        mapOffX3 = 0;
    }

    /**
     * @What：用于处理登陆背景图机制 */
    static void runLoginBak() {
        // Scroll state advances at most once per 30 ms of elapsed time, so the scroll speed does
        // not depend on how often this is called; the sprite moves and animation below still run
        // on every call.
        if (PageMain.getCurTime() - loginBak_startTime >= 30) {
            loginBak_startTime = PageMain.getCurTime();
            mapOffX1++;
            mapOffX2 += 2;
            mapOffX3 -= 5;
            if (mapOffX1 >= Bak_BACKGROUND_W) {
                mapOffX1 = 0;
            }
            if (mapOffX2 >= Bak_BACKGROUND_W) {
                mapOffX2 = 0;
            }
            // Unlike the other two offsets, this one counts down and wraps at -(660 + SCREEN_W),
            // so the horse and soldier group leaves the left edge completely before jumping back
            // to its start x.
            if (mapOffX3 <= -660 - UIHandler.SCREEN_W) {
                mapOffX3 = 0;
            }
            // 龙火移动
            for (int i = 0; i < Bak_fireball.length; i++) {
                // A fireball parked at restY - 10 is waiting and stays put. Series 1 falls 10 left
                // and 15 down per tick, and any other series drifts 1 right.
                if (BaseRes.getSpriteY(Bak_fireball[i]) != Bak_fireBall_loc[1] - 10) {
                    if (BaseRes.getSpriteSeries(Bak_fireball[i]) == 1)
                        BaseRes.moveSprite(Bak_fireball[i], BaseRes.getSpriteX(Bak_fireball[i]) - 10,
                                BaseRes.getSpriteY(Bak_fireball[i]) + 15);
                    else
                        BaseRes.moveSprite(Bak_fireball[i], BaseRes.getSpriteX(Bak_fireball[i]) + 1,
                                BaseRes.getSpriteY(Bak_fireball[i]));
                }
            }// for

        }
        for (int i = 0; i < Bak_fire.length; i++) {// 篝火移动
            BaseRes.moveSprite(Bak_fire[i],
                    Bak_fire_loc[i] + (i >= 4 ? mapOffX1 : mapOffX2), BaseRes.getSpriteY(Bak_fire[i]));
            BaseRes.runSprite(Bak_fire[i]);
        }

        BaseRes.moveSprite(Bak_horse1, Bak_horse_locY[0][0] + mapOffX3, BaseRes.getSpriteY(Bak_horse1));// 大马
        BaseRes.runSprite(Bak_horse1);
        BaseRes.moveSprite(Bak_horse2, Bak_horse_locY[1][0] + mapOffX3, BaseRes.getSpriteY(Bak_horse2));// 小马
        BaseRes.runSprite(Bak_horse2);

        for (int i = 0; i < Bak_soldier.length; i++) {// 骑兵移动
            BaseRes.moveSprite(Bak_soldier[i], Bak_soldier_loc[i] + mapOffX3, BaseRes.getSpriteY(Bak_soldier[i]));
            BaseRes.runSprite(Bak_soldier[i]);
        }
        // 龙火落地、爆炸后复位
        for (int i = 0; i < Bak_fireball.length; i++) {
            BaseRes.runSprite(Bak_fireball[i]);
            // Reset happens only once the other fireball is low enough or also parked, which keeps
            // the two drops staggered rather than in step.
            if (BaseRes.getSpriteY(Bak_fireball[i]) == Bak_fireBall_loc[1] - 10) {
                int otherIndx = i == 0 ? 1 : 0;
                int other_fire_y = BaseRes.getSpriteY(Bak_fireball[otherIndx]);
                // The threshold is 100 px above the wall-fire line, measured from the top band
                // edge.
                if (other_fire_y >= Bak_background_Y[0] + wall_fire_Y - 100 || other_fire_y == Bak_fireBall_loc[1] - 10) {
                    BaseRes.moveSprite(Bak_fireball[i], BaseRes.getSpriteX(Bak_fireball[i]), Bak_fireBall_loc[1]);
                    BaseRes.playSprite(Bak_fireball[i], 1, -1);
                }
            } else if (BaseRes.getSpriteSeries(Bak_fireball[i]) == 1) {
                // When a falling fireball comes within 25 px of the wall-fire line, it switches to
                // series 0 played once (the explosion). The next branch sees that finish and
                // respawns it.
                int correctY = Bak_background_Y[0] + wall_fire_Y - 25;
                if (BaseRes.getSpriteY(Bak_fireball[i]) >= correctY) {
                    BaseRes.playSprite(Bak_fireball[i], 0, 0);
                }
            } else if (BaseRes.getSpriteSeries(Bak_fireball[i]) == 0 && BaseRes.isPlaying(Bak_fireball[i]) == 1) {
                // The respawn x ranges from 3/4 SCREEN_W to about 1.42 SCREEN_W, so it can start
                // off screen to the right. For example, with SCREEN_W 480 the range is 360 to 679.
                Bak_fireBall_loc[0] = (short) (UIHandler.SCREEN_W * 3 / 4 + BaseMath.getRandam(UIHandler.SCREEN_W * 2 / 3));
                BaseRes.moveSprite(Bak_fireball[i], Bak_fireBall_loc[0], Bak_fireBall_loc[1] - 10);
                BaseRes.playSprite(Bak_fireball[i], 1, -1);
            }
        }// for

        // The clouds follow mapOffX2, the same offset as the foreground, not mapOffX1.
        BaseRes.moveSprite(bak_yuns_spirite[0], mapOffX2, BaseRes.getSpriteY(bak_yuns_spirite[0]));// 云一
        BaseRes.moveSprite(bak_yuns_spirite[1], mapOffX2 - Bak_BACKGROUND_W, BaseRes.getSpriteY(bak_yuns_spirite[1]));// 云二
        BaseRes.runSprite(bak_yuns_spirite[0]);
        BaseRes.runSprite(bak_yuns_spirite[1]);

    }

    /**
     * @What：绘制登陆背景图 */
    static void drawLoginBak() {
        BasePaint.setColor(UIHandler.SysFontColor[0]);
        BasePaint.fillRect(0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
        // The draw order gives the layering: back tiles, clouds, wall fires, fireballs, horses,
        // soldiers, foreground, separator strips, then fires 0 to 3 in front.
        drawEachBak(mapOffX1, Bak_background_Y[0], Bak_BACKGROUNDS);
        // 粒子
        BaseRes.drawSprite(bak_yuns_spirite[0], 0);// 云一
        BaseRes.drawSprite(bak_yuns_spirite[1], 0);// 云二
        BaseRes.drawSprite(Bak_fire[4], 0);
        BaseRes.drawSprite(Bak_fire[5], 0);// 篝火
        for (int i = 0; i < Bak_fireball.length; i++)
            BaseRes.drawSprite(Bak_fireball[i], 0);// 龙火
        BaseRes.drawSprite(Bak_horse1, 0);// 大马
        BaseRes.drawSprite(Bak_horse2, 0);// 小马
        for (int i = 0; i < Bak_soldier.length; i++)
            BaseRes.drawSprite(Bak_soldier[i], 0);// 骑兵
                                                  // 第二层背景图
        drawEachBak(mapOffX2, Bak_background_Y[1] - BaseRes.getResHeight(5524, 0), Bak_FOREGROUNDS);

        // 上下2屏间隔
        if (Bak_background_Y[0] > 0) {
            for (int i = 0; i < UIHandler.SCREEN_W; i += BaseRes.getResWidth(2975, 0)) {
                BaseRes.drawPng(2975, i, Bak_background_Y[0] - BaseRes.getResHeight(2975, 0), 1);
            }
        }
        if (Bak_background_Y[1] < UIHandler.SCREEN_H) {
            for (int i = 0; i < UIHandler.SCREEN_W; i += BaseRes.getResWidth(2975, 0)) {
                BaseRes.drawPng(2975, i, Bak_background_Y[1], 0);
            }
        }

        BaseRes.drawSprite(Bak_fire[0], 0);
        BaseRes.drawSprite(Bak_fire[1], 0);
        BaseRes.drawSprite(Bak_fire[2], 0);
        BaseRes.drawSprite(Bak_fire[3], 0);
        // 绘制版本号
        if (!Properties.getChannelSecondId().equals("FCM")) {
            final String test = Properties.getFullVersion();
            // The version text is clamped to y 0 when the band starts above the screen top.
            UtilAPI.drawStokeText(test, UIHandler.SCREEN_W - BasePaint.getStringWidth(Properties.getFullVersion()) - 5, Bak_background_Y[0] < 0 ? 0
                    : Bak_background_Y[0] + 2, UIHandler.SysFontColor[0], 0, 0);
        }

    }

    /**
     * @What：绘制单个背景层 */
    public static void drawEachBak(int mapOffX, int offY, short[] bak) {
        // Two passes from the same start x. The first places the tiles right to left, ending at
        // mapOffX, so with offsets from 0 to width the strip behind fills the left edge. The
        // second places them left to right from mapOffX. Tiles wholly off screen are skipped.
        int tempOffW = mapOffX;
        for (int i = 0; i < bak.length * 2; i++) {
            if (i < bak.length) {
                int spW = BaseRes.getResWidth(bak[bak.length - 1 - i], 0);
                if (tempOffW >= 0 && tempOffW - spW < UIHandler.SCREEN_W)
                    BaseRes.drawPng(bak[bak.length - 1 - i], tempOffW - spW, offY, 0);
                tempOffW -= spW;
            } else {
                // 复位
                if (i == bak.length)
                    tempOffW = mapOffX;
                int spW = BaseRes.getResWidth(bak[i - bak.length], 0);
                if (!(tempOffW >= UIHandler.SCREEN_W || tempOffW + spW < 0))
                    BaseRes.drawPng(bak[i - bak.length], tempOffW, offY, 0);
                tempOffW += spW;
            }
        }

        // 绘制剩余部分
        for (int i = 0; i < bak.length; i++) {
            if (tempOffW >= UIHandler.SCREEN_W)
                break;
            int childImgW = BaseRes.getResWidth(bak[i], 0);
            if (!(tempOffW >= UIHandler.SCREEN_W || tempOffW + childImgW < 0))
                BaseRes.drawPng(bak[i], tempOffW, offY, 0);
            tempOffW += childImgW;
        }
    }

    /**
     * @What：释放登陆背景图资源 */
    public static void destoryLoginBak() {
        // Fireball, horse and soldier sprites are cleared here, but the cloud sprites are not.
        isInitLoginBak = false;
        BaseRes.clearRes(2975);
        BaseRes.clearRes(5524);
        BaseRes.clearRes(5523);
        for (int i = 0; i < Bak_fire.length; i++) {
            BaseRes.clearSprite(Bak_fire[i], true);
        }// for
        for (int i = 0; i < Bak_soldier.length; i++) {
            BaseRes.clearSprite(Bak_soldier[i], true);
        }// for
        for (int i = 0; i < Bak_fireball.length; i++)
            BaseRes.clearSprite(Bak_fireball[i], true);
        BaseRes.clearSprite(Bak_horse2, true);
        BaseRes.clearSprite(Bak_horse1, true);
    }

    // 帐号流程2--------------------start------------------------
    static void resetBeginList() {
    }

    static void initBeginCroll() {
    }

    static void runBeginCroll() {
    }

    static void drawBeginCroll() {
    }

    static void initRegeditCroll() {
    }

    static void drawRegeditCroll() {
    }

    static void runRegeditCroll() {
    }

    static void initConfigConnectTip() {
    }

    static void drawConfigConnectTip() {
    }

    static int runconfigConnectTip() {
        return -1;
    }

    // 帐号流程end--------------------------------------------

    // 登陆流程2--------------------start------------------------
    public static void loginNoticeResult(final String UTF_8) {
    }

    // 登陆流程end--------------------------------------------

    // 绑定账号和手机号2--------------------start------------------------
    public static void reqBindPhone(final String str, final String str_1, final String str_2) {
    }

    public static void reqBindPhoneResult(final String UTF_8) {
    }
    // 绑定账号和手机号end--------------------------------------------
}
