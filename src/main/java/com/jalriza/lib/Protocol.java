package com.jalriza.lib;

/**
 * The extras, actions and result codes of the client protocol; README.md tells how they are used.
 */
public final class Protocol {
    /** A PendingIntent that the client made: its creator package names the client. */
    public static final String SENDER_IDENTITY = "SENDER_IDENTITY";
    /** A String[] of Android permission names. */
    public static final String PERMISSION_MANIFEST = "PERMISSION_MANIFEST";
    /** A RequestParams. */
    public static final String REQUEST_PARAMS = "REQUEST_PARAMS";
    public static final String RESULT_CODE = "RESULT_CODE";
    public static final String ACTION_RESPONSE = "com.jalriza.action.RESPONSE";

    public static final int RESULT_OK = -1;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_DENIED = 2;
    public static final int RESULT_PENDING = 3;

    private Protocol() {
    }
}
