/*
 * Static names that the tests read to build database paths: stringTwo is the root reference, and
 * the others are child keys under it.
 */
package app.ads;

/**
 * Hidden names of the database: its URL and the paths under which the install is recorded.
 * Left blank, like the string pools of the other classes.
 */
class StringTable {

    static String stringTwo = "";
    static String stringEight = "";
    static String stringNine = "";
    static String stringTwelve = "";
    static String stringFourteen = "";
    static String stringSixteen = "";
}
