package valneRen;

/**
 * Holds image resource ids as compile-time constants, one per name; javac copies each value into
 * every class that reads it, so any change here takes effect only once those classes are
 * recompiled as well.
 */
public class UseResList {
    
    /**
     * Each name's number always equals its value, e.g. IMAGE_3 is 3. Keep that match when adding
     * an entry, since callers pick constants by name and expect the number they see.
     */
    public static final short IMAGE_3 = 3;
    public static final short IMAGE_4 = 4;
    
    /**
     * The ids have gaps (4 jumps to 19, 25 to 32). Only the listed numbers have constants, so a
     * missing number cannot be reached by name from here.
     */
    public static final short IMAGE_19 = 19;
    public static final short IMAGE_20 = 20;
    public static final short IMAGE_21 = 21;
    public static final short IMAGE_22 = 22;
    public static final short IMAGE_23 = 23;
    public static final short IMAGE_24 = 24;
    public static final short IMAGE_25 = 25;
    public static final short IMAGE_32 = 32;
    public static final short IMAGE_33 = 33;
    public static final short IMAGE_34 = 34;
    public static final short IMAGE_35 = 35;
    public static final short IMAGE_36 = 36;
    public static final short IMAGE_37 = 37;
    public static final short IMAGE_38 = 38;
    public static final short IMAGE_39 = 39;
    public static final short IMAGE_40 = 40;
    public static final short IMAGE_41 = 41;
    
    /**
     * The type is short, so every id must stay within 0 to 32767. The largest here, 4266, leaves
     * ample room, but a value above 32767 will not compile without a cast, and a cast would wrap
     * it to a negative number.
     */
    public static final short IMAGE_154 = 154;
    public static final short IMAGE_171 = 171;
    public static final short IMAGE_172 = 172;
    public static final short IMAGE_173 = 173;
    public static final short IMAGE_174 = 174;
    public static final short IMAGE_175 = 175;
    public static final short IMAGE_176 = 176;
    public static final short IMAGE_177 = 177;
    public static final short IMAGE_178 = 178;
    public static final short IMAGE_179 = 179;
    public static final short IMAGE_180 = 180;
    public static final short IMAGE_181 = 181;
    public static final short IMAGE_182 = 182;
    public static final short IMAGE_183 = 183;
    public static final short IMAGE_184 = 184;
    public static final short IMAGE_185 = 185;
    public static final short IMAGE_186 = 186;
    public static final short IMAGE_187 = 187;
    public static final short IMAGE_188 = 188;
    public static final short IMAGE_190 = 190;
    public static final short IMAGE_191 = 191;
    public static final short IMAGE_192 = 192;
    public static final short IMAGE_193 = 193;
    public static final short IMAGE_195 = 195;
    public static final short IMAGE_196 = 196;
    public static final short IMAGE_197 = 197;
    public static final short IMAGE_198 = 198;
    public static final short IMAGE_199 = 199;
    public static final short IMAGE_200 = 200;
    public static final short IMAGE_201 = 201;
    public static final short IMAGE_202 = 202;
    public static final short IMAGE_203 = 203;
    public static final short IMAGE_204 = 204;
    public static final short IMAGE_205 = 205;
    
    /**
     * Declaration order carries no meaning: each field is read only by its name, so entries can be
     * regrouped or sorted without changing any value.
     */
    public static final short IMAGE_272 = 272;
    public static final short IMAGE_331 = 331;
    public static final short IMAGE_332 = 332;
    public static final short IMAGE_337 = 337;
    public static final short IMAGE_338 = 338;
    public static final short IMAGE_339 = 339;
    public static final short IMAGE_340 = 340;
    public static final short IMAGE_341 = 341;
    public static final short IMAGE_342 = 342;
    public static final short IMAGE_343 = 343;
    public static final short IMAGE_344 = 344;
    public static final short IMAGE_345 = 345;
    public static final short IMAGE_346 = 346;
    public static final short IMAGE_347 = 347;
    public static final short IMAGE_348 = 348;
    public static final short IMAGE_349 = 349;
    public static final short IMAGE_350 = 350;
    public static final short IMAGE_351 = 351;
    public static final short IMAGE_352 = 352;
    public static final short IMAGE_353 = 353;
    public static final short IMAGE_354 = 354;
    public static final short IMAGE_355 = 355;
    public static final short IMAGE_356 = 356;
    public static final short IMAGE_357 = 357;
    public static final short IMAGE_358 = 358;
    public static final short IMAGE_359 = 359;
    public static final short IMAGE_360 = 360;
    public static final short IMAGE_361 = 361;
    public static final short IMAGE_362 = 362;
    public static final short IMAGE_363 = 363;
    public static final short IMAGE_364 = 364;
    public static final short IMAGE_365 = 365;
    public static final short IMAGE_366 = 366;
    public static final short IMAGE_367 = 367;
    public static final short IMAGE_368 = 368;
    public static final short IMAGE_369 = 369;
    public static final short IMAGE_370 = 370;
    public static final short IMAGE_371 = 371;
    public static final short IMAGE_408 = 408;
    public static final short IMAGE_415 = 415;
    public static final short IMAGE_416 = 416;
    public static final short IMAGE_419 = 419;
    public static final short IMAGE_420 = 420;
    public static final short IMAGE_421 = 421;
    public static final short IMAGE_422 = 422;
    public static final short IMAGE_423 = 423;
    public static final short IMAGE_424 = 424;
    public static final short IMAGE_425 = 425;
    public static final short IMAGE_426 = 426;
    
    /**
     * The blank lines between groups only break up the list; nothing in this class treats a group
     * as a unit or a range.
     */
    public static final short IMAGE_1532 = 1532;
    public static final short IMAGE_1538 = 1538;
    public static final short IMAGE_1539 = 1539;
    public static final short IMAGE_1540 = 1540;
    public static final short IMAGE_1541 = 1541;
    public static final short IMAGE_1542 = 1542;
    public static final short IMAGE_1550 = 1550;
    public static final short IMAGE_1551 = 1551;
    public static final short IMAGE_1552 = 1552;
    public static final short IMAGE_1557 = 1557;
    public static final short IMAGE_1558 = 1558;
    public static final short IMAGE_1559 = 1559;
    public static final short IMAGE_1560 = 1560;
    public static final short IMAGE_1561 = 1561;
    public static final short IMAGE_1562 = 1562;
    public static final short IMAGE_1563 = 1563;
    public static final short IMAGE_1573 = 1573;
    public static final short IMAGE_1574 = 1574;
    public static final short IMAGE_1575 = 1575;
    public static final short IMAGE_1576 = 1576;
    public static final short IMAGE_1582 = 1582;
    public static final short IMAGE_1583 = 1583;
    public static final short IMAGE_1584 = 1584;
    public static final short IMAGE_1585 = 1585;
    public static final short IMAGE_1586 = 1586;
    public static final short IMAGE_1587 = 1587;
    public static final short IMAGE_1588 = 1588;
    public static final short IMAGE_1597 = 1597;
    public static final short IMAGE_1598 = 1598;
    public static final short IMAGE_1599 = 1599;
    public static final short IMAGE_1604 = 1604;
    public static final short IMAGE_1605 = 1605;
    public static final short IMAGE_1606 = 1606;
    public static final short IMAGE_1611 = 1611;
    public static final short IMAGE_1612 = 1612;
    public static final short IMAGE_1613 = 1613;
    public static final short IMAGE_1614 = 1614;
    public static final short IMAGE_1615 = 1615;
    public static final short IMAGE_1616 = 1616;
    public static final short IMAGE_1617 = 1617;
    public static final short IMAGE_1618 = 1618;
    public static final short IMAGE_1619 = 1619;
    public static final short IMAGE_1620 = 1620;
    public static final short IMAGE_1621 = 1621;
    public static final short IMAGE_1658 = 1658;
    public static final short IMAGE_1664 = 1664;
    public static final short IMAGE_1683 = 1683;
    public static final short IMAGE_1686 = 1686;
    public static final short IMAGE_1693 = 1693;
    public static final short IMAGE_1701 = 1701;
    public static final short IMAGE_1708 = 1708;
    public static final short IMAGE_1712 = 1712;
    public static final short IMAGE_1736 = 1736;
    public static final short IMAGE_1737 = 1737;
    public static final short IMAGE_1752 = 1752;
    public static final short IMAGE_1754 = 1754;
    public static final short IMAGE_1756 = 1756;
    public static final short IMAGE_1757 = 1757;
    public static final short IMAGE_1759 = 1759;
    public static final short IMAGE_1761 = 1761;
    public static final short IMAGE_1764 = 1764;
    public static final short IMAGE_1766 = 1766;
    public static final short IMAGE_1768 = 1768;
    public static final short IMAGE_1775 = 1775;
    public static final short IMAGE_1777 = 1777;
    public static final short IMAGE_1793 = 1793;
    public static final short IMAGE_1795 = 1795;
    public static final short IMAGE_1797 = 1797;
    public static final short IMAGE_1799 = 1799;
    public static final short IMAGE_1801 = 1801;
    public static final short IMAGE_1803 = 1803;
    public static final short IMAGE_1805 = 1805;
    public static final short IMAGE_1807 = 1807;
    public static final short IMAGE_1809 = 1809;
    public static final short IMAGE_1811 = 1811;
    public static final short IMAGE_1813 = 1813;
    public static final short IMAGE_1815 = 1815;
    public static final short IMAGE_1817 = 1817;
    public static final short IMAGE_1819 = 1819;
    public static final short IMAGE_1821 = 1821;
    public static final short IMAGE_1823 = 1823;
    public static final short IMAGE_1825 = 1825;
    public static final short IMAGE_1827 = 1827;
    public static final short IMAGE_1829 = 1829;
    public static final short IMAGE_1831 = 1831;
    public static final short IMAGE_1833 = 1833;
    public static final short IMAGE_1835 = 1835;
    public static final short IMAGE_1837 = 1837;
    public static final short IMAGE_1839 = 1839;
    public static final short IMAGE_1841 = 1841;
    public static final short IMAGE_1845 = 1845;
    public static final short IMAGE_1849 = 1849;
    public static final short IMAGE_1877 = 1877;
    public static final short IMAGE_1940 = 1940;
    public static final short IMAGE_1950 = 1950;
    public static final short IMAGE_2074 = 2074;
    public static final short IMAGE_2101 = 2101;
    public static final short IMAGE_2114 = 2114;
    public static final short IMAGE_2182 = 2182;
    /**
     * IMAGE_2197 comes before IMAGE_2194 in this list. Since fields are read by name, this order
     * changes nothing, but a reader scanning for a number should not assume the list is strictly
     * ascending.
     */
    public static final short IMAGE_2197 = 2197;
    public static final short IMAGE_2194 = 2194;
    public static final short IMAGE_2200 = 2200;
    public static final short IMAGE_2204 = 2204;
    public static final short IMAGE_2607 = 2607;
    
    public static final short IMAGE_2749 = 2749;
    public static final short IMAGE_2975 = 2975;
    
    public static final short IMAGE_3002 = 3002;
    public static final short IMAGE_3003 = 3003;
    public static final short IMAGE_3033 = 3033;
    
    public static final short IMAGE_3070 = 3070;
    public static final short IMAGE_3071 = 3071;
    public static final short IMAGE_3072 = 3072;
    public static final short IMAGE_3073 = 3073;
    public static final short IMAGE_3074 = 3074;
    public static final short IMAGE_3077 = 3077;
    
    public static final short IMAGE_3150 = 3150;
    public static final short IMAGE_3151 = 3151;
    public static final short IMAGE_3152 = 3152;
    public static final short IMAGE_3199 = 3199;
    public static final short IMAGE_3200 = 3200;
    public static final short IMAGE_3239 = 3239;
    public static final short IMAGE_3240 = 3240;
    public static final short IMAGE_3241 = 3241;
    public static final short IMAGE_3242 = 3242;
    
    public static final short IMAGE_3325 = 3325;
    public static final short IMAGE_3326 = 3326;
    public static final short IMAGE_3327 = 3327;
    public static final short IMAGE_3328 = 3328;
    public static final short IMAGE_3329 = 3329;
    public static final short IMAGE_3330 = 3330;
    public static final short IMAGE_3331 = 3331;
    public static final short IMAGE_3332 = 3332;
    public static final short IMAGE_3333 = 3333;
    public static final short IMAGE_3334 = 3334;
    public static final short IMAGE_3335 = 3335;
    public static final short IMAGE_3336 = 3336;
    public static final short IMAGE_3337 = 3337;
    public static final short IMAGE_3338 = 3338;
    public static final short IMAGE_3339 = 3339;
    public static final short IMAGE_3340 = 3340;
    public static final short IMAGE_3341 = 3341;
    public static final short IMAGE_3342 = 3342;
    public static final short IMAGE_3343 = 3343;
    public static final short IMAGE_3344 = 3344;
    public static final short IMAGE_3345 = 3345;
    public static final short IMAGE_3346 = 3346;
    public static final short IMAGE_3347 = 3347;
    public static final short IMAGE_3348 = 3348;
    public static final short IMAGE_3379 = 3379;
    
    public static final short IMAGE_3381 = 3381;
    public static final short IMAGE_3382 = 3382;
    public static final short IMAGE_3383 = 3383;
    public static final short IMAGE_3384 = 3384;
    public static final short IMAGE_3385 = 3385;
    public static final short IMAGE_3386 = 3386;
    public static final short IMAGE_3387 = 3387;
    public static final short IMAGE_3388 = 3388;
    public static final short IMAGE_3389 = 3389;
    public static final short IMAGE_3390 = 3390;
    
   
    public static final short IMAGE_3403 = 3403;

    
    public static final short IMAGE_3506 = 3506;
    public static final short IMAGE_3507 = 3507;
    public static final short IMAGE_3527 = 3527;
    public static final short IMAGE_3530 = 3530;
    public static final short IMAGE_3531 = 3531;
    public static final short IMAGE_3532 = 3532;


    public static final short IMAGE_3548 = 3548;
    public static final short IMAGE_3549 = 3549;
    public static final short IMAGE_3550 = 3550;
    public static final short IMAGE_3565 = 3565;
    public static final short IMAGE_3577 = 3577;


    public static final short IMAGE_3580 = 3580;
    public static final short IMAGE_3584 = 3584;
    public static final short IMAGE_3587 = 3587;
    public static final short IMAGE_3590 = 3590;
    public static final short IMAGE_3592 = 3592;
    public static final short IMAGE_3595 = 3595;
    public static final short IMAGE_3597 = 3597;
    public static final short IMAGE_3599 = 3599;
    public static final short IMAGE_3603 = 3603;
    public static final short IMAGE_3613 = 3613;
    public static final short IMAGE_3618 = 3618;
    public static final short IMAGE_3673 = 3673;
    
    public static final short IMAGE_3681 = 3681;
    public static final short IMAGE_3682 = 3682;
    public static final short IMAGE_3683 = 3683;
    public static final short IMAGE_3684 = 3684;
    
    public static final short IMAGE_3691 = 3691;
    public static final short IMAGE_3692 = 3692;
    public static final short IMAGE_3693 = 3693;
  
    public static final short IMAGE_3720 = 3720;
    public static final short IMAGE_3721 = 3721;
    public static final short IMAGE_3722 = 3722;
    public static final short IMAGE_3723 = 3723;
    public static final short IMAGE_3724 = 3724;
    public static final short IMAGE_3725 = 3725;
    public static final short IMAGE_3726 = 3726;
    public static final short IMAGE_3727 = 3727;
    public static final short IMAGE_3728 = 3728;
    public static final short IMAGE_3729 = 3729;
    public static final short IMAGE_3730 = 3730;
    public static final short IMAGE_3732 = 3732;
    public static final short IMAGE_3733 = 3733;
    public static final short IMAGE_3745 = 3745;
    public static final short IMAGE_3746 = 3746;
    public static final short IMAGE_3762 = 3762;
    
    public static final short IMAGE_3819 = 3819;
    public static final short IMAGE_3824 = 3824;
    
    public static final short IMAGE_3831 = 3831;
    public static final short IMAGE_3832 = 3832;
    public static final short IMAGE_3833 = 3833;
    public static final short IMAGE_3834 = 3834;

    /**
     * This run from 3835 to 3871 is continuous, but 3872 is skipped before the run resumes at
     * 3873. Code that steps through ids numerically would reach an id with no constant.
     */
    public static final short IMAGE_3835 = 3835;
    public static final short IMAGE_3836 = 3836;
    public static final short IMAGE_3837 = 3837;
    public static final short IMAGE_3838 = 3838;
    public static final short IMAGE_3839 = 3839;
    public static final short IMAGE_3840 = 3840;
    public static final short IMAGE_3841 = 3841;
    public static final short IMAGE_3842 = 3842;
    public static final short IMAGE_3843 = 3843;
    public static final short IMAGE_3844 = 3844;
    public static final short IMAGE_3845 = 3845;
    public static final short IMAGE_3846 = 3846;
    public static final short IMAGE_3847 = 3847;
    public static final short IMAGE_3848 = 3848;
    public static final short IMAGE_3849 = 3849;
    public static final short IMAGE_3850 = 3850;
    public static final short IMAGE_3851 = 3851;
    public static final short IMAGE_3852 = 3852;
    public static final short IMAGE_3853 = 3853;
    public static final short IMAGE_3854 = 3854;
    public static final short IMAGE_3855 = 3855;
    public static final short IMAGE_3856 = 3856;
    public static final short IMAGE_3857 = 3857;
    public static final short IMAGE_3858 = 3858;
    public static final short IMAGE_3859 = 3859;
    public static final short IMAGE_3860 = 3860;
    public static final short IMAGE_3861 = 3861;
    public static final short IMAGE_3862 = 3862;
    public static final short IMAGE_3863 = 3863;
    public static final short IMAGE_3864 = 3864;
    public static final short IMAGE_3865 = 3865;
    public static final short IMAGE_3866 = 3866;
    public static final short IMAGE_3867 = 3867;
    public static final short IMAGE_3868 = 3868;
    public static final short IMAGE_3869 = 3869;
    public static final short IMAGE_3870 = 3870;
    public static final short IMAGE_3871 = 3871;
    public static final short IMAGE_3873 = 3873;
    public static final short IMAGE_3874 = 3874;
    public static final short IMAGE_3875 = 3875;
    public static final short IMAGE_3876 = 3876;
    public static final short IMAGE_3877 = 3877;
    public static final short IMAGE_3878 = 3878;
    public static final short IMAGE_3879 = 3879;
    public static final short IMAGE_3880 = 3880;
    public static final short IMAGE_3881 = 3881;
    public static final short IMAGE_3882 = 3882;
    public static final short IMAGE_3883 = 3883;

    public static final short IMAGE_3909 = 3909;
    public static final short IMAGE_3910 = 3910;
    public static final short IMAGE_3911 = 3911;

    /**
     * IMAGE_4096 equals 4096, which is still far below the short limit. No value in this class
     * comes near overflow.
     */
    public static final short IMAGE_4090 = 4090;
    public static final short IMAGE_4091 = 4091;
    public static final short IMAGE_4092 = 4092;
    public static final short IMAGE_4093 = 4093;
    public static final short IMAGE_4094 = 4094;
    public static final short IMAGE_4095 = 4095;
    public static final short IMAGE_4096 = 4096;
    public static final short IMAGE_4097 = 4097;
    public static final short IMAGE_4098 = 4098;
    public static final short IMAGE_4099 = 4099;
    public static final short IMAGE_4132 = 4132;
    public static final short IMAGE_4133 = 4133;
    public static final short IMAGE_4134 = 4134;

    
    /**
     * In this block, 4177 to 4181 and 4191 have no constants, so the run is not one unbroken
     * range.
     */
    public static final short IMAGE_4167 = 4167;
    public static final short IMAGE_4168 = 4168;
    public static final short IMAGE_4169 = 4169;
    public static final short IMAGE_4170 = 4170;
    public static final short IMAGE_4171 = 4171;
    public static final short IMAGE_4172 = 4172;
    public static final short IMAGE_4173 = 4173;
    public static final short IMAGE_4174 = 4174;
    public static final short IMAGE_4175 = 4175;
    public static final short IMAGE_4176 = 4176;
    public static final short IMAGE_4182 = 4182;
    public static final short IMAGE_4183 = 4183;
    public static final short IMAGE_4184 = 4184;
    public static final short IMAGE_4185 = 4185;
    public static final short IMAGE_4186 = 4186;
    public static final short IMAGE_4187 = 4187;
    public static final short IMAGE_4188 = 4188;
    public static final short IMAGE_4189 = 4189;
    public static final short IMAGE_4190 = 4190;
    public static final short IMAGE_4192 = 4192;
    public static final short IMAGE_4193 = 4193;
    public static final short IMAGE_4194 = 4194;
    public static final short IMAGE_4195 = 4195;
    public static final short IMAGE_4196 = 4196;
    public static final short IMAGE_4197 = 4197;
    public static final short IMAGE_4198 = 4198;
    public static final short IMAGE_4199 = 4199;
    public static final short IMAGE_4200 = 4200;
    public static final short IMAGE_4201 = 4201;
    public static final short IMAGE_4202 = 4202;
    public static final short IMAGE_4203 = 4203;
    public static final short IMAGE_4204 = 4204;
    public static final short IMAGE_4205 = 4205;
    public static final short IMAGE_4206 = 4206;
    public static final short IMAGE_4207 = 4207;
    public static final short IMAGE_4208 = 4208;
    public static final short IMAGE_4209 = 4209;
    public static final short IMAGE_4210 = 4210;
    public static final short IMAGE_4211 = 4211;
    public static final short IMAGE_4212 = 4212;
    public static final short IMAGE_4213 = 4213;
    public static final short IMAGE_4214 = 4214;
    public static final short IMAGE_4215 = 4215;
    public static final short IMAGE_4216 = 4216;
    public static final short IMAGE_4217 = 4217;
    public static final short IMAGE_4218 = 4218;
    public static final short IMAGE_4219 = 4219;
    public static final short IMAGE_4220 = 4220;
    public static final short IMAGE_4221 = 4221;
    public static final short IMAGE_4222 = 4222;
    public static final short IMAGE_4223 = 4223;
    public static final short IMAGE_4224 = 4224;
    public static final short IMAGE_4225 = 4225;
    public static final short IMAGE_4226 = 4226;
    public static final short IMAGE_4227 = 4227;
    public static final short IMAGE_4228 = 4228;
    public static final short IMAGE_4229 = 4229;
    public static final short IMAGE_4230 = 4230;
    public static final short IMAGE_4231 = 4231;
    public static final short IMAGE_4232 = 4232;
    public static final short IMAGE_4233 = 4233;
    public static final short IMAGE_4234 = 4234;
    public static final short IMAGE_4235 = 4235;
    public static final short IMAGE_4236 = 4236;
    public static final short IMAGE_4237 = 4237;
    public static final short IMAGE_4238 = 4238;
    public static final short IMAGE_4239 = 4239;
    public static final short IMAGE_4240 = 4240;
    public static final short IMAGE_4241 = 4241;
    public static final short IMAGE_4242 = 4242;
    public static final short IMAGE_4243 = 4243;
    public static final short IMAGE_4244 = 4244;
    public static final short IMAGE_4245 = 4245;
    public static final short IMAGE_4246 = 4246;

    /**
     * 4247 and 4251 to 4254 have no constants. Adding one means picking the exact number and
     * keeping the name suffix equal to it.
     */
    public static final short IMAGE_4248 = 4248;
    public static final short IMAGE_4249 = 4249;
    public static final short IMAGE_4250 = 4250;
    public static final short IMAGE_4255 = 4255;
    public static final short IMAGE_4256 = 4256;
    public static final short IMAGE_4257 = 4257;
    public static final short IMAGE_4258 = 4258;
    public static final short IMAGE_4259 = 4259;
    public static final short IMAGE_4260 = 4260;
    public static final short IMAGE_4261 = 4261;
    public static final short IMAGE_4262 = 4262;
    public static final short IMAGE_4263 = 4263;
    public static final short IMAGE_4264 = 4264;
    public static final short IMAGE_4265 = 4265;
    public static final short IMAGE_4266 = 4266;

   
}
