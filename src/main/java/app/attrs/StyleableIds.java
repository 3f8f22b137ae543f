/*
 * Holds fixed arrays of integer attribute ids for Android's obtainStyledAttributes, which returns
 * values in the same order as the array it is given, so each value's index in the result equals
 * its id's position here. Every non-empty array lists its ids in ascending order, and one id may
 * appear in several arrays.
 */
package app.attrs;

// Attribute id arrays used when obtaining styled attributes.
public final class StyleableIds {
    /**
     * An empty array requests no attributes, so a lookup with it yields no values; the other empty
     * arrays behave the same way.
     */
    public static final int[] emptyAttrsA = { /*EMPTY*/ };

    public static final int[] androidAttrsB = {
            16842931,
    };

    public static final int[] androidAttrsC = {
            16843071,
    };

    /**
     * Callers read results by position, so inserting, removing or reordering an id here shifts the
     * index of every later value; the fourth id, for example, is read at index 3.
     */
    public static final int[] attrsSixD = {
            2130903109,
            2130903116,
            2130903244,
            2130903464,
            2130903883,
            2130904000
    };

    public static final int[] emptyAttrsE = { /*EMPTY*/ };

    public static final int[] attrsFourF = {
            16843033,
            2130903857,
            2130903986,
            2130903987,
    };

    public static final int[] attrsFourG = {
            16843074,
            2130903982,
            2130903983,
            2130903984,
    };

    /**
     * The final modifier fixes only the reference: the elements stay writable, and all users share
     * this one array, so a write into it changes every later lookup.
     */
    public static final int[] attrsSevenH = {
            16842804, 16843117, 16843118,
            16843119, 16843120, 16843666,
            16843667
    };

    public static final int[] emptyAttrsI = { /*EMPTY*/ };

    public static final int[] emptyAttrsJ = { /*EMPTY*/ };

    public static final int[] attrsOneK = {
            2130903087
    };

    public static final int[] attrsFourL = {
            16843016,
            2130903191,
            2130903192,
            2130903193,
    };

    public static final int[] attrsFourM = {
            16843015,
            2130903164,
            2130903170,
            2130903171,
    };

    public static final int[] emptyAttrsN = { /*EMPTY*/ };

    public static final int[] attrsTwoO = {
            16843436,
            16843437,
    };

    public static final int[] attrsSixP = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232,
    };

    public static final int[] emptyAttrsQ = { /*EMPTY*/ };

    public static final int[] emptyAttrsR = { /*EMPTY*/ };

    public static final int[] attrsThreeS = {
            16843126, 16843465, 2130903739
    };

    public static final int[] attrsTwoT = {
            2130903741,
            2130903747,
    };

    public static final int[] emptyAttrsU = { /*EMPTY*/ };

    public static final int[] attrsFiveV = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130903776,
    };

    public static final int[] emptyAttrsW = { /*EMPTY*/ };

    public static final int[] emptyAttrsX = { /*EMPTY*/ };

    public static final int[] attrsFiveY = {
            16842752,
            16842970,
            2130903743,
            2130903746,
            2130903968,
    };

    public static final int[] attrsThreeZ = {
            16842964,
            2130903118,
            2130903119,
    };

    /**
     * Id 16842960 sits at index 1 in attrsSixP but at index 0 here, so an index read from one
     * array cannot be reused for the other.
     */
    public static final int[] attrsThreeA = {
            16842960,
            16842994,
            16842995,
    };
}
