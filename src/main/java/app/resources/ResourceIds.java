/*
 * Holds static lookup tables for reading styled attributes: ninety-four int arrays, attrs1 to
 * attrs94, and int fields that each give a position inside one of them. Each field named
 * attrsNIndexK holds the number K and pairs with the array attrsN, so a reader writes
 * attrsN[attrsNIndexK] to reach one entry. The class is abstract and declares only static members
 * and no methods, so callers reach everything through the class name. Class initialization assigns
 * every value before first use, so no call order applies. Nothing is final, so every field and
 * array element is state shared by all code that reads this class.
 */
package app.resources;

/**
 * Attribute id arrays and the indices into them, used when reading styled attributes.
 */
public abstract class ResourceIds {

    /**
     * The value of each index field matches the number after "Index" in its name. For example,
     * attrs22[attrs22Index4] reads position 4 of attrs22, which holds 2130968671, because position
     * 0 is 16843840 and positions 1 to 4 are 2130968656, 2130968669, 2130968670 and 2130968671.
     */
    public static int attrs22Index4 = 4;
    /**
     * A field with no initializer takes the Java default of 0 when the class loads, which is the
     * first position of its array. Every field ending in Index0 here relies on this rather than
     * writing "= 0".
     */
    public static int attrs26Index0;
    /**
     * attrs51 has 21 entries, so its valid positions run from 0 to 20, and every attrs51Index
     * field stays inside that range. attrs51Index7 reads 2130968657.
     */
    public static int attrs51Index7 = 7;
    /**
     * attrs85 has 16 entries, at positions 0 to 15. As a worked case, attrs85Index14 selects
     * 2130969659, the second-to-last entry, and attrs85Index12 selects 2130968977.
     */
    public static int attrs85Index10 = 10;
    /**
     * attrs87 is 62 entries long, so its highest legal position is 61. The attrs87Index fields
     * reach as far as 61 and so stay in bounds. A value of 62 or more would throw
     * ArrayIndexOutOfBoundsException when used.
     */
    public static int attrs87Index46 = 46;
    public static int attrs22Index5 = 5;
    public static int attrs26Index1 = 1;
    public static int attrs51Index8 = 8;
    public static int attrs85Index12 = 12;
    public static int attrs87Index47 = 47;
    public static int attrs22Index6 = 6;
    public static int attrs26Index2 = 2;
    public static int attrs51Index9 = 9;
    public static int attrs85Index14 = 14;
    public static int attrs87Index48 = 48;
    public static int attrs22Index7 = 7;
    public static int attrs26Index3 = 3;
    public static int attrs51Index10 = 10;
    public static int attrs87Index49 = 49;
    public static int attrs22Index8 = 8;
    public static int attrs26Index4 = 4;
    public static int attrs51Index11 = 11;
    /**
     * attrs86 holds a single id, so 0 is the only position this field can hold without an
     * out-of-bounds read.
     */
    public static int attrs86Index0;
    public static int attrs87Index50 = 50;
    public static int attrs22Index9 = 9;
    public static int attrs26Index5 = 5;
    public static int attrs51Index12 = 12;
    public static int attrs87Index51 = 51;
    public static int attrs22Index10 = 10;
    public static int attrs26Index6 = 6;
    public static int attrs51Index13 = 13;
    /**
     * These fields are not final, so an assignment anywhere at runtime changes the position every
     * later reader uses. A new value must still point at the intended entry of attrs87.
     */
    public static int attrs87Index0;
    public static int attrs87Index54 = 54;
    public static int attrs22Index11 = 11;
    public static int attrs51Index14 = 14;
    public static int attrs87Index1 = 1;
    public static int attrs87Index55 = 55;
    public static int attrs51Index15 = 15;
    public static int attrs87Index2 = 2;
    public static int attrs87Index56 = 56;
    public static int attrs51Index16 = 16;
    public static int attrs71Index0;
    public static int attrs87Index3 = 3;
    public static int attrs87Index57 = 57;
    public static int attrs51Index19 = 19;
    public static int attrs87Index4 = 4;
    public static int attrs87Index58 = 58;
    /**
     * attrs25 has 41 entries. Its index fields run from 0 up to 40, the last position, which holds
     * 2130969698.
     */
    public static int attrs25Index0;
    public static int attrs51Index20 = 20;
    public static int attrs87Index5 = 5;
    public static int attrs87Index59 = 59;
    public static int attrs25Index1 = 1;
    /**
     * attrs73 has exactly ten entries, and the attrs73Index fields cover positions 0 through 9,
     * one field per position.
     */
    public static int attrs73Index0;
    public static int attrs87Index6 = 6;
    public static int attrs87Index60 = 60;
    public static int attrs25Index2 = 2;
    public static int attrs73Index1 = 1;
    public static int attrs87Index7 = 7;
    public static int attrs87Index61 = 61;
    public static int attrs25Index3 = 3;
    /**
     * attrs53 has nine entries. The attrs53Index fields here start at position 1 (2130968870) and
     * run through position 8 (2130969799). Position 0 holds 16843277.
     */
    public static int attrs53Index1 = 1;
    public static int attrs73Index2 = 2;
    public static int attrs87Index8 = 8;
    public static int attrs25Index4 = 4;
    public static int attrs53Index2 = 2;
    public static int attrs73Index3 = 3;
    public static int attrs87Index9 = 9;
    /**
     * attrs88 has three entries, and attrs88Index0 to attrs88Index2 cover each of them, with
     * 16842804 at position 0.
     */
    public static int attrs88Index0;
    public static int attrs25Index5 = 5;
    public static int attrs35Index0;
    public static int attrs53Index3 = 3;
    public static int attrs73Index4 = 4;
    public static int attrs87Index10 = 10;
    public static int attrs88Index1 = 1;
    public static int attrs25Index6 = 6;
    public static int attrs35Index1 = 1;
    public static int attrs53Index4 = 4;
    public static int attrs73Index5 = 5;
    public static int attrs87Index11 = 11;
    public static int attrs88Index2 = 2;
    public static int attrs25Index7 = 7;
    public static int attrs53Index5 = 5;
    public static int attrs73Index6 = 6;
    public static int attrs87Index12 = 12;
    public static int attrs25Index8 = 8;
    public static int attrs53Index6 = 6;
    public static int attrs73Index7 = 7;
    public static int attrs87Index13 = 13;
    public static int attrs25Index9 = 9;
    public static int attrs37Index0;
    public static int attrs53Index7 = 7;
    public static int attrs73Index8 = 8;
    public static int attrs87Index14 = 14;
    public static int attrs25Index10 = 10;
    public static int attrs53Index8 = 8;
    public static int attrs73Index9 = 9;
    public static int attrs87Index15 = 15;
    public static int attrs25Index11 = 11;
    /**
     * attrs38 has two entries, so its index fields can only be 0 and 1.
     */
    public static int attrs38Index0;
    public static int attrs87Index16 = 16;
    public static int attrs25Index12 = 12;
    public static int attrs38Index1 = 1;
    /**
     * attrs54 has ten entries, and its index fields cover positions 0 to 9. Position 4 holds
     * 2130969231, the first id after the four smaller values at positions 0 to 3.
     */
    public static int attrs54Index0;
    public static int attrs87Index17 = 17;
    public static int attrs25Index13 = 13;
    public static int attrs54Index1 = 1;
    public static int attrs87Index18 = 18;
    public static int attrs25Index14 = 14;
    public static int attrs54Index2 = 2;
    public static int attrs87Index19 = 19;
    public static int attrs25Index15 = 15;
    public static int attrs54Index3 = 3;
    /**
     * attrs77 has eight entries at positions 0 to 7. attrs77Index6 selects 2130968910.
     */
    public static int attrs77Index0;
    public static int attrs87Index20 = 20;
    public static int attrs25Index16 = 16;
    public static int attrs41Index0;
    public static int attrs54Index4 = 4;
    public static int attrs77Index1 = 1;
    public static int attrs87Index21 = 21;
    public static int attrs25Index17 = 17;
    public static int attrs41Index1 = 1;
    public static int attrs54Index5 = 5;
    public static int attrs77Index2 = 2;
    public static int attrs87Index22 = 22;
    public static int attrs25Index18 = 18;
    public static int attrs41Index2 = 2;
    public static int attrs54Index6 = 6;
    public static int attrs77Index3 = 3;
    public static int attrs87Index23 = 23;
    public static int attrs25Index19 = 19;
    public static int attrs54Index7 = 7;
    public static int attrs77Index4 = 4;
    public static int attrs87Index24 = 24;
    public static int attrs25Index20 = 20;
    public static int attrs54Index8 = 8;
    public static int attrs77Index5 = 5;
    public static int attrs87Index25 = 25;
    public static int attrs25Index21 = 21;
    public static int attrs54Index9 = 9;
    public static int attrs77Index6 = 6;
    public static int attrs87Index26 = 26;
    public static int attrs25Index22 = 22;
    public static int attrs77Index7 = 7;
    public static int attrs87Index27 = 27;
    public static int attrs25Index23 = 23;
    public static int attrs87Index28 = 28;
    public static int attrs25Index24 = 24;
    /**
     * attrs56 and attrs57 list the same two ids in the same order. attrs56Index1 and attrs57Index1
     * therefore both read 2130969764, each from its own array object.
     */
    public static int attrs56Index0;
    public static int attrs87Index29 = 29;
    public static int attrs25Index25 = 25;
    public static int attrs56Index1 = 1;
    public static int attrs87Index30 = 30;
    public static int attrs25Index26 = 26;
    public static int attrs48Index0;
    public static int attrs87Index31 = 31;
    public static int attrs25Index27 = 27;
    public static int attrs48Index1 = 1;
    public static int attrs57Index0;
    public static int attrs87Index32 = 32;
    public static int attrs25Index28 = 28;
    public static int attrs48Index2 = 2;
    public static int attrs57Index1 = 1;
    public static int attrs87Index33 = 33;
    public static int attrs25Index29 = 29;
    public static int attrs48Index3 = 3;
    public static int attrs87Index34 = 34;
    public static int attrs25Index30 = 30;
    public static int attrs58Index0;
    public static int attrs87Index35 = 35;
    public static int attrs25Index31 = 31;
    public static int attrs58Index1 = 1;
    public static int attrs85Index0;
    public static int attrs87Index36 = 36;
    public static int attrs25Index32 = 32;
    public static int attrs50Index0;
    public static int attrs85Index1 = 1;
    public static int attrs87Index37 = 37;
    public static int attrs25Index33 = 33;
    public static int attrs59Index0;
    public static int attrs85Index2 = 2;
    public static int attrs87Index38 = 38;
    public static int attrs25Index34 = 34;
    public static int attrs51Index0;
    public static int attrs59Index1 = 1;
    public static int attrs85Index3 = 3;
    public static int attrs87Index39 = 39;
    public static int attrs25Index35 = 35;
    public static int attrs51Index1 = 1;
    public static int attrs85Index4 = 4;
    public static int attrs87Index40 = 40;
    public static int attrs25Index36 = 36;
    public static int attrs51Index2 = 2;
    public static int attrs60Index0;
    public static int attrs85Index5 = 5;
    public static int attrs87Index41 = 41;
    /**
     * attrs22 has 13 entries. The attrs22Index fields declared in this class take the values 0
     * through 11.
     */
    public static int attrs22Index0;
    public static int attrs25Index38 = 38;
    public static int attrs51Index3 = 3;
    public static int attrs60Index1 = 1;
    public static int attrs85Index6 = 6;
    public static int attrs87Index42 = 42;
    public static int attrs22Index1 = 1;
    public static int attrs25Index39 = 39;
    public static int attrs51Index4 = 4;
    public static int attrs60Index2 = 2;
    public static int attrs85Index7 = 7;
    public static int attrs87Index43 = 43;
    public static int attrs22Index2 = 2;
    public static int attrs25Index40 = 40;
    public static int attrs51Index5 = 5;
    public static int attrs85Index8 = 8;
    public static int attrs87Index44 = 44;
    public static int attrs22Index3 = 3;
    public static int attrs51Index6 = 6;
    public static int attrs85Index9 = 9;
    public static int attrs87Index45 = 45;

    /**
     * In every array below, the values rise strictly from first to last as listed. Inserting or
     * removing an entry shifts every later position, so each index field that points past the
     * change would need a new value. For example, an id inserted at the front of attrs22 would
     * make attrs22Index4 read what is now position 3.
     */
    public static int[] attrs1 = {2130968647, 2130968654, 2130968655, 2130968821, 2130968822, 2130968823, 2130968824,
            2130968825, 2130968826, 2130968864, 2130968885, 2130968886, 2130968910, 2130969189, 2130969195, 2130969203,
            2130969204, 2130969207, 2130969225, 2130969238, 2130969355, 2130969438, 2130969492, 2130969500, 2130969501,
            2130969614, 2130969617, 2130969721, 2130969731};

    /**
     * An array with one element accepts only position 0. Any index field paired with such an array
     * must therefore hold 0.
     */
    public static int[] attrs2 = {16842931};

    public static int[] attrs3 = {16843071};

    /**
     * attrs4 has length 0. Any position read from it throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times.
     */
    public static int[] attrs4 = {};

    /**
     * The same id can sit in several arrays at different positions. 2130969731 is the last entry
     * here, at position 5, but in attrs1 it is the last entry at position 28. A position is only
     * meaningful together with its own array.
     */
    public static int[] attrs5 = {2130968647, 2130968654, 2130968784, 2130969189, 2130969617, 2130969731};

    public static int[] attrs6 = {2130968932, 2130969226};

    public static int[] attrs7 = {16842994, 2130968707, 2130968708, 2130969344, 2130969345, 2130969434, 2130969561,
            2130969573};

    /**
     * attrs8 holds the same six values in the same order as attrs79, but the two are separate
     * array objects. Writing an element of one leaves the other unchanged.
     */
    public static int[] attrs8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static int[] attrs9 = {16842960, 16843161};

    public static int[] attrs10 = {16843161, 16843849, 16843850, 16843851};

    public static int[] attrs11 = {16842964, 16843919, 16844096, 2130968910, 2130968933, 2130969335, 2130969336,
            2130969608};

    public static int[] attrs12 = {2130969602, 2130969603, 2130969605, 2130969606};

    public static int[] attrs13 = {2130969332, 2130969333};

    public static int[] attrs14 = {16843033, 2130969592, 2130969719, 2130969720};

    public static int[] attrs15 = {16843074, 2130969715, 2130969716, 2130969717};

    public static int[] attrs16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static int[] attrs17 = {16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968894,
            2130968895, 2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968902, 2130968913, 2130968955,
            2130968977, 2130968986, 2130969261, 2130969338, 2130969659, 2130969693};

    /**
     * attrs18 is the longest array in the class. Ids in it also appear in shorter arrays, such as
     * 2130969203, which attrs1 holds at position 15. A position counted in one array does not
     * carry over to another.
     */
    public static int[] attrs18 = {16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
            2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968639, 2130968682, 2130968700, 2130968701,
            2130968702, 2130968703, 2130968704, 2130968710, 2130968711, 2130968736, 2130968743, 2130968790, 2130968791,
            2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968803, 2130968804, 2130968811, 2130968834,
            2130968882, 2130968883, 2130968884, 2130968887, 2130968889, 2130968904, 2130968905, 2130968907, 2130968908,
            2130968909, 2130969203, 2130969220, 2130969340, 2130969341, 2130969342, 2130969343, 2130969346, 2130969347,
            2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969461, 2130969462,
            2130969463, 2130969491, 2130969493, 2130969508, 2130969510, 2130969511, 2130969512, 2130969544, 2130969545,
            2130969546, 2130969547, 2130969583, 2130969584, 2130969626, 2130969670, 2130969672, 2130969673, 2130969674,
            2130969676, 2130969677, 2130969678, 2130969679, 2130969687, 2130969688, 2130969733, 2130969734, 2130969735,
            2130969736, 2130969769, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789,
            2130969790, 2130969791, 2130969792};

    public static int[] attrs19 = {2130968648, 2130968658, 2130968660, 2130969205, 2130969398, 2130969443, 2130969768};

    public static int[] attrs20 = {2130968656, 2130968910, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947,
            2130969196, 2130969455, 2130969457, 2130969458};

    public static int[] attrs21 = {2130968656, 2130968910, 2130969230, 2130969233, 2130969235, 2130969236, 2130969239,
            2130969251, 2130969252, 2130969253, 2130969260, 2130969405};

    /**
     * Position 0 of attrs22 is 16843840, the only value below 2130000000 in this array, so
     * attrs22Index0 selects it. attrs22Index10 selects 2130969183.
     */
    public static int[] attrs22 = {16843840, 2130968656, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673,
            2130968675, 2130968676, 2130968677, 2130969183, 2130969550, 2130969553};

    public static int[] attrs23 = {2130968623};

    public static int[] attrs24 = {16843071, 16843072, 2130968714, 2130968715, 2130968716, 2130968718, 2130968719,
            2130968720, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831};

    /**
     * As a traced case, attrs25Index38 reads 2130969558. Positions 0 to 5 hold the six smaller
     * values, 2130968739 begins at position 6, and 2130969526, 2130969550 and 2130969553 fill
     * positions 35 to 37.
     */
    public static int[] attrs25 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968739, 2130968740,
            2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968751,
            2130968752, 2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763, 2130968777, 2130968778,
            2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968922, 2130969194, 2130969208, 2130969212,
            2130969526, 2130969550, 2130969553, 2130969558, 2130969689, 2130969698};

    /**
     * attrs26 has seven entries, and its seven index fields cover every position. For example,
     * attrs26Index4 reads 2130969548, the first entry above 2130969000.
     */
    public static int[] attrs26 = {2130968738, 2130968755, 2130968756, 2130968757, 2130969548, 2130969574, 2130969575};

    public static int[] attrs27 = {2130968787, 2130968788, 2130968832, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968939, 2130968940, 2130969401, 2130969534, 2130969536, 2130969609, 2130969721, 2130969722,
            2130969732};

    public static int[] attrs28 = {2130969270, 2130969271};

    public static int[] attrs29 = {16843173, 16843551, 16844359, 2130968624, 2130969257};

    public static int[] attrs30 = {16843015, 2130968705, 2130968712, 2130968713};

    public static int[] attrs31 = {2130969256, 2130969607};

    public static int[] attrs32 = {16842931, 2130969267, 2130969268, 2130969269, 2130969318, 2130969328, 2130969329};

    public static int[] attrs33 = {2130968635, 2130968636, 2130968661, 2130968789, 2130968898, 2130969182, 2130969582,
            2130969705};

    public static int[] attrs34 = {2130968910, 2130968941, 2130969194, 2130969558, 2130969571};

    /**
     * attrs35 and attrs37 both hold 2130968667 at position 0, so attrs35Index0 and attrs37Index0
     * both read the same id, each from its own array. Only attrs35 also has position 1
     * (2130968668).
     */
    public static int[] attrs35 = {2130968667, 2130968668};

    public static int[] attrs36 = {16842766, 2130968656, 2130968657, 2130968681, 2130968910, 2130968922, 2130968948,
            2130968949, 2130969194, 2130969206, 2130969400, 2130969499, 2130969526, 2130969550, 2130969553, 2130969558,
            2130969763};

    public static int[] attrs37 = {2130968667};

    public static int[] attrs38 = {2130969247, 2130969339};

    public static int[] attrs39 = {2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983,
            2130968984};

    public static int[] attrs40 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968976, 2130968985,
            2130968986, 2130968987, 2130969759};

    /**
     * attrs41 has three entries, and attrs41Index0 to attrs41Index2 match them one to one, with
     * 2130968988 at position 2.
     */
    public static int[] attrs41 = {16843017, 16843264, 2130968988};

    public static int[] attrs42 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};

    public static int[] attrs43 = {16843173, 16844052};

    public static int[] attrs44 = {2130969455, 2130969457, 2130969458};

    public static int[] attrs45 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968886, 2130968888,
            2130969404, 2130969557};

    public static int[] attrs46 = {16842931, 16842996, 16842997, 16843137};

    public static int[] attrs47 = {16843436, 16843437};

    /**
     * attrs48 holds four consecutive ids, and its four index fields map positions 0 to 3 directly
     * onto them.
     */
    public static int[] attrs48 = {2130968649, 2130968650, 2130968651, 2130968652};

    public static int[] attrs49 = {2130969375, 2130969376, 2130969377, 2130969378, 2130969379};

    public static int[] attrs50 = {16843296};

    /**
     * attrs51Index19 reads 2130969610 and attrs51Index20 reads 2130969611, the final two entries.
     * Positions 17 and 18 hold 2130969550 and 2130969553.
     */
    public static int[] attrs51 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657,
            2130968842, 2130968910, 2130969207, 2130969209, 2130969210, 2130969211, 2130969213, 2130969214, 2130969526,
            2130969550, 2130969553, 2130969610, 2130969611};

    public static int[] attrs52 = {2130968737, 2130969548, 2130969575};

    /**
     * attrs53 places 16843277 first, so its remaining ids sit at positions 1 to 8, which are the
     * values held by the attrs53Index fields.
     */
    public static int[] attrs53 = {16843277, 2130968870, 2130968871, 2130968872, 2130968873, 2130969509, 2130969797,
            2130969798, 2130969799};

    public static int[] attrs54 = {16843191, 16843192, 16843193, 16843194, 2130969231, 2130969240, 2130969241,
            2130969248, 2130969249, 2130969253};

    public static int[] attrs55 = {16843237, 2130968717, 2130968739, 2130968741, 2130969526, 2130969550, 2130969553,
            2130969604, 2130969610, 2130969611};

    /**
     * attrs56 is identical in content to attrs57 on the next line. Each is a separate array, so a
     * write to one element does not show up in the other.
     */
    public static int[] attrs56 = {2130968712, 2130969764};

    public static int[] attrs57 = {2130968712, 2130969764};

    public static int[] attrs58 = {2130969550, 2130969553};

    /**
     * attrs59 and attrs60 share 16844159 and 2130969338, but attrs60 has 16842804 in front. So
     * 2130969338 is at position 1 here and at position 2 in attrs60, the values of attrs59Index1
     * and attrs60Index2.
     */
    public static int[] attrs59 = {16844159, 2130969338};

    public static int[] attrs60 = {16842804, 16844159, 2130969338};

    public static int[] attrs61 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static int[] attrs62 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968625,
            2130968820, 2130969213, 2130969214, 2130969444, 2130969556, 2130969738};

    public static int[] attrs63 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969498,
            2130969612};

    public static int[] attrs64 = {16842964, 16842973, 16843039, 2130968910, 2130969188, 2130969230, 2130969232,
            2130969234, 2130969235, 2130969236, 2130969237, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969250, 2130969253, 2130969405};

    public static int[] attrs65 = {16843126, 16843465, 2130969452};

    public static int[] attrs66 = {2130969601};

    public static int[] attrs67 = {2130969767};

    public static int[] attrs68 = {2130969454, 2130969460};

    public static int[] attrs69 = {16842948, 16842987, 16842993, 2130968950, 2130968951, 2130968952, 2130968953,
            2130968954, 2130969266, 2130969525, 2130969581, 2130969593};

    public static int[] attrs70 = {2130969227};

    public static int[] attrs71 = {2130968674};

    public static int[] attrs72 = {16842970, 16843039, 16843296, 16843364, 2130968777, 2130968812, 2130968875,
            2130969184, 2130969215, 2130969263, 2130969505, 2130969506, 2130969542, 2130969543, 2130969613, 2130969621,
            2130969775};

    /**
     * attrs73 has ten entries, and its ten index fields reach every one. The run 2130968837 to
     * 2130968847 leaves out 2130968842, so attrs73Index5 reads 2130968843.
     */
    public static int[] attrs73 = {2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968843, 2130968844,
            2130968845, 2130968846, 2130968847};

    public static int[] attrs74 = {2130969550, 2130969553, 2130969610, 2130969611};

    public static int[] attrs75 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969186, 2130969187,
            2130969258, 2130969259, 2130969706, 2130969707, 2130969708, 2130969712, 2130969713, 2130969714, 2130969744,
            2130969745, 2130969746, 2130969747};

    public static int[] attrs76 = {2130969578, 2130969579, 2130969580};

    /**
     * attrs77 starts with 16843039 at position 0. attrs77Index1 through attrs77Index7 then walk
     * the seven larger ids in ascending order.
     */
    public static int[] attrs77 = {16843039, 2130968614, 2130968629, 2130968653, 2130968656, 2130968657, 2130968910,
            2130969396};

    public static int[] attrs78 = {16842930, 16843126, 16843131, 16843362, 2130969492};

    /**
     * attrs79 repeats the contents of attrs8 element for element. An index valid for one reads the
     * same value from the other, as long as neither array is written.
     */
    public static int[] attrs79 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static int[] attrs80 = {16843161};

    public static int[] attrs81 = {16843044, 16843045, 16843074, 2130969560, 2130969586, 2130969624, 2130969625,
            2130969627, 2130969709, 2130969710, 2130969711, 2130969743, 2130969748, 2130969749};

    public static int[] attrs82 = {2130969764};

    public static int[] attrs83 = {16842754, 16842994, 16843087};

    public static int[] attrs84 = {2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634,
            2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643,
            2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969651, 2130969652, 2130969653};

    /**
     * attrs85 begins with twelve values below 2130000000, at positions 0 to 11. attrs85Index12 and
     * attrs85Index14 therefore land on 2130968977 and 2130969659, after that group.
     */
    public static int[] attrs85 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130968977, 2130968986, 2130969659, 2130969693};

    /**
     * attrs86 holds one id, and attrs86Index0 (default 0) is its only valid position.
     */
    public static int[] attrs86 = {2130969691};

    /**
     * Counting back from the last entry at position 61, attrs87Index54 reads 2130969596, and
     * attrs87Index51 reads 2130969497. Positions 52 and 53 hold 2130969550 and 2130969553.
     */
    public static int[] attrs87 = {16842766, 16842906, 16843088, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968848, 2130968849,
            2130968850, 2130968851, 2130968852, 2130968853, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918,
            2130968919, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969199, 2130969200, 2130969201, 2130969202, 2130969464, 2130969465,
            2130969466, 2130969467, 2130969468, 2130969477, 2130969478, 2130969479, 2130969495, 2130969496, 2130969497,
            2130969550, 2130969553, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969618, 2130969619,
            2130969620};

    /**
     * attrs88 has three entries, matching attrs88Index0 to attrs88Index2, so position 2 holds
     * 2130968921.
     */
    public static int[] attrs88 = {16842804, 2130968920, 2130968921};

    public static int[] attrs89 = {16842927, 16843072, 2130968706, 2130968785, 2130968786, 2130968821, 2130968822,
            2130968823, 2130968824, 2130968825, 2130968826, 2130969355, 2130969356, 2130969397, 2130969405, 2130969436,
            2130969437, 2130969492, 2130969614, 2130969615, 2130969616, 2130969721, 2130969723, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730};

    public static int[] attrs90 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656};

    public static int[] attrs91 = {16842752, 16842970, 2130969456, 2130969459, 2130969703};

    public static int[] attrs92 = {16842964, 2130968656, 2130968657};

    /**
     * attrs93 holds only 16842948. The same value also appears at position 1 of attrs45 and
     * position 0 of attrs69.
     */
    public static int[] attrs93 = {16842948};

    /**
     * attrs94 is the last table. Like the others, its three values are in ascending order, and any
     * position read from it must be 0, 1 or 2.
     */
    public static int[] attrs94 = {16842960, 16842994, 16842995};

}
