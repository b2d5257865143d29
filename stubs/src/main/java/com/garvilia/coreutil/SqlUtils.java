package com.garvilia.coreutil;

/**
 * Stand-in for the maker's SqlUtils, which is not in this project. Only the member BamCam calls.
 */
public class SqlUtils {

    /**
     * The SQL string literal of s, with its single quotes doubled: O'Brien gives 'O''Brien'.
     * A null gives NULL.
     */
    public static String quoteStr(String s) {
        return s == null ? "NULL" : "'" + s.replace("'", "''") + "'";
    }
}
