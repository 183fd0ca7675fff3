/*
 * Holds 135 fixed int arrays, ATTRS_1 to ATTRS_135, and int constants that name positions inside
 * some of them. A reader takes an array ATTRS_n and a constant ATTRS_n_INDEX_i and reads
 * ATTRS_n[ATTRS_n_INDEX_i]. A constant only makes sense with the array whose number it carries.
 * Nothing here computes anything: the index constants are plain literals, and the arrays are built
 * once by the static initializer when the class is initialized. Every field is public static
 * final, so every caller in the program reads the same array objects.
 */
package app.resources;

/**
 * Styleable attribute sets ({@code ATTRS_n}) and, for each set, the position of an
 * attribute within it ({@code ATTRS_n_INDEX_i} is always {@code i}).
 */
public final class ResourceIds {
    /**
     * Each index constant is a compile-time constant, so javac copies its value into every class
     * that uses it. After changing one, recompile its users, or they keep the old number. Example:
     * ATTRS_26_INDEX_7 is 7, and ATTRS_26[7] is 2130968770, the eighth entry of ATTRS_26.
     */
    public static final int ATTRS_26_INDEX_7 = 7;
    /**
     * The constants are declared interleaved across sets rather than grouped by set. Their order
     * has no effect because each one stands alone. ATTRS_31_INDEX_1 selects 2130968829, the second
     * entry of ATTRS_31.
     */
    public static final int ATTRS_31_INDEX_1 = 1;
    /**
     * ATTRS_72 has three entries, and its constants for indices 0, 1 and 2 cover all of them.
     * Index 0 gives 2130968768.
     */
    public static final int ATTRS_72_INDEX_0 = 0;
    /**
     * Equal values do not make constants interchangeable. ATTRS_81_INDEX_2 and ATTRS_113_INDEX_2
     * are both 2, but ATTRS_81[2] is 2130969344 while ATTRS_113[2] is 2130968635. Pairing a
     * constant with the wrong array silently returns the wrong element.
     */
    public static final int ATTRS_81_INDEX_2 = 2;
    public static final int ATTRS_113_INDEX_2 = 2;
    public static final int ATTRS_123_INDEX_10 = 10;
    /**
     * ATTRS_125 has 67 entries, so its valid positions run from 0 to 66. ATTRS_125_INDEX_46 reads
     * 2130969512. Any index of 67 or more throws ArrayIndexOutOfBoundsException at the array read,
     * not here.
     */
    public static final int ATTRS_125_INDEX_46 = 46;
    /**
     * Reading a constant such as ATTRS_26_INDEX_8 does not initialize this class, because constant
     * variables are inlined at compile time. Only touching an array field runs the static block.
     * ATTRS_26[8] is 2130968771.
     */
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_31_INDEX_2 = 2;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_113_INDEX_3 = 3;
    public static final int ATTRS_123_INDEX_12 = 12;
    public static final int ATTRS_125_INDEX_47 = 47;
    public static final int ATTRS_26_INDEX_9 = 9;
    public static final int ATTRS_31_INDEX_3 = 3;
    /**
     * ATTRS_51 is {16843017, 16843264, 2130969147}. Its three constants, for indices 0 to 2, reach
     * every entry, and index 0 gives 16843017.
     */
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_113_INDEX_4 = 4;
    public static final int ATTRS_123_INDEX_14 = 14;
    public static final int ATTRS_125_INDEX_48 = 48;
    public static final int ATTRS_26_INDEX_10 = 10;
    public static final int ATTRS_31_INDEX_4 = 4;
    public static final int ATTRS_51_INDEX_1 = 1;
    /**
     * ATTRS_83 holds five values, and constants for positions 0 through 4 all appear. Index 0
     * returns 2130969366 and index 4 returns the last value, 2130969815.
     */
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_113_INDEX_5 = 5;
    public static final int ATTRS_125_INDEX_49 = 49;
    /**
     * ATTRS_19 has twelve entries, and its constants 0 through 11 cover each of them. ATTRS_19[0]
     * is 2130968660 and ATTRS_19[11] is 2130969884.
     */
    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_11 = 11;
    public static final int ATTRS_31_INDEX_5 = 5;
    public static final int ATTRS_51_INDEX_2 = 2;
    public static final int ATTRS_73_INDEX_1 = 1;
    public static final int ATTRS_83_INDEX_1 = 1;
    public static final int ATTRS_113_INDEX_6 = 6;
    /**
     * ATTRS_124 holds a single value, 2130969775, so 0 is its only valid index.
     */
    public static final int ATTRS_124_INDEX_0 = 0;
    public static final int ATTRS_125_INDEX_50 = 50;
    public static final int ATTRS_19_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_12 = 12;
    public static final int ATTRS_31_INDEX_6 = 6;
    public static final int ATTRS_73_INDEX_2 = 2;
    public static final int ATTRS_83_INDEX_2 = 2;
    public static final int ATTRS_113_INDEX_7 = 7;
    public static final int ATTRS_125_INDEX_51 = 51;
    public static final int ATTRS_19_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_13 = 13;
    public static final int ATTRS_31_INDEX_7 = 7;
    public static final int ATTRS_73_INDEX_3 = 3;
    public static final int ATTRS_83_INDEX_3 = 3;
    /**
     * ATTRS_125_INDEX_0 reads 16842766. The same value also sits at index 0 of ATTRS_46, ATTRS_84
     * and ATTRS_111, and at index 1 of ATTRS_85. So a value's position must always be looked up
     * for the specific array in hand.
     */
    public static final int ATTRS_125_INDEX_0 = 0;
    public static final int ATTRS_125_INDEX_52 = 52;
    public static final int ATTRS_19_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_14 = 14;
    public static final int ATTRS_31_INDEX_8 = 8;
    public static final int ATTRS_73_INDEX_4 = 4;
    public static final int ATTRS_83_INDEX_4 = 4;
    public static final int ATTRS_125_INDEX_1 = 1;
    public static final int ATTRS_125_INDEX_53 = 53;
    public static final int ATTRS_19_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_15 = 15;
    public static final int ATTRS_31_INDEX_9 = 9;
    /**
     * ATTRS_73 begins {16843277, 2130968992, 2130968993, 2130968994, 2130968995, 2130969485,
     * 2130969557}, so index 6 reads 2130969557.
     */
    public static final int ATTRS_73_INDEX_6 = 6;
    public static final int ATTRS_125_INDEX_2 = 2;
    public static final int ATTRS_125_INDEX_54 = 54;
    public static final int ATTRS_19_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_16 = 16;
    public static final int ATTRS_31_INDEX_10 = 10;
    public static final int ATTRS_73_INDEX_7 = 7;
    public static final int ATTRS_125_INDEX_3 = 3;
    public static final int ATTRS_125_INDEX_55 = 55;
    public static final int ATTRS_19_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_17 = 17;
    public static final int ATTRS_31_INDEX_11 = 11;
    public static final int ATTRS_73_INDEX_8 = 8;
    public static final int ATTRS_125_INDEX_4 = 4;
    public static final int ATTRS_125_INDEX_56 = 56;
    public static final int ATTRS_19_INDEX_7 = 7;
    public static final int ATTRS_26_INDEX_18 = 18;
    public static final int ATTRS_31_INDEX_12 = 12;
    public static final int ATTRS_73_INDEX_9 = 9;
    public static final int ATTRS_125_INDEX_5 = 5;
    /**
     * ATTRS_125_INDEX_59 reads 2130969652. Positions 59 through 63 hold the consecutive values
     * 2130969652 to 2130969656, but that run is a property of the array's contents, not of the
     * index scheme.
     */
    public static final int ATTRS_125_INDEX_59 = 59;
    public static final int ATTRS_19_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_19 = 19;
    public static final int ATTRS_31_INDEX_13 = 13;
    public static final int ATTRS_125_INDEX_6 = 6;
    public static final int ATTRS_125_INDEX_60 = 60;
    public static final int ATTRS_19_INDEX_9 = 9;
    public static final int ATTRS_26_INDEX_20 = 20;
    public static final int ATTRS_31_INDEX_14 = 14;
    /**
     * ATTRS_74 has ten entries, and its constants 0 through 9 cover each one. Its first four
     * values, 16843191 to 16843194, also fill positions 1 to 4 of ATTRS_71. So ATTRS_74_INDEX_0
     * and ATTRS_71_INDEX_1 reach the same number through different arrays.
     */
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_125_INDEX_7 = 7;
    public static final int ATTRS_125_INDEX_61 = 61;
    public static final int ATTRS_19_INDEX_10 = 10;
    public static final int ATTRS_26_INDEX_21 = 21;
    public static final int ATTRS_31_INDEX_15 = 15;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_125_INDEX_8 = 8;
    public static final int ATTRS_125_INDEX_62 = 62;
    public static final int ATTRS_19_INDEX_11 = 11;
    public static final int ATTRS_26_INDEX_22 = 22;
    public static final int ATTRS_31_INDEX_16 = 16;
    public static final int ATTRS_74_INDEX_2 = 2;
    /**
     * ATTRS_122 starts at 2130969692 with consecutive values, so for i up to 21, ATTRS_122[i]
     * equals 2130969692 + i. At i = 22 the entry is 2130969715, not 2130969714. Positions must
     * therefore come from these constants, never from arithmetic on the values.
     */
    public static final int ATTRS_122_INDEX_0 = 0;
    public static final int ATTRS_125_INDEX_9 = 9;
    public static final int ATTRS_125_INDEX_63 = 63;
    public static final int ATTRS_26_INDEX_23 = 23;
    public static final int ATTRS_31_INDEX_17 = 17;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_122_INDEX_1 = 1;
    public static final int ATTRS_125_INDEX_10 = 10;
    /**
     * ATTRS_125_INDEX_64 reads 2130969683. Indices 65 and 66 follow with 2130969684 and
     * 2130969685, the array's last entry.
     */
    public static final int ATTRS_125_INDEX_64 = 64;
    public static final int ATTRS_26_INDEX_24 = 24;
    public static final int ATTRS_31_INDEX_18 = 18;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_122_INDEX_2 = 2;
    public static final int ATTRS_125_INDEX_11 = 11;
    public static final int ATTRS_125_INDEX_65 = 65;
    public static final int ATTRS_26_INDEX_25 = 25;
    public static final int ATTRS_31_INDEX_19 = 19;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_122_INDEX_3 = 3;
    public static final int ATTRS_125_INDEX_12 = 12;
    public static final int ATTRS_125_INDEX_66 = 66;
    public static final int ATTRS_26_INDEX_26 = 26;
    public static final int ATTRS_31_INDEX_20 = 20;
    public static final int ATTRS_74_INDEX_6 = 6;
    public static final int ATTRS_122_INDEX_4 = 4;
    public static final int ATTRS_125_INDEX_13 = 13;
    /**
     * ATTRS_23 has 22 entries, and index 0 reads 16843039. That value is also at index 4 of
     * ATTRS_26, index 0 of ATTRS_113 and index 2 of ATTRS_125.
     */
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_27 = 27;
    public static final int ATTRS_31_INDEX_21 = 21;
    public static final int ATTRS_74_INDEX_7 = 7;
    public static final int ATTRS_122_INDEX_5 = 5;
    public static final int ATTRS_125_INDEX_14 = 14;
    /**
     * ATTRS_126 is {16842804, 2130969056, 2130969057}, and its constants 0, 1 and 2 cover all
     * three entries.
     */
    public static final int ATTRS_126_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_28 = 28;
    public static final int ATTRS_31_INDEX_22 = 22;
    public static final int ATTRS_74_INDEX_8 = 8;
    public static final int ATTRS_122_INDEX_6 = 6;
    public static final int ATTRS_125_INDEX_15 = 15;
    public static final int ATTRS_126_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_29 = 29;
    /**
     * ATTRS_68 holds the four consecutive values 2130968661 to 2130968664. Here index i happens to
     * give 2130968661 + i.
     */
    public static final int ATTRS_68_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_9 = 9;
    public static final int ATTRS_122_INDEX_7 = 7;
    public static final int ATTRS_125_INDEX_16 = 16;
    public static final int ATTRS_126_INDEX_2 = 2;
    public static final int ATTRS_23_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_30 = 30;
    /**
     * ATTRS_32 is {2130969264, 2130969265}, so only indices 0 and 1 are valid.
     */
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_68_INDEX_1 = 1;
    public static final int ATTRS_122_INDEX_8 = 8;
    public static final int ATTRS_125_INDEX_17 = 17;
    public static final int ATTRS_23_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_31 = 31;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_68_INDEX_2 = 2;
    /**
     * ATTRS_75_INDEX_0 reads 16843237. The same value is at index 6 of ATTRS_26, index 5 of
     * ATTRS_71 and index 11 of ATTRS_85.
     */
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_122_INDEX_9 = 9;
    public static final int ATTRS_125_INDEX_18 = 18;
    public static final int ATTRS_23_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_32 = 32;
    public static final int ATTRS_68_INDEX_3 = 3;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_122_INDEX_10 = 10;
    public static final int ATTRS_125_INDEX_19 = 19;
    public static final int ATTRS_23_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_33 = 33;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_122_INDEX_11 = 11;
    public static final int ATTRS_125_INDEX_20 = 20;
    public static final int ATTRS_23_INDEX_7 = 7;
    public static final int ATTRS_26_INDEX_34 = 34;
    public static final int ATTRS_75_INDEX_3 = 3;
    /**
     * ATTRS_102 holds only 2130969407, which is also ATTRS_30[1]. So ATTRS_102_INDEX_0 and
     * ATTRS_30_INDEX_1 differ in value yet reach the same number.
     */
    public static final int ATTRS_102_INDEX_0 = 0;
    public static final int ATTRS_122_INDEX_12 = 12;
    public static final int ATTRS_125_INDEX_21 = 21;
    public static final int ATTRS_23_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_35 = 35;
    /**
     * ATTRS_70 is {16843296, 2130969628, 2130969629}. Index 0 reads 16843296, which is also
     * ATTRS_108[2].
     */
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_4 = 4;
    public static final int ATTRS_122_INDEX_13 = 13;
    public static final int ATTRS_125_INDEX_22 = 22;
    public static final int ATTRS_23_INDEX_9 = 9;
    public static final int ATTRS_26_INDEX_36 = 36;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_5 = 5;
    public static final int ATTRS_122_INDEX_14 = 14;
    public static final int ATTRS_125_INDEX_23 = 23;
    public static final int ATTRS_23_INDEX_10 = 10;
    public static final int ATTRS_26_INDEX_37 = 37;
    public static final int ATTRS_70_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_122_INDEX_15 = 15;
    public static final int ATTRS_125_INDEX_24 = 24;
    public static final int ATTRS_23_INDEX_11 = 11;
    /**
     * Counting through ATTRS_26 gives 2130969612 at index 39. Index 40 gives 2130969770, and index
     * 41 gives 2130969786, its last entry.
     */
    public static final int ATTRS_26_INDEX_39 = 39;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_122_INDEX_16 = 16;
    public static final int ATTRS_125_INDEX_25 = 25;
    public static final int ATTRS_23_INDEX_12 = 12;
    public static final int ATTRS_26_INDEX_40 = 40;
    public static final int ATTRS_71_INDEX_0 = 0;
    /**
     * ATTRS_75[11] is 2130969670. The same value is ATTRS_71[19], reached with ATTRS_71_INDEX_19,
     * and ATTRS_110[9].
     */
    public static final int ATTRS_75_INDEX_11 = 11;
    public static final int ATTRS_122_INDEX_17 = 17;
    public static final int ATTRS_125_INDEX_26 = 26;
    public static final int ATTRS_23_INDEX_13 = 13;
    public static final int ATTRS_26_INDEX_41 = 41;
    public static final int ATTRS_71_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_12 = 12;
    /**
     * ATTRS_107 holds the single value 2130968689, so index 0 is its only position.
     */
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_122_INDEX_18 = 18;
    public static final int ATTRS_125_INDEX_27 = 27;
    public static final int ATTRS_23_INDEX_14 = 14;
    public static final int ATTRS_71_INDEX_2 = 2;
    public static final int ATTRS_122_INDEX_19 = 19;
    public static final int ATTRS_125_INDEX_28 = 28;
    public static final int ATTRS_23_INDEX_15 = 15;
    /**
     * ATTRS_27 has seven entries and index 0 reads 2130968769. Its entry 2130969596 sits at index
     * 4, while ATTRS_72 holds the same value at index 1.
     */
    public static final int ATTRS_27_INDEX_0 = 0;
    public static final int ATTRS_71_INDEX_3 = 3;
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_122_INDEX_20 = 20;
    public static final int ATTRS_125_INDEX_29 = 29;
    public static final int ATTRS_23_INDEX_16 = 16;
    public static final int ATTRS_27_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_4 = 4;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_109_INDEX_0 = 0;
    public static final int ATTRS_122_INDEX_21 = 21;
    public static final int ATTRS_125_INDEX_30 = 30;
    /**
     * ATTRS_11 has eight entries, and its constants 0 through 7 cover them all. Index 0 reads
     * 16842964 and index 3 reads 2130969043.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_17 = 17;
    public static final int ATTRS_27_INDEX_2 = 2;
    /**
     * ATTRS_44 is {2130968826, 2130969043, 2130969082, 2130969165, 2130969612, 2130969626}, so
     * index 0 gives 2130968826 and index 5 gives the last entry.
     */
    public static final int ATTRS_44_INDEX_0 = 0;
    public static final int ATTRS_71_INDEX_5 = 5;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_109_INDEX_1 = 1;
    public static final int ATTRS_122_INDEX_22 = 22;
    public static final int ATTRS_125_INDEX_31 = 31;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_18 = 18;
    public static final int ATTRS_27_INDEX_3 = 3;
    /**
     * ATTRS_44[2] is 2130969082, the entry that follows 2130969043 at index 1.
     */
    public static final int ATTRS_44_INDEX_2 = 2;
    public static final int ATTRS_71_INDEX_6 = 6;
    public static final int ATTRS_109_INDEX_2 = 2;
    public static final int ATTRS_122_INDEX_23 = 23;
    public static final int ATTRS_125_INDEX_32 = 32;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_23_INDEX_19 = 19;
    public static final int ATTRS_27_INDEX_4 = 4;
    public static final int ATTRS_44_INDEX_3 = 3;
    public static final int ATTRS_71_INDEX_7 = 7;
    public static final int ATTRS_109_INDEX_3 = 3;
    public static final int ATTRS_122_INDEX_24 = 24;
    public static final int ATTRS_125_INDEX_33 = 33;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_23_INDEX_20 = 20;
    public static final int ATTRS_27_INDEX_5 = 5;
    public static final int ATTRS_44_INDEX_4 = 4;
    public static final int ATTRS_71_INDEX_8 = 8;
    /**
     * ATTRS_78 is {2130968728, 2130969878}. ATTRS_76 inserts 2130968758 between the same two
     * values, so 2130969878 is at index 1 here but at index 2 in ATTRS_76.
     */
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_109_INDEX_4 = 4;
    public static final int ATTRS_122_INDEX_25 = 25;
    public static final int ATTRS_125_INDEX_34 = 34;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_27_INDEX_6 = 6;
    public static final int ATTRS_44_INDEX_5 = 5;
    public static final int ATTRS_71_INDEX_9 = 9;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_109_INDEX_5 = 5;
    public static final int ATTRS_125_INDEX_35 = 35;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_71_INDEX_10 = 10;
    public static final int ATTRS_109_INDEX_6 = 6;
    public static final int ATTRS_123_INDEX_0 = 0;
    public static final int ATTRS_125_INDEX_36 = 36;
    public static final int ATTRS_11_INDEX_6 = 6;
    /**
     * ATTRS_25 has 13 entries, and its index 3 reads 2130968738.
     */
    public static final int ATTRS_25_INDEX_3 = 3;
    public static final int ATTRS_45_INDEX_0 = 0;
    public static final int ATTRS_71_INDEX_11 = 11;
    /**
     * ATTRS_79 is {2130969599, 2130969602}. The same adjacent pair appears at positions 8 and 9 of
     * ATTRS_75 and at positions 37 and 38 of ATTRS_26.
     */
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_109_INDEX_7 = 7;
    public static final int ATTRS_123_INDEX_1 = 1;
    public static final int ATTRS_125_INDEX_37 = 37;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_45_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_12 = 12;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_109_INDEX_8 = 8;
    public static final int ATTRS_123_INDEX_2 = 2;
    public static final int ATTRS_125_INDEX_38 = 38;
    /**
     * ATTRS_26_INDEX_0 reads 16842804. That value is also the first entry of ATTRS_16, ATTRS_17,
     * ATTRS_81, ATTRS_126 and ATTRS_128.
     */
    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_13 = 13;
    public static final int ATTRS_109_INDEX_9 = 9;
    public static final int ATTRS_123_INDEX_3 = 3;
    public static final int ATTRS_125_INDEX_39 = 39;
    public static final int ATTRS_26_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_14 = 14;
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_123_INDEX_4 = 4;
    public static final int ATTRS_125_INDEX_40 = 40;
    /**
     * ATTRS_13 holds the consecutive values 2130969334, 2130969335 and 2130969336, and its indices
     * 0 to 2 cover all three.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_0 = 0;
    /**
     * ATTRS_47 is {2130968682}, which is also the first entry of ATTRS_45. So ATTRS_47_INDEX_0 and
     * ATTRS_45_INDEX_0 reach the same number.
     */
    public static final int ATTRS_47_INDEX_0 = 0;
    public static final int ATTRS_71_INDEX_15 = 15;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_123_INDEX_5 = 5;
    public static final int ATTRS_125_INDEX_41 = 41;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_16 = 16;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_123_INDEX_6 = 6;
    public static final int ATTRS_125_INDEX_42 = 42;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_2 = 2;
    /**
     * ATTRS_48 is {2130969232, 2130969345}, and its two constants cover both entries.
     */
    public static final int ATTRS_48_INDEX_0 = 0;
    /**
     * Counting through ATTRS_71 gives 2130969670 at index 19 and 2130969671 at index 20, its last
     * entry.
     */
    public static final int ATTRS_71_INDEX_19 = 19;
    public static final int ATTRS_123_INDEX_7 = 7;
    public static final int ATTRS_125_INDEX_43 = 43;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_48_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_20 = 20;
    /**
     * ATTRS_81 is {16842804, 16844159, 2130969344}. ATTRS_80 differs only in its first entry,
     * 16843958, so indices 1 and 2 read the same values from either array.
     */
    public static final int ATTRS_81_INDEX_0 = 0;
    public static final int ATTRS_113_INDEX_0 = 0;
    public static final int ATTRS_123_INDEX_8 = 8;
    public static final int ATTRS_125_INDEX_44 = 44;
    public static final int ATTRS_26_INDEX_6 = 6;
    /**
     * Constants ATTRS_31_INDEX_0 through ATTRS_31_INDEX_22 are all declared, one for each of
     * ATTRS_31's 23 entries. Index 0 reads 2130968828 and index 22 reads 2130969829.
     */
    public static final int ATTRS_31_INDEX_0 = 0;
    public static final int ATTRS_81_INDEX_1 = 1;
    public static final int ATTRS_113_INDEX_1 = 1;
    public static final int ATTRS_123_INDEX_9 = 9;
    /**
     * ATTRS_125_INDEX_45 reads 2130969173.
     */
    public static final int ATTRS_125_INDEX_45 = 45;
    /**
     * The array fields are blank finals, so Java requires each one to be assigned exactly once in
     * the static block below. Deleting or duplicating an assignment is a compile error. final
     * fixes only the reference: the elements live in one array object that every reader shares, so
     * a write through ATTRS_1 is seen by every other reader of ATTRS_1.
     */
    public static final int[] ATTRS_1;
    public static final int[] ATTRS_2;
    public static final int[] ATTRS_3;
    public static final int[] ATTRS_4;
    public static final int[] ATTRS_5;
    public static final int[] ATTRS_6;
    public static final int[] ATTRS_7;
    public static final int[] ATTRS_8;
    public static final int[] ATTRS_9;
    public static final int[] ATTRS_10;
    public static final int[] ATTRS_11;
    public static final int[] ATTRS_12;
    public static final int[] ATTRS_13;
    public static final int[] ATTRS_14;
    public static final int[] ATTRS_15;
    public static final int[] ATTRS_16;
    public static final int[] ATTRS_17;
    public static final int[] ATTRS_18;
    public static final int[] ATTRS_19;
    public static final int[] ATTRS_20;
    public static final int[] ATTRS_21;
    public static final int[] ATTRS_22;
    public static final int[] ATTRS_23;
    public static final int[] ATTRS_24;
    public static final int[] ATTRS_25;
    /**
     * ATTRS_26 is the array that the ATTRS_26_INDEX_i constants above point into. Its 42 entries
     * make 41 the highest usable position.
     */
    public static final int[] ATTRS_26;
    public static final int[] ATTRS_27;
    public static final int[] ATTRS_28;
    public static final int[] ATTRS_29;
    public static final int[] ATTRS_30;
    /**
     * ATTRS_31 is fully indexed by constants declared earlier, so any element can be reached by
     * name rather than by a literal number.
     */
    public static final int[] ATTRS_31;
    public static final int[] ATTRS_32;
    public static final int[] ATTRS_33;
    public static final int[] ATTRS_34;
    public static final int[] ATTRS_35;
    public static final int[] ATTRS_36;
    public static final int[] ATTRS_37;
    public static final int[] ATTRS_38;
    public static final int[] ATTRS_39;
    public static final int[] ATTRS_40;
    public static final int[] ATTRS_41;
    public static final int[] ATTRS_42;
    public static final int[] ATTRS_43;
    public static final int[] ATTRS_44;
    public static final int[] ATTRS_45;
    public static final int[] ATTRS_46;
    public static final int[] ATTRS_47;
    public static final int[] ATTRS_48;
    public static final int[] ATTRS_49;
    public static final int[] ATTRS_50;
    public static final int[] ATTRS_51;
    public static final int[] ATTRS_52;
    public static final int[] ATTRS_53;
    public static final int[] ATTRS_54;
    public static final int[] ATTRS_55;
    public static final int[] ATTRS_56;
    public static final int[] ATTRS_57;
    public static final int[] ATTRS_58;
    public static final int[] ATTRS_59;
    public static final int[] ATTRS_60;
    public static final int[] ATTRS_61;
    public static final int[] ATTRS_62;
    public static final int[] ATTRS_63;
    public static final int[] ATTRS_64;
    public static final int[] ATTRS_65;
    public static final int[] ATTRS_66;
    public static final int[] ATTRS_67;
    public static final int[] ATTRS_68;
    public static final int[] ATTRS_69;
    public static final int[] ATTRS_70;
    public static final int[] ATTRS_71;
    public static final int[] ATTRS_72;
    public static final int[] ATTRS_73;
    public static final int[] ATTRS_74;
    public static final int[] ATTRS_75;
    public static final int[] ATTRS_76;
    public static final int[] ATTRS_77;
    public static final int[] ATTRS_78;
    public static final int[] ATTRS_79;
    public static final int[] ATTRS_80;
    public static final int[] ATTRS_81;
    public static final int[] ATTRS_82;
    public static final int[] ATTRS_83;
    public static final int[] ATTRS_84;
    public static final int[] ATTRS_85;
    public static final int[] ATTRS_86;
    public static final int[] ATTRS_87;
    public static final int[] ATTRS_88;
    public static final int[] ATTRS_89;
    public static final int[] ATTRS_90;
    public static final int[] ATTRS_91;
    public static final int[] ATTRS_92;
    public static final int[] ATTRS_93;
    public static final int[] ATTRS_94;
    public static final int[] ATTRS_95;
    public static final int[] ATTRS_96;
    public static final int[] ATTRS_97;
    public static final int[] ATTRS_98;
    public static final int[] ATTRS_99;
    public static final int[] ATTRS_100;
    public static final int[] ATTRS_101;
    public static final int[] ATTRS_102;
    public static final int[] ATTRS_103;
    public static final int[] ATTRS_104;
    public static final int[] ATTRS_105;
    public static final int[] ATTRS_106;
    public static final int[] ATTRS_107;
    public static final int[] ATTRS_108;
    public static final int[] ATTRS_109;
    public static final int[] ATTRS_110;
    public static final int[] ATTRS_111;
    public static final int[] ATTRS_112;
    public static final int[] ATTRS_113;
    public static final int[] ATTRS_114;
    public static final int[] ATTRS_115;
    public static final int[] ATTRS_116;
    public static final int[] ATTRS_117;
    public static final int[] ATTRS_118;
    public static final int[] ATTRS_119;
    public static final int[] ATTRS_120;
    public static final int[] ATTRS_121;
    public static final int[] ATTRS_122;
    public static final int[] ATTRS_123;
    public static final int[] ATTRS_124;
    /**
     * ATTRS_125 is the array with the most index constants above. Its length, 67, bounds all of
     * them.
     */
    public static final int[] ATTRS_125;
    public static final int[] ATTRS_126;
    public static final int[] ATTRS_127;
    public static final int[] ATTRS_128;
    public static final int[] ATTRS_129;
    public static final int[] ATTRS_130;
    public static final int[] ATTRS_131;
    public static final int[] ATTRS_132;
    public static final int[] ATTRS_133;
    public static final int[] ATTRS_134;
    /**
     * This is the last of the 135 array fields. Each field is declared here and filled by the
     * matching statement in the static initializer.
     */
    public static final int[] ATTRS_135;

    static {
        // The static block runs once, when the class is first initialized, typically on the first
        // read of an array field. JVM class-initialization locking makes the assigned arrays
        // visible to every thread that later reads them, so readers need no locking of their own.
        // Example of use: ATTRS_1[12] reads 2130969043.
        ATTRS_1 = new int[]{2130968659, 2130968666, 2130968667, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909,
                2130968910, 2130968984, 2130969008, 2130969009, 2130969043, 2130969159, 2130969166, 2130969174,
                2130969175, 2130969179, 2130969200, 2130969221, 2130969365, 2130969479, 2130969540, 2130969547,
                2130969548, 2130969678, 2130969682, 2130969814, 2130969827};
        // ATTRS_2 holds only 16842931. That value is also the first entry of ATTRS_40, ATTRS_65
        // and ATTRS_96.
        ATTRS_2 = new int[]{16842931};
        // ATTRS_3 holds only 16843071, which is also ATTRS_25[0] and ATTRS_125[3].
        ATTRS_3 = new int[]{16843071};
        // ATTRS_4 has length 0, so any read ATTRS_4[i] throws ArrayIndexOutOfBoundsException. A
        // loop over ATTRS_4.length runs zero times.
        ATTRS_4 = new int[0];
        // ATTRS_5 shares its first two values, 2130968659 and 2130968666, with the first two
        // entries of ATTRS_1. Its remaining values sit at different positions in each array.
        ATTRS_5 = new int[]{2130968659, 2130968666, 2130968822, 2130969159, 2130969682, 2130969827};
        ATTRS_6 = new int[]{2130969068, 2130969206};
        ATTRS_7 = new int[]{16842994, 2130968723, 2130968724, 2130969353, 2130969354, 2130969474, 2130969615, 2130969630};
        // ATTRS_8 has the same six values in the same order as ATTRS_116, but the two are separate
        // array objects.
        ATTRS_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // ATTRS_9 is {16842960, 16843161}. The value 16843161 is also the whole of ATTRS_117 and
        // the first entry of ATTRS_10.
        ATTRS_9 = new int[]{16842960, 16843161};
        ATTRS_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_11 = new int[]{16842964, 16843919, 16844096, 2130969043, 2130969071, 2130969340, 2130969341, 2130969666};
        ATTRS_12 = new int[]{2130969659, 2130969660, 2130969662, 2130969663};
        ATTRS_13 = new int[]{2130969334, 2130969335, 2130969336};
        ATTRS_14 = new int[]{16843033, 2130969648, 2130969812, 2130969813};
        ATTRS_15 = new int[]{16843074, 2130969807, 2130969808, 2130969809};
        ATTRS_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_17 = new int[]{16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969024, 2130969025,
                2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969047, 2130969101,
                2130969135, 2130969144, 2130969249, 2130969344, 2130969725, 2130969780};
        // ATTRS_18 is long enough that positions are easy to miscount. The value 2130969174 is
        // ATTRS_1[15] but sits much deeper in this array, so an index taken from one array never
        // carries over to another.
        ATTRS_18 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968651,
                2130968697, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968726, 2130968727,
                2130968767, 2130968777, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844,
                2130968845, 2130968862, 2130968864, 2130968875, 2130968922, 2130969005, 2130969006, 2130969007,
                2130969014, 2130969019, 2130969036, 2130969037, 2130969040, 2130969041, 2130969042, 2130969174,
                2130969194, 2130969348, 2130969349, 2130969350, 2130969351, 2130969355, 2130969356, 2130969357,
                2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969509, 2130969510,
                2130969511, 2130969539, 2130969541, 2130969556, 2130969558, 2130969559, 2130969560, 2130969590,
                2130969592, 2130969593, 2130969594, 2130969640, 2130969641, 2130969690, 2130969748, 2130969750,
                2130969751, 2130969752, 2130969754, 2130969755, 2130969756, 2130969757, 2130969768, 2130969769,
                2130969830, 2130969831, 2130969838, 2130969839, 2130969885, 2130969899, 2130969900, 2130969901,
                2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908};
        ATTRS_19 = new int[]{2130968660, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130969176, 2130969177,
                2130969419, 2130969489, 2130969883, 2130969884};
        ATTRS_20 = new int[]{16843065, 2130969164, 2130969201, 2130969435, 2130969605, 2130969607, 2130969848, 2130969851,
                2130969853};
        ATTRS_21 = new int[]{2130968668, 2130969043, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969167,
                2130969478, 2130969501, 2130969503, 2130969504};
        ATTRS_22 = new int[]{16843072, 2130969215};
        ATTRS_23 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968684, 2130968685, 2130968686, 2130968687,
                2130968688, 2130968690, 2130968691, 2130968692, 2130969150, 2130969376, 2130969377, 2130969378,
                2130969501, 2130969503, 2130969504, 2130969507, 2130969599, 2130969602};
        ATTRS_24 = new int[]{2130968625};
        ATTRS_25 = new int[]{16843071, 16843072, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
                2130968911, 2130968912, 2130968914, 2130968915, 2130968917};
        // The first seven entries of ATTRS_26 are below 16843238. They are followed by entries
        // from 2130968770 to 2130969786, 42 in all. ATTRS_26_INDEX_41 reads that final 2130969786.
        ATTRS_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771,
                2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784,
                2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797,
                2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969058,
                2130969165, 2130969180, 2130969184, 2130969573, 2130969599, 2130969602, 2130969612, 2130969770,
                2130969786};
        ATTRS_27 = new int[]{2130968769, 2130968789, 2130968790, 2130968791, 2130969596, 2130969631, 2130969632};
        ATTRS_28 = new int[]{2130969202, 2130969204, 2130969205};
        ATTRS_29 = new int[]{2130968811, 2130968814};
        ATTRS_30 = new int[]{2130968812, 2130969407, 2130969597};
        // ATTRS_31[18] is 2130969814, the value that ATTRS_1 holds at index 27. It shows again
        // that one number can need a different index in each set.
        ATTRS_31 = new int[]{2130968828, 2130968829, 2130968830, 2130968918, 2130969074, 2130969075, 2130969076, 2130969077,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969088, 2130969146, 2130969424, 2130969580,
                2130969582, 2130969667, 2130969814, 2130969816, 2130969817, 2130969824, 2130969829};
        ATTRS_32 = new int[]{2130969264, 2130969265};
        // ATTRS_33 begins with 16843173. That value is also ATTRS_55[0] and ATTRS_93[2].
        ATTRS_33 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969245};
        ATTRS_34 = new int[]{16843015, 2130968721, 2130968728, 2130968729};
        // ATTRS_35 and ATTRS_38 share long runs, but ATTRS_38 has 16843189 and 16843190 at
        // positions 13 and 14. So 16843551 is ATTRS_35[13] but ATTRS_38[15], and later shared
        // values are shifted by two. Editing one array never updates the other.
        ATTRS_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968634,
                2130968679, 2130968680, 2130968681, 2130968759, 2130968900, 2130968901, 2130969023, 2130969115,
                2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
                2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969154, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                2130969313, 2130969314, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
                2130969324, 2130969327, 2130969338, 2130969468, 2130969469, 2130969517, 2130969524, 2130969533,
                2130969550, 2130969551, 2130969552, 2130969856, 2130969858, 2130969860, 2130969890};
        ATTRS_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679, 2130968680, 2130968681,
                2130968759, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968897, 2130968900,
                2130968901, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
                2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130,
                2130969131, 2130969132, 2130969133, 2130969154, 2130969257, 2130969266, 2130969267, 2130969268,
                2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
                2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969313, 2130969314, 2130969318, 2130969319, 2130969320,
                2130969321, 2130969322, 2130969323, 2130969324, 2130969327, 2130969332, 2130969338};
        // ATTRS_37 is {2130968903, 2130969528}, so only indices 0 and 1 are valid.
        ATTRS_37 = new int[]{2130968903, 2130969528};
        ATTRS_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968632, 2130968634, 2130968679, 2130968680, 2130968681, 2130968759, 2130968896, 2130968900,
                2130968901, 2130969003, 2130969023, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969154, 2130969266, 2130969267,
                2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
                2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969313, 2130969314, 2130969318, 2130969319, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969324, 2130969327, 2130969338, 2130969468, 2130969469, 2130969517,
                2130969524, 2130969533, 2130969552, 2130969858, 2130969860};
        ATTRS_39 = new int[]{2130969244, 2130969665};
        // ATTRS_40 starts with 16842931, the sole value of ATTRS_2, followed by six entries from
        // 2130969261 upward.
        ATTRS_40 = new int[]{16842931, 2130969261, 2130969262, 2130969263, 2130969312, 2130969325, 2130969326};
        ATTRS_41 = new int[]{2130968649, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985,
                2130968986, 2130968987, 2130969432};
        ATTRS_42 = new int[]{2130968644, 2130968647, 2130968676, 2130968837, 2130969028, 2130969149, 2130969639, 2130969795};
        // ATTRS_43 holds only 2130969043. That value also appears at ATTRS_1[12], ATTRS_11[3],
        // ATTRS_44[1] and ATTRS_113[6].
        ATTRS_43 = new int[]{2130969043};
        ATTRS_44 = new int[]{2130968826, 2130969043, 2130969082, 2130969165, 2130969612, 2130969626};
        ATTRS_45 = new int[]{2130968682, 2130968683};
        ATTRS_46 = new int[]{16842766, 2130968668, 2130968669, 2130968696, 2130969043, 2130969058, 2130969094, 2130969095,
                2130969165, 2130969178, 2130969422, 2130969546, 2130969573, 2130969599, 2130969602, 2130969612,
                2130969877};
        ATTRS_47 = new int[]{2130968682};
        ATTRS_48 = new int[]{2130969232, 2130969345};
        ATTRS_49 = new int[]{2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142};
        ATTRS_50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969134, 2130969143, 2130969144, 2130969145,
                2130969865};
        ATTRS_51 = new int[]{16843017, 16843264, 2130969147};
        // ATTRS_52 is {16842755, 16842960, 16842961} and ATTRS_53 drops the middle value. So
        // 16842961 is ATTRS_52[2] but ATTRS_53[1].
        ATTRS_52 = new int[]{16842755, 16842960, 16842961};
        ATTRS_53 = new int[]{16842755, 16842961};
        ATTRS_54 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_55 = new int[]{16843173, 16844052};
        ATTRS_56 = new int[]{2130968628, 2130968693, 2130968714, 2130968921, 2130968974, 2130969195, 2130969196, 2130969197,
                2130969198, 2130969499, 2130969575, 2130969576, 2130969577, 2130969892};
        ATTRS_57 = new int[]{2130969376, 2130969377, 2130969378, 2130969501, 2130969503, 2130969504, 2130969507};
        ATTRS_58 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968977, 2130969148, 2130969468, 2130969470, 2130969856, 2130969858,
                2130969860};
        ATTRS_59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968977, 2130969148, 2130969468, 2130969470, 2130969858, 2130969860, 2130969894,
                2130969895, 2130969896, 2130969897, 2130969898};
        ATTRS_60 = new int[]{2130968977, 2130969023, 2130969148, 2130969242, 2130969470, 2130969517, 2130969519, 2130969520,
                2130969521, 2130969522, 2130969633, 2130969858};
        // ATTRS_61 matches ATTRS_59 through index 15. At index 16 ATTRS_61 has 2130969893, which
        // ATTRS_59 lacks, so 2130969894 is ATTRS_59[16] but ATTRS_61[17].
        ATTRS_61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968977, 2130969148, 2130969468, 2130969470, 2130969858, 2130969860, 2130969893,
                2130969894, 2130969895, 2130969896, 2130969897};
        ATTRS_62 = new int[]{2130969148, 2130969470, 2130969471, 2130969472, 2130969491, 2130969493, 2130969494, 2130969862,
                2130969863, 2130969864, 2130969887, 2130969888, 2130969889};
        ATTRS_63 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968679, 2130968680, 2130968681, 2130968759, 2130968900, 2130968901, 2130969154, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969309, 2130969310, 2130969311, 2130969313, 2130969314, 2130969318, 2130969319,
                2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969327, 2130969338, 2130969421,
                2130969426, 2130969434, 2130969438};
        // ATTRS_64 starts with 16842927, so 16842948 is at index 1 here, while it is the first
        // entry of ATTRS_35, ATTRS_36, ATTRS_38, ATTRS_63 and ATTRS_105.
        ATTRS_64 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969009, 2130969017, 2130969427, 2130969611};
        ATTRS_65 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_66 = new int[]{2130969199, 2130969203};
        ATTRS_67 = new int[]{16843436, 16843437};
        ATTRS_68 = new int[]{2130968661, 2130968662, 2130968663, 2130968664};
        ATTRS_69 = new int[]{2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384};
        ATTRS_70 = new int[]{16843296, 2130969628, 2130969629};
        // ATTRS_71 has 21 entries. Index 9 reads 2130969043, and the final four entries,
        // 2130969599, 2130969602, 2130969670 and 2130969671, fill indices 17 to 20.
        ATTRS_71 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968930,
                2130969043, 2130969179, 2130969181, 2130969182, 2130969183, 2130969185, 2130969186, 2130969573,
                2130969599, 2130969602, 2130969670, 2130969671};
        ATTRS_72 = new int[]{2130968768, 2130969596, 2130969632};
        ATTRS_73 = new int[]{16843277, 2130968992, 2130968993, 2130968994, 2130968995, 2130969485, 2130969557, 2130969909,
                2130969910, 2130969911};
        ATTRS_74 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969213, 2130969225, 2130969226, 2130969233,
                2130969234, 2130969238};
        ATTRS_75 = new int[]{16843237, 2130968740, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130969573,
                2130969599, 2130969602, 2130969661, 2130969670, 2130969671};
        ATTRS_76 = new int[]{2130968728, 2130968758, 2130969878};
        ATTRS_77 = new int[]{2130969010, 2130969015, 2130969016, 2130969018, 2130969250};
        ATTRS_78 = new int[]{2130968728, 2130969878};
        ATTRS_79 = new int[]{2130969599, 2130969602};
        ATTRS_80 = new int[]{16843958, 16844159, 2130969344};
        ATTRS_81 = new int[]{16842804, 16844159, 2130969344};
        ATTRS_82 = new int[]{2130968813, 2130969243};
        // ATTRS_83 is the array read with ATTRS_83_INDEX_0 through ATTRS_83_INDEX_4, matching its
        // five entries one to one.
        ATTRS_83 = new int[]{2130969366, 2130969368, 2130969478, 2130969679, 2130969815};
        ATTRS_84 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_85 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968904,
                2130969185, 2130969186, 2130969490, 2130969606, 2130969841};
        ATTRS_86 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969545, 2130969672};
        ATTRS_87 = new int[]{2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444};
        ATTRS_88 = new int[]{2130968632, 2130968634, 2130969023, 2130969467, 2130969469, 2130969517, 2130969550, 2130969551,
                2130969552, 2130969858};
        ATTRS_89 = new int[]{2130969492, 2130969495};
        ATTRS_90 = new int[]{2130968639, 2130968976, 2130969257, 2130969445, 2130969468, 2130969613};
        ATTRS_91 = new int[]{2130968996, 2130969258};
        ATTRS_92 = new int[]{2130969722, 2130969723, 2130969724};
        ATTRS_93 = new int[]{16843093, 16843097, 16843173, 2130969375, 2130969599};
        ATTRS_94 = new int[]{2130968668, 2130969043, 2130969211, 2130969212, 2130969217, 2130969218, 2130969222, 2130969223,
                2130969224, 2130969236, 2130969237, 2130969238, 2130969248, 2130969428};
        ATTRS_95 = new int[]{2130969158, 2130969220, 2130969429, 2130969501, 2130969507};
        ATTRS_96 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968699, 2130969015, 2130969016, 2130969034,
                2130969043, 2130969158, 2130969212, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219,
                2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
                2130969235, 2130969238, 2130969239, 2130969428, 2130969599, 2130969602, 2130969673, 2130969674,
                2130969675, 2130969676, 2130969842};
        ATTRS_97 = new int[]{2130968810, 2130969720};
        ATTRS_98 = new int[]{2130968650, 2130969020, 2130969021, 2130969022, 2130969342, 2130969416, 2130969425, 2130969473,
                2130969483, 2130969497, 2130969574, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647,
                2130969843, 2130969844, 2130969845};
        ATTRS_99 = new int[]{16843126, 16843465, 2130969498};
        ATTRS_100 = new int[]{2130969657};
        // ATTRS_101 repeats values found in ATTRS_35: 16842972, 16843551 and 2130969890. Here they
        // sit at indices 0, 1 and 4.
        ATTRS_101 = new int[]{16842972, 16843551, 2130969300, 2130969468, 2130969890};
        ATTRS_102 = new int[]{2130969407};
        ATTRS_103 = new int[]{2130969436, 2130969882};
        ATTRS_104 = new int[]{2130969500, 2130969506};
        ATTRS_105 = new int[]{16842948, 16842987, 16842993, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
                2130969259, 2130969572, 2130969638, 2130969649};
        ATTRS_106 = new int[]{2130969207};
        ATTRS_107 = new int[]{2130968689};
        ATTRS_108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968815, 2130968895, 2130968998, 2130969151,
                2130969189, 2130969256, 2130969553, 2130969554, 2130969588, 2130969589, 2130969677, 2130969686,
                2130969891};
        ATTRS_109 = new int[]{2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968931, 2130968932, 2130968933,
                2130968934, 2130968935};
        ATTRS_110 = new int[]{2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130969599,
                2130969602, 2130969670, 2130969671};
        ATTRS_111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969155, 2130969156, 2130969246, 2130969247,
                2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969804, 2130969805, 2130969806,
                2130969810, 2130969848, 2130969849, 2130969850, 2130969852};
        ATTRS_112 = new int[]{2130969635, 2130969636, 2130969637};
        // ATTRS_113 has eight entries, and its constants 0 through 7 cover each one. ATTRS_113[6]
        // is 2130969043.
        ATTRS_113 = new int[]{16843039, 2130968613, 2130968635, 2130968665, 2130968668, 2130968669, 2130969043, 2130969417};
        ATTRS_114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969540};
        ATTRS_115 = new int[]{16842960, 2130968902};
        // ATTRS_116 equals ATTRS_8 element by element. ATTRS_116 == ATTRS_8 is false while
        // java.util.Arrays.equals(ATTRS_116, ATTRS_8) is true, and writing to one leaves the other
        // unchanged.
        ATTRS_116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_117 = new int[]{16843161};
        ATTRS_118 = new int[]{2130968999};
        ATTRS_119 = new int[]{16843044, 16843045, 16843074, 2130969614, 2130969642, 2130969688, 2130969689, 2130969691,
                2130969801, 2130969802, 2130969803, 2130969847, 2130969854, 2130969855};
        ATTRS_120 = new int[]{2130969878};
        ATTRS_121 = new int[]{16842754, 16842994, 16843087};
        // ATTRS_122 has 26 entries, and constants exist for every index from 0 to 25.
        // ATTRS_122_INDEX_25 reads 2130969719.
        ATTRS_122 = new int[]{2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699,
                2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707,
                2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969715, 2130969717,
                2130969718, 2130969719};
        // ATTRS_123 has 16 entries. Its tail 2130969135, 2130969144, 2130969725, 2130969780 also
        // ends ATTRS_17, so ATTRS_123[14] and ATTRS_17[20] both read 2130969725.
        ATTRS_123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969135, 2130969144, 2130969725, 2130969780};
        ATTRS_124 = new int[]{2130969775};
        // Counting nine, eight and then eight per line, ATTRS_125's last line holds indices 65 and
        // 66, which confirms its length of 67. Adding or removing a value before an indexed
        // position shifts every later ATTRS_125_INDEX_i.
        ATTRS_125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704,
                2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712,
                2130968713, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969050,
                2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969060, 2130969061, 2130969062,
                2130969063, 2130969064, 2130969065, 2130969066, 2130969072, 2130969160, 2130969161, 2130969162,
                2130969163, 2130969170, 2130969171, 2130969172, 2130969173, 2130969512, 2130969513, 2130969514,
                2130969515, 2130969516, 2130969525, 2130969526, 2130969527, 2130969542, 2130969543, 2130969544,
                2130969599, 2130969602, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969683,
                2130969684, 2130969685};
        // ATTRS_126 opens with 16842804, the same first value as ATTRS_26, but its other two
        // entries differ.
        ATTRS_126 = new int[]{16842804, 2130969056, 2130969057};
        // ATTRS_127 holds 2130968905 to 2130968910 at indices 5 to 10. ATTRS_1 holds the same six
        // values at indices 3 to 8.
        ATTRS_127 = new int[]{16842927, 16843072, 2130968722, 2130968824, 2130968825, 2130968905, 2130968906, 2130968907,
                2130968908, 2130968909, 2130968910, 2130969365, 2130969367, 2130969418, 2130969428, 2130969476,
                2130969477, 2130969540, 2130969678, 2130969680, 2130969681, 2130969814, 2130969818, 2130969819,
                2130969820, 2130969821, 2130969822, 2130969823, 2130969825, 2130969826};
        ATTRS_128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668};
        ATTRS_129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969856};
        ATTRS_130 = new int[]{16842960, 2130968657, 2130968898, 2130968899, 2130969038, 2130969258, 2130969465, 2130969517,
                2130969650, 2130969857, 2130969859};
        ATTRS_131 = new int[]{2130968902, 2130969566, 2130969567, 2130969568, 2130969569};
        // ATTRS_132 is {16842752, 16842970, 2130969502, 2130969505, 2130969793}, and valid indices
        // run from 0 to 4.
        ATTRS_132 = new int[]{16842752, 16842970, 2130969502, 2130969505, 2130969793};
        ATTRS_133 = new int[]{16842964, 2130968668, 2130968669};
        // ATTRS_134 holds only 16842948, so ATTRS_134[0] reads the same number as ATTRS_64[1].
        ATTRS_134 = new int[]{16842948};
        // This is the last assignment. After it runs, each of the 135 blank finals holds its
        // array. 16842960, the first value here, is also the first entry of ATTRS_9, ATTRS_115 and
        // ATTRS_130, and ATTRS_52[1].
        ATTRS_135 = new int[]{16842960, 16842994, 16842995};
    }
}
