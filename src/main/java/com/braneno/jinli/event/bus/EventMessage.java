/*
 * General bus message with public fields that subscribers read directly: a code, a message,
 * optional JSON and an extra int. The constants give names to the codes that senders and receivers
 * compare against. Each constructor fills only some of the fields and leaves the others at their
 * defaults.
 */
package com.braneno.jinli.event.bus;

import org.json.JSONObject;

public class EventMessage {
    /**
     * Compared by receivers against the MESSAGE_CODE constants below.
     */
    public int code;
    public String message;
    /**
     * Set only by the JSONObject constructor; null otherwise.
     */
    public JSONObject json;
    /**
     * Set only by the two-int constructor; 0 otherwise.
     */
    public int extra;
    /**
     * Base for every code below; each constant is this plus the number in its name, e.g.
     * MESSAGE_CODE_17 is 0 + 17 = 17. Because they are constant expressions, they can be used as
     * switch case labels. Changing this base would shift every code.
     */
    public static final int MESSAGE_CODE_0 = 0;
    public static final int MESSAGE_CODE_1 = MESSAGE_CODE_0 + 1;
    public static final int MESSAGE_CODE_2 = MESSAGE_CODE_0 + 2;
    public static final int MESSAGE_CODE_3 = MESSAGE_CODE_0 + 3;
    public static final int MESSAGE_CODE_4 = MESSAGE_CODE_0 + 4;
    public static final int MESSAGE_CODE_5 = MESSAGE_CODE_0 + 5;
    public static final int MESSAGE_CODE_6 = MESSAGE_CODE_0 + 6;
    public static final int MESSAGE_CODE_7 = MESSAGE_CODE_0 + 7;
    public static final int MESSAGE_CODE_8 = MESSAGE_CODE_0 + 8;
    public static final int MESSAGE_CODE_9 = MESSAGE_CODE_0 + 9;
    public static final int MESSAGE_CODE_10 = MESSAGE_CODE_0 + 10;
    public static final int MESSAGE_CODE_11 = MESSAGE_CODE_0 + 11;
    public static final int MESSAGE_CODE_12 = MESSAGE_CODE_0 + 12;
    public static final int MESSAGE_CODE_13 = MESSAGE_CODE_0 + 13;
    public static final int MESSAGE_CODE_14 = MESSAGE_CODE_0 + 14;
    public static final int MESSAGE_CODE_15 = MESSAGE_CODE_0 + 15;
    public static final int MESSAGE_CODE_16 = MESSAGE_CODE_0 + 16;
    public static final int MESSAGE_CODE_17 = MESSAGE_CODE_0 + 17;
    public static final int MESSAGE_CODE_18 = MESSAGE_CODE_0 + 18;
    public static final int MESSAGE_CODE_19 = MESSAGE_CODE_0 + 19;
    public static final int MESSAGE_CODE_20 = MESSAGE_CODE_0 + 20;
    public static final int MESSAGE_CODE_21 = MESSAGE_CODE_0 + 21;
    public static final int MESSAGE_CODE_22 = MESSAGE_CODE_0 + 22;
    public static final int MESSAGE_CODE_23 = MESSAGE_CODE_0 + 23;
    public static final int MESSAGE_CODE_24 = MESSAGE_CODE_0 + 24;
    public static final int MESSAGE_CODE_25 = MESSAGE_CODE_0 + 25;
    public static final int MESSAGE_CODE_26 = MESSAGE_CODE_0 + 26;
    public static final int MESSAGE_CODE_27 = MESSAGE_CODE_0 + 27;
    public static final int MESSAGE_CODE_28 = MESSAGE_CODE_0 + 28;
    public static final int MESSAGE_CODE_29 = MESSAGE_CODE_0 + 29;
    public static final int MESSAGE_CODE_30 = MESSAGE_CODE_0 + 30;
    public static final int MESSAGE_CODE_31 = MESSAGE_CODE_0 + 31;
    /**
     * The list is not in numeric order, and the numbers have gaps; 109 sits between 31 and 32.
     * Nothing stops two names from sharing a value, so check the whole list before adding one.
     */
    public static final int MESSAGE_CODE_109 = MESSAGE_CODE_0 + 109;
    public static final int MESSAGE_CODE_110 = MESSAGE_CODE_0 + 110;
    public static final int MESSAGE_CODE_555 = MESSAGE_CODE_0 + 555;
    public static final int MESSAGE_CODE_556 = MESSAGE_CODE_0 + 556;
    /**
     * 32 and 33 carry on the run from 0 to 31 even though they are declared here.
     */
    public static final int MESSAGE_CODE_32 = MESSAGE_CODE_0 + 32;
    public static final int MESSAGE_CODE_33 = MESSAGE_CODE_0 + 33;
    public static final int MESSAGE_CODE_104 = MESSAGE_CODE_0 + 104;
    public static final int MESSAGE_CODE_61 = MESSAGE_CODE_0 + 61;
    public static final int MESSAGE_CODE_35 = MESSAGE_CODE_0 + 35;
    public static final int MESSAGE_CODE_36 = MESSAGE_CODE_0 + 36;
    public static final int MESSAGE_CODE_37 = MESSAGE_CODE_0 + 37;
    public static final int MESSAGE_CODE_50 = MESSAGE_CODE_0 + 50;
    public static final int MESSAGE_CODE_55 = MESSAGE_CODE_0 + 55;
    public static final int MESSAGE_CODE_56 = MESSAGE_CODE_0 + 56;
    public static final int MESSAGE_CODE_57 = MESSAGE_CODE_0 + 57;
    public static final int MESSAGE_CODE_58 = MESSAGE_CODE_0 + 58;
    public static final int MESSAGE_CODE_59 = MESSAGE_CODE_0 + 59;
    public static final int MESSAGE_CODE_60 = MESSAGE_CODE_0 + 60;
    public static final int MESSAGE_CODE_100 = MESSAGE_CODE_0 + 100;
    public static final int MESSAGE_CODE_101 = MESSAGE_CODE_0 + 101;
    public static final int MESSAGE_CODE_102 = MESSAGE_CODE_0 + 102;
    public static final int MESSAGE_CODE_103 = MESSAGE_CODE_0 + 103;
    public static final int MESSAGE_CODE_70 = MESSAGE_CODE_0 + 70;
    public static final int MESSAGE_CODE_71 = MESSAGE_CODE_0 + 71;
    public static final int MESSAGE_CODE_72 = MESSAGE_CODE_0 + 72;
    public static final int MESSAGE_CODE_73 = MESSAGE_CODE_0 + 73;
    public static final int MESSAGE_CODE_74 = MESSAGE_CODE_0 + 74;
    public static final int MESSAGE_CODE_75 = MESSAGE_CODE_0 + 75;
    public static final int MESSAGE_CODE_77 = MESSAGE_CODE_0 + 77;
    public static final int MESSAGE_CODE_78 = MESSAGE_CODE_0 + 78;
    public static final int MESSAGE_CODE_79 = MESSAGE_CODE_0 + 79;
    public static final int MESSAGE_CODE_111 = MESSAGE_CODE_0 + 111;
    public static final int MESSAGE_CODE_112 = MESSAGE_CODE_0 + 112;
    public static final int MESSAGE_CODE_151 = MESSAGE_CODE_0 + 151;
    public static final int MESSAGE_CODE_119 = MESSAGE_CODE_0 + 119;
    public static final int MESSAGE_CODE_120 = MESSAGE_CODE_0 + 120;
    public static final int MESSAGE_CODE_121 = MESSAGE_CODE_0 + 121;

    /**
     * Sets message to empty rather than null, so readers can use it without a null check.
     */
    public EventMessage(int code) {
        this.code = code;
        this.message = "";
    }
    /**
     * Sets extra as well, with an empty message.
     */
    public EventMessage(int code, int extra) {
        this.code = code;
        this.message = "";
        this.extra = extra;
    }
    public EventMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Unlike the int-only constructors, this one leaves message null and extra 0.
     */
    public EventMessage(int code, JSONObject jsonObject) {
        this.code = code;
        this.json = jsonObject;
    }
}
