/*
 * Holds fixed int arrays of attribute ids, each naming a group of attributes that are read
 * together. The position of an id in its array is the index at which its value is read back, so
 * the order of entries is part of the contract with whatever reads the array. Inserting or
 * removing an entry renumbers every later one. Most groups are written as numeric literals, while
 * attrIdGroup149 and the trailing kit arrays name symbols from the imported R.attr class, whose
 * values come from the generated resource class. The class has no methods and no instance state,
 * only public static final arrays built once when it loads, several of them empty and several
 * repeating another group entry for entry.
 */
package app.di.components;

import org.velvetec.android.R;

/**
 * Attribute id arrays, each listing the attributes read together from one styleable.
 */
public final class StyleableAttrIds {
    
    /**
     * 29 ids in ascending order, readable at indices 0 to 28. The six consecutive ids 2130968928
     * to 2130968933 sit at indices 3 to 8 here and reappear, in the same order, at indices 5 to 10
     * of attrIdGroup201. So one attribute can have a different index in each array that holds it.
     */
    public static final int[] attrIdGroup001 = {
        2130968658,
        2130968665,
        2130968666,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968933,
        2130968977,
        2130969011,
        2130969012,
        2130969063,
        2130969212,
        2130969220,
        2130969226,
        2130969227,
        2130969231,
        2130969251,
        2130969277,
        2130969407,
        2130969639,
        2130969705,
        2130969726,
        2130969727,
        2130969930,
        2130969934,
        2130970088,
        2130970102,
    };
    
    /**
     * A single id, so index 0 is the only readable position. The same id, 16842931, also opens
     * attrIdGroup058, attrIdGroup101 and attrIdGroup147.
     */
    public static final int[] attrIdGroup002 = {
        16842931,
    };
    
    /**
     * Holds only 16843071, which is also index 0 of attrIdGroup035, so a reader of either array
     * finds it at the same place.
     */
    public static final int[] attrIdGroup003 = {
        16843071,
    };
    
    /**
     * Empty: no attribute is listed, so a reader built on it gets nothing back and any index into
     * the array is out of range.
     */
    public static final int[] attrIdGroup004 = {
    };
    
    /**
     * Six ids, five of which also occur in attrIdGroup001 but at other positions. For example,
     * 2130969212 is index 3 here and index 13 there, so index constants for one array do not carry
     * over to the other.
     */
    public static final int[] attrIdGroup005 = {
        2130968658,
        2130968665,
        2130968827,
        2130969212,
        2130969934,
        2130970102,
    };
    
    /**
     * Two ids kept in ascending order, 2130969099 at index 0 and 2130969258 at index 1.
     */
    public static final int[] attrIdGroup006 = {
        2130969099,
        2130969258,
    };
    
    /**
     * Two ids two apart, 2130968616 at index 0 and 2130968618 at index 1. The value between them,
     * 2130968617, sits in attrIdGroup023 instead.
     */
    public static final int[] attrIdGroup007 = {
        2130968616,
        2130968618,
    };
    
    /**
     * Five ids beginning with 16842755, the same first entry as attrIdGroup061, attrIdGroup077,
     * attrIdGroup078, attrIdGroup079 and attrIdGroup138. Index 0 therefore names one attribute
     * across all of them, and 2130968578 at index 1 also matches index 1 of attrIdGroup139.
     */
    public static final int[] attrIdGroup008 = {
        16842755,
        2130968578,
        2130968981,
        2130968982,
        2130969980,
    };
    
    /**
     * One id, 2130968633, so only index 0 can be read from this group.
     */
    public static final int[] attrIdGroup009 = {
        2130968633,
    };
    
    /**
     * One id, 2130969139, readable only at index 0.
     */
    public static final int[] attrIdGroup010 = {
        2130969139,
    };
    
    /**
     * Eight ids in ascending order. The first, 16842994, also leads attrIdGroup155, attrIdGroup156
     * and attrIdGroup172.
     */
    public static final int[] attrIdGroup011 = {
        16842994,
        2130968736,
        2130968739,
        2130969396,
        2130969397,
        2130969634,
        2130969864,
        2130969872,
    };
    
    /**
     * Six ids, entry for entry the same as attrIdGroup185, so each attribute has the same index in
     * both arrays.
     */
    public static final int[] attrIdGroup012 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };
    
    /**
     * Two ids, with 16843161 at index 1 here but at index 0 in attrIdGroup014 and attrIdGroup186.
     * A reader must use the index of the array it actually passes.
     */
    public static final int[] attrIdGroup013 = {
        16842960,
        16843161,
    };
    
    /**
     * Four ascending ids led by 16843161, the sole entry of attrIdGroup186. The remaining three
     * take indices 1 to 3.
     */
    public static final int[] attrIdGroup014 = {
        16843161,
        16843849,
        16843850,
        16843851,
    };
    
    /**
     * Nine ids; the three smaller ones, 16842964 to 16844096, fill indices 0 to 2, and the six
     * larger ones follow at 3 to 8.
     */
    public static final int[] attrIdGroup015 = {
        16842964,
        16843919,
        16844096,
        2130969063,
        2130969100,
        2130969385,
        2130969386,
        2130969387,
        2130969919,
    };
    
    /**
     * Four ids: 2130969910 and 2130969911 at indices 0 and 1, and 2130969915 and 2130969916 at 2
     * and 3. The two values between them, 2130969913 and 2130969914, form attrIdGroup116 instead.
     */
    public static final int[] attrIdGroup016 = {
        2130969910,
        2130969911,
        2130969915,
        2130969916,
    };
    
    /**
     * Three consecutive ids, 2130969380 to 2130969382, so an entry's index is its id minus
     * 2130969380.
     */
    public static final int[] attrIdGroup017 = {
        2130969380,
        2130969381,
        2130969382,
    };
    
    /**
     * Empty, like attrIdGroup004, so nothing can be read through it.
     */
    public static final int[] attrIdGroup018 = {
    };
    
    /**
     * Four ids: 16843033 at index 0, then 2130969897, and finally 2130970085 and 2130970086 at
     * indices 2 and 3.
     */
    public static final int[] attrIdGroup019 = {
        16843033,
        2130969897,
        2130970085,
        2130970086,
    };
    
    /**
     * Four ids. 16843074 at index 0 is also index 2 of attrIdGroup188, and 2130970067 to
     * 2130970069 follow consecutively at 1 to 3.
     */
    public static final int[] attrIdGroup020 = {
        16843074,
        2130970067,
        2130970068,
        2130970069,
    };
    
    /**
     * Seven ids, all in the smaller numeric range. They are led by 16842804, which also leads
     * attrIdGroup022, attrIdGroup039, attrIdGroup122, attrIdGroup168, attrIdGroup169,
     * attrIdGroup198 and attrIdGroup202.
     */
    public static final int[] attrIdGroup021 = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667,
    };
    
    /**
     * 22 ids. The run from 2130969041 to 2130969049 fills indices 6 to 13 without 2130969045,
     * which sits at index 4 of attrIdGroup064. So index 10 here is 2130969046, not 2130969045.
     */
    public static final int[] attrIdGroup022 = {
        16842804,
        2130968651,
        2130968652,
        2130968653,
        2130968654,
        2130968655,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969046,
        2130969047,
        2130969048,
        2130969049,
        2130969067,
        2130969152,
        2130969188,
        2130969197,
        2130969308,
        2130969389,
        2130969985,
        2130970040,
    };
    
    /**
     * The largest group, 127 ids. Two small ids sit at indices 0 and 1, then ascending larger ids
     * run from index 2 to 126. Adding or dropping any entry renumbers everything after it.
     */
    public static final int[] attrIdGroup023 = {
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968617,
        2130968621,
        2130968622,
        2130968623,
        2130968624,
        2130968649,
        2130968709,
        2130968728,
        2130968729,
        2130968730,
        2130968731,
        2130968732,
        2130968741,
        2130968742,
        2130968769,
        2130968780,
        2130968840,
        2130968841,
        2130968842,
        2130968845,
        2130968846,
        2130968847,
        2130968848,
        2130968873,
        2130968875,
        2130968898,
        2130968944,
        2130969002,
        2130969007,
        2130969008,
        2130969014,
        2130969019,
        2130969054,
        2130969055,
        2130969059,
        2130969060,
        2130969062,
        2130969226,
        2130969245,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969672,
        2130969673,
        2130969674,
        2130969704,
        2130969706,
        2130969734,
        2130969736,
        2130969737,
        2130969738,
        2130969819,
        2130969831,
        2130969833,
        2130969834,
        2130969884,
        2130969885,
        2130969946,
        2130970008,
        2130970010,
        2130970011,
        2130970012,
        2130970014,
        2130970015,
        2130970016,
        2130970017,
        2130970028,
        2130970029,
        2130970106,
        2130970107,
        2130970109,
        2130970110,
        2130970153,
        2130970169,
        2130970170,
        2130970171,
        2130970172,
        2130970173,
        2130970174,
        2130970175,
        2130970176,
        2130970177,
        2130970178,
    };
    
    /**
     * One id, 2130968640, read at index 0.
     */
    public static final int[] attrIdGroup024 = {
        2130968640,
    };
    
    /**
     * Empty; it lists no attributes, so there is no index to read.
     */
    public static final int[] attrIdGroup025 = {
    };
    
    /**
     * Two ids, 16843534 at index 0 and 2130969833 at index 1. The latter also appears inside
     * attrIdGroup023.
     */
    public static final int[] attrIdGroup026 = {
        16843534,
        2130969833,
    };
    
    /**
     * 27 ids. From index 2 to 17 the ids run 2130968669 to 2130968685 without 2130968674, so index
     * 7 holds 2130968675.
     */
    public static final int[] attrIdGroup027 = {
        2130968647,
        2130968659,
        2130968669,
        2130968670,
        2130968671,
        2130968672,
        2130968673,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130969228,
        2130969229,
        2130969305,
        2130969563,
        2130969567,
        2130969649,
        2130969651,
        2130970151,
        2130970152,
    };
    
    /**
     * Twelve ids. 2130968952 at index 4 also appears in attrIdGroup110, while the ids around it
     * from 2130968947 to 2130968957 belong to attrIdGroup173.
     */
    public static final int[] attrIdGroup028 = {
        2130968703,
        2130968704,
        2130968705,
        2130968708,
        2130968952,
        2130969149,
        2130969306,
        2130969307,
        2130969512,
        2130969755,
        2130969854,
        2130969896,
    };
    
    /**
     * Nine ids with 16843065 first. 2130970118 at index 6 also appears among the closing ids of
     * attrIdGroup177.
     */
    public static final int[] attrIdGroup029 = {
        16843065,
        2130969217,
        2130969253,
        2130969578,
        2130969855,
        2130969857,
        2130970118,
        2130970121,
        2130970126,
    };
    
    /**
     * Seventeen ids; 2130969118 to 2130969124 run consecutively at indices 3 to 9, so index 6 is
     * 2130969121.
     */
    public static final int[] attrIdGroup030 = {
        2130968619,
        2130968667,
        2130969063,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969221,
        2130969572,
        2130969638,
        2130969664,
        2130969666,
        2130969667,
        2130969748,
    };
    
    /**
     * Five ids that end with 2130969840 and 2130969848, the whole of attrIdGroup119. The same pair
     * also ends attrIdGroup146, attrIdGroup175 and attrIdGroup179.
     */
    public static final int[] attrIdGroup031 = {
        16843072,
        2130968918,
        2130969271,
        2130969840,
        2130969848,
    };
    
    /**
     * 24 ids whose first five, 16843039, 16843040, 16843840, 2130968667 and 2130968692, match the
     * first five of attrIdGroup175 index for index. Past index 4 the two arrays differ.
     */
    public static final int[] attrIdGroup032 = {
        16843039,
        16843040,
        16843840,
        2130968667,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130969205,
        2130969509,
        2130969510,
        2130969511,
        2130969664,
        2130969666,
        2130969667,
        2130969671,
        2130969840,
        2130969848,
        2130969853,
    };
    
    /**
     * One id, 2130968629, at index 0.
     */
    public static final int[] attrIdGroup033 = {
        2130968629,
    };
    
    /**
     * Two ids, 2130969733 at index 0 and 2130969851 at index 1.
     */
    public static final int[] attrIdGroup034 = {
        2130969733,
        2130969851,
    };
    
    /**
     * 13 ids. Indices 2 to 7 hold 2130968745 to 2130968751 without 2130968748, which sits in
     * attrIdGroup114. attrIdGroup105 repeats indices 2 and 4 as its own indices 0 and 1.
     */
    public static final int[] attrIdGroup035 = {
        16843071,
        16843072,
        2130968745,
        2130968746,
        2130968747,
        2130968749,
        2130968750,
        2130968751,
        2130968934,
        2130968935,
        2130968937,
        2130968938,
        2130968940,
    };
    
    /**
     * Ten consecutive ids, 2130968753 to 2130968762, so each index is the id minus 2130968753. For
     * example, 2130968758 is index 5.
     */
    public static final int[] attrIdGroup036 = {
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
    };
    
    /**
     * Six ids that attrIdGroup190 and attrIdGroup191 extend. There, 16843627 and 16843628 come
     * after 16843249, so 2130969010 moves from index 3 here to index 5.
     */
    public static final int[] attrIdGroup037 = {
        16843247,
        16843248,
        16843249,
        2130969010,
        2130969940,
        2130969941,
    };
    
    /**
     * Four ids: 16843016 at index 0, then the consecutive 2130968766 to 2130968768 at indices 1 to
     * 3.
     */
    public static final int[] attrIdGroup038 = {
        16843016,
        2130968766,
        2130968767,
        2130968768,
    };
    
    /**
     * 42 ids, with seven small ones at indices 0 to 6 and 35 larger ones at 7 to 41. The shared
     * pair 2130969840 and 2130969848 lands at indices 37 and 38.
     */
    public static final int[] attrIdGroup039 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968772,
        2130968773,
        2130968777,
        2130968778,
        2130968781,
        2130968782,
        2130968783,
        2130968785,
        2130968786,
        2130968787,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130968796,
        2130968797,
        2130968798,
        2130968800,
        2130968820,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130969084,
        2130969218,
        2130969232,
        2130969237,
        2130969751,
        2130969840,
        2130969848,
        2130969860,
        2130970030,
        2130970045,
    };
    
    /**
     * Seven ids. 2130969835 and 2130969875 are indices 4 and 6 here but indices 2 and 3 in
     * attrIdGroup111.
     */
    public static final int[] attrIdGroup040 = {
        2130968771,
        2130968792,
        2130968793,
        2130968794,
        2130969835,
        2130969873,
        2130969875,
    };
    
    /**
     * Four consecutive ids, 2130968801 to 2130968804, so an entry's index is its id minus
     * 2130968801.
     */
    public static final int[] attrIdGroup041 = {
        2130968801,
        2130968802,
        2130968803,
        2130968804,
    };
    
    /**
     * Three ids: 2130969254, then 2130969256 and 2130969257. The skipped 2130969255 sits at index
     * 1 of attrIdGroup102.
     */
    public static final int[] attrIdGroup042 = {
        2130969254,
        2130969256,
        2130969257,
    };
    
    /**
     * Two ids, 2130968816 at index 0 and 2130968819 at index 1.
     */
    public static final int[] attrIdGroup043 = {
        2130968816,
        2130968819,
    };
    
    /**
     * Three ids. 2130969541 at index 1 is also the sole entry of attrIdGroup161.
     */
    public static final int[] attrIdGroup044 = {
        2130968817,
        2130969541,
        2130969836,
    };
    
    /**
     * 24 ids; 2130969102 to 2130969109 run consecutively at indices 4 to 11, so index 8 is
     * 2130969106.
     */
    public static final int[] attrIdGroup045 = {
        2130968831,
        2130968832,
        2130968833,
        2130968942,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969117,
        2130969199,
        2130969566,
        2130969811,
        2130969813,
        2130969920,
        2130970088,
        2130970090,
        2130970091,
        2130970098,
        2130970101,
        2130970105,
    };
    
    /**
     * Two consecutive ids, 2130969318 and 2130969319, at indices 0 and 1.
     */
    public static final int[] attrIdGroup046 = {
        2130969318,
        2130969319,
    };
    
    /**
     * Five ids with the same entries in the same order as attrIdGroup048.
     */
    public static final int[] attrIdGroup047 = {
        2130968843,
        2130968887,
        2130969648,
        2130969858,
        2130970154,
    };
    
    /**
     * The same five ids as attrIdGroup047. Each is its own array literal, so editing one list
     * leaves the other unchanged.
     */
    public static final int[] attrIdGroup048 = {
        2130968843,
        2130968887,
        2130969648,
        2130969858,
        2130970154,
    };
    
    /**
     * Five ids. 16843173 at index 0 also begins attrIdGroup084 and is index 2 of attrIdGroup144.
     */
    public static final int[] attrIdGroup049 = {
        16843173,
        16843551,
        16844359,
        2130968630,
        2130969301,
    };
    
    /**
     * Four ids. 16843015, 2130968733 and 2130968743 recur in attrIdGroup115 at indices 0, 1 and 5,
     * so only the first two keep the same index there.
     */
    public static final int[] attrIdGroup050 = {
        16843015,
        2130968733,
        2130968743,
        2130968744,
    };
    
    /**
     * 124 ids. The first 27, from 16842948 to 16843840, match the first 27 of attrIdGroup055 index
     * for index. attrIdGroup056 inserts two ids after index 12, so 16843551 is index 13 here but
     * index 15 there.
     */
    public static final int[] attrIdGroup051 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968634,
        2130968637,
        2130968687,
        2130968688,
        2130968689,
        2130968764,
        2130968923,
        2130968924,
        2130969040,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969208,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969378,
        2130969383,
        2130969628,
        2130969629,
        2130969682,
        2130969691,
        2130969697,
        2130969728,
        2130969729,
        2130969730,
        2130970129,
        2130970131,
        2130970133,
        2130970159,
    };
    
    /**
     * 115 ids opening with 16842948 like attrIdGroup051, but followed by the run 16842965 to
     * 16842969. So index 1 here is 16842965 rather than 16842960.
     */
    public static final int[] attrIdGroup052 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968687,
        2130968688,
        2130968689,
        2130968764,
        2130968808,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968920,
        2130968923,
        2130968924,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969208,
        2130969312,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969378,
        2130969379,
        2130969383,
    };
    
    /**
     * Four consecutive ids, 2130969739 to 2130969742, read at indices 0 to 3.
     */
    public static final int[] attrIdGroup053 = {
        2130969739,
        2130969740,
        2130969741,
        2130969742,
    };
    
    /**
     * Two ids, 2130968926 at index 0 and 2130969696 at index 1.
     */
    public static final int[] attrIdGroup054 = {
        2130968926,
        2130969696,
    };
    
    /**
     * 108 ids. After the first 34 entries it lacks 2130968924, which attrIdGroup051 holds at index
     * 34, and later it lacks ids such as 2130969323 to 2130969325. The ids it shares with that
     * group therefore sit at lower indices here from that point on.
     */
    public static final int[] attrIdGroup055 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968634,
        2130968637,
        2130968687,
        2130968688,
        2130968689,
        2130968764,
        2130968923,
        2130969040,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969208,
        2130969320,
        2130969321,
        2130969322,
        2130969326,
        2130969330,
        2130969331,
        2130969332,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969349,
        2130969354,
        2130969355,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969378,
        2130969383,
        2130969628,
        2130969629,
        2130969630,
        2130969682,
        2130969691,
        2130969697,
        2130969728,
        2130969729,
        2130969730,
        2130970129,
        2130970131,
        2130970133,
        2130970159,
    };
    
    /**
     * 122 ids. 16843189 and 16843190 at indices 13 and 14 do not appear in attrIdGroup051 or
     * attrIdGroup055, so the shared ids that follow sit at different, higher positions here.
     */
    public static final int[] attrIdGroup056 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968634,
        2130968637,
        2130968687,
        2130968688,
        2130968689,
        2130968764,
        2130968919,
        2130968923,
        2130968924,
        2130969000,
        2130969040,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969208,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969378,
        2130969383,
        2130969628,
        2130969629,
        2130969682,
        2130969691,
        2130969697,
        2130969730,
        2130970131,
        2130970133,
    };
    
    /**
     * Two ids, 2130969300 at index 0 and 2130969918 at index 1.
     */
    public static final int[] attrIdGroup057 = {
        2130969300,
        2130969918,
    };
    
    /**
     * Seven ids: 16842931 leads, then 2130969315 to 2130969317 at indices 1 to 3, with 2130969376
     * and 2130969377 at 5 and 6.
     */
    public static final int[] attrIdGroup058 = {
        16842931,
        2130969315,
        2130969316,
        2130969317,
        2130969366,
        2130969376,
        2130969377,
    };
    
    /**
     * Eight ascending ids, from 2130968941 at index 0 to 2130970138 at index 7.
     */
    public static final int[] attrIdGroup059 = {
        2130968941,
        2130968958,
        2130968959,
        2130969020,
        2130969684,
        2130969809,
        2130969837,
        2130970138,
    };
    
    /**
     * Eleven ids. Indices 1 to 9 cover 2130968971 to 2130968980 except 2130968977, which sits in
     * attrIdGroup001. So index 7 here is 2130968978.
     */
    public static final int[] attrIdGroup060 = {
        2130968646,
        2130968971,
        2130968972,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968978,
        2130968979,
        2130968980,
        2130969574,
    };
    
    /**
     * Only 16842755, the same single entry as attrIdGroup079.
     */
    public static final int[] attrIdGroup061 = {
        16842755,
    };
    
    /**
     * Twelve ids; 16843250 to 16843255 run consecutively at indices 0 to 5, then 2130969003 to
     * 2130969005 at 6 to 8.
     */
    public static final int[] attrIdGroup062 = {
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130969003,
        2130969004,
        2130969005,
        2130969009,
        2130969642,
        2130969707,
    };
    
    /**
     * Sixteen consecutive ids, 2130969021 to 2130969036, so an entry's index is its id minus
     * 2130969021. For example, 2130969030 is index 9.
     */
    public static final int[] attrIdGroup063 = {
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
    };
    
    /**
     * Eight ids. 2130969045 at index 4 is the one id missing from the consecutive run in
     * attrIdGroup022.
     */
    public static final int[] attrIdGroup064 = {
        2130968644,
        2130968645,
        2130968686,
        2130968839,
        2130969045,
        2130969204,
        2130969883,
        2130970051,
    };
    
    /**
     * Only 2130969063, an id that wider groups such as attrIdGroup001 and attrIdGroup030 also
     * include.
     */
    public static final int[] attrIdGroup065 = {
        2130969063,
    };
    
    /**
     * Only 2130970146, which is also the last entry, index 4, of attrIdGroup104.
     */
    public static final int[] attrIdGroup066 = {
        2130970146,
    };
    
    /**
     * Seven ids. 2130969063 at index 1, and 2130969218 and 2130969860 at indices 4 and 5, also
     * occur in attrIdGroup070.
     */
    public static final int[] attrIdGroup067 = {
        2130968830,
        2130969063,
        2130969110,
        2130969111,
        2130969218,
        2130969860,
        2130969865,
    };
    
    /**
     * Two ids, 2130968690 and 2130968691; attrIdGroup071 holds just the first.
     */
    public static final int[] attrIdGroup068 = {
        2130968690,
        2130968691,
    };
    
    /**
     * Two consecutive ids, 2130969675 and 2130969676, at indices 0 and 1.
     */
    public static final int[] attrIdGroup069 = {
        2130969675,
        2130969676,
    };
    
    /**
     * 24 ids led by 16842766. Together with attrIdGroup072 it covers each id from 2130969125 to
     * 2130969138 exactly once. This group takes 2130969125, 2130969126, 2130969132 to 2130969134
     * and 2130969136.
     */
    public static final int[] attrIdGroup070 = {
        16842766,
        2130968667,
        2130968668,
        2130968708,
        2130969063,
        2130969084,
        2130969125,
        2130969126,
        2130969132,
        2130969133,
        2130969134,
        2130969136,
        2130969140,
        2130969141,
        2130969142,
        2130969218,
        2130969230,
        2130969565,
        2130969722,
        2130969751,
        2130969840,
        2130969848,
        2130969860,
        2130970143,
    };
    
    /**
     * Index 0 of attrIdGroup068, 2130968690, on its own.
     */
    public static final int[] attrIdGroup071 = {
        2130968690,
    };
    
    /**
     * Eight ids, the members of 2130969127 to 2130969138 that attrIdGroup070 does not hold.
     * 2130969131 sits at index 4 and 2130969135 at index 5.
     */
    public static final int[] attrIdGroup072 = {
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969135,
        2130969137,
        2130969138,
    };
    
    /**
     * Two ids, 2130969288 at index 0 and 2130969390 at index 1.
     */
    public static final int[] attrIdGroup073 = {
        2130969288,
        2130969390,
    };
    
    /**
     * Seven consecutive ids, 2130969189 to 2130969195, so index 3 is 2130969192.
     */
    public static final int[] attrIdGroup074 = {
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
    };
    
    /**
     * Ten ids. The five small ones take indices 0 to 4, 2130969187 is at 5, 2130969196 to
     * 2130969198 are at 6 to 8, and 2130970139 is at 9.
     */
    public static final int[] attrIdGroup075 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969187,
        2130969196,
        2130969197,
        2130969198,
        2130970139,
    };
    
    /**
     * Three ids, two small ones at indices 0 and 1 and 2130969201 at index 2.
     */
    public static final int[] attrIdGroup076 = {
        16843017,
        16843264,
        2130969201,
    };
    
    /**
     * Three ids, 16842755, 16842960 and 16842961. attrIdGroup078 drops the middle one, so 16842961
     * is index 2 here and index 1 there.
     */
    public static final int[] attrIdGroup077 = {
        16842755,
        16842960,
        16842961,
    };
    
    /**
     * The first and last ids of attrIdGroup077, renumbered to indices 0 and 1.
     */
    public static final int[] attrIdGroup078 = {
        16842755,
        16842961,
    };
    
    /**
     * A lone 16842755, the same content as attrIdGroup061 and the same first entry as
     * attrIdGroup008.
     */
    public static final int[] attrIdGroup079 = {
        16842755,
    };
    
    /**
     * Six ids; 2130968988 to 2130968990 are consecutive at indices 0 to 2, with three larger ids
     * at 3 to 5.
     */
    public static final int[] attrIdGroup080 = {
        2130968988,
        2130968989,
        2130968990,
        2130969814,
        2130969817,
        2130969839,
    };
    
    /**
     * One id, 2130968628, at index 0.
     */
    public static final int[] attrIdGroup081 = {
        2130968628,
    };
    
    /**
     * Two ids, 2130969824 at index 0 and 2130969827 at index 1.
     */
    public static final int[] attrIdGroup082 = {
        2130969824,
        2130969827,
    };
    
    /**
     * Twelve ids, all in the smaller range, with 16844048 to 16844051 at indices 8 to 11.
     */
    public static final int[] attrIdGroup083 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051,
    };
    
    /**
     * Two ids led by 16843173, the same first entry as attrIdGroup049, with 16844052 at index 1.
     */
    public static final int[] attrIdGroup084 = {
        16843173,
        16844052,
    };
    
    /**
     * 2130970074 and 2130970075, the two ids absent from the otherwise consecutive span of
     * attrIdGroup199.
     */
    public static final int[] attrIdGroup085 = {
        2130970074,
        2130970075,
    };
    
    /**
     * Six ids. 2130970147 to 2130970149 close it at indices 3 to 5, after 2130970103 at index 2.
     */
    public static final int[] attrIdGroup086 = {
        2130969260,
        2130969881,
        2130970103,
        2130970147,
        2130970148,
        2130970149,
    };
    
    /**
     * Fourteen ids; 2130969246 to 2130969249 run consecutively at indices 5 to 8.
     */
    public static final int[] attrIdGroup087 = {
        2130968632,
        2130968702,
        2130968727,
        2130968943,
        2130968966,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969662,
        2130969753,
        2130969754,
        2130969806,
        2130970161,
    };
    
    /**
     * Eight ids that overlap attrIdGroup030, attrIdGroup032 and attrIdGroup146 at different
     * positions. For example, 2130969664 is index 3 here.
     */
    public static final int[] attrIdGroup088 = {
        2130969509,
        2130969510,
        2130969511,
        2130969664,
        2130969666,
        2130969667,
        2130969669,
        2130969671,
    };
    
    /**
     * 19 ids. Unlike attrIdGroup090 it keeps 16843552 and 16843553, so 16843770 is index 10 here
     * but index 8 there.
     */
    public static final int[] attrIdGroup089 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968970,
        2130969203,
        2130969628,
        2130969630,
        2130970129,
        2130970131,
        2130970133,
    };
    
    /**
     * 21 ids whose first 16 match attrIdGroup095 index for index. Only indices 16 to 20 differ:
     * 2130970163 to 2130970167 here against 2130970162 to 2130970166 there.
     */
    public static final int[] attrIdGroup090 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968970,
        2130969203,
        2130969628,
        2130969630,
        2130970131,
        2130970133,
        2130970163,
        2130970164,
        2130970165,
        2130970166,
        2130970167,
    };
    
    /**
     * Empty; no attribute can be read through it.
     */
    public static final int[] attrIdGroup091 = {
    };
    
    /**
     * Empty as well, so any index into it is out of range.
     */
    public static final int[] attrIdGroup092 = {
    };
    
    /**
     * A third empty group in a row, listing no attributes.
     */
    public static final int[] attrIdGroup093 = {
    };
    
    /**
     * Twelve ids; 2130969685 to 2130969688 run consecutively at indices 6 to 9.
     */
    public static final int[] attrIdGroup094 = {
        2130968970,
        2130969040,
        2130969203,
        2130969298,
        2130969630,
        2130969682,
        2130969685,
        2130969686,
        2130969687,
        2130969688,
        2130969876,
        2130970131,
    };
    
    /**
     * The same length as attrIdGroup090 and equal up to index 15. Index 16 here is 2130970162, an
     * id that group does not hold.
     */
    public static final int[] attrIdGroup095 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968970,
        2130969203,
        2130969628,
        2130969630,
        2130970131,
        2130970133,
        2130970162,
        2130970163,
        2130970164,
        2130970165,
        2130970166,
    };
    
    /**
     * Thirteen ids. 2130969630 to 2130969632 take indices 1 to 3, and 2130970135 to 2130970137
     * take 7 to 9.
     */
    public static final int[] attrIdGroup096 = {
        2130969203,
        2130969630,
        2130969631,
        2130969632,
        2130969652,
        2130969654,
        2130969655,
        2130970135,
        2130970136,
        2130970137,
        2130970156,
        2130970157,
        2130970158,
    };
    
    /**
     * 76 ids opening with 16842948 like attrIdGroup051, but skipping 16842960 and 16842972. So
     * 16842996 is index 1 here and index 3 there.
     */
    public static final int[] attrIdGroup097 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968687,
        2130968688,
        2130968689,
        2130968764,
        2130968923,
        2130968924,
        2130969208,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969378,
        2130969383,
        2130969564,
        2130969569,
        2130969577,
        2130969581,
    };
    
    /**
     * One id, 2130969384, at index 0.
     */
    public static final int[] attrIdGroup098 = {
        2130969384,
    };
    
    /**
     * Ten ids. 2130969080 and 2130969081 sit at indices 2 and 3, and 2130969724 and 2130969725 at
     * 4 and 5.
     */
    public static final int[] attrIdGroup099 = {
        2130969071,
        2130969078,
        2130969080,
        2130969081,
        2130969724,
        2130969725,
        2130969822,
        2130969823,
        2130969901,
        2130969907,
    };
    
    /**
     * Nine ids; 16843046 to 16843048 run consecutively at indices 2 to 4, after 16842927 and
     * 16842948.
     */
    public static final int[] attrIdGroup100 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969012,
        2130969017,
        2130969570,
        2130969859,
    };
    
    /**
     * Four ids, all small, with 16842931 at index 0 as in attrIdGroup002.
     */
    public static final int[] attrIdGroup101 = {
        16842931,
        16842996,
        16842997,
        16843137,
    };
    
    /**
     * Two ids, 2130969250 and 2130969255; the latter is the value skipped by attrIdGroup042.
     */
    public static final int[] attrIdGroup102 = {
        2130969250,
        2130969255,
    };
    
    /**
     * Two consecutive ids, 16843436 and 16843437, at indices 0 and 1.
     */
    public static final int[] attrIdGroup103 = {
        16843436,
        16843437,
    };
    
    /**
     * Five ids: attrIdGroup136 followed by 2130970146 at index 4, so indices 0 to 3 agree across
     * the two arrays.
     */
    public static final int[] attrIdGroup104 = {
        16842930,
        16843256,
        2130969086,
        2130969087,
        2130970146,
    };
    
    /**
     * Indices 2 and 4 of attrIdGroup035, 2130968745 and 2130968747, renumbered as indices 0 and 1.
     */
    public static final int[] attrIdGroup105 = {
        2130968745,
        2130968747,
    };
    
    /**
     * Three ids; 2130969243 and 2130969244 are consecutive at indices 1 and 2.
     */
    public static final int[] attrIdGroup106 = {
        2130968805,
        2130969243,
        2130969244,
    };
    
    /**
     * Five ids: 2130968660 to 2130968663 consecutive at indices 0 to 3, and 2130968667 at index 4.
     */
    public static final int[] attrIdGroup107 = {
        2130968660,
        2130968661,
        2130968662,
        2130968663,
        2130968667,
    };
    
    /**
     * Six consecutive ids, 2130969513 to 2130969518, so index 2 is 2130969515.
     */
    public static final int[] attrIdGroup108 = {
        2130969513,
        2130969514,
        2130969515,
        2130969516,
        2130969517,
        2130969518,
    };
    
    /**
     * Seven ids; 2130969868 to 2130969871 run consecutively at indices 3 to 6.
     */
    public static final int[] attrIdGroup109 = {
        16843296,
        16843916,
        2130969053,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
    };
    
    /**
     * 22 ids. Six small ones fill indices 0 to 5, with 16843191 to 16843194 at 1 to 4, and
     * 2130969233 to 2130969235 sit at indices 11 to 13.
     */
    public static final int[] attrIdGroup110 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968667,
        2130968668,
        2130968952,
        2130969063,
        2130969231,
        2130969233,
        2130969234,
        2130969235,
        2130969238,
        2130969239,
        2130969751,
        2130969840,
        2130969848,
        2130969921,
        2130969922,
        2130970104,
    };
    
    /**
     * Four ids led by 16842766, which also leads attrIdGroup070, attrIdGroup125 and
     * attrIdGroup177.
     */
    public static final int[] attrIdGroup111 = {
        16842766,
        2130968770,
        2130969835,
        2130969875,
    };
    
    /**
     * Eleven ids. 2130968983 to 2130968986 are at indices 2 to 5, and 2130970179 to 2130970181 at
     * 8 to 10.
     */
    public static final int[] attrIdGroup112 = {
        16843277,
        2130968667,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130969645,
        2130969735,
        2130970179,
        2130970180,
        2130970181,
    };
    
    /**
     * Ten ids. Indices 0 to 3 hold 16843191 to 16843194, the same four that attrIdGroup110 holds
     * at indices 1 to 4.
     */
    public static final int[] attrIdGroup113 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969269,
        2130969281,
        2130969282,
        2130969289,
        2130969290,
        2130969295,
    };
    
    /**
     * Thirteen ids; 2130968774 to 2130968776 sit at indices 3 to 5, and 2130969921 and 2130969922
     * close it at 11 and 12.
     */
    public static final int[] attrIdGroup114 = {
        16843237,
        2130968748,
        2130968772,
        2130968774,
        2130968775,
        2130968776,
        2130968777,
        2130969751,
        2130969840,
        2130969848,
        2130969912,
        2130969921,
        2130969922,
    };
    
    /**
     * Eleven ids. attrIdGroup118 repeats its indices 5 and 10, and attrIdGroup189 repeats index
     * 10.
     */
    public static final int[] attrIdGroup115 = {
        16843015,
        2130968733,
        2130968735,
        2130968737,
        2130968738,
        2130968743,
        2130968763,
        2130968779,
        2130969088,
        2130969095,
        2130970145,
    };
    
    /**
     * The two ids, 2130969913 and 2130969914, that lie between the second and third entries of
     * attrIdGroup016.
     */
    public static final int[] attrIdGroup116 = {
        2130969913,
        2130969914,
    };
    
    /**
     * Five ids; 2130969015 and 2130969016 at indices 1 and 2 also appear in attrIdGroup147.
     */
    public static final int[] attrIdGroup117 = {
        2130969013,
        2130969015,
        2130969016,
        2130969018,
        2130969309,
    };
    
    /**
     * 2130968743 and 2130970145, indices 5 and 10 of attrIdGroup115, renumbered as indices 0 and
     * 1.
     */
    public static final int[] attrIdGroup118 = {
        2130968743,
        2130970145,
    };
    
    /**
     * Only 2130969840 and 2130969848, a pair that also sits inside attrIdGroup031, attrIdGroup039
     * and other groups.
     */
    public static final int[] attrIdGroup119 = {
        2130969840,
        2130969848,
    };
    
    /**
     * Seven ids in two runs: 2130970054 to 2130970057 at indices 0 to 3, and 2130970122 to
     * 2130970124 at 4 to 6.
     */
    public static final int[] attrIdGroup120 = {
        2130970054,
        2130970055,
        2130970056,
        2130970057,
        2130970122,
        2130970123,
        2130970124,
    };
    
    /**
     * Three ids that differ from attrIdGroup122 only at index 0: 16843958 here, 16842804 there.
     */
    public static final int[] attrIdGroup121 = {
        16843958,
        16844159,
        2130969389,
    };
    
    /**
     * Indices 1 and 2 match attrIdGroup121, so a reader of either finds 16844159 at index 1 and
     * 2130969389 at index 2.
     */
    public static final int[] attrIdGroup122 = {
        16842804,
        16844159,
        2130969389,
    };
    
    /**
     * Three ids with 2130968667 first, an id shared with other groups such as attrIdGroup030 and
     * attrIdGroup107.
     */
    public static final int[] attrIdGroup123 = {
        2130968667,
        2130968818,
        2130969299,
    };
    
    /**
     * Five ids; 2130969638 at index 2 also appears in attrIdGroup030 and attrIdGroup168.
     */
    public static final int[] attrIdGroup124 = {
        2130969408,
        2130969410,
        2130969638,
        2130969931,
        2130970089,
    };
    
    /**
     * Six ids, five of which also sit in attrIdGroup126 at different indices. For example,
     * 16843230 is index 3 here and index 5 there.
     */
    public static final int[] attrIdGroup125 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232,
    };
    
    /**
     * 23 ids, with thirteen small ones at indices 0 to 12 and then ten larger ones at 13 to 22.
     */
    public static final int[] attrIdGroup126 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968631,
        2130968927,
        2130969238,
        2130969239,
        2130969650,
        2130969856,
        2130970112,
    };
    
    /**
     * Nine ids; 16843052 to 16843057 run consecutively at indices 1 to 6.
     */
    public static final int[] attrIdGroup127 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969721,
        2130969923,
    };
    
    /**
     * Six consecutive ids, 2130969582 to 2130969587, so index 4 is 2130969586.
     */
    public static final int[] attrIdGroup128 = {
        2130969582,
        2130969583,
        2130969584,
        2130969585,
        2130969586,
        2130969587,
    };
    
    /**
     * Ten ids; 2130969728 to 2130969730 sit at indices 6 to 8, just before 2130970131 at index 9.
     */
    public static final int[] attrIdGroup129 = {
        2130968634,
        2130968637,
        2130969040,
        2130969627,
        2130969629,
        2130969682,
        2130969728,
        2130969729,
        2130969730,
        2130970131,
    };
    
    /**
     * Eight consecutive ids, 2130969617 to 2130969624, so each index is the id minus 2130969617.
     */
    public static final int[] attrIdGroup130 = {
        2130969617,
        2130969618,
        2130969619,
        2130969620,
        2130969621,
        2130969622,
        2130969623,
        2130969624,
    };
    
    /**
     * Two ids, 2130969653 at index 0 and 2130969656 at index 1.
     */
    public static final int[] attrIdGroup131 = {
        2130969653,
        2130969656,
    };
    
    /**
     * 25 ids. 16842901 to 16842904 are at indices 0 to 3, and 2130970023 to 2130970027 at 12 to
     * 16.
     */
    public static final int[] attrIdGroup132 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842927,
        16843087,
        16843108,
        16843692,
        16844085,
        2130968706,
        2130968707,
        2130969807,
        2130970023,
        2130970024,
        2130970025,
        2130970026,
        2130970027,
        2130970041,
        2130970042,
        2130970043,
        2130970044,
        2130970046,
        2130970047,
        2130970048,
        2130970049,
    };
    
    /**
     * Six ids; 2130969312 at index 2 is also in attrIdGroup052.
     */
    public static final int[] attrIdGroup133 = {
        2130968641,
        2130968967,
        2130969312,
        2130969588,
        2130969628,
        2130969861,
    };
    
    /**
     * Two ids, 2130968987 at index 0 and 2130969313 at index 1.
     */
    public static final int[] attrIdGroup134 = {
        2130968987,
        2130969313,
    };
    
    /**
     * Three consecutive ids, 2130969981 to 2130969983, at indices 0 to 2.
     */
    public static final int[] attrIdGroup135 = {
        2130969981,
        2130969982,
        2130969983,
    };
    
    /**
     * Four ids, the first four entries of attrIdGroup104 in the same order.
     */
    public static final int[] attrIdGroup136 = {
        16842930,
        16843256,
        2130969086,
        2130969087,
    };
    
    /**
     * Eleven ids; 2130969698 to 2130969702 are consecutive at indices 5 to 9.
     */
    public static final int[] attrIdGroup137 = {
        16842960,
        2130969001,
        2130969085,
        2130969098,
        2130969310,
        2130969698,
        2130969699,
        2130969700,
        2130969701,
        2130969702,
        2130969749,
    };
    
    /**
     * Four ids starting with 16842755 at index 0, followed by 16843245 at index 1.
     */
    public static final int[] attrIdGroup138 = {
        16842755,
        16843245,
        2130968643,
        2130969647,
    };
    
    /**
     * Four ids; 2130968578 at index 1 is also index 1 of attrIdGroup008.
     */
    public static final int[] attrIdGroup139 = {
        16844014,
        2130968578,
        2130969575,
        2130970142,
    };
    
    /**
     * One id, 2130969900, readable at index 0 only.
     */
    public static final int[] attrIdGroup140 = {
        2130969900,
    };
    
    /**
     * One id, 2130969635, at index 0.
     */
    public static final int[] attrIdGroup141 = {
        2130969635,
    };
    
    /**
     * One id, 2130968992, at index 0.
     */
    public static final int[] attrIdGroup142 = {
        2130968992,
    };
    
    /**
     * One id, 2130969207, at index 0.
     */
    public static final int[] attrIdGroup143 = {
        2130969207,
    };
    
    /**
     * Five ids, three small ones and then 2130969508, with 2130969840 closing it at index 4.
     */
    public static final int[] attrIdGroup144 = {
        16843093,
        16843097,
        16843173,
        2130969508,
        2130969840,
    };
    
    /**
     * Sixteen ids. 2130969278 to 2130969280 sit at indices 7 to 9, and 2130969292 to 2130969295 at
     * 10 to 13.
     */
    public static final int[] attrIdGroup145 = {
        2130968615,
        2130968667,
        2130969063,
        2130969267,
        2130969268,
        2130969273,
        2130969274,
        2130969278,
        2130969279,
        2130969280,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969304,
        2130969571,
    };
    
    /**
     * Eight ids; 2130969664, 2130969669 and 2130969671 at indices 3 to 5 also sit in
     * attrIdGroup088.
     */
    public static final int[] attrIdGroup146 = {
        2130969211,
        2130969276,
        2130969573,
        2130969664,
        2130969669,
        2130969671,
        2130969840,
        2130969848,
    };
    
    /**
     * 36 ids. Four small ones are at indices 0 to 3, and 2130969283 to 2130969287 run
     * consecutively at indices 19 to 23.
     */
    public static final int[] attrIdGroup147 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968711,
        2130969015,
        2130969016,
        2130969051,
        2130969063,
        2130969211,
        2130969268,
        2130969270,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969291,
        2130969293,
        2130969295,
        2130969296,
        2130969571,
        2130969840,
        2130969848,
        2130969924,
        2130969925,
        2130969926,
        2130969927,
        2130970113,
    };
    
    /**
     * Three ids: two small ones at indices 0 and 1, and 2130969756 at index 2.
     */
    public static final int[] attrIdGroup148 = {
        16842753,
        16842960,
        2130969756,
    };
    
    /**
     * Two ids taken from the imported R.attr class rather than written as numbers, so their values
     * follow what the resource build assigns. shopLineIcon is index 0 and shopLineText is index 1.
     */
    public static final int[] attrIdGroup149 = {
        R.attr.shopLineIcon,
        R.attr.shopLineText,
    };
    
    /**
     * Two ids, 2130968815 at index 0 and 2130969979 at index 1.
     */
    public static final int[] attrIdGroup150 = {
        2130968815,
        2130969979,
    };
    
    /**
     * 19 ids; 2130969891 to 2130969895 run consecutively at indices 11 to 15.
     */
    public static final int[] attrIdGroup151 = {
        2130968648,
        2130969037,
        2130969038,
        2130969039,
        2130969388,
        2130969560,
        2130969568,
        2130969633,
        2130969643,
        2130969658,
        2130969752,
        2130969891,
        2130969892,
        2130969893,
        2130969894,
        2130969895,
        2130970114,
        2130970115,
        2130970116,
    };
    
    /**
     * Three ids; 16843126 at index 0 is also index 1 of attrIdGroup180.
     */
    public static final int[] attrIdGroup152 = {
        16843126,
        16843465,
        2130969661,
    };
    
    /**
     * One id, 2130969909, at index 0.
     */
    public static final int[] attrIdGroup153 = {
        2130969909,
    };
    
    /**
     * 36 ids, with sixteen small ones at indices 0 to 15 and twenty larger ones at 16 to 35.
     */
    public static final int[] attrIdGroup154 = {
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968625,
        2130968627,
        2130968996,
        2130968999,
        2130969068,
        2130969070,
        2130969202,
        2130969231,
        2130969236,
        2130969266,
        2130969297,
        2130969311,
        2130969659,
        2130969690,
        2130969832,
        2130969852,
        2130969874,
        2130969939,
        2130970088,
        2130970168,
    };
    
    /**
     * Four ids, identical entry for entry to attrIdGroup156.
     */
    public static final int[] attrIdGroup155 = {
        16842994,
        16843049,
        16843050,
        2130968626,
    };
    
    /**
     * The same four ids as attrIdGroup155, held in a separate array.
     */
    public static final int[] attrIdGroup156 = {
        16842994,
        16843049,
        16843050,
        2130968626,
    };
    
    /**
     * Three ids: 16843239, then 2130969259 and 2130969660.
     */
    public static final int[] attrIdGroup157 = {
        16843239,
        2130969259,
        2130969660,
    };
    
    /**
     * Four ids whose last two, 2130969564 and 2130969569, also appear in attrIdGroup097.
     */
    public static final int[] attrIdGroup158 = {
        16843039,
        16843040,
        2130969564,
        2130969569,
    };
    
    /**
     * 17 ids; 2130969708 to 2130969717 run consecutively at indices 4 to 13.
     */
    public static final int[] attrIdGroup159 = {
        2130968765,
        2130969006,
        2130969056,
        2130969061,
        2130969708,
        2130969709,
        2130969710,
        2130969711,
        2130969712,
        2130969713,
        2130969714,
        2130969715,
        2130969716,
        2130969717,
        2130969830,
        2130969944,
        2130969945,
    };
    
    /**
     * Five ids, two small ones at indices 0 and 1 and three larger ones at 2 to 4.
     */
    public static final int[] attrIdGroup160 = {
        16842972,
        16843551,
        2130969354,
        2130969628,
        2130970159,
    };
    
    /**
     * One id, 2130969541, the same value as index 1 of attrIdGroup044.
     */
    public static final int[] attrIdGroup161 = {
        2130969541,
    };
    
    /**
     * 46 ids spanning 2130969757 to 2130969805 except 2130969770, 2130969777 and 2130969801, which
     * are exactly the ids of attrIdGroup206. From 2130969771 onward an index is the id minus
     * 2130969758, and from 2130969778 onward it is the id minus 2130969759.
     */
    public static final int[] attrIdGroup162 = {
        2130969757,
        2130969758,
        2130969759,
        2130969760,
        2130969761,
        2130969762,
        2130969763,
        2130969764,
        2130969765,
        2130969766,
        2130969767,
        2130969768,
        2130969769,
        2130969771,
        2130969772,
        2130969773,
        2130969774,
        2130969775,
        2130969776,
        2130969778,
        2130969779,
        2130969780,
        2130969781,
        2130969782,
        2130969783,
        2130969784,
        2130969785,
        2130969786,
        2130969787,
        2130969788,
        2130969789,
        2130969790,
        2130969791,
        2130969792,
        2130969793,
        2130969794,
        2130969795,
        2130969796,
        2130969797,
        2130969798,
        2130969799,
        2130969800,
        2130969802,
        2130969803,
        2130969804,
        2130969805,
    };
    
    /**
     * Two ids, 2130969579 at index 0 and 2130970150 at index 1.
     */
    public static final int[] attrIdGroup163 = {
        2130969579,
        2130970150,
    };
    
    /**
     * Two ids, 2130969663 at index 0 and 2130969670 at index 1.
     */
    public static final int[] attrIdGroup164 = {
        2130969663,
        2130969670,
    };
    
    /**
     * Twelve ids; 2130969143 to 2130969147 run consecutively at indices 3 to 7.
     */
    public static final int[] attrIdGroup165 = {
        16842948,
        16842987,
        16842993,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969314,
        2130969750,
        2130969882,
        2130969898,
    };
    
    /**
     * One id, 2130969261, at index 0.
     */
    public static final int[] attrIdGroup166 = {
        2130969261,
    };
    
    /**
     * One id, 2130968697, at index 0.
     */
    public static final int[] attrIdGroup167 = {
        2130968697,
    };
    
    /**
     * Thirteen ids. 2130969921 and 2130969922 at indices 10 and 11 also pair up in attrIdGroup110,
     * attrIdGroup114 and attrIdGroup174.
     */
    public static final int[] attrIdGroup168 = {
        16842804,
        16843087,
        16843088,
        2130968667,
        2130968991,
        2130968994,
        2130969063,
        2130969200,
        2130969219,
        2130969638,
        2130969921,
        2130969922,
        2130970087,
    };
    
    /**
     * 29 ids, seven small ones at indices 0 to 6 and then 22 larger ones. 2130969815, 2130969816
     * and 2130969818 sit at indices 22 to 24.
     */
    public static final int[] attrIdGroup169 = {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968635,
        2130968636,
        2130968650,
        2130968657,
        2130968667,
        2130968820,
        2130968917,
        2130968993,
        2130969206,
        2130969211,
        2130969219,
        2130969240,
        2130969311,
        2130969731,
        2130969732,
        2130969815,
        2130969816,
        2130969818,
        2130969928,
        2130969938,
        2130970144,
        2130970160,
    };
    
    /**
     * Seven ids; 2130969825 and 2130969826 sit at indices 3 and 4, with 2130969828 at 5.
     */
    public static final int[] attrIdGroup170 = {
        2130969252,
        2130969646,
        2130969808,
        2130969825,
        2130969826,
        2130969828,
        2130969929,
    };
    
    /**
     * One id, 2130969148, at index 0.
     */
    public static final int[] attrIdGroup171 = {
        2130969148,
    };
    
    /**
     * Seven ids; 16842994 at index 0 also starts attrIdGroup011.
     */
    public static final int[] attrIdGroup172 = {
        16842994,
        16843062,
        2130968620,
        2130969576,
        2130969829,
        2130969862,
        2130970141,
    };
    
    /**
     * Ten ids covering 2130968947 to 2130968957 except 2130968952. Index 5 is therefore
     * 2130968953, not 2130968952.
     */
    public static final int[] attrIdGroup173 = {
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968953,
        2130968954,
        2130968955,
        2130968956,
        2130968957,
    };
    
    /**
     * Eleven ids; 2130968934 to 2130968940 run consecutively at indices 0 to 6. Five of these
     * recur in attrIdGroup035, which leaves out 2130968936 and 2130968939.
     */
    public static final int[] attrIdGroup174 = {
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130968940,
        2130969840,
        2130969848,
        2130969921,
        2130969922,
    };
    
    /**
     * Eight ids whose first five equal the first five of attrIdGroup032, followed by 2130968946
     * and the 2130969840 and 2130969848 pair.
     */
    public static final int[] attrIdGroup175 = {
        16843039,
        16843040,
        16843840,
        2130968667,
        2130968692,
        2130968946,
        2130969840,
        2130969848,
    };
    
    /**
     * Three ids, 2130968740, 2130968881 and 2130969810, at indices 0 to 2.
     */
    public static final int[] attrIdGroup176 = {
        2130968740,
        2130968881,
        2130969810,
    };
    
    /**
     * 25 ids. Five small ones are at indices 0 to 4, 2130970064 to 2130970066 sit at 15 to 17, and
     * 2130970118 to 2130970120 at 21 to 23.
     */
    public static final int[] attrIdGroup177 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969209,
        2130969210,
        2130969302,
        2130969303,
        2130969580,
        2130970052,
        2130970053,
        2130970058,
        2130970059,
        2130970060,
        2130970064,
        2130970065,
        2130970066,
        2130970070,
        2130970071,
        2130970072,
        2130970118,
        2130970119,
        2130970120,
        2130970125,
    };
    
    /**
     * Three consecutive ids, 2130969878 to 2130969880.
     */
    public static final int[] attrIdGroup178 = {
        2130969878,
        2130969879,
        2130969880,
    };
    
    /**
     * Ten ids; 2130969840 and 2130969848 close it at indices 8 and 9.
     */
    public static final int[] attrIdGroup179 = {
        16843039,
        2130968613,
        2130968638,
        2130968664,
        2130968667,
        2130968668,
        2130969063,
        2130969561,
        2130969840,
        2130969848,
    };
    
    /**
     * Five ids, four small ones at indices 0 to 3 and 2130969705 at index 4.
     */
    public static final int[] attrIdGroup180 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969705,
    };
    
    /**
     * Three ids; 2130969820 and 2130969821 are consecutive at indices 1 and 2.
     */
    public static final int[] attrIdGroup181 = {
        2130969723,
        2130969820,
        2130969821,
    };
    
    /**
     * Seven ids; 2130969886 to 2130969889 are indices 3 to 6 here but indices 1 to 4 in
     * attrIdGroup183.
     */
    public static final int[] attrIdGroup182 = {
        2130968813,
        2130969150,
        2130969151,
        2130969886,
        2130969887,
        2130969888,
        2130969889,
    };
    
    /**
     * Five ids that share the closing run 2130969886 to 2130969889 with attrIdGroup182, two places
     * lower.
     */
    public static final int[] attrIdGroup183 = {
        2130969692,
        2130969886,
        2130969887,
        2130969888,
        2130969889,
    };
    
    /**
     * Two ids; 2130968925 at index 1 is also the first entry of attrIdGroup205.
     */
    public static final int[] attrIdGroup184 = {
        16842960,
        2130968925,
    };
    
    /**
     * The same six ids, in the same order, as attrIdGroup012.
     */
    public static final int[] attrIdGroup185 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };
    
    /**
     * Only 16843161, which is index 1 of attrIdGroup013 and index 0 of attrIdGroup014.
     */
    public static final int[] attrIdGroup186 = {
        16843161,
    };
    
    /**
     * One id, 2130968995, at index 0.
     */
    public static final int[] attrIdGroup187 = {
        2130968995,
    };
    
    /**
     * Fourteen ids; three small ones are at indices 0 to 2, and 2130970061 to 2130970063 at
     * indices 8 to 10.
     */
    public static final int[] attrIdGroup188 = {
        16843044,
        16843045,
        16843074,
        2130969863,
        2130969890,
        2130969942,
        2130969943,
        2130969947,
        2130970061,
        2130970062,
        2130970063,
        2130970117,
        2130970127,
        2130970128,
    };
    
    /**
     * One id, 2130970145, which is also index 10 of attrIdGroup115 and index 1 of attrIdGroup118.
     */
    public static final int[] attrIdGroup189 = {
        2130970145,
    };
    
    /**
     * Ten ids, entry for entry the same as attrIdGroup191. attrIdGroup037 is this list without
     * 16843627, 16843628, 2130969948 and 2130969949.
     */
    public static final int[] attrIdGroup190 = {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969010,
        2130969940,
        2130969941,
        2130969948,
        2130969949,
    };
    
    /**
     * The same ten ids as attrIdGroup190, so index 9 is 2130969949 in both.
     */
    public static final int[] attrIdGroup191 = {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969010,
        2130969940,
        2130969941,
        2130969948,
        2130969949,
    };
    
    /**
     * Three small ids, 16842754, 16842994 and 16843087, at indices 0 to 2.
     */
    public static final int[] attrIdGroup192 = {
        16842754,
        16842994,
        16843087,
    };
    
    /**
     * 27 ids running from 2130969950 to 2130969978 with 2130969972 and 2130969975 absent.
     * 2130969973 is therefore index 22, and 2130969976 is index 24.
     */
    public static final int[] attrIdGroup193 = {
        2130969950,
        2130969951,
        2130969952,
        2130969953,
        2130969954,
        2130969955,
        2130969956,
        2130969957,
        2130969958,
        2130969959,
        2130969960,
        2130969961,
        2130969962,
        2130969963,
        2130969964,
        2130969965,
        2130969966,
        2130969967,
        2130969968,
        2130969969,
        2130969970,
        2130969971,
        2130969973,
        2130969974,
        2130969976,
        2130969977,
        2130969978,
    };
    
    /**
     * Sixteen ids, twelve small ones at indices 0 to 11 and four larger ones at 12 to 15.
     */
    public static final int[] attrIdGroup194 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969188,
        2130969197,
        2130969985,
        2130970040,
    };
    
    /**
     * Fourteen ids; 16843105 to 16843108 sit at indices 4 to 7, while attrIdGroup194 holds them at
     * 6 to 9.
     */
    public static final int[] attrIdGroup195 = {
        16842901,
        16842902,
        16842903,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130968706,
        2130968707,
        2130970031,
        2130970041,
        2130970042,
    };
    
    /**
     * One id, 2130970035, at index 0.
     */
    public static final int[] attrIdGroup196 = {
        2130970035,
    };
    
    /**
     * 74 ids. Seven small ones sit at indices 0 to 6, then 2130968716 to 2130968726 run
     * consecutively at indices 7 to 17.
     */
    public static final int[] attrIdGroup197 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968960,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968968,
        2130968969,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969096,
        2130969097,
        2130969101,
        2130969213,
        2130969214,
        2130969215,
        2130969216,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969677,
        2130969678,
        2130969679,
        2130969680,
        2130969681,
        2130969693,
        2130969694,
        2130969695,
        2130969718,
        2130969719,
        2130969720,
        2130969840,
        2130969848,
        2130969902,
        2130969903,
        2130969904,
        2130969905,
        2130969906,
        2130969907,
        2130969908,
        2130969935,
        2130969936,
        2130969937,
    };
    
    /**
     * Three ids: 16842804 at index 0, then 2130969082 and 2130969083.
     */
    public static final int[] attrIdGroup198 = {
        16842804,
        2130969082,
        2130969083,
    };
    
    /**
     * Ten ids: 2130970073 at index 0, then 2130970076 to 2130970084 at indices 1 to 9. From index
     * 1 onward, an index is the id minus 2130970075.
     */
    public static final int[] attrIdGroup199 = {
        2130970073,
        2130970076,
        2130970077,
        2130970078,
        2130970079,
        2130970080,
        2130970081,
        2130970082,
        2130970083,
        2130970084,
    };
    
    /**
     * One id, 2130970088, which also appears in attrIdGroup001, attrIdGroup045, attrIdGroup154 and
     * attrIdGroup201.
     */
    public static final int[] attrIdGroup200 = {
        2130970088,
    };
    
    /**
     * 30 ids. 2130968928 to 2130968933 sit at indices 5 to 10, and 2130970092 to 2130970097 at 22
     * to 27.
     */
    public static final int[] attrIdGroup201 = {
        16842927,
        16843072,
        2130968734,
        2130968828,
        2130968829,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968933,
        2130969407,
        2130969409,
        2130969562,
        2130969571,
        2130969636,
        2130969637,
        2130969705,
        2130969930,
        2130969932,
        2130969933,
        2130970088,
        2130970092,
        2130970093,
        2130970094,
        2130970095,
        2130970096,
        2130970097,
        2130970099,
        2130970100,
    };
    
    /**
     * Eight ids, seven small ones at indices 0 to 6 and 2130968667 at index 7.
     */
    public static final int[] attrIdGroup202 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968667,
    };
    
    /**
     * Twelve ids: 16843552 to 16843560, then 16843770, 16843840 and 2130970129. attrIdGroup089
     * holds the same first eleven at indices 1 to 11.
     */
    public static final int[] attrIdGroup203 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130970129,
    };
    
    /**
     * Eleven ids; 2130968921 and 2130968922 are consecutive at indices 2 and 3.
     */
    public static final int[] attrIdGroup204 = {
        16842960,
        2130968656,
        2130968921,
        2130968922,
        2130969057,
        2130969313,
        2130969625,
        2130969682,
        2130969899,
        2130970130,
        2130970132,
    };
    
    /**
     * Five ids: 2130968925 at index 0, then the consecutive 2130969744 to 2130969747 at indices 1
     * to 4.
     */
    public static final int[] attrIdGroup205 = {
        2130968925,
        2130969744,
        2130969745,
        2130969746,
        2130969747,
    };
    
    /**
     * The three ids, 2130969770, 2130969777 and 2130969801, that are missing from the run in
     * attrIdGroup162.
     */
    public static final int[] attrIdGroup206 = {
        2130969770,
        2130969777,
        2130969801,
    };
    
    /**
     * Five ids: 16842752 and 16842970 at indices 0 and 1, then three larger ones.
     */
    public static final int[] attrIdGroup207 = {
        16842752,
        16842970,
        2130969665,
        2130969668,
        2130970050,
    };
    
    /**
     * Three ids: 16842964 at index 0, then 2130968667 and 2130968668, the same consecutive pair
     * found in attrIdGroup070 and attrIdGroup110.
     */
    public static final int[] attrIdGroup208 = {
        16842964,
        2130968667,
        2130968668,
    };
    
    /**
     * Only 16842948, which is index 0 of attrIdGroup051, attrIdGroup052, attrIdGroup055,
     * attrIdGroup056, attrIdGroup097 and attrIdGroup165.
     */
    public static final int[] attrIdGroup209 = {
        16842948,
    };
    
    /**
     * Three small ids; 16842994 and 16842995 are consecutive at indices 1 and 2.
     */
    public static final int[] attrIdGroup210 = {
        16842960,
        16842994,
        16842995,
    };
    
    /**
     * Fifteen ids. 2130968576 and 2130968577 sit at indices 1 and 2, and 2130969241 and 2130969242
     * at 5 and 6.
     */
    public static final int[] attrIdGroup211 = {
        16842960,
        2130968576,
        2130968577,
        2130968814,
        2130969057,
        2130969241,
        2130969242,
        2130969625,
        2130969630,
        2130969657,
        2130969682,
        2130969838,
        2130970130,
        2130970140,
        2130970155,
    };
    
    /**
     * Six ids from the span 2130968903 to 2130968916. Together with attrIdGroup213 and
     * attrIdGroup214, each id in that span is held by exactly one of the three arrays: 6 plus 6
     * plus 2 makes 14.
     */
    public static final int[] attrIdGroup212 = {
        2130968903,
        2130968905,
        2130968906,
        2130968912,
        2130968913,
        2130968915,
    };
    
    /**
     * Six ids from the 2130968903 to 2130968916 span, none shared with attrIdGroup212; 2130968908
     * to 2130968911 sit at indices 1 to 4.
     */
    public static final int[] attrIdGroup213 = {
        2130968904,
        2130968908,
        2130968909,
        2130968910,
        2130968911,
        2130968916,
    };
    
    /**
     * 2130968907 and 2130968914, the two ids of that span left out of attrIdGroup212 and
     * attrIdGroup213.
     */
    public static final int[] attrIdGroup214 = {
        2130968907,
        2130968914,
    };
    
    /**
     * One id, 2130968920, which is also in attrIdGroup052.
     */
    public static final int[] attrIdGroup215 = {
        2130968920,
    };
    
    /**
     * Eight consecutive ids, 2130969422 to 2130969429, the stretch that attrIdGroup217 and
     * attrIdGroup218 both skip.
     */
    public static final int[] attrIdGroup216 = {
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
    };
    
    /**
     * 37 ids from the span 2130969411 to 2130969507. With attrIdGroup216 and attrIdGroup218, each
     * id in that span belongs to exactly one array, 8 plus 37 plus 52 making all 97.
     */
    public static final int[] attrIdGroup217 = {
        2130969411,
        2130969412,
        2130969413,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969439,
        2130969441,
        2130969442,
        2130969445,
        2130969446,
        2130969448,
        2130969449,
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456,
        2130969457,
        2130969461,
        2130969462,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969470,
        2130969471,
        2130969474,
        2130969475,
        2130969476,
        2130969477,
        2130969478,
    };
    
    /**
     * 52 ids interleaved with attrIdGroup217. For example, 2130969414 and 2130969415 are here
     * while 2130969416 to 2130969421 are there, and every id from 2130969479 to 2130969507 is
     * here, at indices 23 to 51.
     */
    public static final int[] attrIdGroup218 = {
        2130969414,
        2130969415,
        2130969430,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969440,
        2130969443,
        2130969444,
        2130969447,
        2130969450,
        2130969458,
        2130969459,
        2130969460,
        2130969463,
        2130969464,
        2130969472,
        2130969473,
        2130969479,
        2130969480,
        2130969481,
        2130969482,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130969487,
        2130969488,
        2130969489,
        2130969490,
        2130969491,
        2130969492,
        2130969493,
        2130969494,
        2130969495,
        2130969496,
        2130969497,
        2130969498,
        2130969499,
        2130969500,
        2130969501,
        2130969502,
        2130969503,
        2130969504,
        2130969505,
        2130969506,
        2130969507,
    };

    // The kit views' attributes, in the order each view reads them by index (res/values/attrs_kit.xml;
    // their ids are pinned in ascending order in public_kit.xml).
    public static final int[] TileView = {
        R.attr.tileAlert,
        R.attr.tileToast,
        R.attr.tileBackground,
        R.attr.tileImage,
        R.attr.tileImageColor,
        R.attr.tileSecondaryTextColor,
        R.attr.tileShadowRadius,
        R.attr.tilePrimaryText,
        R.attr.tilePrimaryTextColor,
        R.attr.tileSecondaryText,
    };
    /**
     * Sixteen ids for the double tile, whose alert, toast and background sit at indices 0 to 2 as
     * in TileView. doubleTileSecondImage is index 3 and doubleTileFirstImage is index 4, so
     * positions follow the list as written, not the first and second naming.
     */
    public static final int[] doubleTileViewAttrs = {
        R.attr.doubleTileAlert,
        R.attr.doubleTileToast,
        R.attr.doubleTileBackground,
        R.attr.doubleTileSecondImage,
        R.attr.doubleTileFirstImage,
        R.attr.doubleTileImagesColor,
        R.attr.doubleTileFirstSecondaryTextColor,
        R.attr.doubleTileFirstShadowRadius,
        R.attr.doubleTileFirstSecondaryText,
        R.attr.doubleTileFirstPrimaryTextColor,
        R.attr.doubleTileFirstPrimaryText,
        R.attr.doubleTileSecondSecondaryTextColor,
        R.attr.doubleTileSecondShadowRadius,
        R.attr.doubleTileSecondSecondaryText,
        R.attr.doubleTileSecondPrimaryTextColor,
        R.attr.doubleTileSecondPrimaryText,
    };
    /**
     * Four ids. Alert and toast are indices 0 and 1 as in TileView, but the image is index 2 here
     * rather than 3, so tile reading code cannot reuse TileView indices beyond 1.
     */
    public static final int[] chronometerTileViewAttrs = {
        R.attr.chronoTileAlert,
        R.attr.chronoTileToast,
        R.attr.chronoTileImage,
        R.attr.chronoTilePrimaryText,
    };
    /**
     * Ten ids, each icon followed by its tint and each text by its colour. For example,
     * lineButtonEndIcon is at 0 with its tint at 1, and lineButtonStartIcon is at 8 with its tint
     * at 9.
     */
    public static final int[] lineButtonAttrs = {
        R.attr.lineButtonEndIcon,
        R.attr.lineButtonEndIconTint,
        R.attr.lineButtonEndText,
        R.attr.lineButtonEndTextColor,
        R.attr.lineButtonPrimaryText,
        R.attr.lineButtonPrimaryTextColor,
        R.attr.lineButtonSecondaryText,
        R.attr.lineButtonSecondaryTextColor,
        R.attr.lineButtonStartIcon,
        R.attr.lineButtonStartIconTint,
    };
    /**
     * Two ids: the background colour at index 0 and the elevation at index 1.
     */
    public static final int[] loadingErrorViewAttrs = {
        R.attr.loadingErrorBackgroundColor,
        R.attr.loadingErrorElevation,
    };
    /**
     * A single id, so titleReportText is read at index 0.
     */
    public static final int[] titleReportViewAttrs = {
        R.attr.titleReportText,
    };
}
