/*
 * Search helpers over CharSequence. Each one hands a String straight to the matching String method
 * and otherwise walks the characters one by one with charAt. Only subSequence is public; the other
 * methods are package-private.
 */
package com.galvifen.timething.utils;

public class CharSequenceUtils {
    public static CharSequence subSequence(CharSequence cs, int start) {
        // Null input gives null instead of throwing; start must lie within 0..length or
        // subSequence throws.
        return cs == null ? null : cs.subSequence(start, cs.length());
    }

    static int indexOf(CharSequence cs, int searchChar, int start) {
        if (cs instanceof String) {
            return ((String)cs).indexOf(searchChar, start);
        } else {
            int sz = cs.length();
            // A negative start is treated as 0, so the scan begins at the first character; no
            // match returns -1.
            if (start < 0) {
                start = 0;
            }

            for(int i = start; i < sz; ++i) {
                if (cs.charAt(i) == searchChar) {
                    return i;
                }
            }

            return -1;
        }
    }

    static int indexOf(CharSequence cs, CharSequence searchChar, int start) {
        return cs.toString().indexOf(searchChar.toString(), start);
    }

    static int lastIndexOf(CharSequence cs, int searchChar, int start) {
        if (cs instanceof String) {
            return ((String)cs).lastIndexOf(searchChar, start);
        } else {
            int sz = cs.length();
            // Nothing can lie at or before a negative start, so the answer is -1 at once.
            if (start < 0) {
                return -1;
            }
            // A start past the end is pulled back to the last index: for length 5 and start 9, the
            // scan runs from 4 down to 0.
            if (start >= sz) {
                start = sz - 1;
            }

            for(int i = start; i >= 0; --i) {
                if (cs.charAt(i) == searchChar) {
                    return i;
                }
            }

            return -1;
        }
    }

    static int lastIndexOf(CharSequence cs, CharSequence searchChar, int start) {
        return cs.toString().lastIndexOf(searchChar.toString(), start);
    }

    static char[] toCharArray(CharSequence cs) {
        if (cs instanceof String) {
            return ((String)cs).toCharArray();
        } else {
            int sz = cs.length();
            char[] array = new char[cs.length()];

            for(int i = 0; i < sz; ++i) {
                array[i] = cs.charAt(i);
            }

            return array;
        }
    }

    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        if (cs instanceof String && substring instanceof String) {
            return ((String)cs).regionMatches(ignoreCase, thisStart, (String)substring, start, length);
        } else {
            // This path checks no bounds, so an index past the end of either sequence makes charAt
            // throw rather than return false.
            int i = thisStart;
            int j = start;

            for(int tmpLen = length; tmpLen-- > 0; ++j) {
                char c1 = cs.charAt(i++);
                char c2 = substring.charAt(j);
                if (c1 != c2) {
                    if (!ignoreCase) {
                        return false;
                    }

                    // With ignoreCase, characters that differ still match if they are equal after
                    // upper-casing or after lower-casing, so 'a' and 'A' pass.
                    if (Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }
}
