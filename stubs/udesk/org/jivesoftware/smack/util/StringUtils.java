// Stand-in for the Udesk customer-service SDK (udesk.org), which carries its own copy of Smack's
// StringUtils under udesk.org.jivesoftware.smack.util.
package udesk.org.jivesoftware.smack.util;

public class StringUtils {

    /** True for null or no characters. */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
