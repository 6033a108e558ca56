/*
 * Shared lookup data with no methods: several hundred int index constants and many int[] arrays of
 * attribute ids, all public, static and final, read directly by other code. An index constant
 * names a zero-based position inside one of the arrays. Positions depend on each array's exact
 * contents and order, so an index is only correct against the array it was counted for. Every
 * array lists its ids in ascending order, and the values fall into two bands, one near 16.8
 * million and one near 2.13 billion. Index values repeat freely across constants, so a value alone
 * never identifies its array.
 */
package app.resources;

// Styleable attribute id arrays and the index constants into them.
public final class StyleableAttributes {

    /**
     * Static final int fields set from literals are compile-time constants, so the compiler copies
     * their values into every class that reads them. After changing a value here, every user must
     * be recompiled, or it keeps the old number. Each value is a zero-based position: 3 means the
     * fourth entry of whatever array it is used with.
     */
    public static final int INDEX_A = 3;
    public static final int INDEX_A0 = 16;
    public static final int INDEX_A1 = 40;
    /**
     * Equal values carry no shared meaning. INDEX_A3 is 1 and INDEX_A4 is 0, and dozens of later
     * constants also hold 0 or 1, because each counts positions in its own array. Two constants
     * with the same value are interchangeable only when they index the same array.
     */
    public static final int INDEX_A3 = 1;
    public static final int INDEX_A4 = 0;
    public static final int INDEX_A5 = 32;
    public static final int INDEX_A6 = 2;
    public static final int INDEX_A7 = 3;
    /**
     * Declaration order says nothing about value order. INDEX_A8 is 39 while INDEX_A1, declared
     * earlier, is 40, so a neighbouring declaration is no guide to what a constant holds.
     */
    public static final int INDEX_A8 = 39;
    public static final int INDEX_B = 4;
    public static final int INDEX_B0 = 17;
    public static final int INDEX_B1 = 41;
    /**
     * INDEX_B2 is 0, so it refers to the first entry of its array. Reading it against an empty
     * array such as ARRAY_d still throws ArrayIndexOutOfBoundsException, because even position 0
     * needs length 1.
     */
    public static final int INDEX_B2 = 0;
    public static final int INDEX_B3 = 2;
    public static final int INDEX_B4 = 1;
    public static final int INDEX_B5 = 33;
    public static final int INDEX_B6 = 3;
    public static final int INDEX_B7 = 4;
    public static final int INDEX_B8 = 40;
    public static final int INDEX_C = 5;
    public static final int INDEX_C0 = 18;
    public static final int INDEX_C2 = 1;
    public static final int INDEX_C3 = 3;
    public static final int INDEX_C4 = 2;
    public static final int INDEX_C5 = 34;
    public static final int INDEX_C6 = 4;
    public static final int INDEX_C7 = 5;
    public static final int INDEX_C8 = 41;
    public static final int INDEX_D = 6;
    public static final int INDEX_D0 = 19;
    public static final int INDEX_D3 = 4;
    public static final int INDEX_D5 = 35;
    public static final int INDEX_D6 = 5;
    public static final int INDEX_D7 = 6;
    public static final int INDEX_D8 = 42;
    public static final int INDEX_E = 7;
    public static final int INDEX_E0 = 20;
    public static final int INDEX_E3 = 5;
    public static final int INDEX_E6 = 6;
    public static final int INDEX_E7 = 7;
    public static final int INDEX_E8 = 43;
    public static final int INDEX_F = 8;
    public static final int INDEX_F0 = 21;
    public static final int INDEX_F1 = 0;
    public static final int INDEX_F3 = 6;
    public static final int INDEX_F4 = 0;
    public static final int INDEX_F6 = 7;
    public static final int INDEX_F7 = 8;
    public static final int INDEX_F8 = 44;
    public static final int INDEX_G = 9;
    /**
     * Values are not contiguous even where neighbouring declarations suggest a run: INDEX_F0 is 21
     * and INDEX_G0 is 23, with no constant in this run holding 22. A missing value therefore can't
     * be worked out by counting from its neighbours; it has to be read from the declaration.
     */
    public static final int INDEX_G0 = 23;
    public static final int INDEX_G1 = 1;
    public static final int INDEX_G3 = 7;
    public static final int INDEX_G4 = 1;
    public static final int INDEX_G6 = 8;
    public static final int INDEX_G7 = 9;
    public static final int INDEX_G8 = 45;
    public static final int INDEX_H = 10;
    public static final int INDEX_H2 = 0;
    public static final int INDEX_H3 = 8;
    public static final int INDEX_H4 = 2;
    public static final int INDEX_H6 = 9;
    public static final int INDEX_H7 = 10;
    public static final int INDEX_H8 = 46;
    public static final int INDEX_I = 11;
    public static final int INDEX_I1 = 0;
    public static final int INDEX_I2 = 1;
    public static final int INDEX_I3 = 9;
    public static final int INDEX_I4 = 3;
    /**
     * A similar gap appears here: INDEX_H7 is 10, INDEX_I7 is 12 and INDEX_J7 is 14, so stepping
     * by one from a neighbour would land on the wrong entry.
     */
    public static final int INDEX_I7 = 12;
    public static final int INDEX_I8 = 47;
    public static final int INDEX_J = 12;
    public static final int INDEX_J1 = 1;
    public static final int INDEX_J2 = 2;
    public static final int INDEX_J4 = 4;
    public static final int INDEX_J7 = 14;
    public static final int INDEX_J8 = 48;
    public static final int INDEX_K = 13;
    public static final int INDEX_K0 = 3;
    public static final int INDEX_K1 = 2;
    public static final int INDEX_K2 = 3;
    public static final int INDEX_K3 = 0;
    /**
     * INDEX_K5 and INDEX_K3 both hold 0 while INDEX_K8 holds 49, so a constant ranges anywhere
     * from the first entry to deep inside a long array. Only arrays with at least 50 entries can
     * take INDEX_K8 without an out-of-bounds read.
     */
    public static final int INDEX_K5 = 0;
    public static final int INDEX_K8 = 49;
    public static final int INDEX_L = 14;
    public static final int INDEX_L2 = 4;
    public static final int INDEX_L3 = 1;
    public static final int INDEX_L7 = 0;
    public static final int INDEX_L8 = 50;
    public static final int INDEX_M = 15;
    public static final int INDEX_M2 = 5;
    public static final int INDEX_M3 = 2;
    public static final int INDEX_M8 = 51;
    public static final int INDEX_N = 16;
    public static final int INDEX_N0 = 0;
    public static final int INDEX_N2 = 6;
    public static final int INDEX_N3 = 3;
    public static final int INDEX_N7 = 0;
    public static final int INDEX_N8 = 52;
    public static final int INDEX_O = 17;
    public static final int INDEX_O0 = 1;
    public static final int INDEX_O3 = 4;
    public static final int INDEX_O7 = 1;
    public static final int INDEX_O8 = 53;
    public static final int INDEX_P = 18;
    public static final int INDEX_P0 = 2;
    public static final int INDEX_P2 = 0;
    public static final int INDEX_P3 = 5;
    public static final int INDEX_P5 = 0;
    public static final int INDEX_P6 = 0;
    public static final int INDEX_P7 = 2;
    public static final int INDEX_P8 = 54;
    public static final int INDEX_Q = 19;
    public static final int INDEX_Q0 = 3;
    public static final int INDEX_Q2 = 1;
    public static final int INDEX_Q3 = 6;
    public static final int INDEX_Q7 = 3;
    public static final int INDEX_Q8 = 55;
    public static final int INDEX_R = 20;
    public static final int INDEX_R0 = 4;
    public static final int INDEX_R2 = 2;
    public static final int INDEX_R3 = 7;
    public static final int INDEX_R5 = 0;
    public static final int INDEX_R6 = 0;
    public static final int INDEX_R7 = 4;
    public static final int INDEX_R8 = 56;
    public static final int INDEX_S = 21;
    public static final int INDEX_S0 = 5;
    public static final int INDEX_S2 = 3;
    /**
     * INDEX_S3 is 11 although INDEX_R3 just before it is 7. The values 8, 9 and 10 in this stretch
     * sit on INDEX_H3, INDEX_I3 and INDEX_x3, declared far away, which shows that constants near
     * each other in value can be scattered through the list.
     */
    public static final int INDEX_S3 = 11;
    public static final int INDEX_S6 = 1;
    public static final int INDEX_S7 = 5;
    public static final int INDEX_S8 = 57;
    public static final int INDEX_T = 22;
    public static final int INDEX_T0 = 6;
    public static final int INDEX_T2 = 4;
    public static final int INDEX_T3 = 12;
    public static final int INDEX_T6 = 2;
    public static final int INDEX_T7 = 6;
    public static final int INDEX_T8 = 58;
    public static final int INDEX_U = 23;
    public static final int INDEX_U0 = 7;
    public static final int INDEX_U2 = 5;
    public static final int INDEX_U7 = 7;
    public static final int INDEX_U8 = 59;
    public static final int INDEX_V = 24;
    public static final int INDEX_V0 = 8;
    public static final int INDEX_V2 = 6;
    public static final int INDEX_V3 = 0;
    public static final int INDEX_V5 = 0;
    public static final int INDEX_V6 = 0;
    public static final int INDEX_V7 = 8;
    public static final int INDEX_V8 = 60;
    public static final int INDEX_W = 25;
    public static final int INDEX_W0 = 9;
    public static final int INDEX_W2 = 7;
    public static final int INDEX_W3 = 1;
    public static final int INDEX_W5 = 1;
    public static final int INDEX_W6 = 1;
    public static final int INDEX_W7 = 9;
    public static final int INDEX_W8 = 61;
    public static final int INDEX_X = 26;
    public static final int INDEX_X0 = 10;
    public static final int INDEX_X2 = 8;
    public static final int INDEX_X3 = 2;
    public static final int INDEX_X4 = 1;
    public static final int INDEX_X5 = 2;
    public static final int INDEX_X6 = 2;
    public static final int INDEX_X7 = 10;
    /**
     * Another jump: INDEX_W8 is 61 and INDEX_X8 is 64, with 62 and 63 left out of this sequence.
     * An array indexed by INDEX_X8 needs at least 65 entries.
     */
    public static final int INDEX_X8 = 64;
    public static final int INDEX_Y0 = 11;
    public static final int INDEX_Y2 = 9;
    public static final int INDEX_Y3 = 3;
    public static final int INDEX_Y4 = 2;
    public static final int INDEX_Y5 = 3;
    public static final int INDEX_Y6 = 3;
    public static final int INDEX_Y7 = 11;
    public static final int INDEX_Y8 = 65;
    /**
     * INDEX_Z is 1, while the single-letter constants above it rise steadily from 3 for INDEX_A to
     * 26 for INDEX_X. The pattern in a name does not predict its value.
     */
    public static final int INDEX_Z = 1;
    public static final int INDEX_Z0 = 12;
    public static final int INDEX_Z2 = 10;
    public static final int INDEX_Z3 = 4;
    public static final int INDEX_Z4 = 3;
    public static final int INDEX_Z5 = 4;
    public static final int INDEX_Z6 = 4;
    public static final int INDEX_Z7 = 12;
    public static final int INDEX_Z8 = 66;
    /**
     * The lowercase-prefixed constants restart from small values. INDEX_a0 is 2 and INDEX_a2 is 0,
     * while INDEX_a9 further down is 67, so a single leading letter also spans the full range of
     * positions.
     */
    public static final int INDEX_a0 = 2;
    public static final int INDEX_a1 = 13;
    public static final int INDEX_a2 = 0;
    public static final int INDEX_a3 = 11;
    public static final int INDEX_a4 = 6;
    public static final int INDEX_a5 = 4;
    public static final int INDEX_a6 = 5;
    public static final int INDEX_a7 = 5;
    public static final int INDEX_a8 = 13;
    /**
     * INDEX_a9 is 67, so the array it indexes must have at least 68 entries. Among the long arrays
     * shown, ARRAY_M7 has 74 and ARRAY_v has over a hundred, while ARRAY_M0 has only 42 and would
     * throw.
     */
    public static final int INDEX_a9 = 67;
    public static final int INDEX_b0 = 3;
    public static final int INDEX_b1 = 14;
    public static final int INDEX_b2 = 1;
    public static final int INDEX_b3 = 12;
    public static final int INDEX_b4 = 7;
    public static final int INDEX_b5 = 5;
    public static final int INDEX_b6 = 6;
    public static final int INDEX_b7 = 6;
    public static final int INDEX_b8 = 14;
    public static final int INDEX_b9 = 68;
    public static final int INDEX_c0 = 4;
    public static final int INDEX_c1 = 15;
    public static final int INDEX_c3 = 13;
    public static final int INDEX_c4 = 8;
    public static final int INDEX_c5 = 6;
    public static final int INDEX_c6 = 7;
    public static final int INDEX_c7 = 7;
    public static final int INDEX_c8 = 15;
    public static final int INDEX_c9 = 69;
    public static final int INDEX_d0 = 5;
    public static final int INDEX_d1 = 16;
    public static final int INDEX_d3 = 14;
    public static final int INDEX_d4 = 9;
    public static final int INDEX_d5 = 7;
    public static final int INDEX_d6 = 8;
    public static final int INDEX_d7 = 8;
    public static final int INDEX_d8 = 16;
    public static final int INDEX_d9 = 70;
    public static final int INDEX_e0 = 6;
    public static final int INDEX_e1 = 17;
    public static final int INDEX_e2 = 0;
    public static final int INDEX_e3 = 15;
    public static final int INDEX_e4 = 10;
    public static final int INDEX_e5 = 8;
    public static final int INDEX_e6 = 9;
    public static final int INDEX_e7 = 9;
    public static final int INDEX_e8 = 17;
    public static final int INDEX_e9 = 71;
    public static final int INDEX_f0 = 7;
    public static final int INDEX_f1 = 18;
    public static final int INDEX_f3 = 16;
    public static final int INDEX_f5 = 9;
    public static final int INDEX_f7 = 10;
    public static final int INDEX_f8 = 18;
    public static final int INDEX_f9 = 72;
    public static final int INDEX_g0 = 8;
    public static final int INDEX_g1 = 19;
    public static final int INDEX_g3 = 19;
    public static final int INDEX_g5 = 10;
    public static final int INDEX_g6 = 0;
    public static final int INDEX_g7 = 11;
    public static final int INDEX_g8 = 19;
    /**
     * INDEX_g9 is 73, the largest index declared here, so any array it is used with needs at least
     * 74 entries. ARRAY_M7 has exactly 74, positions 0 to 73, with seven ids from the lower band
     * followed by 67 from the upper band.
     */
    public static final int INDEX_g9 = 73;
    public static final int INDEX_h1 = 20;
    public static final int INDEX_h3 = 20;
    public static final int INDEX_h5 = 11;
    public static final int INDEX_h6 = 1;
    public static final int INDEX_h7 = 12;
    public static final int INDEX_h8 = 20;
    public static final int INDEX_i1 = 21;
    public static final int INDEX_i3 = 21;
    public static final int INDEX_i4 = 0;
    public static final int INDEX_i5 = 12;
    public static final int INDEX_i6 = 2;
    public static final int INDEX_i7 = 13;
    public static final int INDEX_i8 = 21;
    /**
     * INDEX_i9 drops back to 0 straight after INDEX_g9 at 73. Read in declaration order, the
     * values climb and then restart.
     */
    public static final int INDEX_i9 = 0;
    public static final int INDEX_j1 = 22;
    public static final int INDEX_j2 = 0;
    public static final int INDEX_j4 = 1;
    public static final int INDEX_j5 = 13;
    public static final int INDEX_j6 = 3;
    public static final int INDEX_j7 = 14;
    public static final int INDEX_j8 = 22;
    public static final int INDEX_j9 = 1;
    public static final int INDEX_k0 = 0;
    public static final int INDEX_k1 = 23;
    public static final int INDEX_k2 = 1;
    public static final int INDEX_k3 = 0;
    public static final int INDEX_k5 = 14;
    public static final int INDEX_k6 = 4;
    public static final int INDEX_k7 = 15;
    public static final int INDEX_k8 = 23;
    public static final int INDEX_k9 = 2;
    public static final int INDEX_l0 = 1;
    public static final int INDEX_l1 = 24;
    public static final int INDEX_l2 = 2;
    public static final int INDEX_l3 = 1;
    public static final int INDEX_l4 = 0;
    public static final int INDEX_l5 = 15;
    public static final int INDEX_l6 = 5;
    public static final int INDEX_l7 = 16;
    public static final int INDEX_l8 = 24;
    public static final int INDEX_m0 = 2;
    public static final int INDEX_m1 = 25;
    public static final int INDEX_m3 = 2;
    public static final int INDEX_m4 = 1;
    public static final int INDEX_m5 = 16;
    public static final int INDEX_m6 = 6;
    public static final int INDEX_m7 = 17;
    public static final int INDEX_m8 = 25;
    /**
     * INDEX_n, INDEX_o and INDEX_p hold 0, 1 and 2, and INDEX_x, INDEX_y and INDEX_z further down
     * hold the same three values. The numbers alone do not show whether both groups point into the
     * same array.
     */
    public static final int INDEX_n = 0;
    public static final int INDEX_n0 = 3;
    public static final int INDEX_n1 = 26;
    public static final int INDEX_n3 = 3;
    public static final int INDEX_n5 = 17;
    public static final int INDEX_n6 = 9;
    public static final int INDEX_n7 = 18;
    public static final int INDEX_n8 = 26;
    public static final int INDEX_o = 1;
    public static final int INDEX_o0 = 4;
    public static final int INDEX_o1 = 27;
    public static final int INDEX_o4 = 0;
    public static final int INDEX_o5 = 18;
    public static final int INDEX_o6 = 10;
    public static final int INDEX_o7 = 19;
    public static final int INDEX_o8 = 27;
    public static final int INDEX_p = 2;
    public static final int INDEX_p0 = 5;
    public static final int INDEX_p1 = 28;
    public static final int INDEX_p3 = 1;
    public static final int INDEX_p4 = 1;
    public static final int INDEX_p5 = 19;
    public static final int INDEX_p7 = 20;
    public static final int INDEX_p8 = 28;
    public static final int INDEX_q0 = 6;
    public static final int INDEX_q1 = 29;
    public static final int INDEX_q3 = 2;
    public static final int INDEX_q4 = 2;
    public static final int INDEX_q5 = 20;
    public static final int INDEX_q6 = 2;
    public static final int INDEX_q7 = 21;
    public static final int INDEX_q8 = 29;
    public static final int INDEX_r0 = 7;
    public static final int INDEX_r1 = 30;
    public static final int INDEX_r3 = 3;
    public static final int INDEX_r4 = 3;
    public static final int INDEX_r5 = 21;
    public static final int INDEX_r6 = 3;
    public static final int INDEX_r7 = 22;
    public static final int INDEX_r8 = 30;
    public static final int INDEX_s0 = 8;
    public static final int INDEX_s1 = 31;
    public static final int INDEX_s3 = 4;
    public static final int INDEX_s4 = 4;
    public static final int INDEX_s5 = 22;
    public static final int INDEX_s6 = 4;
    public static final int INDEX_s7 = 23;
    public static final int INDEX_s8 = 31;
    public static final int INDEX_t0 = 9;
    public static final int INDEX_t1 = 32;
    public static final int INDEX_t3 = 5;
    public static final int INDEX_t4 = 5;
    public static final int INDEX_t5 = 23;
    public static final int INDEX_t6 = 5;
    public static final int INDEX_t7 = 24;
    public static final int INDEX_t8 = 32;
    public static final int INDEX_u0 = 10;
    public static final int INDEX_u1 = 33;
    public static final int INDEX_u3 = 7;
    public static final int INDEX_u4 = 6;
    public static final int INDEX_u5 = 24;
    public static final int INDEX_u6 = 6;
    public static final int INDEX_u7 = 25;
    public static final int INDEX_u8 = 33;
    public static final int INDEX_v0 = 11;
    public static final int INDEX_v1 = 34;
    public static final int INDEX_v3 = 8;
    public static final int INDEX_v5 = 25;
    public static final int INDEX_v7 = 26;
    public static final int INDEX_v8 = 34;
    public static final int INDEX_w0 = 12;
    public static final int INDEX_w1 = 35;
    public static final int INDEX_w3 = 9;
    public static final int INDEX_w4 = 0;
    public static final int INDEX_w5 = 26;
    public static final int INDEX_w8 = 35;
    /**
     * INDEX_x and INDEX_x7 are both 0 and INDEX_x3 is 10. The suffixes take unrelated values, so
     * one member of a group can't be derived from another.
     */
    public static final int INDEX_x = 0;
    public static final int INDEX_x0 = 13;
    public static final int INDEX_x1 = 36;
    public static final int INDEX_x3 = 10;
    public static final int INDEX_x4 = 1;
    public static final int INDEX_x5 = 27;
    public static final int INDEX_x7 = 0;
    public static final int INDEX_x8 = 36;
    public static final int INDEX_y = 1;
    public static final int INDEX_y0 = 14;
    public static final int INDEX_y1 = 37;
    public static final int INDEX_y4 = 2;
    public static final int INDEX_y5 = 28;
    public static final int INDEX_y6 = 0;
    public static final int INDEX_y7 = 1;
    public static final int INDEX_y8 = 37;
    public static final int INDEX_z = 2;
    public static final int INDEX_z0 = 15;
    /**
     * INDEX_z1 is 39 while INDEX_y1 is 37, so 38 is not taken by this run. INDEX_z8, by contrast,
     * is 38.
     */
    public static final int INDEX_z1 = 39;
    public static final int INDEX_z3 = 0;
    public static final int INDEX_z5 = 31;
    public static final int INDEX_z6 = 1;
    public static final int INDEX_z7 = 2;
    /**
     * INDEX_z8 is 38, so the array it indexes must have at least 39 entries.
     */
    public static final int INDEX_z8 = 38;
    /**
     * Array initialisers run once when the class is initialised, so each field refers to one array
     * object for as long as the class stays loaded. ARRAY_a has 29 entries, positions 0 to 28, all
     * from the upper band. Its run 2130968928 to 2130968933 appears in the same order in ARRAY_l9,
     * but it starts at position 3 here and at position 5 there. A shared id does not share a
     * position.
     */
    public static final int[] ARRAY_a = {2130968658, 2130968665, 2130968666, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968977, 2130969011, 2130969012, 2130969063, 2130969212, 2130969220, 2130969226, 2130969227, 2130969231, 2130969251, 2130969277, 2130969407, 2130969639, 2130969705, 2130969726, 2130969727, 2130969930, 2130969934, 2130970088, 2130970102};
    /**
     * Holds one id, so only index 0 is valid. The same id 16842931 also opens ARRAY_U1, ARRAY_z2
     * and ARRAY_W4, each at position 0.
     */
    public static final int[] ARRAY_b = {16842931};
    /**
     * One entry, so only index 0 is valid. Its id 16843071 is position 0 in ARRAY_J0 but position
     * 3 in ARRAY_M7, again showing that ids move between arrays.
     */
    public static final int[] ARRAY_c = {16843071};
    /**
     * An empty array has length 0: every index read throws ArrayIndexOutOfBoundsException and a
     * loop over it runs zero times. ARRAY_q below is also empty but is a separate object, so the
     * two are unequal under == and equal under Arrays.equals.
     */
    public static final int[] ARRAY_d = {};
    /**
     * Six entries, five of which also appear in ARRAY_a; only 2130968827 is unique to this array.
     * Their positions differ: 2130969212 is position 3 here and position 13 in ARRAY_a.
     */
    public static final int[] ARRAY_e = {2130968658, 2130968665, 2130968827, 2130969212, 2130969934, 2130970102};
    public static final int[] ARRAY_f = {2130969099, 2130969258};
    /**
     * Eight entries: one lower-band id at position 0, then seven upper-band ids at positions 1 to
     * 7.
     */
    public static final int[] ARRAY_g = {16842994, 2130968736, 2130968739, 2130969396, 2130969397, 2130969634, 2130969864, 2130969872};
    /**
     * Holds the same six ids, in the same order, as ARRAY_K6 further down. The two initialisers
     * still build two separate arrays, so a write into one is not seen through the other.
     */
    public static final int[] ARRAY_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its last entry, 16843161 at position 1, is the first entry of ARRAY_j and the only entry of
     * ARRAY_L6.
     */
    public static final int[] ARRAY_i = {16842960, 16843161};
    public static final int[] ARRAY_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine entries: three lower-band ids at positions 0 to 2, then six upper-band ids. Position 3
     * holds 2130969063, the sole entry of ARRAY_X1.
     */
    public static final int[] ARRAY_k = {16842964, 16843919, 16844096, 2130969063, 2130969100, 2130969385, 2130969386, 2130969387, 2130969919};
    public static final int[] ARRAY_l = {2130969910, 2130969911, 2130969915, 2130969916};
    public static final int[] ARRAY_m = {2130969380, 2130969381, 2130969382};
    /**
     * Empty like ARRAY_d; the same length-0 rules apply.
     */
    public static final int[] ARRAY_q = {};
    public static final int[] ARRAY_r = {16843033, 2130969897, 2130970085, 2130970086};
    public static final int[] ARRAY_s = {16843074, 2130970067, 2130970068, 2130970069};
    /**
     * Seven entries, all from the lower band. Its first id, 16842804, also opens ARRAY_u,
     * ARRAY_M0, ARRAY_S5, ARRAY_T5, ARRAY_h9, ARRAY_m9 and ARRAY_z4.
     */
    public static final int[] ARRAY_t = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries, positions 0 to 21. Its last four ids equal the last four of ARRAY_w7, so
     * 2130970040 is position 21 here but position 15 in ARRAY_w7, which has 16 entries.
     */
    public static final int[] ARRAY_u = {16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969041, 2130969042, 2130969043, 2130969044, 2130969046, 2130969047, 2130969048, 2130969049, 2130969067, 2130969152, 2130969188, 2130969197, 2130969308, 2130969389, 2130969985, 2130970040};
    /**
     * Over a hundred entries: two lower-band ids at positions 0 and 1, then a long upper-band
     * sequence with gaps, such as 2130968591 followed directly by 2130968593. A position can't be
     * computed from an id by subtraction. Subtracting 2130968579 from 2130968593 and adding 2
     * gives 16, but that id sits at position 15, so finding an id needs a stored index or a
     * search.
     */
    public static final int[] ARRAY_v = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968649, 2130968709, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968741, 2130968742, 2130968769, 2130968780, 2130968840, 2130968841, 2130968842, 2130968845, 2130968846, 2130968847, 2130968848, 2130968873, 2130968875, 2130968898, 2130968944, 2130969002, 2130969007, 2130969008, 2130969014, 2130969019, 2130969054, 2130969055, 2130969059, 2130969060, 2130969062, 2130969226, 2130969245, 2130969392, 2130969393, 2130969394, 2130969395, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969672, 2130969673, 2130969674, 2130969704, 2130969706, 2130969734, 2130969736, 2130969737, 2130969738, 2130969819, 2130969831, 2130969833, 2130969834, 2130969884, 2130969885, 2130969946, 2130970008, 2130970010, 2130970011, 2130970012, 2130970014, 2130970015, 2130970016, 2130970017, 2130970028, 2130970029, 2130970106, 2130970107, 2130970109, 2130970110, 2130970153, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178};
    /**
     * 27 entries, all from the upper band, starting with a contiguous run from 2130968675 to
     * 2130968685 after a few scattered ids.
     */
    public static final int[] ARRAY_w = {2130968647, 2130968659, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130969228, 2130969229, 2130969305, 2130969563, 2130969567, 2130969649, 2130969651, 2130970151, 2130970152};
    public static final int[] ARRAY_Y = {16843065, 2130969217, 2130969253, 2130969578, 2130969855, 2130969857, 2130970118, 2130970121, 2130970126};
    public static final int[] ARRAY_h0 = {2130968619, 2130968667, 2130969063, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969221, 2130969572, 2130969638, 2130969664, 2130969666, 2130969667, 2130969748};
    public static final int[] ARRAY_i0 = {16843072, 2130968918, 2130969271, 2130969840, 2130969848};
    /**
     * Its first five entries match the first five of ARRAY_p6 exactly. An index below 5 therefore
     * reads the same id from either array, but from position 5 on they differ: 2130968693 here,
     * 2130968946 there.
     */
    public static final int[] ARRAY_j0 = {16843039, 16843040, 16843840, 2130968667, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969205, 2130969509, 2130969510, 2130969511, 2130969664, 2130969666, 2130969667, 2130969671, 2130969840, 2130969848, 2130969853};
    public static final int[] ARRAY_H0 = {2130968629};
    public static final int[] ARRAY_I0 = {2130969733, 2130969851};
    /**
     * 13 entries. Positions 8 to 12 hold 2130968934, 935, 937, 938 and 940, leaving out 936 and
     * 939. ARRAY_f6 holds all seven from 934 to 940, so 2130968937 is position 10 here but
     * position 3 in ARRAY_f6.
     */
    public static final int[] ARRAY_J0 = {16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968934, 2130968935, 2130968937, 2130968938, 2130968940};
    public static final int[] ARRAY_L0 = {16843016, 2130968766, 2130968767, 2130968768};
    /**
     * 42 entries, positions 0 to 41, so any index of 42 or more is out of bounds here. The first
     * seven are lower-band ids and the rest upper-band.
     */
    public static final int[] ARRAY_M0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773, 2130968777, 2130968778, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797, 2130968798, 2130968800, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130969084, 2130969218, 2130969232, 2130969237, 2130969751, 2130969840, 2130969848, 2130969860, 2130970030, 2130970045};
    public static final int[] ARRAY_C1 = {2130968771, 2130968792, 2130968793, 2130968794, 2130969835, 2130969873, 2130969875};
    public static final int[] ARRAY_D1 = {2130969254, 2130969256, 2130969257};
    public static final int[] ARRAY_E1 = {2130968816, 2130968819};
    public static final int[] ARRAY_H1 = {2130968817, 2130969541, 2130969836};
    public static final int[] ARRAY_L1 = {2130968831, 2130968832, 2130968833, 2130968942, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969117, 2130969199, 2130969566, 2130969811, 2130969813, 2130969920, 2130970088, 2130970090, 2130970091, 2130970098, 2130970101, 2130970105};
    public static final int[] ARRAY_M1 = {2130969318, 2130969319};
    public static final int[] ARRAY_N1 = {16843173, 16843551, 16844359, 2130968630, 2130969301};
    public static final int[] ARRAY_O1 = {16843015, 2130968733, 2130968743, 2130968744};
    /**
     * Shares a long upper-band run from 2130969320 onward with ARRAY_Q1, ARRAY_S1 and ARRAY_x2,
     * yet each array has different entries before and inside that run. For example, 16843551 is
     * position 13 here and position 15 in ARRAY_S1, because ARRAY_S1 inserts 16843189 and 16843190
     * just before it.
     */
    public static final int[] ARRAY_P1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968687, 2130968688, 2130968689, 2130968764, 2130968923, 2130968924, 2130969040, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969208, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969383, 2130969628, 2130969629, 2130969682, 2130969691, 2130969697, 2130969728, 2130969729, 2130969730, 2130970129, 2130970131, 2130970133, 2130970159};
    /**
     * Unlike ARRAY_P1, this array puts 16842965 to 16842969 straight after its first id, so
     * positions differ from ARRAY_P1 from index 1 onward. It also holds 2130969379, which ARRAY_P1
     * does not.
     */
    public static final int[] ARRAY_Q1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689, 2130968764, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968920, 2130968923, 2130968924, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969208, 2130969312, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969379, 2130969383};
    public static final int[] ARRAY_R1 = {2130968926, 2130969696};
    /**
     * Besides the two extra ids near the start, this array lacks 2130969338 and 2130969361, which
     * ARRAY_P1 holds. Each omission shifts every later entry down by one against ARRAY_P1.
     */
    public static final int[] ARRAY_S1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968687, 2130968688, 2130968689, 2130968764, 2130968919, 2130968923, 2130968924, 2130969000, 2130969040, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969208, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969362, 2130969363, 2130969364, 2130969365, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969383, 2130969628, 2130969629, 2130969682, 2130969691, 2130969697, 2130969730, 2130970131, 2130970133};
    public static final int[] ARRAY_T1 = {2130969300, 2130969918};
    /**
     * Seven entries. Its last three ids, 2130969366, 2130969376 and 2130969377, appear in none of
     * ARRAY_P1, ARRAY_Q1, ARRAY_S1 or ARRAY_x2, even though those arrays hold the ids on either
     * side of them.
     */
    public static final int[] ARRAY_U1 = {16842931, 2130969315, 2130969316, 2130969317, 2130969366, 2130969376, 2130969377};
    public static final int[] ARRAY_V1 = {2130968646, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968978, 2130968979, 2130968980, 2130969574};
    public static final int[] ARRAY_W1 = {2130968644, 2130968645, 2130968686, 2130968839, 2130969045, 2130969204, 2130969883, 2130970051};
    /**
     * One entry, index 0 only. The id 2130969063 also sits in several longer arrays at varying
     * positions, for example position 12 in ARRAY_a and position 3 in ARRAY_k.
     */
    public static final int[] ARRAY_X1 = {2130969063};
    public static final int[] ARRAY_Y1 = {2130968830, 2130969063, 2130969110, 2130969111, 2130969218, 2130969860, 2130969865};
    public static final int[] ARRAY_Z1 = {2130968690, 2130968691};
    public static final int[] ARRAY_c2 = {16842766, 2130968667, 2130968668, 2130968708, 2130969063, 2130969084, 2130969125, 2130969126, 2130969132, 2130969133, 2130969134, 2130969136, 2130969140, 2130969141, 2130969142, 2130969218, 2130969230, 2130969565, 2130969722, 2130969751, 2130969840, 2130969848, 2130969860, 2130970143};
    /**
     * Holds only the first id of ARRAY_Z1, so position 0 reads the same id in both, and position 1
     * exists only in ARRAY_Z1.
     */
    public static final int[] ARRAY_d2 = {2130968690};
    public static final int[] ARRAY_f2 = {2130969288, 2130969390};
    public static final int[] ARRAY_g2 = {2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195};
    public static final int[] ARRAY_h2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969187, 2130969196, 2130969197, 2130969198, 2130970139};
    public static final int[] ARRAY_i2 = {16843017, 16843264, 2130969201};
    /**
     * Three lower-band entries. ARRAY_n2 below drops the middle one, so 16842961 is position 2
     * here but position 1 there.
     */
    public static final int[] ARRAY_m2 = {16842755, 16842960, 16842961};
    public static final int[] ARRAY_n2 = {16842755, 16842961};
    /**
     * Twelve entries, all from the lower band, positions 0 to 11.
     */
    public static final int[] ARRAY_o2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ARRAY_p2 = {16843173, 16844052};
    public static final int[] ARRAY_q2 = {2130968632, 2130968702, 2130968727, 2130968943, 2130968966, 2130969246, 2130969247, 2130969248, 2130969249, 2130969662, 2130969753, 2130969754, 2130969806, 2130970161};
    public static final int[] ARRAY_r2 = {2130969509, 2130969510, 2130969511, 2130969664, 2130969666, 2130969667, 2130969669, 2130969671};
    /**
     * 19 entries. Compared with ARRAY_t2 and ARRAY_v2, it adds 16843552, 16843553 and 2130970129,
     * which shifts every id after them to a higher position here.
     */
    public static final int[] ARRAY_s2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968970, 2130969203, 2130969628, 2130969630, 2130970129, 2130970131, 2130970133};
    /**
     * 21 entries. The first 16 match ARRAY_v2 position for position. The tails differ: this array
     * ends with 2130970163 to 2130970167, while ARRAY_v2 ends with 2130970162 to 2130970166. So
     * 2130970163 is position 16 here and position 17 there.
     */
    public static final int[] ARRAY_t2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968970, 2130969203, 2130969628, 2130969630, 2130970131, 2130970133, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167};
    public static final int[] ARRAY_u2 = {2130968970, 2130969040, 2130969203, 2130969298, 2130969630, 2130969682, 2130969685, 2130969686, 2130969687, 2130969688, 2130969876, 2130970131};
    public static final int[] ARRAY_v2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968970, 2130969203, 2130969628, 2130969630, 2130970131, 2130970133, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166};
    public static final int[] ARRAY_w2 = {2130969203, 2130969630, 2130969631, 2130969632, 2130969652, 2130969654, 2130969655, 2130970135, 2130970136, 2130970137, 2130970156, 2130970157, 2130970158};
    /**
     * Follows the same long run as ARRAY_P1 but skips 2130969354, and it ends with four ids above
     * 2130969383 (2130969564, 569, 577 and 581) that ARRAY_P1 does not hold.
     */
    public static final int[] ARRAY_x2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968687, 2130968688, 2130968689, 2130968764, 2130968923, 2130968924, 2130969208, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969383, 2130969564, 2130969569, 2130969577, 2130969581};
    public static final int[] ARRAY_y2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969012, 2130969017, 2130969570, 2130969859};
    public static final int[] ARRAY_z2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ARRAY_A2 = {2130969250, 2130969255};
    public static final int[] ARRAY_D2 = {16843436, 16843437};
    public static final int[] ARRAY_E2 = {2130968660, 2130968661, 2130968662, 2130968663, 2130968667};
    public static final int[] ARRAY_F2 = {2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518};
    public static final int[] ARRAY_G2 = {16843296, 16843916, 2130969053, 2130969868, 2130969869, 2130969870, 2130969871};
    public static final int[] ARRAY_O2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968952, 2130969063, 2130969231, 2130969233, 2130969234, 2130969235, 2130969238, 2130969239, 2130969751, 2130969840, 2130969848, 2130969921, 2130969922, 2130970104};
    public static final int[] ARRAY_j3 = {16842766, 2130968770, 2130969835, 2130969875};
    public static final int[] ARRAY_o3 = {16843277, 2130968667, 2130968983, 2130968984, 2130968985, 2130968986, 2130969645, 2130969735, 2130970179, 2130970180, 2130970181};
    public static final int[] ARRAY_y3 = {16843191, 16843192, 16843193, 16843194, 2130969269, 2130969281, 2130969282, 2130969289, 2130969290, 2130969295};
    public static final int[] ARRAY_J3 = {16843237, 2130968748, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130969751, 2130969840, 2130969848, 2130969912, 2130969921, 2130969922};
    public static final int[] ARRAY_U3 = {16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968743, 2130968763, 2130968779, 2130969088, 2130969095, 2130970145};
    public static final int[] ARRAY_f4 = {2130969913, 2130969914};
    public static final int[] ARRAY_g4 = {2130969013, 2130969015, 2130969016, 2130969018, 2130969309};
    public static final int[] ARRAY_h4 = {2130968743, 2130970145};
    public static final int[] ARRAY_k4 = {2130969840, 2130969848};
    public static final int[] ARRAY_n4 = {2130970054, 2130970055, 2130970056, 2130970057, 2130970122, 2130970123, 2130970124};
    public static final int[] ARRAY_v4 = {16843958, 16844159, 2130969389};
    public static final int[] ARRAY_z4 = {16842804, 16844159, 2130969389};
    public static final int[] ARRAY_D4 = {2130968667, 2130968818, 2130969299};
    public static final int[] ARRAY_E4 = {2130969408, 2130969410, 2130969638, 2130969931, 2130970089};
    /**
     * Six lower-band entries. ARRAY_L4 below starts with the related ids in a different mix: it
     * has 16842754 before 16842766 and 16843014 after 16842960. As a result, 16843156 is position
     * 2 here but position 4 in ARRAY_L4.
     */
    public static final int[] ARRAY_K4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ARRAY_L4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968927, 2130969238, 2130969239, 2130969650, 2130969856, 2130970112};
    public static final int[] ARRAY_M4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969721, 2130969923};
    public static final int[] ARRAY_N4 = {2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587};
    public static final int[] ARRAY_O4 = {2130968634, 2130968637, 2130969040, 2130969627, 2130969629, 2130969682, 2130969728, 2130969729, 2130969730, 2130970131};
    public static final int[] ARRAY_P4 = {2130969653, 2130969656};
    public static final int[] ARRAY_Q4 = {2130968641, 2130968967, 2130969312, 2130969588, 2130969628, 2130969861};
    public static final int[] ARRAY_R4 = {2130968987, 2130969313};
    public static final int[] ARRAY_S4 = {2130969981, 2130969982, 2130969983};
    public static final int[] ARRAY_T4 = {16843093, 16843097, 16843173, 2130969508, 2130969840};
    public static final int[] ARRAY_U4 = {2130968615, 2130968667, 2130969063, 2130969267, 2130969268, 2130969273, 2130969274, 2130969278, 2130969279, 2130969280, 2130969292, 2130969293, 2130969294, 2130969295, 2130969304, 2130969571};
    public static final int[] ARRAY_V4 = {2130969211, 2130969276, 2130969573, 2130969664, 2130969669, 2130969671, 2130969840, 2130969848};
    /**
     * 36 entries, positions 0 to 35: four lower-band ids, then upper-band ids. These include
     * 2130969840 and 2130969848, the two entries of ARRAY_k4.
     */
    public static final int[] ARRAY_W4 = {16842931, 16842964, 16842973, 16843039, 2130968711, 2130969015, 2130969016, 2130969051, 2130969063, 2130969211, 2130969268, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969291, 2130969293, 2130969295, 2130969296, 2130969571, 2130969840, 2130969848, 2130969924, 2130969925, 2130969926, 2130969927, 2130970113};
    public static final int[] ARRAY_E5 = {2130968815, 2130969979};
    public static final int[] ARRAY_F5 = {2130968648, 2130969037, 2130969038, 2130969039, 2130969388, 2130969560, 2130969568, 2130969633, 2130969643, 2130969658, 2130969752, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130970114, 2130970115, 2130970116};
    public static final int[] ARRAY_G5 = {16843126, 16843465, 2130969661};
    public static final int[] ARRAY_H5 = {2130969909};
    public static final int[] ARRAY_I5 = {16842972, 16843551, 2130969354, 2130969628, 2130970159};
    public static final int[] ARRAY_J5 = {2130969541};
    public static final int[] ARRAY_L5 = {2130969579, 2130970150};
    public static final int[] ARRAY_M5 = {2130969663, 2130969670};
    public static final int[] ARRAY_N5 = {16842948, 16842987, 16842993, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969314, 2130969750, 2130969882, 2130969898};
    public static final int[] ARRAY_O5 = {2130969261};
    public static final int[] ARRAY_Q5 = {2130968697};
    public static final int[] ARRAY_S5 = {16842804, 16843087, 16843088, 2130968667, 2130968991, 2130968994, 2130969063, 2130969200, 2130969219, 2130969638, 2130969921, 2130969922, 2130970087};
    public static final int[] ARRAY_T5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968650, 2130968657, 2130968667, 2130968820, 2130968917, 2130968993, 2130969206, 2130969211, 2130969219, 2130969240, 2130969311, 2130969731, 2130969732, 2130969815, 2130969816, 2130969818, 2130969928, 2130969938, 2130970144, 2130970160};
    public static final int[] ARRAY_U5 = {2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957};
    public static final int[] ARRAY_f6 = {2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969840, 2130969848, 2130969921, 2130969922};
    public static final int[] ARRAY_p6 = {16843039, 16843040, 16843840, 2130968667, 2130968692, 2130968946, 2130969840, 2130969848};
    public static final int[] ARRAY_v6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969209, 2130969210, 2130969302, 2130969303, 2130969580, 2130970052, 2130970053, 2130970058, 2130970059, 2130970060, 2130970064, 2130970065, 2130970066, 2130970070, 2130970071, 2130970072, 2130970118, 2130970119, 2130970120, 2130970125};
    public static final int[] ARRAY_w6 = {2130969878, 2130969879, 2130969880};
    public static final int[] ARRAY_x6 = {16843039, 2130968613, 2130968638, 2130968664, 2130968667, 2130968668, 2130969063, 2130969561, 2130969840, 2130969848};
    public static final int[] ARRAY_I6 = {16842930, 16843126, 16843131, 16843362, 2130969705};
    public static final int[] ARRAY_J6 = {16842960, 2130968925};
    /**
     * Same contents as ARRAY_h but a distinct object. A lookup keyed on array identity, such as ==
     * or an identity map, tells the two apart, while Arrays.equals treats them as equal.
     */
    public static final int[] ARRAY_K6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, index 0 only. This is the id that ends ARRAY_i and begins ARRAY_j.
     */
    public static final int[] ARRAY_L6 = {16843161};
    public static final int[] ARRAY_M6 = {2130968995};
    public static final int[] ARRAY_N6 = {16843044, 16843045, 16843074, 2130969863, 2130969890, 2130969942, 2130969943, 2130969947, 2130970061, 2130970062, 2130970063, 2130970117, 2130970127, 2130970128};
    /**
     * One entry, 2130970145. It is also the last entry of ARRAY_U3, at position 10, and of
     * ARRAY_h4, at position 1.
     */
    public static final int[] ARRAY_O6 = {2130970145};
    public static final int[] ARRAY_Q6 = {16842754, 16842994, 16843087};
    /**
     * 27 entries covering 2130969950 to 2130969978, with 2130969972 and 2130969975 left out. So
     * 2130969976 sits at position 24, not the 26 that counting from the first id would suggest.
     */
    public static final int[] ARRAY_U6 = {2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969973, 2130969974, 2130969976, 2130969977, 2130969978};
    /**
     * 16 entries: twelve lower-band ids, then four upper-band ids that also end ARRAY_u.
     */
    public static final int[] ARRAY_w7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969188, 2130969197, 2130969985, 2130970040};
    public static final int[] ARRAY_K7 = {2130970035};
    /**
     * 74 entries, positions 0 to 73: seven lower-band ids, then 67 upper-band ids in several
     * contiguous runs. With INDEX_g9 at 73, no index constant declared above exceeds this array's
     * last position.
     */
    public static final int[] ARRAY_M7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968968, 2130968969, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097, 2130969101, 2130969213, 2130969214, 2130969215, 2130969216, 2130969222, 2130969223, 2130969224, 2130969225, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969693, 2130969694, 2130969695, 2130969718, 2130969719, 2130969720, 2130969840, 2130969848, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969935, 2130969936, 2130969937};
    public static final int[] ARRAY_h9 = {16842804, 2130969082, 2130969083};
    /**
     * 30 entries, positions 0 to 29. Positions 5 to 10 hold the run 2130968928 to 2130968933 that
     * ARRAY_a holds at positions 3 to 8.
     */
    public static final int[] ARRAY_l9 = {16842927, 16843072, 2130968734, 2130968828, 2130968829, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130969407, 2130969409, 2130969562, 2130969571, 2130969636, 2130969637, 2130969705, 2130969930, 2130969932, 2130969933, 2130970088, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970099, 2130970100};
    public static final int[] ARRAY_m9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667};
    public static final int[] ARRAY_n9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970129};
    /**
     * Eleven entries, with one lower-band id at position 0 and ten upper-band ids after it.
     */
    public static final int[] ARRAY_o9 = {16842960, 2130968656, 2130968921, 2130968922, 2130969057, 2130969313, 2130969625, 2130969682, 2130969899, 2130970130, 2130970132};
    public static final int[] ARRAY_p9 = {2130968925, 2130969744, 2130969745, 2130969746, 2130969747};
    public static final int[] ARRAY_q9 = {16842752, 16842970, 2130969665, 2130969668, 2130970050};
    public static final int[] ARRAY_r9 = {16842964, 2130968667, 2130968668};
    public static final int[] ARRAY_s9 = {16842948};
    /**
     * Three lower-band entries. Its first id, 16842960, is position 0 here and in ARRAY_i,
     * ARRAY_J6 and ARRAY_o9, but position 1 in ARRAY_m2 and ARRAY_K4.
     */
    public static final int[] ARRAY_t9 = {16842960, 16842994, 16842995};
}
