package valneRen;

// Public short constants that map image resource names to their numeric ids.
public class UseResList
{
    /**
     * Every constant's value equals the number in its name, so a name on its own tells which
     * numeric id it carries. Changing a value without renaming the field would break that pairing
     * for anyone reading call sites.
     */
    public static final short IMAGE_5 = 5;
    public static final short IMAGE_6 = 6;
    public static final short IMAGE_56 = 56;
    public static final short IMAGE_57 = 57;
    public static final short IMAGE_58 = 58;
    public static final short IMAGE_59 = 59;
    public static final short IMAGE_60 = 60;
    public static final short IMAGE_61 = 61;
    public static final short IMAGE_62 = 62;
    public static final short IMAGE_63 = 63;
    /**
     * The declaration order is not numeric: 427 sits between 63 and 64. Code that needs the ids in
     * ascending order has to sort them rather than rely on the order in this file.
     */
    public static final short IMAGE_427 = 427;
    public static final short IMAGE_64 = 64;
    public static final short IMAGE_65 = 65;
    public static final short IMAGE_438 = 438;
    /**
     * From here the file alternates between values in the 400s to 600s and values from 4272
     * upward, rising by two. Adding a field in the middle of this run does not change any other
     * value, because every id is written out by hand rather than counted.
     */
    public static final short IMAGE_4272 = 4272;
    public static final short IMAGE_439 = 439;
    public static final short IMAGE_4273 = 4273;
    public static final short IMAGE_440 = 440;
    public static final short IMAGE_4274 = 4274;
    public static final short IMAGE_441 = 441;
    public static final short IMAGE_4276 = 4276;
    public static final short IMAGE_442 = 442;
    public static final short IMAGE_4278 = 4278;
    public static final short IMAGE_443 = 443;
    public static final short IMAGE_4280 = 4280;
    public static final short IMAGE_444 = 444;
    public static final short IMAGE_4282 = 4282;
    public static final short IMAGE_445 = 445;
    public static final short IMAGE_4284 = 4284;
    public static final short IMAGE_446 = 446;
    public static final short IMAGE_4286 = 4286;
    public static final short IMAGE_447 = 447;
    public static final short IMAGE_4288 = 4288;
    public static final short IMAGE_448 = 448;
    public static final short IMAGE_4290 = 4290;
    public static final short IMAGE_449 = 449;
    public static final short IMAGE_4292 = 4292;
    public static final short IMAGE_450 = 450;
    public static final short IMAGE_4294 = 4294;
    public static final short IMAGE_451 = 451;
    public static final short IMAGE_4296 = 4296;
    /**
     * The smaller ids in this run jump, for example from 451 to 477 and from 494 to 506. A missing
     * number is simply not declared here, so code must not assume that every id between two
     * neighbours exists.
     */
    public static final short IMAGE_477 = 477;
    public static final short IMAGE_4298 = 4298;
    public static final short IMAGE_486 = 486;
    public static final short IMAGE_4300 = 4300;
    public static final short IMAGE_487 = 487;
    public static final short IMAGE_4302 = 4302;
    public static final short IMAGE_488 = 488;
    public static final short IMAGE_4304 = 4304;
    public static final short IMAGE_489 = 489;
    public static final short IMAGE_4306 = 4306;
    public static final short IMAGE_490 = 490;
    public static final short IMAGE_4308 = 4308;
    public static final short IMAGE_491 = 491;
    public static final short IMAGE_4310 = 4310;
    public static final short IMAGE_492 = 492;
    public static final short IMAGE_4312 = 4312;
    public static final short IMAGE_493 = 493;
    public static final short IMAGE_4314 = 4314;
    public static final short IMAGE_494 = 494;
    public static final short IMAGE_4316 = 4316;
    public static final short IMAGE_506 = 506;
    public static final short IMAGE_4318 = 4318;
    public static final short IMAGE_517 = 517;
    public static final short IMAGE_4320 = 4320;
    public static final short IMAGE_523 = 523;
    public static final short IMAGE_4322 = 4322;
    public static final short IMAGE_532 = 532;
    public static final short IMAGE_4324 = 4324;
    public static final short IMAGE_546 = 546;
    public static final short IMAGE_4326 = 4326;
    public static final short IMAGE_555 = 555;
    public static final short IMAGE_4328 = 4328;
    public static final short IMAGE_563 = 563;
    public static final short IMAGE_4330 = 4330;
    public static final short IMAGE_574 = 574;
    public static final short IMAGE_4332 = 4332;
    public static final short IMAGE_575 = 575;
    public static final short IMAGE_4334 = 4334;
    public static final short IMAGE_576 = 576;
    public static final short IMAGE_4336 = 4336;
    public static final short IMAGE_577 = 577;
    public static final short IMAGE_4338 = 4338;
    public static final short IMAGE_578 = 578;
    public static final short IMAGE_4340 = 4340;
    public static final short IMAGE_582 = 582;
    public static final short IMAGE_4342 = 4342;
    public static final short IMAGE_583 = 583;
    public static final short IMAGE_4344 = 4344;
    public static final short IMAGE_584 = 584;
    public static final short IMAGE_4346 = 4346;
    public static final short IMAGE_585 = 585;
    public static final short IMAGE_4348 = 4348;
    public static final short IMAGE_657 = 657;
    /**
     * After 657, the paired run ends and the 43xx values continue on their own, still rising by
     * two, up to 4368.
     */
    public static final short IMAGE_4350 = 4350;
    public static final short IMAGE_4352 = 4352;
    public static final short IMAGE_4354 = 4354;
    public static final short IMAGE_4356 = 4356;
    public static final short IMAGE_4358 = 4358;
    public static final short IMAGE_4360 = 4360;
    public static final short IMAGE_4362 = 4362;
    public static final short IMAGE_4364 = 4364;
    public static final short IMAGE_4366 = 4366;
    public static final short IMAGE_4368 = 4368;
    /**
     * 5530, 5531 and 5533 are mixed into the 43xx run rather than grouped with the 55xx values
     * below. 5532 is not declared.
     */
    public static final short IMAGE_5530 = 5530;
    public static final short IMAGE_4370 = 4370;
    public static final short IMAGE_5531 = 5531;
    public static final short IMAGE_4372 = 4372;
    public static final short IMAGE_5533 = 5533;
    public static final short IMAGE_4374 = 4374;
    /**
     * 5629 is declared out of sequence, before the 44xx block. Its numeric neighbours 5630 and
     * onward appear much further down.
     */
    public static final short IMAGE_5629 = 5629;
    /**
     * From 4469 up to 5529 the values rise without a fixed step. The gaps, such as 4470 to 4478 or
     * 5071 to 5153, have no declared id.
     */
    public static final short IMAGE_4469 = 4469;
    public static final short IMAGE_4470 = 4470;
    public static final short IMAGE_4478 = 4478;
    public static final short IMAGE_4489 = 4489;
    public static final short IMAGE_4516 = 4516;
    public static final short IMAGE_4525 = 4525;
    public static final short IMAGE_4538 = 4538;
    public static final short IMAGE_4547 = 4547;
    public static final short IMAGE_4561 = 4561;
    public static final short IMAGE_4567 = 4567;
    public static final short IMAGE_4585 = 4585;
    public static final short IMAGE_4594 = 4594;
    public static final short IMAGE_4603 = 4603;
    public static final short IMAGE_4625 = 4625;
    public static final short IMAGE_4633 = 4633;
    public static final short IMAGE_4641 = 4641;
    public static final short IMAGE_4650 = 4650;
    public static final short IMAGE_4689 = 4689;
    public static final short IMAGE_4698 = 4698;
    public static final short IMAGE_4729 = 4729;
    public static final short IMAGE_4738 = 4738;
    public static final short IMAGE_4747 = 4747;
    public static final short IMAGE_4756 = 4756;
    public static final short IMAGE_4767 = 4767;
    public static final short IMAGE_4780 = 4780;
    public static final short IMAGE_4792 = 4792;
    public static final short IMAGE_4801 = 4801;
    public static final short IMAGE_4810 = 4810;
    public static final short IMAGE_4821 = 4821;
    public static final short IMAGE_4831 = 4831;
    public static final short IMAGE_4841 = 4841;
    public static final short IMAGE_4850 = 4850;
    public static final short IMAGE_4859 = 4859;
    public static final short IMAGE_4870 = 4870;
    public static final short IMAGE_4880 = 4880;
    public static final short IMAGE_4890 = 4890;
    public static final short IMAGE_4899 = 4899;
    public static final short IMAGE_4908 = 4908;
    public static final short IMAGE_4919 = 4919;
    public static final short IMAGE_4931 = 4931;
    public static final short IMAGE_4941 = 4941;
    public static final short IMAGE_4950 = 4950;
    public static final short IMAGE_4961 = 4961;
    public static final short IMAGE_4969 = 4969;
    public static final short IMAGE_4981 = 4981;
    public static final short IMAGE_4992 = 4992;
    public static final short IMAGE_5000 = 5000;
    public static final short IMAGE_5009 = 5009;
    public static final short IMAGE_5022 = 5022;
    public static final short IMAGE_5034 = 5034;
    public static final short IMAGE_5043 = 5043;
    public static final short IMAGE_5051 = 5051;
    public static final short IMAGE_5060 = 5060;
    public static final short IMAGE_5071 = 5071;
    public static final short IMAGE_5153 = 5153;
    public static final short IMAGE_5162 = 5162;
    public static final short IMAGE_5171 = 5171;
    public static final short IMAGE_5178 = 5178;
    public static final short IMAGE_5187 = 5187;
    public static final short IMAGE_5200 = 5200;
    public static final short IMAGE_5210 = 5210;
    public static final short IMAGE_5220 = 5220;
    public static final short IMAGE_5228 = 5228;
    public static final short IMAGE_5237 = 5237;
    public static final short IMAGE_5250 = 5250;
    public static final short IMAGE_5259 = 5259;
    public static final short IMAGE_5271 = 5271;
    public static final short IMAGE_5279 = 5279;
    public static final short IMAGE_5288 = 5288;
    public static final short IMAGE_5301 = 5301;
    public static final short IMAGE_5311 = 5311;
    public static final short IMAGE_5321 = 5321;
    public static final short IMAGE_5329 = 5329;
    public static final short IMAGE_5338 = 5338;
    public static final short IMAGE_5371 = 5371;
    public static final short IMAGE_5379 = 5379;
    public static final short IMAGE_5414 = 5414;
    public static final short IMAGE_5423 = 5423;
    public static final short IMAGE_5432 = 5432;
    public static final short IMAGE_5443 = 5443;
    public static final short IMAGE_5454 = 5454;
    public static final short IMAGE_5463 = 5463;
    public static final short IMAGE_5465 = 5465;
    public static final short IMAGE_5475 = 5475;
    public static final short IMAGE_5486 = 5486;
    public static final short IMAGE_5497 = 5497;
    public static final short IMAGE_5526 = 5526;
    public static final short IMAGE_5528 = 5528;
    public static final short IMAGE_5529 = 5529;
    /**
     * From 5630 the ids are mostly consecutive, but some values are skipped, for example 5655 to
     * 5660, 5665 to 5667, 5669, 5698 and 5724 to 5727. Looking up one of those numbers finds no
     * constant here.
     */
    public static final short IMAGE_5630 = 5630;
    public static final short IMAGE_5631 = 5631;
    public static final short IMAGE_5632 = 5632;
    public static final short IMAGE_5633 = 5633;
    public static final short IMAGE_5634 = 5634;
    public static final short IMAGE_5635 = 5635;
    public static final short IMAGE_5636 = 5636;
    public static final short IMAGE_5637 = 5637;
    public static final short IMAGE_5638 = 5638;
    public static final short IMAGE_5639 = 5639;
    public static final short IMAGE_5640 = 5640;
    public static final short IMAGE_5641 = 5641;
    public static final short IMAGE_5642 = 5642;
    public static final short IMAGE_5643 = 5643;
    public static final short IMAGE_5644 = 5644;
    public static final short IMAGE_5645 = 5645;
    public static final short IMAGE_5646 = 5646;
    public static final short IMAGE_5647 = 5647;
    public static final short IMAGE_5648 = 5648;
    public static final short IMAGE_5649 = 5649;
    public static final short IMAGE_5650 = 5650;
    public static final short IMAGE_5651 = 5651;
    public static final short IMAGE_5652 = 5652;
    public static final short IMAGE_5653 = 5653;
    public static final short IMAGE_5654 = 5654;
    public static final short IMAGE_5661 = 5661;
    public static final short IMAGE_5662 = 5662;
    public static final short IMAGE_5663 = 5663;
    public static final short IMAGE_5664 = 5664;
    public static final short IMAGE_5668 = 5668;
    public static final short IMAGE_5670 = 5670;
    public static final short IMAGE_5671 = 5671;
    public static final short IMAGE_5672 = 5672;
    public static final short IMAGE_5673 = 5673;
    public static final short IMAGE_5674 = 5674;
    public static final short IMAGE_5675 = 5675;
    public static final short IMAGE_5676 = 5676;
    public static final short IMAGE_5677 = 5677;
    public static final short IMAGE_5678 = 5678;
    public static final short IMAGE_5679 = 5679;
    public static final short IMAGE_5680 = 5680;
    public static final short IMAGE_5681 = 5681;
    public static final short IMAGE_5682 = 5682;
    public static final short IMAGE_5683 = 5683;
    public static final short IMAGE_5684 = 5684;
    public static final short IMAGE_5685 = 5685;
    public static final short IMAGE_5686 = 5686;
    public static final short IMAGE_5687 = 5687;
    public static final short IMAGE_5688 = 5688;
    public static final short IMAGE_5689 = 5689;
    public static final short IMAGE_5690 = 5690;
    public static final short IMAGE_5691 = 5691;
    public static final short IMAGE_5692 = 5692;
    public static final short IMAGE_5693 = 5693;
    public static final short IMAGE_5694 = 5694;
    public static final short IMAGE_5695 = 5695;
    public static final short IMAGE_5696 = 5696;
    public static final short IMAGE_5697 = 5697;
    public static final short IMAGE_5699 = 5699;
    public static final short IMAGE_5700 = 5700;
    public static final short IMAGE_5701 = 5701;
    public static final short IMAGE_5702 = 5702;
    public static final short IMAGE_5703 = 5703;
    public static final short IMAGE_5704 = 5704;
    public static final short IMAGE_5705 = 5705;
    public static final short IMAGE_5706 = 5706;
    public static final short IMAGE_5707 = 5707;
    public static final short IMAGE_5708 = 5708;
    public static final short IMAGE_5709 = 5709;
    public static final short IMAGE_5710 = 5710;
    public static final short IMAGE_5711 = 5711;
    public static final short IMAGE_5712 = 5712;
    public static final short IMAGE_5713 = 5713;
    public static final short IMAGE_5714 = 5714;
    public static final short IMAGE_5715 = 5715;
    public static final short IMAGE_5716 = 5716;
    public static final short IMAGE_5717 = 5717;
    public static final short IMAGE_5718 = 5718;
    public static final short IMAGE_5719 = 5719;
    public static final short IMAGE_5720 = 5720;
    public static final short IMAGE_5721 = 5721;
    public static final short IMAGE_5722 = 5722;
    public static final short IMAGE_5723 = 5723;
    public static final short IMAGE_5728 = 5728;
    public static final short IMAGE_5729 = 5729;
    public static final short IMAGE_5730 = 5730;
    public static final short IMAGE_5731 = 5731;
    public static final short IMAGE_5732 = 5732;
    public static final short IMAGE_5733 = 5733;
    public static final short IMAGE_5734 = 5734;
    public static final short IMAGE_5735 = 5735;
    public static final short IMAGE_5736 = 5736;
    public static final short IMAGE_5737 = 5737;
    public static final short IMAGE_5738 = 5738;
    public static final short IMAGE_5739 = 5739;
    public static final short IMAGE_5740 = 5740;
    public static final short IMAGE_5741 = 5741;
    public static final short IMAGE_5742 = 5742;
    public static final short IMAGE_5743 = 5743;
    public static final short IMAGE_5744 = 5744;
    public static final short IMAGE_5745 = 5745;
    public static final short IMAGE_5746 = 5746;
    public static final short IMAGE_5747 = 5747;
    public static final short IMAGE_5748 = 5748;
    public static final short IMAGE_5777 = 5777;
    public static final short IMAGE_5778 = 5778;
    public static final short IMAGE_5779 = 5779;
    public static final short IMAGE_5780 = 5780;
    public static final short IMAGE_5822 = 5822;
    public static final short IMAGE_5823 = 5823;
    public static final short IMAGE_5824 = 5824;
    public static final short IMAGE_5825 = 5825;
    public static final short IMAGE_5826 = 5826;
    public static final short IMAGE_5827 = 5827;
    public static final short IMAGE_5828 = 5828;
    public static final short IMAGE_5829 = 5829;
    public static final short IMAGE_5830 = 5830;
    public static final short IMAGE_5831 = 5831;
    public static final short IMAGE_5836 = 5836;
    public static final short IMAGE_5837 = 5837;
    public static final short IMAGE_5838 = 5838;
    public static final short IMAGE_5873 = 5873;
    public static final short IMAGE_5874 = 5874;
    public static final short IMAGE_5875 = 5875;
    public static final short IMAGE_5876 = 5876;
    public static final short IMAGE_5877 = 5877;
    public static final short IMAGE_5956 = 5956;
    public static final short IMAGE_5957 = 5957;
    public static final short IMAGE_5987 = 5987;
    public static final short IMAGE_5988 = 5988;
    public static final short IMAGE_5998 = 5998;
    /**
     * 6101 to 6177 is an unbroken block of 77 ids. 6178 to 6187 are not declared, and the next
     * group starts at 6188.
     */
    public static final short IMAGE_6101 = 6101;
    public static final short IMAGE_6102 = 6102;
    public static final short IMAGE_6103 = 6103;
    public static final short IMAGE_6104 = 6104;
    public static final short IMAGE_6105 = 6105;
    public static final short IMAGE_6106 = 6106;
    public static final short IMAGE_6107 = 6107;
    public static final short IMAGE_6108 = 6108;
    public static final short IMAGE_6109 = 6109;
    public static final short IMAGE_6110 = 6110;
    public static final short IMAGE_6111 = 6111;
    public static final short IMAGE_6112 = 6112;
    public static final short IMAGE_6113 = 6113;
    public static final short IMAGE_6114 = 6114;
    public static final short IMAGE_6115 = 6115;
    public static final short IMAGE_6116 = 6116;
    public static final short IMAGE_6117 = 6117;
    public static final short IMAGE_6118 = 6118;
    public static final short IMAGE_6119 = 6119;
    public static final short IMAGE_6120 = 6120;
    public static final short IMAGE_6121 = 6121;
    public static final short IMAGE_6122 = 6122;
    public static final short IMAGE_6123 = 6123;
    public static final short IMAGE_6124 = 6124;
    public static final short IMAGE_6125 = 6125;
    public static final short IMAGE_6126 = 6126;
    public static final short IMAGE_6127 = 6127;
    public static final short IMAGE_6128 = 6128;
    public static final short IMAGE_6129 = 6129;
    public static final short IMAGE_6130 = 6130;
    public static final short IMAGE_6131 = 6131;
    public static final short IMAGE_6132 = 6132;
    public static final short IMAGE_6133 = 6133;
    public static final short IMAGE_6134 = 6134;
    public static final short IMAGE_6135 = 6135;
    public static final short IMAGE_6136 = 6136;
    public static final short IMAGE_6137 = 6137;
    public static final short IMAGE_6138 = 6138;
    public static final short IMAGE_6139 = 6139;
    public static final short IMAGE_6140 = 6140;
    public static final short IMAGE_6141 = 6141;
    public static final short IMAGE_6142 = 6142;
    public static final short IMAGE_6143 = 6143;
    public static final short IMAGE_6144 = 6144;
    public static final short IMAGE_6145 = 6145;
    public static final short IMAGE_6146 = 6146;
    public static final short IMAGE_6147 = 6147;
    public static final short IMAGE_6148 = 6148;
    public static final short IMAGE_6149 = 6149;
    public static final short IMAGE_6150 = 6150;
    public static final short IMAGE_6151 = 6151;
    public static final short IMAGE_6152 = 6152;
    public static final short IMAGE_6153 = 6153;
    public static final short IMAGE_6154 = 6154;
    public static final short IMAGE_6155 = 6155;
    public static final short IMAGE_6156 = 6156;
    public static final short IMAGE_6157 = 6157;
    public static final short IMAGE_6158 = 6158;
    public static final short IMAGE_6159 = 6159;
    public static final short IMAGE_6160 = 6160;
    public static final short IMAGE_6161 = 6161;
    public static final short IMAGE_6162 = 6162;
    public static final short IMAGE_6163 = 6163;
    public static final short IMAGE_6164 = 6164;
    public static final short IMAGE_6165 = 6165;
    public static final short IMAGE_6166 = 6166;
    public static final short IMAGE_6167 = 6167;
    public static final short IMAGE_6168 = 6168;
    public static final short IMAGE_6169 = 6169;
    public static final short IMAGE_6170 = 6170;
    public static final short IMAGE_6171 = 6171;
    public static final short IMAGE_6172 = 6172;
    public static final short IMAGE_6173 = 6173;
    public static final short IMAGE_6174 = 6174;
    public static final short IMAGE_6175 = 6175;
    public static final short IMAGE_6176 = 6176;
    public static final short IMAGE_6177 = 6177;
    public static final short IMAGE_6188 = 6188;
    public static final short IMAGE_6189 = 6189;
    public static final short IMAGE_6190 = 6190;
    public static final short IMAGE_6191 = 6191;
    public static final short IMAGE_6192 = 6192;
    public static final short IMAGE_6193 = 6193;
    /**
     * 6277 to 6307 is an unbroken block of 31 ids, followed by smaller blocks at 6329, 6390 and
     * 6510.
     */
    public static final short IMAGE_6277 = 6277;
    public static final short IMAGE_6278 = 6278;
    public static final short IMAGE_6279 = 6279;
    public static final short IMAGE_6280 = 6280;
    public static final short IMAGE_6281 = 6281;
    public static final short IMAGE_6282 = 6282;
    public static final short IMAGE_6283 = 6283;
    public static final short IMAGE_6284 = 6284;
    public static final short IMAGE_6285 = 6285;
    public static final short IMAGE_6286 = 6286;
    public static final short IMAGE_6287 = 6287;
    public static final short IMAGE_6288 = 6288;
    public static final short IMAGE_6289 = 6289;
    public static final short IMAGE_6290 = 6290;
    public static final short IMAGE_6291 = 6291;
    public static final short IMAGE_6292 = 6292;
    public static final short IMAGE_6293 = 6293;
    public static final short IMAGE_6294 = 6294;
    public static final short IMAGE_6295 = 6295;
    public static final short IMAGE_6296 = 6296;
    public static final short IMAGE_6297 = 6297;
    public static final short IMAGE_6298 = 6298;
    public static final short IMAGE_6299 = 6299;
    public static final short IMAGE_6300 = 6300;
    public static final short IMAGE_6301 = 6301;
    public static final short IMAGE_6302 = 6302;
    public static final short IMAGE_6303 = 6303;
    public static final short IMAGE_6304 = 6304;
    public static final short IMAGE_6305 = 6305;
    public static final short IMAGE_6306 = 6306;
    public static final short IMAGE_6307 = 6307;
    public static final short IMAGE_6329 = 6329;
    public static final short IMAGE_6330 = 6330;
    public static final short IMAGE_6331 = 6331;
    public static final short IMAGE_6332 = 6332;
    public static final short IMAGE_6333 = 6333;
    public static final short IMAGE_6390 = 6390;
    public static final short IMAGE_6391 = 6391;
    public static final short IMAGE_6392 = 6392;
    public static final short IMAGE_6393 = 6393;
    public static final short IMAGE_6394 = 6394;
    public static final short IMAGE_6395 = 6395;
    public static final short IMAGE_6396 = 6396;
    public static final short IMAGE_6510 = 6510;
    public static final short IMAGE_6511 = 6511;
    public static final short IMAGE_6512 = 6512;
    public static final short IMAGE_6513 = 6513;
    public static final short IMAGE_6514 = 6514;
    /**
     * 6515 is the highest id declared. Any larger id must be added explicitly, because nothing
     * here derives it from a count or a range.
     */
    public static final short IMAGE_6515 = 6515;
}
